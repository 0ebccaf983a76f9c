/*
 * Shows frame choices through FramesLayerBo and closes them from a fixed hit area, taking touches
 * at priority 10. A tap in that area calls bo.closeBtn(). A horizontal drag of more than 5 units
 * hides the bo.closeBtn sprite and plays the curve sound when the touch ends.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.MotionEvent;

import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.FramesLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class FramesLayer extends Layer {
	FramesLayerBo bo=new FramesLayerBo(this);
	int pageIndex;
	boolean isMoving=false;
	float startx=0;
	public FramesLayer(Layer layer){
		bo.showFrames(layer);
		this.setTouchEnabled(true);
		this.setTouchPriority(10);
		
	}
	
	 @Override
	   public boolean wyTouchesBegan(MotionEvent event) {
		 WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		 startx=point.x;
		 
		 //判断按下了关闭按钮没 
		 WYRect closeRect= WYRect.make(10, 70, 80, 60);
		 // closeRect is made from (10,70,80,60) and tested against the touch point in GL
		 // coordinates.
		 if(closeRect.containsPoint(point)){
			 bo.closeBtn();
		 }
		 return super.wyTouchesBegan(event);
	 } 
		
	 @Override
	   public boolean wyTouchesMoved(MotionEvent event) {
		 
		 WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		 float x=point.x;
		 if(Math.abs(x-startx)>5){
			 isMoving=true;
			 // The close sprite is hidden once a drag starts, and nothing here shows it again.
			 bo.closeBtn.setVisible(false);
		 }
		 
		 return super.wyTouchesMoved(event);
	 }
	 
	 @Override
		public boolean wyTouchesEnded(MotionEvent event) {
		 if(isMoving){
			 isMoving=false;
			 AudioManager.playEffect(R.raw.sound_curve);
		 }

		 return super.wyTouchesEnded(event);
	 }


}
