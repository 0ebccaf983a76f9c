/*
 * Builds the street scene on a Layer1: background, two traffic-light housings with blinking red
 * and green lamps, bus and car layers, pandas and a music button. changelight hit-tests a touch
 * against the lamp rectangles and switches to red or green. Each switch stops all blinking,
 * disables touch and re-enables it 10 seconds later through touchEnable. A red switch also sends
 * out the bus and car after 2.5 seconds when their bo.moveState is 1, so addBusLayer and
 * addCarLayer must run before the first red touch. The static layer and lightState are shared
 * through the class.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.BusLayer;
import com.ralbetec.babybus.painting.layer.CarLayer;
import com.ralbetec.babybus.painting.layer.Layer1;
import com.ralbetec.babybus.painting.sprite.PandaGG;
import com.ralbetec.babybus.painting.sprite.PandaGGActivity;
import com.ralbetec.babybus.painting.sprite.PandaMM;
import com.ralbetec.babybus.painting.sprite.PandaMMActivity;
import com.ralbetec.babybus.painting.sprite.TrafficLight;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class Layer1Bo extends SYBo {

	/**
	 * Static, so each new Layer1Bo replaces the layer that every instance and every static reader
	 * uses.
	 */
	public static Layer1 layer;
	private TrafficLight spritered1;
	private TrafficLight spritered2;
	private TrafficLight spritegreen1;
	private TrafficLight spritegreen2;
	Sprite trafficLightDown;
	Sprite trafficLightUp;
	Sprite rred, rred1, rgreen, rgreen1, ggreen1, ggreen, gred1, gred;

	PandaMMActivity pandaMMActivity;
	PandaGGActivity pandaGGActivity;
	BusLayer busLayer = null;
	CarLayer carLayer = null;
	PandaGG pandaGG = null;
	PandaMM pandaMM = null;
	int i = 0;

	public Layer1Bo(Layer1 layer) {
		this.layer = layer;
	}

	public static int lightState = 0; // 0为全灭，1为红灯亮，2为绿灯亮
	/**
	 * Last light chosen; changelight skips the sound and the switch when the same light is touched
	 * again, though blinking still stops.
	 */
	public int lastLight=0;


	/**
	 * The housings go at z 2 and 10 and the lamps at z 3 and 11, so each lamp draws over its
	 * housing.
	 */
	public void addbackground() {

		Sprite bgSprite = Sprite.make(Textures.s_1_scene).autoRelease();
		bgSprite.setScale(1f, 1f);
		bgSprite.setPosition(400, 240);
		bgSprite.autoRelease();
		layer.addChild(bgSprite);

		addtrafficlights();
		lightUpRedBlink();
		lightUpGreenBlink();

		lightDownRedBlink();
		lightDownGreenBlink();

		lightState = 0;
	}

	// 添加红绿灯背景图片
	public void addtrafficlights() {

		// Lower housing at scale 0.6 and upper at 0.3; the lamp sprites and hit rectangles use the
		// same two scales and centres.
		trafficLightDown = Sprite.make(Textures.s_1_light);
		trafficLightDown.setScale(0.6f, 0.6f);
		trafficLightDown.setPosition(117, 190);
		layer.addChild(trafficLightDown, 10);

		trafficLightUp = Sprite.make(Textures.s_1_light);
		trafficLightUp.setScale(0.3f, 0.3f);
		trafficLightUp.setPosition(695, 377);
		layer.addChild(trafficLightUp, 2);

	}

	public void lightDownRedBlink() {
		spritered1 = TrafficLight.make_2(
				Textures.s_1_light_red_blink).autoRelease();
		spritered1.setScale(0.6f, 0.6f);
		spritered1.setPosition(116.5f, 270);
		layer.addChild(spritered1, 11);
		spritered1.lightBlink();
	}

	public void lightDownGreenBlink() {
		spritegreen1 = TrafficLight.make_2(
				Textures.s_1_light_green_blink).autoRelease();
		spritegreen1.setScale(0.6f, 0.6f);
		spritegreen1.setPosition(116.5f, 214);
		layer.addChild(spritegreen1, 11);
		spritegreen1.lightBlink();
	}

	public void lightUpRedBlink() {
		spritered2 = TrafficLight.make_2(
				Textures.s_1_light_red_blink).autoRelease();
		spritered2.setScale(0.3f, 0.3f);
		spritered2.setPosition(695, 416.5f);
		layer.addChild(spritered2, 3);
		spritered2.lightBlink();
	}

	public void lightUpGreenBlink() {
		spritegreen2 = TrafficLight.make_2(
				Textures.s_1_light_green_blink).autoRelease();
		spritegreen2.setScale(0.3f, 0.3f);
		spritegreen2.setPosition(695, 389.5f);
		layer.addChild(spritegreen2, 3);
		spritegreen2.lightBlink();
	}

	public boolean changelight(float x, float y) {

		// Each rectangle is an origin plus width and height centred on its lamp: the lower red one
		// spans x 81.5 to 151.5 and y 235 to 305, centred on the lamp at (116.5, 270); the upper
		// 30 by 30 ones centre on (695, 416.5) and (695, 389.5).
		WYRect RedLightDown = WYRect.make(81.5f, 235f, 70f, 70f);
		WYRect GreenLightDown = WYRect.make(81.5f, 179f, 70f, 70f);
		WYRect RedLightUp = WYRect.make(680f, 401.5f, 30f, 30f);
		WYRect GreenLightUp = WYRect.make(680f, 374.5f, 30f, 30f);

		// Red is tested first, so a point inside both a red and a green rectangle counts as red;
		// the lower rectangles overlap for y 235 to 249.
		if (RedLightDown.containsPoint(x, y) || RedLightUp.containsPoint(x, y)) {
			stopBlink();
			// Touching the light that is already lit does nothing beyond stopping the blink.
			if(lastLight!=1){
			AudioManager.playEffect(R.raw.sound_red);
			// Touch stays off until touchEnable runs from the 10 second sequence scheduled by the
			// change method.
			layer.setTouchEnabled(false);
			changRedLight(0);	
			}
		} 
	
		   else if (GreenLightDown.containsPoint(x, y)
					|| GreenLightUp.containsPoint(x, y)) {
				stopBlink();
				if(lastLight!=2){
				AudioManager.playEffect(R.raw.sound_green);
				layer.setTouchEnabled(false);
		     	changGreenLight(0);
				}
				
		}
		    
			 // Returns true for every touch, hit or miss.
			 return true;
	}

	public void stopBlink() {
		spritered1.stopBlink();
		spritered2.stopBlink();
		spritegreen1.stopBlink();
		spritegreen2.stopBlink();
	}

	public void changRedLight(float dt) {
		spritered1.removeDredLight(0.f, 1);
		spritered2.removeUredLight(0.f, 1);
		spritegreen1.DgreenlightBlink(0.0f);
		spritegreen2.UgreenlightBlink(0.f);
		lightState = 1;
		lastLight=1;
	

		// Only a vehicle whose bo.moveState is 1 is sent out, after a 2.5 second delay.
		if (busLayer.bo.moveState == 1) {

			// Each vehicle gets its own delay-then-call sequence; the selector string names
			// busMoveOut(float) and passes 0 as its argument.
			DelayTime delay = DelayTime.make(2.5f).autoRelease();
			CallFunc busCallFunc = CallFunc.make(
					new TargetSelector(busLayer.bo, "busMoveOut(float)",
							new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
			Sequence Seq = Sequence.make(delay, busCallFunc)
					.autoRelease();
			busLayer.runAction(Seq);

		}

		if (carLayer.bo.moveState == 1) {

			DelayTime delay = DelayTime.make(2.5f).autoRelease();
			CallFunc carCallFunc = CallFunc.make(
					new TargetSelector(carLayer.bo, "carMoveOut(float)",
							new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
			Sequence Seq = Sequence.make(delay, carCallFunc)
					.autoRelease();
			busLayer.runAction(Seq);
		}

		// The 10 second re-enable starts at the same moment as the 2.5 second vehicle delays, so
		// the vehicles leave while touch is still off.
		DelayTime delayTime = DelayTime.make(10f).autoRelease();
		CallFunc callTouch = CallFunc.make(
				new TargetSelector(this, "touchEnable(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
		Sequence sequence = Sequence.make(delayTime, callTouch)
				.autoRelease();
		layer.runAction(sequence);

	}

	/**
	 * The green switch moves no vehicles; it only swaps which lamps blink, updates the state and
	 * schedules the same 10 second touch re-enable.
	 */
	public void changGreenLight(float dt) {

		spritegreen1.removeDgreenLight(0.f, 1);
		spritegreen2.removeUgreenLight(0.f, 1);
		spritered1.DredlightBlink(0.0f);
		spritered2.UredlightBlink(0.f);

		lightState = 2;
		lastLight=2;

		DelayTime delayTime = DelayTime.make(10f).autoRelease();
		CallFunc callTouch = CallFunc.make(
				new TargetSelector(this, "touchEnable(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
		Sequence sequence = Sequence.make(delayTime, callTouch)
				.autoRelease();
		layer.runAction(sequence);

	}

	/**
	 * Called by the scheduled CallFunc with 0; dt is ignored.
	 */
	public void touchEnable(float dt) {
		layer.setTouchEnabled(true);
	}

	// 巴士进场

	public void addBusLayer() {

		// Kept in a field because changRedLight reads busLayer.bo.moveState.
		busLayer = new BusLayer();
		busLayer.autoRelease(true);
		layer.addChild(busLayer, 4);

		CallFunc callTouch1 = CallFunc.make(
				new TargetSelector(busLayer.bo, "busMoveIn(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法

		// Running a bare CallFunc on the layer calls busMoveIn(0) on the bus's bo through the
		// action system with no delay.
		layer.runAction(callTouch1);

	}

	// 小汽车进场

	public void addCarLayer() {

		carLayer = new CarLayer();
		carLayer.autoRelease(true);
		// z 5 puts the car over the bus at z 4.
		layer.addChild(carLayer, 5);

		CallFunc callTouch1 = CallFunc.make(
				new TargetSelector(carLayer.bo, "carMoveIn(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
		layer.runAction(callTouch1);

	}

	public void addPandaGG() {
		pandaGG = new PandaGG();
		pandaGG.autoRelease(true);
		// z 1 keeps the panda under the upper housing at z 2 and the vehicles at z 4 and 5.
		layer.addChild(pandaGG, 1);

	}

	public void addPandaMM() {
		pandaMM = new PandaMM();
		pandaMM.autoRelease(true);
		layer.addChild(pandaMM, 1);

	}

	public void addMusicButton(){
		// Placed at (130, 450), taking the on and off textures.
		SYBgMusicButton musicButton = new SYBgMusicButton(130f, 450f, Textures.sound_on, Textures.sound_off);
		layer.addChild(musicButton);
	}
}
