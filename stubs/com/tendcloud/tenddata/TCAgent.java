/* Stand-in for the analytics SDK's TCAgent (com.tendcloud.tenddata): pause/resume reports;
   the stand-in has nothing to send and does nothing. */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
