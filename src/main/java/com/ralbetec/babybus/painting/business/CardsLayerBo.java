/*
 * Adds a card browser's controls to a given layer: a paging control over card backgrounds, a back
 * button that swaps in a new scene holding Layer2, and a background sprite tinted by a color
 * layer.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.PageControlHelper;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.Layer2;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.utils.TargetSelector;

public class CardsLayerBo extends SYBo {
	PageControl page;
	Layer layer;

	public CardsLayerBo(Layer layer) {
		this.layer = layer;
	}

	public void addPageControl(Sprite[] cardsBg, int index) {
		page = PageControlHelper.make(layer, cardsBg, index);
		layer.addChild(page);
	}

	public void setPageControl(int index) {
		// Valid only after addPageControl has created the control; before that, page is null.
		page.setInitialPage(index);
	}

	/**
	 * 添加返回按钮
	 */
	public void addBackButton() {
		// The selector names the no-argument back method by string, so the two must stay matched.
		SYButton back = SYButton.make(Textures.back, new TargetSelector(this, "back", null), 60, 420);
		back.setScale(1.3f);
		layer.addChild(back);
	}

	/**
	 * 返回事件
	 */
	public void back() {
		AudioManager.playEffect(R.raw.sound_click);
		Scene scene = Scene.make();
		scene.addChild(new Layer2());
		Director.getInstance().replaceScene(scene);
	}

	/**
	 * 设置背景颜色
	 */
	public void setBackGround(WYColor4B bgColor) {
		Sprite bg = Sprite.make(Textures.s_3_bg);
		ColorLayer bg_2 = ColorLayer.make(bgColor);
		bg.setPosition(400, 240);
		layer.addChild(bg);
		// Added after the sprite, so the color layer is drawn over it as a tint.
		layer.addChild(bg_2);
	}

}
