/*
 * Builds the album scene by handing the background, a back button and the album to ShowPhotoBo,
 * and sizes and places the ad view through setADLayoutParams.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.business.ShowPhotoBo;

/**
 * 相册场景
 */
public class Layer3 extends SYLayerAd {

	public ShowPhotoBo bo = new ShowPhotoBo(this);

	public Layer3(int initPage) {
		bo.addBackground(Textures.commonBg, this);
		bo.addBackClearButton(this, 120);
		// initPage goes straight to the album; WelcomeLayer opens this scene with 0.
		bo.addAlbum(initPage);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad box is 52% of screen width and one eighth of its height. The cast applies to
		// Const.WIDTH before the integer multiply and divide, so a width of 800 gives 800*52/100 =
		// 416.
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams((int) Const.WIDTH * 52
				/ 100, (int) Const.HEIGHT / 8);
		lParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		return lParams;
	}

}
