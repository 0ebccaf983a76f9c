/*
 * Drives a looping bus animation on a BusLayer that obeys the traffic light held in
 * Layer1Bo.lightState. addBus places the body, shadow and two spinning wheels left of the layer's
 * origin. busMoveIn then slides the whole layer to x 380, and on arrival buslightJudge either
 * drives on or stops. busMoveOut moves the layer 800 further right and, after a pause, calls
 * busMoveIn again, which snaps the layer back to x 0. moveState records the path: 0 after moving
 * in, 1 while stopped, 2 once driving out.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.BusLayer;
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

public class BusLayerBo extends SYBo {

	public Sprite busBody;// 公交车
	public Sprite busShadow;// 公交阴影

	public Sprite buswhell1;// 汽车轮子1
	public Sprite buswhell2;// 汽车轮子2
	public Action repeat;
	public Action repeat1;
	/**
	 * 0 means arrived, 1 stopped at the light and 2 leaving. busMoveOut acts only on 0 or 1, so a
	 * repeat call while leaving just plays the sound.
	 */
	public int moveState = 0;//不同状态执行汽车动作
	
	
	public BusLayer busLayer;

	public BusLayerBo(BusLayer busLayer) {
		this.busLayer = busLayer;
	}

	public void addBus() {

		busBody = Sprite.make(Textures.s_1_busBody);
		busBody.autoRelease();
		busBody.setScale(0.7f, 0.7f);
		busBody.setPosition(-200f, 330);
		// The z orders put the shadow at 4, below the wheels at 5, and the body at 6 on top.
		busLayer.addChild(busBody, 6);

		busShadow = Sprite.make(Textures.s_1_busShadow);
		busShadow.autoRelease();
		busShadow.setScale(0.7f, 0.7f);
		busShadow.setPosition(-200f, 250.5f);
		busLayer.addChild(busShadow, 4);

		// 汽车轮子
		buswhell1 = Sprite.make(Textures.s_1_car_wheel);
		buswhell1.autoRelease();
		buswhell1.setScale(0.6f, 0.6f);
		buswhell1.setPosition(-282.0f, 277.5f);
		busLayer.addChild(buswhell1, 5);

		// 汽车轮子
		buswhell2 = Sprite.make(Textures.s_1_car_wheel);
		buswhell2.autoRelease();
		buswhell2.setScale(0.6f, 0.6f);
		buswhell2.setPosition(-130.5f, 277.5f);
		busLayer.addChild(buswhell2, 5);

		// Each wheel turns 0 to 360 degrees every 2 seconds, forever. The two repeats are kept so
		// that busMoveOut can restart them after busStop.
		IntervalAction rotate = RotateTo.make(2,
				0, 360).autoRelease();
		repeat = RepeatForever.make(rotate);

		IntervalAction rotate1 = RotateTo
				.make(2, 0, 360).autoRelease();
		repeat1 = RepeatForever.make(rotate1);
		buswhell2.runAction(repeat);
		buswhell1.runAction(repeat1);

	}

	public void busMoveIn(float time) {
		moveState=0;
		// The move starts at x 0 each time. The body at x -200 arrives at 180 on screen, and after
		// the 800 move out it sits at 980.
		MoveTo moveTo = MoveTo.make(2, 0, 0, 380, 0)
				.autoRelease();
		CallFunc callFunc = CallFunc.make(
				new TargetSelector(this, "buslightJudge(float)",
						new Object[] { 0f })).autoRelease();
		Sequence sequence = Sequence.make(moveTo, callFunc)
				.autoRelease();
		busLayer.runAction(sequence);
	}

	public void buslightJudge(float time) {
		// Light state 0 or 1 drives on and 2 stops. Any other value schedules nothing more, so the
		// bus stays where it is.
		if (Layer1Bo.lightState == 0 || Layer1Bo.lightState == 1) {
			CallFunc busCallFunc = CallFunc.make(
					new TargetSelector(this, "busMoveOut(float)",
							new Object[] { 0f })).autoRelease();
			busLayer.runAction(busCallFunc);
		} else if (Layer1Bo.lightState == 2) {

			CallFunc busCallFunc = CallFunc.make(
					new TargetSelector(this, "busStop(float)",
							new Object[] { 0f })).autoRelease();
			busLayer.runAction(busCallFunc);
		}

	}

	public void busMoveOut(float time) {
		AudioManager.playEffect(R.raw.car_run);
		if (moveState==0) {
			MoveBy moveBy = MoveBy.make(4, 800, 0)
					.autoRelease();
			DelayTime delayTime = DelayTime.make(1f).autoRelease();
			CallFunc callFunc = CallFunc.make(
					new TargetSelector(this, "busMoveIn(float)",
							new Object[] { 0f })).autoRelease();
			Sequence sequence = Sequence.make(moveBy,
					delayTime, callFunc).autoRelease();
			busLayer.runAction(sequence);
		}else if (moveState==1) {
			buswhell1.runAction(repeat);
			buswhell2.runAction(repeat1);	
			MoveBy moveBy = MoveBy.make(4, 800, 0)
					.autoRelease();
			DelayTime delayTime = DelayTime.make(2.5f).autoRelease();
			CallFunc callFunc = CallFunc.make(
					new TargetSelector(this, "busMoveIn(float)",
							new Object[] { 0f })).autoRelease();
			Sequence sequence = Sequence.make(moveBy,
					delayTime, callFunc).autoRelease();
			busLayer.runAction(sequence);
		}

		moveState=2;
	}

	public void busStop(float time) {
		AudioManager.playEffect(R.raw.car_stop);
		buswhell1.stopAllActions(); // the turns run on the wheels, not on the layer
		buswhell2.stopAllActions();
		moveState=1;
	}
}
