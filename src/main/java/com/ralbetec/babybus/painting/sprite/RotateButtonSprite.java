/*
 * Provides a hold-to-rotate button for another sprite. While it is touched, a scheduled selector
 * adds a fixed step to a shared angle on every tick and applies that angle to the target.
 * Releasing stops the schedule and saves the target's rotation to CommonData.photoRotate.
 */
package com.ralbetec.babybus.painting.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.painting.CommonData;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class RotateButtonSprite extends SYSprite{
	Sprite sprite;
	/**
	 * Static, so every instance shares and overwrites one accumulated angle; the latest
	 * constructor resets it to the sprite's current rotation.
	 */
	static float rot=0;
	TargetSelector rotateSelector;
	
	public RotateButtonSprite(Texture2D tex, float x, float y,float rot,Sprite sprite) {
		super(tex, x, y);
		setTouchEnabled(true);
		setTouchPriority(10);
		this.sprite=sprite;
		RotateButtonSprite.rot=sprite.getRotation();
		setScale(0.7f);
		// The constructor's rot argument is fixed here as the step added on each tick, and the
		// leading 0 fills rotate's dt slot.
		rotateSelector=new TargetSelector(this, "rotate(float,float)",new Object[]{0, rot});
	}
	
	public void rotate(float dt,float rot){
		RotateButtonSprite.rot+=rot;
		sprite.setRotation(RotateButtonSprite.rot);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		schedule(rotateSelector);
		return super.wyTouchesBegan(event);
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		unschedule(rotateSelector);
		CommonData.photoRotate=sprite.getRotation();
		return super.wyTouchesEnded(event);
	}
}
