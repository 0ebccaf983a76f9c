/*
 * Turns a sprite into a tap-count unlock for the rest screen. Each touch-down cancels any pending
 * check, counts one tap and starts an endless shake with a sound. Each touch-up stops the shake,
 * restores the start position and schedules testClickTimeEnd two seconds later. If the count then
 * equals RestBo.unlock_click, the sprite switches texture, plays the unlock sound, disables its
 * parent, restarts the rest timer and pops the scene half a second later. Any other count resets
 * to zero.
 */
package com.ralbetec.babybus.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.bo.RestBo;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 解锁
 */
public class BoxRestLayer_Unlock extends SYSprite{
	int clickTime = 0;
	float orix,oriy;
	TargetSelector checkSelector,popSelector;
	public BoxRestLayer_Unlock(float posX,float posY){
		super(Textures.box_rest_unlock1,posX,posY);
		this.setTouchEnabled(true);
		this.orix = getPositionX();
		this.oriy = getPositionY();
		
		this.checkSelector = new TargetSelector(this, "testClickTimeEnd(float)", new Object[]{0F});
		this.popSelector = new TargetSelector(this, "pop(float)", new Object[]{0F});
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Cancelling the pending check here keeps a run of taps counting, as long as each tap
		// comes within two seconds of the previous release.
		this.unschedule(checkSelector);
		this.unschedule(popSelector);
		
		clickTime++;
		// Both moves start from the position at touch time, so each leg first returns there. Ten
		// legs of 0.08 s make one 0.8 s cycle, and the shake sound plays at the start of each
		// cycle.
		MoveTo moveLeft = MoveTo.make(0.08F, getPositionX(), getPositionY(),getPositionX()-8F, getPositionY());
		MoveTo moveRight = MoveTo.make(0.08F, getPositionX(), getPositionY(),getPositionX()+8F, getPositionY());
		
		CallFunc sound = CallFunc.make(new TargetSelector(this, "playShakeSound(float)", new Object[]{0F}));
		Sequence action = Sequence.make(sound,moveLeft,moveRight,moveLeft,moveRight,moveLeft,moveRight,moveLeft,moveRight,moveLeft,moveRight);
		RepeatForever actionShake = RepeatForever.make(action);
				
		runAction(actionShake);
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		stopAllActions();
		setPosition(orix, oriy);
		scheduleOnce(checkSelector,2F);
		return true;
	}
	
	public void testClickTimeEnd(float time){
		if(clickTime==RestBo.unlock_click){
			stopAllActions();
			setPosition(orix, oriy);
			
			setTexture(Textures.box_rest_unlock2);
			AudioManager.playEffect("box/raw/box_rest_unlock.mp3");
			getParent().setEnabled(false);
			
			// The timestamp is written only when playtime.ini already exists.
			if(SDCardUtil.checkFileExist(BoxConst.SDCARD_ROOT_PATH, "playtime.ini")){
				SDCardUtil.writeContent2SDCard(System.currentTimeMillis()+"", BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
			}
			
			RestBo bo = new RestBo();
			bo.startCountTime();
			
			scheduleOnce(popSelector, 0.5F);
		}else{
			clickTime=0;
		}
	}
	
	public void pop(float time){
		BoxTextures.unloadBoxRestLayer();
		AudioManager.resumeBackgroundMusic();
		Director.getInstance().popScene();
	}
	
	public void playShakeSound(float time){
		AudioManager.playEffect("box/raw/box_rest_shake.mp3");
	}
	
}
