/*
 * Builds a paged scroller of sprites whose first click stops the background music, shows a loading
 * label and makes sure the clicked card's textures are loaded before it calls the owning layer's
 * goNextScene(float, int). The loaded card index is kept in a static field shared with
 * SYBo.gotoLayer, which resets it when all textures are dropped. Card loading and unloading go
 * through Textures.loadCard and unloadCard, called by reflection on a background thread.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class SYPageControl extends PageControl {
	public int LOADING_TAG =987654311;
	
	 boolean canClickflag= true;
	 
	 /**
	  * Index of the card whose textures are loaded, or -1 for none.
	  */
	 public static int loadingCardIndex = -1;
	 
	// 创建带点击回调的PageControl，点击后加载卡片资源并调用faLayer的goNextScene
	public static PageControl make(Layer faLayer,Sprite[] pages,int initPageIndex){
		if(pages == null || pages.length == 0)
			return null;
		PageControl pageControl = PageControl.make();
		pageControl.setPageSpacing(25f);
		for (Sprite page : pages) {
			pageControl.addPage(page);
		}
		pageControl.setInitialPage(initPageIndex);
		SYPageControl pc =	new SYPageControl();
		pageControl.setCallback(pc.new SYPageControlCallBack(faLayer));
		
		return pageControl;
	}
	
	class SYPageControlCallBack implements PageControl.IPageControlCallback{
		Layer layer;
		public SYPageControlCallBack(Layer layer){
			this.layer=layer;
		}
		
		@Override
		public void onPageChanged(int oldPage, int newPage) {
			
		}

		@Override
		public void onPageClicked(int page, final int index) {
			
			if(canClickflag){
				AudioManager.stopBackgroundMusic();
				
				Label loading = Label.make("loading...", 40f);
				loading.autoRelease(true);
				loading.setColor(WYColor3B.make(255, 0, 255));
				loading.setPosition(Const.SCEEN_W/2, Const.SCEEN_H/2);
				loading.setTag(LOADING_TAG);
				layer.addChild(loading);
				
				layer.scheduleOnce(new TargetSelector(this, "showloading(float, int)", new Object[] { 0f,index}));
				
			
			} 
			
			// Set after every click, so later clicks on this scroller do nothing.
			canClickflag=false;
		}
		public void showloading(float t,final int index){
			// Example: with card 2 loaded, clicking 2 goes straight on; clicking 3 unloads 2,
			// loads 3, records 3 and then goes on.
			if(index == loadingCardIndex){
				layer.scheduleOnce(new TargetSelector(layer, "goNextScene(float, int)", new Object[] { 0f,index}));
			}else {
				new Thread(){// 在别的线程运行java程序
					public void run() {
						try {
							// Nothing is unloaded when no card is recorded.
							if(loadingCardIndex != -1)
								ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures", "unloadCard", new Object[] { loadingCardIndex });
							
							ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures", "loadCard", new Object[] { index });
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						loadingCardIndex = index;
						layer.scheduleOnce(new TargetSelector(layer, "goNextScene(float, int)", new Object[] { 0f,index}));
					};
				}.start();
			}
			
			
		}

		@Override
		public void onPagePositionChanged(int fromPage, int toPage,
				float offset) {
			
			
		}
		
	}
	 

}
