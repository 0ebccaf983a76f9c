/*
 * Drives one drawing screen built on a DrawCanvasLayer. It adds the background, swaying willows,
 * the pen scroll panel, tool buttons, a line-width slider, and screenshot and frame buttons, and
 * it creates the DrawLayer used for painting. Buttons call back into this object by method name
 * through TargetSelector, so handler names and signature strings must stay in step. The pen and
 * eraser buttons share a mode marked by a -25 degree rotation. The shot flow hides controls,
 * captures a screen rectangle, then shows a flying preview before restoring them.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.DateUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.painting.CommonData;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.CardsLayer;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.ralbetec.babybus.painting.layer.DrawLayer;
import com.ralbetec.babybus.painting.layer.FramesLayer;
import com.ralbetec.babybus.painting.sprite.CardSprite;
import com.ralbetec.babybus.painting.sprite.PenDrawingScrollLayer;
import com.ralbetec.babybus.painting.sprite.PenSprite;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Slider;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.LeftPushInTransition;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.apache.commons.lang.math.RandomUtils;

public class DrawCanvasLayerBo extends CardTitleSpriteBo implements Slider.ISliderCallback {

	Sprite bg;
	public SYButton penButton;
	public SYButton eraserButton;
	SYButton clearButton;
	SYButton shotButton;
	public SYButton btnFrames;
	public ColorLayer alphaLayer;

	/** 当前的画布 */
	public DrawCanvasLayer layer;
	/**
	 * Group index copied from CommonData at construction, so back(int) rebuilds the card list for
	 * the group that was open when this screen was made.
	 */
	int pageIndex;
	/** 是否添加了边框 */
	public boolean isAddFrame = false;
	public Sprite img;
	PenDrawingScrollLayer scrollLayer;
	ScrollableLayer scrollable;

	/**
	 * 是否点击了了边框按钮
	 */
	boolean isClickFrameBtn = false;

	public DrawCanvasLayerBo(DrawCanvasLayer layer) {
		this.layer = layer;
		pageIndex = CommonData.pageIndex;
	}

	/**
	 * 添加画布背景
	 */
	public void addDrawBackgroud() {
		bg = Sprite.make(Textures.s32_bg).autoRelease();
		bg.setPosition(400, 240);
		layer.addChild(bg, BACKGROUND);
	}

	/**
	 * 柳树动画
	 */
	public void addOsier() {
		Sprite osier1 = Sprite.make(Textures.s_3_bg_osier).autoRelease();
		// Two willow sprites near the top corners, both leaning -15 degrees, at z-orders 2 and 1.
		osier1.setPosition(80, 480);
		osier1.setRotation(-15);
		layer.addChild(osier1, 2);

		Sprite osier2 = Sprite.make(Textures.s_3_bg_osier).autoRelease();
		osier2.setPosition(720, 480);
		osier2.setRotation(-15);
		layer.addChild(osier2, 1);

		// Swings +30 and then -30 degrees over 3 seconds each, so each branch moves between -15
		// and +15 degrees and returns to its start every 6 seconds.
		RotateBy rorateBy1 = RotateBy.make(3f, 30).autoRelease();
		RotateBy rorateBy2 = RotateBy.make(3f, -30).autoRelease();
		Sequence seq = Sequence.make(rorateBy1, rorateBy2).autoRelease();
		osier1.runAction(RepeatForever.make(seq).autoRelease());

		// A separate copy lets the second sprite run its own action instance instead of sharing
		// the one running on osier1.
		Sequence seq2 = seq.copy().autoRelease();
		osier2.runAction(RepeatForever.make(seq2).autoRelease());
	}

	/**
	 * 颜色面板的滑动层
	 */
	public void addPens() {
		scrollLayer = new PenDrawingScrollLayer(layer);
		scrollLayer.setContentSize(800, 90);
		scrollLayer.setPosition(0, 0);
		scrollLayer.setTouchPriority(10);
		layer.addChild(scrollLayer, 2);
	}

	/**
	 * 添加按钮菜单
	 */
	public void addButtons(int editIndex) {
		// This overload adds a back button that returns to the card list with editIndex; the
		// no-argument overload below leaves the back button out.
		addBackBtn(editIndex);
		addClearBtn();
		addShot();
		addSlider();
		addDrawPan();
		addEraser();
	}

	public void addButtons() {
		addClearBtn();
		addShot();
		addSlider();
		addDrawPan();
		addEraser();
	}

	/**
	 * 添加橡皮擦
	 */
	private void addEraser() {
		TargetSelector eraserselector = new TargetSelector(this, "eraserButton", null);
		eraserButton = SYButton.make(Textures.s_3_eraser, eraserselector, 680, 440);
		layer.addChild(eraserButton, BUTTON);
	}

	public void eraserButton() {
		AudioManager.playEffect(R.raw.pen_touch);
		// A -25 degree rotation marks the active tool. The switch happens only while the pen is
		// active, so a second tap on the eraser changes nothing; drawing color becomes white.
		if (penButton.getRotation() == -25f) {
			penButton.setRotation(0);
			eraserButton.setRotation(-25f);
			layer.setLineColor(PenSprite.WHITE);
		}
	}

	/**
	 * 添加画笔
	 */
	private void addDrawPan() {
		TargetSelector penselector = new TargetSelector(this, "penButton", null);
		penButton = SYButton.make(Textures.s_3_pen, penselector, 580, 440);
		penButton.setRotation(-25f);
		penButton.scale(1.1f);
		layer.addChild(penButton, BUTTON);
	}

	/**
	 * 画笔按钮的点击事件
	 */
	public void penButton() {
		AudioManager.playEffect(R.raw.pen_touch);
		// Mirror of eraserButton; it restores the color of the last chosen pen from
		// PenSprite.lastPan.
		if (eraserButton.getRotation() == -25f) {
			eraserButton.setRotation(0);
			penButton.setRotation(-25f);
			layer.setLineColor(PenSprite.lastPan.color);
		}
	}

	/**
	 * 添加滑动条
	 */
	private void addSlider() {
		Sprite bar = Sprite.make(Textures.bar).autoRelease();
		Sprite thumb = Sprite.make(Textures.thumb).autoRelease();
		Slider slider = Slider.make(null, bar, thumb);
		// The value is set before the callback is attached, so it does not itself change the line
		// width here.
		slider.setValue(50);
		slider.setShowFullBar(true);
		slider.setPosition(400, 440);
		slider.setCallback(this);
		layer.addChild(slider, BUTTON);
	}

	/**
	 * 添加返回按钮
	 */
	private void addBackBtn(int editIndex) {
		// The selector string "back(int)", with the captured editIndex, picks the one-argument
		// back below rather than back().
		SYButton backButton = SYButton.make(Textures.back, new TargetSelector(this, "back(int)", new Object[] { editIndex }), 60, 420);
		backButton.setScale(1.3f);
		layer.addChild(backButton, BUTTON);
	}

	/**
	 * 返回到选择图片的界面
	 */
	public void back(int editIndex) {
		AudioManager.playEffect(R.raw.sound_click);
		CardsLayer cardslayer = null;
		// Same card wrapping as getCardsLayer, except editIndex is also passed on to the
		// CardsLayer.
		CardSprite[] cards = this.getCards(pageIndex);
		cardsBg = new Sprite[cards.length];
		for (int i = 0; i < cards.length; i++) {
			Sprite cardBg = Sprite.make(Textures.s_3_card_hbg);
			cards[i].setPosition(cardBg.getWidth() / 2, cardBg.getHeight() / 2);
			cards[i].setScale(0.6f);
			cardBg.addChild(cards[i]);
			cardsBg[i] = cardBg;
		}

		// Same per-group tints as getCardsLayer; an index outside 0 to 3 leaves cardslayer null.
		switch (pageIndex) {
		case 0:
			cardslayer = new CardsLayer(WYColor4B.make(255, 120, 190, 100), cardsBg, editIndex);
			break;
		case 1:
			cardslayer = new CardsLayer(WYColor4B.make(255, 230, 50, 100), cardsBg, editIndex);
			break;
		case 2:
			cardslayer = new CardsLayer(WYColor4B.make(45, 168, 255, 100), cardsBg, editIndex);
			break;
		case 3:
			cardslayer = new CardsLayer(WYColor4B.make(57, 235, 88, 100), cardsBg, editIndex);
			break;
		default:
			break;
		}
		Scene scene = Scene.make();
		scene.addChild(cardslayer);
		AudioManager.playBackgroundMusic(R.raw.sound_bg3);
		// Restarts background music and slides the card scene in over 1 second, replacing this
		// scene rather than popping it.
		Director.getInstance().replaceScene(LeftPushInTransition.make_2(1f, scene));
	}

	/**
	 * 添加照相按钮
	 */
	private void addShot() {
		TargetSelector shotselector = new TargetSelector(this, "shotButton", null);
		shotButton = SYButton.make(Textures.btn_album, shotselector, 730, 120);
		shotButton.setScale(1.5f);
		shotButton.setTouchPriority(12);
		layer.addChild(shotButton);
	}

	public void shotButton() {
		// Runs only when SDCardUtil reports a usable card and the frame panel has not been opened.
		// The button stays disabled until removeShot re-enables it, so taps during the animation
		// are ignored.
		if (SDCardUtil.checkSDCARD() && !isClickFrameBtn) {

			shotButton.setEnabled(false);
			AudioManager.playEffect(R.raw.sound_camare);
			WYRect rect;
			// The pen panel and clear button are hidden before the capture so they stay out of the
			// picture; showImg shows them again.
			scrollLayer.penCanNotSee();
			clearButton.setVisible(false);
			// Named by a timestamp down to the second, with a .png suffix.
			String fileName = DateUtil.getFormatDate("yyyyMMddHHmmss") + ".png";
			// Without a frame the capture is 440 by 320 from (179, 80); with a frame it widens to
			// 464 by 355 from (169, 62.5).
			if (!isAddFrame)
				rect = WYRect.make(179, 80, 440, 320);
			else
				rect = WYRect.make(169, 62.5f, 464, 355);

			Director.getInstance().makeScreenshot(PHOTO_PATH + fileName, rect);

			TargetSelector ts = new TargetSelector(this, "showImg(float,String)", new Object[] { 0f, fileName });
			// Loading is deferred 0.5 seconds after the capture. The 0f fills the float parameter
			// named in the selector string, and fileName lets showImg read the same path.
			layer.scheduleOnce(ts, 0.5f);
		}
	}

	/**
	 * 显示截屏的图片
	 */
	public void showImg(float f, String fileName) {
		// Re-adds the canvas background; addDrawBackgroud makes a new sprite and overwrites bg.
		addDrawBackgroud();
		// A white overlay at alpha 50 of 255 sits under the preview and is removed with it.
		alphaLayer = ColorLayer.make(WYColor4B.make(255, 255, 255, 50)).autoRelease();
		layer.addChild(alphaLayer);
		Texture2D photo = Texture2D.makeFile(PHOTO_PATH + fileName);

		img = Sprite.make(photo).autoRelease();
		img.scale(0.5f);
		// Tilts the preview 25 degrees one way or the other at random.
		img.setRotation(RandomUtils.nextBoolean() ? 25f : -25f);
		// Moves from (400, 240) to (740, 440) in 0.5 seconds, then shrinks from 0.5 to 0 over 1
		// second, then calls removeShot: 1.5 seconds in all.
		MoveTo move = MoveTo.make(0.5f, 400, 240, 740, 440).autoRelease();
		ScaleTo scale = ScaleTo.make(1f, 0.5f, 0.0f);
		CallFunc func = CallFunc.make(this, "removeShot").autoRelease();
		Sequence sequence = Sequence.make(move, scale, func);

		img.setPosition(400, 240);
		img.runAction(sequence);
		layer.addChild(img, PHOTO);
		scrollLayer.penCanSee();
		clearButton.setVisible(true);
	}

	public void removeShot() {
		// img is null until the first shot. Removing the preview and overlay and re-enabling the
		// button ends the cycle started in shotButton.
		if (img != null) {
			layer.removeChild(img, true);
			layer.removeChild(alphaLayer, true);
			shotButton.setEnabled(true);
		}
	}

	/**
	 * 添加清除按钮
	 */
	private void addClearBtn() {
		TargetSelector clearselector = new TargetSelector(this, "clearButton", null);
		clearButton = SYButton.make(Textures.btn_clear, clearselector, 180, 440);
		clearButton.setScale(0.85f);
		layer.addChild(clearButton, BUTTON);
	}

	public void clearButton() {
		AudioManager.playEffect(R.raw.btn_delete);
		layer.clear();
	}

	// 滑动按钮的移动事件
	@Override
	public void onSliderValueChanged(int pointer, float value) {
		// Rebuilds a Slider wrapper from the callback's pointer to read its current value.
		Slider slider = Slider.from_2(pointer);
		float sliderValue = slider.getValue();
		// Zero maps to 1 so the line never has zero width. Width is 15 * value / 25, so 50 gives
		// 30 and 1 gives 0.6.
		if (sliderValue == 0) sliderValue = 1;
		float lineWidth = 15 * sliderValue / 25;
		layer.setLineWidth(lineWidth);
	}

	/**
	 * 根据选择的图片，生成绘画Layer
	 */
	public DrawLayer addDrawSprite() {
		// getCards builds fresh sprites, so the chosen card is a new instance not attached to any
		// card background. layer.index selects it within group layer.pageIndex.
		CardSprite sprite = getCards(layer.pageIndex)[layer.index];
		sprite.setScale(1.5f);
		DrawLayer draw = new DrawLayer(sprite);
		draw.setLineColor(PenSprite.lastPan.color);
		// A negative z-order draws the drawing layer below children added at order 0 or higher.
		layer.addChild(draw, -2);
		return draw;
	}

	/**
	 * 根据图片生成绘画Layer
	 */
	public DrawLayer addDraw(Texture2D sprite) {
		DrawLayer draw = new DrawLayer(sprite);
		draw.setLineColor(PenSprite.lastPan.color);
		layer.addChild(draw, -2);
		return draw;
	}

	/************************************** 返回到上一级菜单 ********************************************/
	public void addReturnLayer4Btn() {
		// The selector "back" picks the no-argument back below, which pops the scene instead of
		// building the card list.
		SYButton back = SYButton.make(Textures.back, new TargetSelector(this, "back", null), 60, 420);
		back.setScale(1.3f);
		layer.addChild(back, BUTTON);
	}

	public void back() {
		AudioManager.playEffect(R.raw.sound_click);
		// Returns to whichever scene lies beneath this one on the director's stack.
		Director.getInstance().popScene();
	}

	/* 添加边框按钮 */
	public void addFramesButton() {
		TargetSelector btnFramesSele = new TargetSelector(this, "showFrames", null);
		btnFrames = SYButton.make(Textures.btn_frame, btnFramesSele, 60, 120);
		btnFrames.setTouchPriority(12);
		btnFrames.setScale(1.2f);
		layer.addChild(btnFrames);
	}

	public void showFrames() {
		AudioManager.playEffect(R.raw.sound_click);
		// The flag stops a second FramesLayer from being added, and once set it also makes
		// shotButton do nothing.
		if (!isClickFrameBtn) {
			isClickFrameBtn = true;
			layer.addChild(new FramesLayer(layer));
		}
	}
}
