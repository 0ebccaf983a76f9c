/*
 * Shared constants for the app: z-order values and request codes, the 800x480 design size, ad IDs,
 * the device language, the real screen size and the screenshot folders. Interface fields are
 * implicitly public static final, so values such as scale_x, screen_w and SCEEN_W cannot be
 * changed at run time.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.os.Environment;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public interface Const {
	int BUTTON = 120;
	int PHOTO = 150;

	public static int BACKGROUND = -1;

	public static int LAYER = 20;


	public static int SPRITE = 50;
	
	static final String DOLPHIN_APP_ID =  "YOUR_DOLPHIN_APP_ID";
	static final String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";
	
	public static int CAMERA_IMG = 100;
	public static int PHOTOS_IMG = 200;
	
	public static float scale_x = 1f;
	public static float scale_y = 1f;
	public static float screen_h = 480f;
	public static float screen_w = 800f;
	
	public static float SCEEN_W = 800f;
	public static float SCEEN_H = 480f;
	// 设置 AdView banner bar 的ID
	public static final String ADVIEW_ID = "YOUR_ADVIEW_ID";
	
	public static final String LANGUAGE = Locale.getDefault().getLanguage();
	
	
	/** 屏幕宽高 */
	public static final float WIDTH =  ((Activity) Director.getInstance().getContext()).getWindow()
	.getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽
	/**
	 * WIDTH and HEIGHT are read once, when the interface is initialized, from the window of the
	 * Director's context, so that context must already be an Activity by then.
	 */
	public static final float HEIGHT =  ((Activity) Director.getInstance().getContext()).getWindow()
	.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高
	
	public static final String PHOTO_PATH = Environment.getExternalStorageDirectory().toString()+
													"/com.ralbetec.babybus/painting/screenshot/";
	
	public static final String SHOWPHOTO_PATH = Environment.getExternalStorageDirectory().toString()+
			"/com.ralbetec.babybus/painting_Camera/screenshot/";
	
}
