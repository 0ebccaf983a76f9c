/*
 * First play scene. It starts the background music and has Layer1Bo add the bus, car, two pandas,
 * background, a back button and a music button, then passes touches to changelight. Touch priority
 * is 100.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.Layer1Bo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

@SuppressWarnings("rawtypes")
public class Layer1 extends SYLayer implements Const{

	Layer1Bo bo=new Layer1Bo(this);
	public Layer1(){
		

		setTouchEnabled(true);
		setTouchPriority(100);

		//播放背景音乐
		
		AudioManager.playBackgroundMusic(R.raw.sound_bg1);
		
		//添加公交车图片
		bo.addBusLayer();
		
		//添加汽车图片
		bo.addCarLayer();

		bo.addPandaGG();

		//添加熊猫妈妈
		bo.addPandaMM();

		//添加初始背景图
		bo.addbackground();
		
		//添加返回图
		bo.addBtnBackWelcomeLayer(this,2);

		bo.addMusicButton();

		}
	
	@Override
	   public boolean wyTouchesBegan(MotionEvent event) {

		 //获得触摸坐标
		 WYPoint touchPoint=Director.getInstance().convertToGL(event.getX(), event.getY()); 
		 
		 // A touch with x or y exactly 0 is not passed to changelight. The base handler still gets
		 // every touch.
		 float x = touchPoint.x;
    	  final float y = touchPoint.y;
		
		 //碰到灯笼才会亮
    	  if(x!=0&&y!=0)
		bo.changelight(x,y);
		 return super.wyTouchesBegan(event);
	 }

}
