/*
 * Makes a photo draggable by touch. A touch start records the offset between the finger and the
 * sprite's position, and each move places the sprite at the finger minus that offset. A touch end
 * saves the final position to CommonData.photoPoint.
 */
package com.ralbetec.babybus.painting.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.painting.CommonData;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public class PhotoSprite extends SYSprite{
	float disX;
	float disY;
	static byte state, move, rotate;
	WYPoint end;
	boolean isTouch=false;
	
	public PhotoSprite(Texture2D tex) {
		super(tex);
		//开启触摸
		setTouchEnabled(true);
		setPosition(400, 240);
		setScale(0.5f);
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint touch =Director.getInstance().convertToGL(event.getX(), event.getY());
		// Keeping this offset stops the photo's centre from snapping under the finger. For
		// example, a touch at (420, 250) on a photo at (400, 240) gives (20, 10).
		disX=touch.x-getPositionX();
		disY=touch.y-getPositionY();
		return super.wyTouchesBegan(event);
	}
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint touch =Director.getInstance().convertToGL(event.getX(), event.getY());
		setPosition(touch.x-disX, touch.y-disY);
		return super.wyTouchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		CommonData.photoPoint=WYPoint.make(getPositionX(), getPositionY());
		return super.wyTouchesEnded(event);
	}
	
}
