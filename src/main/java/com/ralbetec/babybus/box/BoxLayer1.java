/*
 * Box start page: a background and a start button. The button plays a click and moves to the layer
 * named by a string resource, loading textures through the method named by a second resource.
 * Subclasses pass another background through the protected constructor.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.painting.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 盒子首页: 背景和开始按钮, 点开始进入游戏.
 */
public class BoxLayer1 extends SYLayer {

	SYBo bo = new SYBo();

	public BoxLayer1() {
		this(BoxTextures.box_bg1);
	}

	/** 盒子页面共用: 背景 bg 和开始按钮 (屏幕中下方) */
	protected BoxLayer1(Texture2D bg) {
		bo.addBackground(bg, this);
		addChild(SYButton.make(BoxTextures.btn_start,
				new TargetSelector(this, "start(float)", new Object[] { 0f }), 400, 100), 10);
	}

	/** 开始: 经 loading 进入游戏的第一个 Layer */
	public void start(float t) {
		AudioManager.playEffect(R.raw.box_click);
		bo.gotoLayer(this, ResUtil.getValue(R.string.gotolayer),
				ResUtil.getValue(R.string.gotolayer_res), SYBo.REALSE_ALL, SYBo.LOADING);
	}
}
