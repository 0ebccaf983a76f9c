/*
 * Layer with an ad slot that pages through card sprites and opens the drawing screen for a chosen
 * card. The constructors give the background, pages and back button to the CardsLayerBo, then take
 * touches at priority 10. The touch handlers only watch for a horizontal drag of more than 5
 * units, so they can play the curve sound when it ends, and they pass every event on to the base
 * class.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.painting.CommonData;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.CardsLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class CardsLayer extends SYLayerAd {
	/**
	 * Start page given to the constructor. setPageIndex does not change it.
	 */
	public int index;
	boolean isMoving=false;
	float startx;
	CardsLayerBo bo=new CardsLayerBo(this);
	
	public CardsLayer(WYColor4B bgColor,Sprite[] sprites ){
		this(bgColor,sprites,0);
	}
	public CardsLayer(WYColor4B bgColor,Sprite[] sprites,int initPage ){
		index=initPage;
		bo.setBackGround(bgColor);
		bo.addPageControl(sprites,initPage);
		
		//添加返回按钮
		bo.addBackButton();
		
		this.setTouchEnabled(true);
		this.setTouchPriority(10);
	}
	
	public void setPageIndex(int index){
		bo.setPageControl(index);
	}
	
	public void goNextScene(float f,int pageIndex){
		// The new drawing layer gets CommonData.pageIndex and the chosen page, and fades in over
		// one second through white.
		DrawCanvasLayer layer= new DrawCanvasLayer(CommonData.pageIndex,pageIndex);
		if(layer!=null){
	        Scene scene = Scene.make();
	        scene.addChild(layer);
	        Director.getInstance().replaceScene(ColorFadeTransition.make(1.0f, scene, new WYColor3B(255, 255, 255)).autoRelease());//切换场景
		}
	}
	
	 @Override
	   public boolean wyTouchesBegan(MotionEvent event) {
		 WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		 startx=point.x;
		 return super.wyTouchesBegan(event);
	 } 
		
	 @Override
	   public boolean wyTouchesMoved(MotionEvent event) {
		 WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		 float x=point.x;
		 // Only drags of more than 5 units in x count, so a tap that shifts slightly plays no
		 // sound.
		 if(Math.abs(x-startx)>5){
			 isMoving=true;
		 }
		 return super.wyTouchesMoved(event);
	 }
	 
	 @Override
		public boolean wyTouchesEnded(MotionEvent event) {
		 if(isMoving){
			 isMoving=false;
			 AudioManager.playEffect(R.raw.sound_curve);
		 }
		 return  super.wyTouchesEnded(event);
	 }

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		
		// The cast applies to WIDTH before the integer math, so the ad box is 52% of the width,
		// rounded down, by an eighth of the height. For example, 800 by 480 gives 416 by 60.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)Const.WIDTH*52/100,  (int)Const.HEIGHT/8);
		lp.gravity = Gravity.TOP|Gravity.RIGHT;
		return lp;
		
	}
	

}
