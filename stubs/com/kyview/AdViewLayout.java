/* Stand-in for the ad SDK's banner view AdViewLayout (com.kyview): a plain empty View that
   SYLayerAd adds to and removes from the activity; it loads and shows no ads. */
package com.kyview;

import android.app.Activity;
import android.view.View;

public class AdViewLayout extends View {

	int maxWidth;

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
}
