/* Stand-in for the share SDK's ShareSDK (cn.sharesdk.framework): start/stop only, kept as a
   flag; the game's sharing itself goes through the system share chooser. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static boolean initialized;

	public static void initSDK(Context context) {
		initialized = true;
	}

	public static void stopSDK(Context context) {
		initialized = false;
	}
}
