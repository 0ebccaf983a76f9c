/*
 * Animates a traffic-light sprite through four variants that share one pattern. A Blink method
 * swaps in a second texture, moves the sprite to a fixed spot and starts an endless blink. After 2
 * seconds it calls its remove method, which moves the sprite out of view. When t is 1, the remove
 * method waits 2 more seconds and calls the matching normal method, which stops the blink,
 * restores the first texture and returns the sprite to a nearby spot. Every Blink method passes t
 * as 0. The repeat field holds only the most recently started blink, and that is the blink
 * stopBlink and the normal methods stop.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class TrafficLight extends Sprite implements Const {
	private Action repeat;

	protected TrafficLight(Texture2D tex) {
		super(tex);

	}

	/**
	 * Returns the object typed as a plain Sprite, so callers that need the blink methods use
	 * make_2 instead.
	 */
	public static Sprite make(Texture2D light) {
		return make_2(light);
	}

	public static TrafficLight make_2(Texture2D light) {
		return new TrafficLight(light);
	}

	//红绿灯闪亮
	public void lightBlink() {
		IntervalAction action = Blink.make(1, 2)
				.autoRelease();
		// RepeatForever keeps the blink running until stopAction(repeat) is called.
		repeat = RepeatForever.make(action).autoRelease();
		runAction(repeat);
	}

	//红绿灯停止闪亮
	public void stopBlink() {
		stopAction(repeat);
	}

	//红灯闪
	public void DredlightBlink(float dt) {
		// The sound loop runs on its own thread so that its sleeps do not block the caller. Four
		// clicks half a second apart span about 2 seconds, matching the delay before
		// removeDredLight.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int index = 0; index < 4; index++) {
					AudioManager.playEffect(R.raw.light_blink);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		}).start();
		
		setTexture(Textures.s_1_light_red2);
		setPosition(115.5f, 265);
		IntervalAction action = Blink.make(1, 2)
				.autoRelease();
		repeat = RepeatForever.make(action).autoRelease();
		runAction(repeat);
		DelayTime delay = DelayTime.make(2);
		delay.autoRelease();
		// This selector passes dt 0 and t 0, so on this path removeDredLight only hides the light
		// and never schedules normalDredLight.
		CallFunc callfunc=CallFunc.make(new TargetSelector(this, "removeDredLight(float,int)",new Object[]{0f,0}));
		callfunc.autoRelease();
		Sequence sequence=Sequence.make(delay, callfunc);
		sequence.autoRelease();
		this.runAction(sequence);
	}

	public void removeDredLight(float dt,int t){
		// An x of -700 places the sprite far outside the area that the other positions use. This
		// hides it without removing it from its parent.
		this.setPosition(-700, 265);
		if (t==1) {
			DelayTime delay = DelayTime.make(2);
			delay.autoRelease();
			CallFunc callfunc=CallFunc.make(new TargetSelector(this, "normalDredLight(float)",new Object[]{0f}));
			callfunc.autoRelease();
	        Sequence sequence=Sequence.make(delay, callfunc);
			runAction(sequence);
		}
	}
	
   public void normalDredLight(float dt){
	    // Stopping repeat halts whichever blink was started last, which need not be the red one.
	    stopAction(repeat);
	    setTexture(Textures.s_1_light_red1);
	    // Rests at y 270, 5 units above the blinking position of 265.
	    setPosition(115.5f, 270);
	}
	
   //绿灯闪
	public void DgreenlightBlink(float dt) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int index = 0; index < 4; index++) {
					AudioManager.playEffect(R.raw.light_blink);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		}).start();
		// Same sequence and sound as DredlightBlink, at the lower green position.
		setTexture(Textures.s_1_light_green2);
		setPosition(114.5f,208);
		IntervalAction action = Blink.make(1, 2)
				.autoRelease();
		repeat = RepeatForever.make(action).autoRelease();
		runAction(repeat);
		DelayTime delay = DelayTime.make(2);
		delay.autoRelease();
		CallFunc callfunc=CallFunc.make(new TargetSelector(this, "removeDgreenLight(float,int)",new Object[]{0f,0}));
		callfunc.autoRelease();
		Sequence sequence=Sequence.make(delay, callfunc);
		sequence.autoRelease();
		runAction(sequence);
	}

	public void removeDgreenLight(float dt,int t){
		setPosition(-700,208);
		if (t==1) {
			DelayTime delay = DelayTime.make(2);
			delay.autoRelease();
			CallFunc callfunc=CallFunc.make(new TargetSelector(this, "normalDgreenLight(float)",new Object[]{0f}));
			callfunc.autoRelease();
	        Sequence sequence=Sequence.make(delay, callfunc);
			runAction(sequence);
		}
	}
	
   public void normalDgreenLight(float dt){
	   stopAction(repeat);
	   setTexture(Textures.s_1_light_green1);
	   setPosition(115.5f, 214);
	}
   
   //红灯闪
	public void UredlightBlink(float dt) {
		// Unlike the D variants, the U variants play no sound, and their remove methods hide the
		// sprite by moving it right to x 900.
		setTexture(Textures.s_1_light_red2);
		setPosition(694, 414.5f);
		IntervalAction action = Blink.make(1, 2)
				.autoRelease();
		repeat = RepeatForever.make(action).autoRelease();
		runAction(repeat);
		DelayTime delay = DelayTime.make(2);
		delay.autoRelease();
		CallFunc callfunc=CallFunc.make(new TargetSelector(this, "removeUredLight(float,int)",new Object[]{0f,0}));
		callfunc.autoRelease();
		Sequence sequence=Sequence.make(delay, callfunc);
		sequence.autoRelease();
		runAction(sequence);
	}

	public void removeUredLight(float dt,int t){
		setPosition(900, 414.5f);
		if (t==1) {
			DelayTime delay = DelayTime.make(2);
			delay.autoRelease();
			CallFunc callfunc=CallFunc.make(new TargetSelector(this, "normalUredLight(float)",new Object[]{0f}));
			callfunc.autoRelease();
	        Sequence sequence=Sequence.make(delay, callfunc);
			runAction(sequence);
		}
	}
	
   public void normalUredLight(float dt){
	   stopAction(repeat);
	   setTexture(Textures.s_1_light_red1);
	   setPosition(695, 416.5f);
	}
	
   //绿灯闪
	public void UgreenlightBlink(float dt) {
		setTexture(Textures.s_1_light_green2);
		setPosition(694, 385.5f);
		IntervalAction action = Blink.make(1, 2)
				.autoRelease();
		repeat = RepeatForever.make(action).autoRelease();
		runAction(repeat);
		DelayTime delay = DelayTime.make(2);
		delay.autoRelease();
		CallFunc callfunc=CallFunc.make(new TargetSelector(this, "removeUgreenLight(float,int)",new Object[]{0f,0}));
		callfunc.autoRelease();
		Sequence sequence=Sequence.make(delay, callfunc);
		sequence.autoRelease();
		runAction(sequence);
	}

	public void removeUgreenLight(float dt,int t){
		setPosition(900,385.5f);
		if (t==1) {
			DelayTime delay = DelayTime.make(2);
			delay.autoRelease();
			CallFunc callfunc=CallFunc.make(new TargetSelector(this, "normalUgreenLight(float)",new Object[]{0f}));
			callfunc.autoRelease();
	        Sequence sequence=Sequence.make(delay, callfunc);
			runAction(sequence);
		}
	}
	
   /**
    * Like the other normal methods, this only takes effect if something calls removeUgreenLight
    * with t equal to 1.
    */
   public void normalUgreenLight(float dt){
	   stopAction(repeat);
	   setTexture(Textures.s_1_light_green1);
	   setPosition(695, 389.5f);
	}
   
   
}
