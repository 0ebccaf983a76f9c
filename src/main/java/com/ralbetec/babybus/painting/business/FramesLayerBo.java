/*
 * Shows a paged picker of frame images and, when a page is tapped, places a sprite of that frame
 * at (400, 240) on the drawing layer. showFrames fills the PageControl from addFrames and
 * registers this object as its callback, so the page events arrive in onPageChanged and
 * onPageClicked. The placed frame sits in a static field, so a later picker hides it while open,
 * shows it again on close, or replaces it on a tap.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class FramesLayerBo extends SYBo implements PageControl.IPageControlCallback {
	Sprite[] sprites;
	public PageControl page;
	Layer layer;
	DrawCanvasLayer drawLayer;
	public SYButton closeBtn;
	public int pageIndex;
	static Sprite frameSprite;

	public FramesLayerBo(Layer layer) {
		this.layer = layer;
	}

	public void loadTexture2D() {
		Textures.loadFrames();
	}

	public void unLoadTexture2D() {
		Textures.unLoadFrames();
	}

	/**
	 * The argument must be a DrawCanvasLayer or the cast throws ClassCastException; it becomes
	 * drawLayer, while the picker itself is added to the constructor's layer.
	 */
	public void showFrames(Layer layer) {
		drawLayer = (DrawCanvasLayer) layer;
		page = PageControl.make();
		page.setPageSpacing(65);
		// addFrames must run first because the loop below reads sprites.
		addFrames();
		for (Sprite s : sprites) {
			page.addPage(s);
		}
		page.setInitialPage(0);
		page.setCallback(this);
		this.layer.addChild(page);

		Texture2D tex = Texture2D.make("box/close.png");
		// The selector names closeBtn with no arguments, so a press calls closeBtn().
		closeBtn = SYButton.make(tex, new TargetSelector(this, "closeBtn",
				null), 670f, 365f);
		closeBtn.setScale(1.35f);
		this.layer.addChild(closeBtn);
		Texture2D.make("img/scene3/okBtn.png");
		if (frameSprite != null) {
			frameSprite.setVisible(false);
		}
	}

	public void closeBtn() {		
		drawLayer.bo.isClickFrameBtn = false;
		if (frameSprite != null) {
			frameSprite.setVisible(true);
		}
		drawLayer.removeChild(page, true);
		drawLayer.removeChild(layer, true);

	}

	public void closePage() {

	}

	public Sprite[] addFrames() {
		loadTexture2D();
		Sprite f1 = Sprite.make(Textures.frame1_p1);
		Sprite f2 = Sprite.make(Textures.frame1_p2);
		Sprite f3 = Sprite.make(Textures.frame1_p3);
		Sprite f4 = Sprite.make(Textures.frame1_p4);
		Sprite f5 = Sprite.make(Textures.frame1_p5);
		Sprite f6 = Sprite.make(Textures.frame1_p6);
		Sprite f7 = Sprite.make(Textures.frame1_p7);
		Sprite f8 = Sprite.make(Textures.frame1_p8);
		Sprite f9 = Sprite.make(Textures.frame1_p9);
		Sprite f10 = Sprite.make(Textures.frame1_p10);
		return sprites = new Sprite[] { f1, f2, f3, f4, f5, f6, f7, f8 };
	}

	@Override
	public void onPageChanged(int group, int index) {
		if (closeBtn != null) {
			closeBtn.setVisible(true);
		}
		pageIndex = index;
	}

	@Override
	public void onPagePositionChanged(int group, int index, float position) {

	}

	@Override
	public void onPageClicked(int group, int index) {
		drawLayer.bo.isClickFrameBtn = false;
		AudioManager.playEffect(R.raw.sound_click);
		drawLayer.bo.isAddFrame = true;
		if (frameSprite != null) {
			// Only one frame is kept at a time: the old one is removed before the new one is made.
			drawLayer.removeChild(frameSprite, true);
		}
		// A new sprite shares the tapped page's texture instead of moving the page sprite out of
		// the control.
		frameSprite = Sprite.make(sprites[index].getTexture());
		frameSprite.setPosition(400, 240);
		drawLayer.addChild(frameSprite);
		drawLayer.removeChild(page, true);
		drawLayer.removeChild(layer, true);
	}
}
