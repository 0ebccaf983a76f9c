/* Stand-in for the analytics SDK's MobclickAgent (com.mobclick.android): the game reports its
   errors and pauses/resumes here; the stand-in has nothing to send and does nothing. */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
