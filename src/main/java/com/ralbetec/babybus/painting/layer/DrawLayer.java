/*
 * White 450 by 330 canvas at (175,75) that draws finger strokes as a MotionStreak. The card
 * constructor centres a 0.9-scaled CardSprite above the streak. The photo constructor puts the
 * photo under the streak, placed, scaled and rotated from CommonData. Touch began and moved feed
 * points to the streak, and line colour and width are set on the streak's ribbon.
 */
package com.ralbetec.babybus.painting.layer;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.CommonData;
import com.ralbetec.babybus.painting.sprite.CardSprite;
import com.ralbetec.babybus.painting.sprite.PhotoSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.LineRibbon;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class DrawLayer extends ColorLayer implements Const{
	MotionStreak m_streak;
	/**
	 * Width given to the ribbon at construction and by setLineWidth. Line colour is not stored.
	 */
	public float lineWidth=30f;
	CardSprite sprite;
	int beganColor;
	
	public DrawLayer(CardSprite sprite){
		super(WYColor4B.make(255, 255, 255, 255));
		this.sprite=sprite;
		this.setPosition(175, 75);
		this.setContentSize(450, 330);
		
		//画板上放自由绘制图（没有就不放）
		if(sprite!=null){
			sprite.setPosition(this.getWidth()/2,this.getHeight()/2);//sprite相对自身居中显示
			sprite.scale(0.9f);//卡片缩小
			// z-order 1 puts the card above the streak at 0, so the card is drawn over the
			// strokes.
			this.addChild(sprite,1);
		}


		m_streak=MotionStreak.make(0f, Textures.line, new WYColor4B(255,102,204,255), 3);
		m_streak.setTouchPriority(10);
		LineRibbon lineribbon=LineRibbon.from_3(m_streak.getRibbon());
		lineribbon.setLineWidth(lineWidth);
		this.addChild(m_streak,0);

		
		this.setTouchEnabled(true);

		
	}
	public DrawLayer(Texture2D photoSprite){
		super(WYColor4B.make(255, 255, 255, 255));
		this.setPosition(175, 75);
		this.setContentSize(450, 330);
		
		

		m_streak=MotionStreak.make(0f, Textures.line, new WYColor4B(255,102,204,255), 3);
		LineRibbon lineribbon=LineRibbon.from_3(m_streak.getRibbon());
		lineribbon.setLineWidth(lineWidth);
		// Here the streak is at z-order 10, above the photo, which is added later at the default
		// order.
		this.addChild(m_streak,10);
		
		if(photoSprite!=null){
			PhotoSprite photoLayer=new PhotoSprite(photoSprite);
			// The photo takes no touches of its own.
			photoLayer.setTouchEnabled(false);
			
			WYPoint tempPoint=null;
			
			// A stored screen point is converted into this layer's space. Without one, the photo
			// is centred.
			if(CommonData.photoPoint!=null){
				tempPoint=this.convertToNodeSpace(CommonData.photoPoint.x, CommonData.photoPoint.y);
			}else{
				tempPoint=WYPoint.make(this.getWidth()/2,this.getHeight()/2);
			}

			photoLayer.scale(CommonData.photoScale);
			photoLayer.setRotation(CommonData.photoRotate);
			photoLayer.setPosition(tempPoint);
			
			this.addChild(photoLayer);
		}

		
		this.setTouchEnabled(true);

		
	}
	
	@Override
	   public boolean wyTouchesBegan(MotionEvent event) {

		// These fixed values match the layer's position only while it sits at (175,75) with size
		// 450 by 330: xF = 400 - 225 = 175 and yF = 240 - 165 = 75. Subtracting them turns a GL
		// touch at (400,240) into (225,165), the canvas centre. If the position or size changes,
		// these values must change too.
		float x = 400;
		float y = 240;
		float xF=x-this.getWidth()/2;
		float yF=y-this.getHeight()/2;
		
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());

		// Unlike moves, the first point is added with the extra true flag. Returning true reports
		// the touch as handled.
		m_streak.addPoint(point.x-xF, point.y-yF,true);
		
		return  true;
	}
	

	 @Override
	   public boolean wyTouchesMoved(MotionEvent event) {
		 
		 float x = 400;
		 float y = 240;
		 float xF=x-this.getWidth()/2;
		float yF=y-this.getHeight()/2;

		 
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			// Uses the same offset as wyTouchesBegan, so both events map into one coordinate
			// space.
			m_streak.addPoint(point.x-xF, point.y-yF);
		 
		 return true;
	 }
	 
	 public void clear(){
		 // reset drops the strokes drawn so far.
		 m_streak.reset();
	 }
	 
	 public void setLineColor(WYColor3B color){
		 LineRibbon lineribbon=LineRibbon.from_3(m_streak.getRibbon());
		 lineribbon.setColor(color);
	 }
	 public void setLineWidth(float width){
		 this.lineWidth=width;
		 LineRibbon lineribbon=LineRibbon.from_3(m_streak.getRibbon());
		 lineribbon.setLineWidth(width);
        
	 }
	 
	
}
