/*
 * Builds a paged scroller of sprites whose click handler shows a "loading..." label on the owning
 * layer and then, through two scheduled callbacks, calls that layer's goNextScene(float, int) with
 * the clicked index. The click flag lives on a fresh PageControlHelper created for each make call,
 * so each scroller acts on its first click only.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class PageControlHelper extends PageControl {
	public int LOADING_TAG =987654311;
	
	 boolean canClickflag= true;
	 
	 public static int loadingCardIndex = -1;
	 
	// 创建带点击回调的PageControl，点击后调用faLayer的goNextScene
	public static PageControl make(Layer faLayer,Sprite[] pages,int initPageIndex){
		// Returns null for a null or empty page array, so callers must check the result.
		if(pages == null || pages.length == 0)
			return null;
		PageControl pageControl = PageControl.make();
		pageControl.setPageSpacing(25f);
		for (Sprite page : pages) {
			pageControl.addPage(page);
		}
		pageControl.setInitialPage(initPageIndex);
		PageControlHelper pc =	new PageControlHelper();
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
		public void onPageClicked(int page, int index) {
			
			if(canClickflag){
				
				Label loading = Label.make("loading...", 25f);
				loading.autoRelease(true);
				loading.setColor(WYColor3B.make(255, 0, 255));
				loading.setPosition(Const.SCEEN_W/2, Const.SCEEN_H/2);
				loading.setTag(LOADING_TAG);
				layer.addChild(loading);
				
				// showloading is found by its signature string, so it must stay public with
				// exactly (float, int); the layer likewise needs a goNextScene(float, int) method.
				layer.scheduleOnce(new TargetSelector(this, "showloading(float, int)", new Object[] { 0f,index}));
				
			
			}
			
			canClickflag=false;
		}
		public void showloading(float t,int index){
			layer.scheduleOnce(new TargetSelector(layer, "goNextScene(float, int)", new Object[] { 0f,index})); 
			
			
		}

		@Override
		public void onPagePositionChanged(int fromPage, int toPage,
				float offset) {
			
			
		}
		
	}
	 

}
