/*
 * Builds the home scene: it checks for app updates, starts the background music, and adds the
 * background, the return button and the cards starting at menuIndex. goNextScene stops the music
 * and replaces the running scene with one chosen by style, starting that scene's own track. The
 * touch handlers share startx and isMoving. A touch that drifts more than 5 GL units sideways
 * plays a curve sound when it ends. Every handler still passes the event on to the superclass.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.WelcomeLayerBo;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

/**
 * 首页主场景
 */
public class WelcomeLayer extends SYLayerAd {
	WelcomeLayerBo bo = new WelcomeLayerBo(this);
	boolean isMoving = false;
	float startx = 0;

	public WelcomeLayer(int menuIndex) {
		NetBo netBo = new NetBo();
		// 版本更新判断
		netBo.checkSingleAppUpdate(this);
		AudioManager.playBackgroundMusic(R.raw.bg);
		bo.addBackground(Textures.main_bg, this);
		bo.addReturnButton(this);
		bo.addCard(menuIndex);

		this.setTouchEnabled(true);
		this.setTouchPriority(10);
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}

	public WelcomeLayer() {
		// The no-argument form opens the cards at menu index 0.
		this(0);

	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Const.WIDTH * 52
				/ 100, (int) Const.HEIGHT / 8);
		// Unlike the album scene, the ad box here sits at the top right.
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		return params;
	}

	/**
	 * 跳场景
	 * 
	 * @param dt
	 * @param style
	 */
	public void goNextScene(float dt, int style) {

		// The current track is stopped before the case below starts the next scene's music.
		AudioManager.stopBackgroundMusic();

		Scene pScene = Scene.make();
		Layer node = null;
		// Style 0 opens the canvas with no photo, 1 the card scene, 2 Layer1 and 3 the album at
		// page 0. Styles 0 and 1 share one track, and 2 and 3 share another.
		switch (style) {
		case 0:
			AudioManager.playBackgroundMusic(R.raw.sound_bg3);
			node = new Layer4(null);
			break;
		case 1:
			AudioManager.playBackgroundMusic(R.raw.sound_bg3);
			node = new Layer2();
			break;
		case 2:
			AudioManager.playBackgroundMusic(R.raw.sound_bg1);
			node = new Layer1();
			break;
		case 3:
			AudioManager.playBackgroundMusic(R.raw.sound_bg1);
			node = new Layer3(0);
			break;
		}
		pScene.addChild(node);

		Director.getInstance().replaceScene(pScene);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent evt) {
		// 将相对于屏幕坐标系中的点转成 Opengl 的坐标系中的点。
		WYPoint glPoint = Director.getInstance().convertToGL(evt.getX(),
				evt.getY());
		// startx is kept in GL coordinates so the drift test in wyTouchesMoved compares points in
		// the same system.
		startx = glPoint.x;
		return super.wyTouchesBegan(evt);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent evt) {
		WYPoint glPoint = Director.getInstance().convertToGL(evt.getX(),
				evt.getY());
		// For example, starting at x 100, a move to 106 differs by 6 and marks a swipe, while a
		// move to 104 does not.
		if (Math.abs(glPoint.x - startx) > 5) {
			isMoving = true;
		}
		return super.wyTouchesMoved(evt);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (isMoving) {
			// Clearing the flag here means a later plain tap will not replay the sound.
			isMoving = false;
			AudioManager.playEffect(R.raw.sound_curve);
		}
		return super.wyTouchesEnded(event);
	}

}
