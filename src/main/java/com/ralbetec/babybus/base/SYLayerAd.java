/*
 * Layer base that adds an ad banner view over the game view when the layer enters, if
 * ShareNoAdBo.isAdShowed() allows it, and removes it on exit, doing both on the Android UI thread.
 * Subclasses supply the banner's LayoutParams.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods {
	
	public abstract android.view.ViewGroup.LayoutParams setADLayoutParams() ;

	AdViewLayout ad ;
	
	public void removeAd(){
		if (ad!= null) {
			ViewGroup p = (ViewGroup) ad.getParent();
			p.removeView(ad);
			ad = null;
		}
	}
	
	public SYLayerAd() {
		
		this.setNoDraw(true);
		// Registers this object so that the engine calls jOnEnter, jOnExit and the other j methods
		// below.
		this.setJavaVirtualMethods(this);
	}
	
	String folder = "game";
	/**  如果Layer属于盒子，传递true */
	public SYLayerAd(boolean belongToBox){
		if(belongToBox){
			folder = "box";
		}
		this.setNoDraw(true);
		this.setJavaVirtualMethods(this);
	}

	@Override
	public void jDraw() {

	}

	@Override
	public void jOnEnter() {

		if (ShareNoAdBo.isAdShowed()) {
			final Activity act = (Activity) Director.getInstance().getContext();
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ad = new AdViewLayout(act, Const.ADVIEW_ID);
					android.view.ViewGroup.LayoutParams params = setADLayoutParams();
					// Width and height are forced to wrap content, so only the other fields of the
					// subclass's params take effect; the banner is capped at 60% of the screen
					// width, e.g. 480 px on an 800 px screen.
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					ad.setMaxWidth((int) (Const.WIDTH * 0.6f));
					act.addContentView(ad, params);
				}
			});
		}

	}

	@Override
	public void jOnExit() {
		final Activity act = (Activity) Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ad is checked inside the posted task, so a banner added by an earlier jOnEnter
				// task has already been created and is removed here.
				if (ad != null) {
					ViewGroup p = (ViewGroup) ad.getParent();
					p.removeView(ad);
					ad = null;
				}
			}
		});
	}

	@Override
	public void jOnEnterTransitionDidFinish() {

	}
}
