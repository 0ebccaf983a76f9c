/*
 * Starts and stops the share SDK for a context.
 */
package com.ralbetec.babybus.share;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

/**
 * 分享 SDK 的启动与停止.
 */
public class ShareSDKUtil {

	public static void init(Context context) {
		ShareSDK.initSDK(context);
	}

	public static void destroy(Context context) {
		ShareSDK.stopSDK(context);
	}
}
