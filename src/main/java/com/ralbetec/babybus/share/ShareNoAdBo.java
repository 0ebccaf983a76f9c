/*
 * Keeps a static flag for whether ads show, which checkUpdate reads from shared preferences, and
 * puts a share button on a layer while ads show. Tapping the button opens the system share
 * chooser, stores the shared flag, clears the static flag, asks the layer to remove its ad on the
 * UI thread and removes the button. addView must run before share, which uses the layer that
 * addView stored.
 */
package com.ralbetec.babybus.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.painting.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 分享去广告: 用户分享过本应用后不再显示广告 (记在 SharedPreferences).
 */
public class ShareNoAdBo {

	static final String PREFS = "share_noad";
	static final String KEY_SHARED = "shared";

	/**
	 * True until checkUpdate reads a stored share or share runs.
	 */
	static boolean adShowed = true;

	Layer layer;
	SYButton button;

	/** 用户分享前为 true */
	public static boolean isAdShowed() {
		return adShowed;
	}

	/** 从 SharedPreferences 读出是否已分享 */
	public void checkUpdate() {
		adShowed = !prefs().getBoolean(KEY_SHARED, false);
	}

	/** 显示广告时, 在 layer 上放分享按钮 */
	public void addView(Layer layer) {
		if (!adShowed) {
			return;
		}
		this.layer = layer;
		button = SYButton.make(Texture2DUtil.makePNG_Temp("box/btn_noad.png"),
				new TargetSelector(this, "share(float)", new Object[] { 0f }), 720, 40);
		layer.addChild(button, 10);
	}

	/** 分享按钮: 打开系统分享, 记下已分享, 去掉广告和按钮 */
	public void share(float t) {
		final Activity act = (Activity) Director.getInstance().getContext();
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, act.getString(R.string.txt_title));
		send.putExtra(Intent.EXTRA_TEXT, act.getString(R.string.shareText_1));
		act.startActivity(Intent.createChooser(send, act.getString(R.string.txt_popName)));

		prefs().edit().putBoolean(KEY_SHARED, true).commit();
		adShowed = false;
		// The layer given to addView must be an ad layer, or this cast throws.
		final SYLayerAd adLayer = (SYLayerAd) layer;
		act.runOnUiThread(new Runnable() {
			public void run() {
				adLayer.removeAd();
			}
		});
		layer.removeChild(button, true);
	}

	static SharedPreferences prefs() {
		return Director.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
