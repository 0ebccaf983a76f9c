/*
 * Runs the same light-controlled loop as the bus, for a car on a CarLayer. addCar places the body
 * and two spinning wheels left of the layer's origin, and carMoveIn slides the layer to x 300 in 2
 * s. carlightJudge then reads Layer1Bo.lightState to drive on or stop. carMoveOut moves the layer
 * 800 right over 5 s, waits, and calls carMoveIn again, which restarts from x 0. moveState is 0
 * after moving in, 1 while stopped and 2 once leaving.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.CarLayer;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class CarLayerBo {

	public Sprite carBody;//车身
	public Sprite carShadow;//汽车阴影
	
	public Sprite carwhell1;//汽车轮子1
	public Sprite carwhell2;//汽车轮子2
	public Action repeat;
	public Action repeat1;
	public int moveState = 0;//不同状态执行汽车动作
	
	public CarLayer carLayer;

	public CarLayerBo(CarLayer carLayer) {
		this.carLayer = carLayer;
	}

	public void addCar() {
		// 汽车
		carBody = Sprite.make(Textures.s_1_car);
		carBody.autoRelease();
		carBody.setScale(0.6f, 0.6f);
		carBody.setPosition(-180, 190);
		// The body is at z 5 and the wheels at z 6, so the wheels draw over the body.
		carLayer.addChild(carBody, 5);

		// 汽车轮子
		carwhell1 = Sprite.make(Textures.s_1_car_wheel);
		carwhell1.autoRelease();
		carwhell1.setScale(0.61f, 0.61f);
		carwhell1.setPosition(-239, 155);
		carLayer.addChild(carwhell1, 6);

		// 汽车轮子
		carwhell2 = Sprite.make(Textures.s_1_car_wheel);
		carwhell2.autoRelease();
		carwhell2.setScale(0.61f, 0.61f);
		carwhell2.setPosition(-119, 155);
		carLayer.addChild(carwhell2, 6);

		IntervalAction rotate = RotateTo.make(2,
				0, 360).autoRelease();
		repeat = RepeatForever.make(rotate);

		IntervalAction rotate1 = RotateTo
				.make(2, 0, 360).autoRelease();
		repeat1 = RepeatForever.make(rotate1);
		carwhell2.runAction(repeat);
		carwhell1.runAction(repeat1);
	}

	public void carMoveIn(float time) {
		moveState=0;
		
		// With the body at x -180, arriving at layer x 300 puts it at 120; after the 800 move out
		// it is at 920.
		MoveTo moveTo = MoveTo.make(2, 0, 0, 300, 0)
				.autoRelease();
		CallFunc callFunc = CallFunc.make(
				new TargetSelector(this, "carlightJudge(float)",
						new Object[] { 0f })).autoRelease();
		Sequence sequence = Sequence.make(moveTo, callFunc)
				.autoRelease();
		carLayer.runAction(sequence);
	}

	public void carlightJudge(float time) {
		
		// Light state 0 or 1 drives on and 2 stops. Any other value schedules nothing more.
		if (Layer1Bo.lightState == 0 || Layer1Bo.lightState == 1) {
			CallFunc carCallFunc = CallFunc.make(
					new TargetSelector(this, "carMoveOut(float)",
							new Object[] { 0f })).autoRelease();
			carLayer.runAction(carCallFunc);
		} else if (Layer1Bo.lightState == 2) {
			CallFunc carCallFunc = CallFunc.make(
					new TargetSelector(this, "carStop(float)",
							new Object[] { 0f })).autoRelease();
			carLayer.runAction(carCallFunc);
		}
	}

	public void carMoveOut(float time) {
		AudioManager.playEffect(R.raw.car_run);
		// In moveState 2 neither branch runs, so only the sound plays. The state is set to 2
		// afterwards either way.
		if (moveState==0) {
			MoveBy moveBy = MoveBy.make(5, 800, 0)
					.autoRelease();
			DelayTime delayTime = DelayTime.make(1f).autoRelease();
			CallFunc callFunc = CallFunc.make(
					new TargetSelector(this, "carMoveIn(float)",
							new Object[] { 0f })).autoRelease();
			Sequence sequence = Sequence.make(moveBy,
					delayTime, callFunc).autoRelease();
			carLayer.runAction(sequence);
		}else if (moveState==1) {
			carwhell1.runAction(repeat);
			carwhell2.runAction(repeat1);
			
			MoveBy moveBy = MoveBy.make(5, 800, 0)
					.autoRelease();
			DelayTime delayTime = DelayTime.make(2.5f).autoRelease();
			CallFunc callFunc = CallFunc.make(
					new TargetSelector(this, "carMoveIn(float)",
							new Object[] { 0f })).autoRelease();
			Sequence sequence = Sequence.make(moveBy,
					delayTime, callFunc).autoRelease();
			carLayer.runAction(sequence);
		}

		moveState=2;
	}

	/**
	 * Leaves the layer where carMoveIn put it. Only the wheels halt, and moveState 1 tells
	 * carMoveOut to resume them.
	 */
	public void carStop(float time) {
		AudioManager.playEffect(R.raw.car_stop);
		carwhell1.stopAllActions(); // the turns run on the wheels, not on the layer
		carwhell2.stopAllActions();
		moveState=1;
	}
}
