/*
 * Drives a panda sprite through a repeating street-crossing routine built from chained timers.
 * Each step sets textures and starts its motion with runAction. It then schedules the next step
 * with a separate DelayTime plus CallFunc sequence that names the target method by signature
 * string, so motion and timer run side by side. The panda walks in from a random side to (400,
 * 380) and shows two bubbles through the shared PandaGGBo. It then reads the static
 * Layer1Bo.lightState: 0 or 1 send it sad and back out, 2 sends it across, where the state is read
 * again to pick a hurried or normal walk. Both routes end in pandaReset, which schedules
 * pandaSetPosition again.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.Layer1Bo;
import com.ralbetec.babybus.painting.business.PandaGGBo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

public class PandaGGActivity extends Sprite implements Const {

	/**
	 * Static factory; only wraps the protected constructor and does not start the routine.
	 */
	public static PandaGGActivity make(PandaGGBo bo, Texture2D texture) {
		return new PandaGGActivity(bo, texture);
	}

	/**
	 * Shared scene state: bubblel1, bubblel2 and greenLight are moved directly, and gsmallbubble
	 * and gbigbubble are called on it by name.
	 */
	private PandaGGBo bo;

	protected PandaGGActivity(PandaGGBo bo, Texture2D texture) {
		super(texture);
		this.bo = bo;
	}

	/**
	 * Starts each cycle. It resets scale to 0.35 so the growth from the crossing's two ScaleBy
	 * steps (0.35 × 1.4 × 1.4 ≈ 0.686) does not carry into the next cycle.
	 */
	public void pandaSetPosition(float dt) {

		this.setScale(0.35f, 0.35f);

		// Picks the entry side: 0 places the panda at x -50, 1 at x 850. Any other value schedules
		// nothing, which ends the cycle.
		int num = Utilities.rand(2);

		if (num == 0) {
			this.setPosition(-50f, 380f);
			// The string must match a public method's name and parameter types exactly. The Object
			// array supplies dt and num in that order, so renaming pandaMoveIn silently breaks the
			// chain.
			CallFunc callFuncAppear = CallFunc.make(new TargetSelector(this, "pandaMoveIn(float,int)",
					new Object[] { 0.0f, num })).autoRelease();
			runAction(callFuncAppear);

		} else if (num == 1) {
			this.setPosition(850f, 380f);
			CallFunc callFuncAppear = CallFunc.make(new TargetSelector(this, "pandaMoveIn(float,int)",
					new Object[] { 0.0f, num })).autoRelease();
			runAction(callFuncAppear);
		}
	}
	/**
	 * Walks the panda in over 3s after a 1s wait, ending at (400, 380). num selects the left or
	 * right frame set and the start x.
	 */
	public void pandaMoveIn(float dt, int num) {
		if (num == 0) {
			this.setTexture(Textures.panda1_from_left1);
			Animate animate1 = Animate.make(
					new Animation(1, 0.5f, Textures.panda1_from_left1, Textures.panda1_from_left2,
							Textures.panda1_from_left3, Textures.panda1_from_left2, Textures.panda1_from_left1,
							Textures.panda1_from_left2).autoRelease(),
					true).autoRelease();
			// MoveTo takes an explicit start point, so the sprite jumps from -50 to -40 when the
			// move begins and then covers 440 px to x 400.
			MoveTo moveTo = MoveTo.make(3f, -40f, 380f, 400f, 380f).autoRelease();
			Spawn spawn = Spawn.make(animate1, moveTo).autoRelease();
			Sequence sequence = Sequence.make(DelayTime.make(1f), spawn).autoRelease();
			runAction(sequence);
		} else if (num == 1) {

			this.setTexture(Textures.panda1_from_right1);
			Animate animate1 = Animate.make(
					new Animation(1, 0.5f, Textures.panda1_from_right1, Textures.panda1_from_right2,
							Textures.panda1_from_right3, Textures.panda1_from_right2, Textures.panda1_from_right1,
							Textures.panda1_from_right2).autoRelease(),
					true).autoRelease();
			MoveTo moveTo = MoveTo.make(3f, 840f, 380f, 400f, 380f).autoRelease();
			Spawn spawn = Spawn.make(animate1, moveTo).autoRelease();
			Sequence sequence = Sequence.make(DelayTime.make(1f), spawn).autoRelease();
			runAction(sequence);
		}
		// Runs alongside the walk: pandaStand fires at 4.5s, which is 0.5s after the 1s wait plus
		// the 3s walk end.
		DelayTime delay = DelayTime.make(4.5f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaStand(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delay, callNext).autoRelease();
		runAction(timeline);
	}

	public void pandaStand(float dt) {
		this.setTexture(Textures.panda1_stand);
		// Snaps to the walk's end point, so the later relative MoveBy steps start from x 400 even
		// if the walk was cut short.
		this.setPosition(400f, 380f);
		CallFunc smallBubble = CallFunc.make(new TargetSelector(bo, "gsmallbubble(float)",
				new Object[] { 0.0f })).autoRelease();
		CallFunc bigBubble = CallFunc.make(new TargetSelector(bo, "gbigbubble(float)",
				new Object[] { 0.0f })).autoRelease();
		DelayTime delay = DelayTime.make(0.3f).autoRelease();
		DelayTime delay1 = DelayTime.make(2.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "lightJudge(float)",
				new Object[] { 0.0f })).autoRelease();
		// Resulting schedule: small bubble at 0.3s, big bubble at 0.6s, lightJudge at 2.6s.
		Sequence timeline = Sequence.make(delay, smallBubble, delay, bigBubble,
				delay1, callNext).autoRelease();
		runAction(timeline);

	}
	/**
	 * Places the small bubble beside the standing panda at (340, 380).
	 */
	public void smallbubble(float dt) {
		bo.bubblel1.setPosition(340f, 380f);
	}

	/**
	 * Puts the big bubble and greenLight on the same spot, (320, 420).
	 */
	public void bigbubble(float dt) {
		bo.bubblel2.setPosition(320f, 420f);
		bo.greenLight.setPosition(320f, 420f);
	}

	public void lightJudge(float dt) {
		// Moves all three bubble sprites to (300, 960), away from the spots smallbubble and
		// bigbubble use, before the light state is read.
		bo.bubblel1.setPosition(300f, 960f);
		bo.bubblel2.setPosition(300f, 960f);
		bo.greenLight.setPosition(300f, 960f);

		// Branches on the shared static Layer1Bo.lightState: 0 and 1 lead to the sad route, 2 to the
		// crossing. Any other value schedules nothing, so the loop stops until something restarts
		// it.
		if (Layer1Bo.lightState == 0) {
			this.setTexture(Textures.panda1_sad1);
			DelayTime delay = DelayTime.make(0.5f).autoRelease();
			CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaSad(float)",
					new Object[] { 0.0f })).autoRelease();
			Sequence sequenceSad = Sequence.make(delay, callNext).autoRelease();
			runAction(sequenceSad);
		}
		else if (Layer1Bo.lightState == 1) {
			this.setTexture(Textures.panda1_sad1);
			DelayTime delay = DelayTime.make(0.5f).autoRelease();
			CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaSad(float)",
					new Object[] { 0.0f })).autoRelease();
			Sequence sequenceSad = Sequence.make(delay, callNext).autoRelease();
			runAction(sequenceSad);
		}
		else if (Layer1Bo.lightState == 2) {
			this.setTexture(Textures.panda1_stand);
			DelayTime delay = DelayTime.make(0.5f).autoRelease();
			CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaCross(float)",
					new Object[] { 0.0f })).autoRelease();
			Sequence sequenceCross = Sequence.make(delay, callNext).autoRelease();
			runAction(sequenceCross);
		}
	}

	/**
	 * Plays the sad sound. After 0.5s it flips the sad frames (2 × 0.3s = 0.6s), waits 1s and
	 * calls pandaMoveOut, about 2.1s in all.
	 */
	public void pandaSad(float dt) {
		AudioManager.playEffect(R.raw.panda_sad);
		Animation animation = new Animation(1, 0.3f, Textures.panda1_sad2, Textures.panda1_sad1)
				.autoRelease();
		Animate animate1 = Animate.make(animation, true).autoRelease();
		DelayTime delay = DelayTime.make(0.5f).autoRelease();
		DelayTime delayTime = DelayTime.make(1.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaMoveOut(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delay, animate1, delayTime, callNext)
				.autoRelease();
		runAction(timeline);
	}

	public void pandaMoveOut(float dt) {
		// Draws the exit side independently of the entry side. 0 moves 480 px left (x 400 → -80)
		// and 1 moves 480 px right (x 400 → 880), each over 4s after a 1s wait.
		int num = Utilities.rand(2);
		if (num == 0) {

			this.setTexture(Textures.panda1_from_right2);
			Animate animate1 = Animate.make(
					new Animation(1, 0.5f, Textures.panda1_from_right1, Textures.panda1_from_right2,
							Textures.panda1_from_right3, Textures.panda1_from_right2, Textures.panda1_from_right1,
							Textures.panda1_from_right2, Textures.panda1_from_right3, Textures.panda1_from_right2,
							Textures.panda1_from_right1, Textures.panda1_from_right2).autoRelease(),
					true).autoRelease();
			DelayTime delay = DelayTime.make(1.0f).autoRelease();
			MoveBy moveBy = MoveBy.make(4f, -480f, 0f).autoRelease();
			Spawn spawn = Spawn.make(animate1, moveBy).autoRelease();
			Sequence sequence = Sequence.make(delay, spawn).autoRelease();
			runAction(sequence);
		} else if (num == 1) {
			this.setTexture(Textures.panda1_from_left2);
			Animate animate1 = Animate.make(
					new Animation(1, 0.5f, Textures.panda1_from_left1, Textures.panda1_from_left2,
							Textures.panda1_from_left3, Textures.panda1_from_left2, Textures.panda1_from_left1,
							Textures.panda1_from_left2, Textures.panda1_from_left3, Textures.panda1_from_left2,
							Textures.panda1_from_left1, Textures.panda1_from_left2).autoRelease(),
					true).autoRelease();
			DelayTime delay = DelayTime.make(1.0f).autoRelease();
			MoveBy moveBy = MoveBy.make(4f, 480f, 0f).autoRelease();
			Spawn spawn = Spawn.make(animate1, moveBy).autoRelease();
			Sequence sequence = Sequence.make(delay, spawn).autoRelease();
			runAction(sequence);
		}
		// pandaReset fires at 5s, exactly when the 1s wait plus the 4s walk ends.
		DelayTime delay = DelayTime.make(5.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaReset(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delay, callNext).autoRelease();
		runAction(timeline);
	}

	public void pandaCross(float dt) {
		Animate animate1 = Animate.make(new Animation(1, 0.3f,
				Textures.panda1_walk1, Textures.panda1_walk2, Textures.panda1_walk1, Textures.panda1_walk2)
				.autoRelease(), true).autoRelease();
		DelayTime delay = DelayTime.make(0.3f).autoRelease();
		// Starting from (400, 380), this ends near (380, 246.67) while scale goes from 0.35 to
		// 0.49, so the panda grows as it moves down.
		MoveBy moveBy = MoveBy.make(1.2f, -20f, -133.33333f).autoRelease();
		ScaleBy scaleBy = ScaleBy.make(1.2f, 1.4f).autoRelease();
		Spawn spawn = Spawn.make(animate1, moveBy, scaleBy).autoRelease();
		Sequence sequence = Sequence.make(delay, spawn).autoRelease();
		runAction(sequence);

		// The check fires at 1.5s, when the 0.3s + 1.2s walk ends.
		DelayTime delayTime = DelayTime.make(1.5f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "lightJudgeSecond(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delayTime, callNext).autoRelease();
		runAction(timeline);
	}
	/**
	 * Reads Layer1Bo.lightState again, since it may have changed during the crossing walk. Values other
	 * than 1 or 2 end the cycle here.
	 */
	public void lightJudgeSecond(float dt) {
		if (Layer1Bo.lightState == 1) {

			CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaCrossHand(float)",
					new Object[] { 0.0f })).autoRelease();
			runAction(callNext);
		} else if (Layer1Bo.lightState == 2) {

			CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaCrossNormal(float)",
					new Object[] { 0.0f })).autoRelease();
			runAction(callNext);
		}
	}

	public void pandaCrossHand(float dt) {
		// Plays the run sound, which pandaSmile stops. Frames at 0.1s give a quicker step than the
		// 0.3s frames of the normal walk.
		AudioManager.playEffect(R.raw.panda_run);
		Animate animate1 = Animate.make(new Animation(1, 0.1f,
				Textures.panda1_walk_han2, Textures.panda1_walk_han1, Textures.panda1_walk_han2,
				Textures.panda1_walk_han1, Textures.panda1_walk_han2)
				.autoRelease(), true).autoRelease();
		DelayTime delay = DelayTime.make(0.3f).autoRelease();
		// After the 0.3s lead-in this ends near (340, 113.33) with scale going from 0.49 to 0.686.
		// pandaSmile fires at 1.0s, 0.2s after the move ends.
		MoveBy moveBy = MoveBy.make(0.5f, -40f, -133.33333f).autoRelease();
		ScaleBy scaleBy = ScaleBy.make(0.5f, 1.4f).autoRelease();
		Spawn spawn = Spawn.make(animate1, moveBy, scaleBy).autoRelease();
		Sequence sequence = Sequence.make(delay, spawn).autoRelease();
		runAction(sequence);

		DelayTime delayTime = DelayTime.make(1.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaSmile(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delayTime, callNext).autoRelease();
		runAction(timeline);
	}

	/**
	 * The spawn runs at once, with no 0.3s lead-in; delay on the next line is made but never
	 * added to an action.
	 */
	public void pandaCrossNormal(float dt) {
		Animate animate1 = Animate.make(new Animation(1, 0.3f, Textures.panda1_walk2,
				Textures.panda1_walk1, Textures.panda1_walk2, Textures.panda1_walk1,
				Textures.panda1_walk2).autoRelease(), true).autoRelease();
		DelayTime delay = DelayTime.make(0.3f).autoRelease();
		// Ends near (340, 93.33) with scale 0.686. pandaSmile fires at 2.0s, 0.5s after the move
		// ends.
		MoveBy moveBy = MoveBy.make(1.5f, -40f, -153.33333f).autoRelease();
		ScaleBy scaleBy = ScaleBy.make(1.5f, 1.4f).autoRelease();
		Spawn spawn = Spawn.make(animate1, moveBy, scaleBy).autoRelease();
		runAction(spawn);

		DelayTime delayTime = DelayTime.make(2.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaSmile(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delayTime, callNext).autoRelease();
		runAction(timeline);
	}

	public void pandaSmile(float dt) {
		// Stops the run sound started by pandaCrossHand before the happy sound plays.
		AudioManager.stopEffect(R.raw.panda_run);
		AudioManager.playEffect(R.raw.panda_happy);
		Animation animation = new Animation(1, 0.3f, Textures.panda1_happy1, Textures.panda1_happy2,
				Textures.panda1_happy1).autoRelease();
		Animate animate1 = Animate.make(animation, true).autoRelease();
		DelayTime delay = DelayTime.make(0.3f).autoRelease();
		Sequence timeline = Sequence.make(delay, animate1).autoRelease();
		runAction(timeline);

		// The happy frames run from 0.3s to 1.2s, but pandaCrossOut is called at 1.0s. Its own
		// 0.5s lead-in keeps its walk from starting until 1.5s, after those frames finish.
		DelayTime delayTime = DelayTime.make(1.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaCrossOut(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence sequenceOut = Sequence.make(delayTime, callNext).autoRelease();
		runAction(sequenceOut);
	}

	public void pandaCrossOut(float dt) {
		this.setTexture(Textures.panda1_from_left2);
		Animate animate1 = Animate.make(
				new Animation(1, 0.5f, Textures.panda1_from_left1, Textures.panda1_from_left2,
						Textures.panda1_from_left3, Textures.panda1_from_left2, Textures.panda1_from_left1,
						Textures.panda1_from_left2).autoRelease(),
				true).autoRelease();
		DelayTime delay = DelayTime.make(0.5f).autoRelease();
		// Moves right 613.33 px over 3s, for example from x 340 to about 953.33.
		MoveBy moveBy = MoveBy.make(3f, 613.3333f, 0f).autoRelease();
		Spawn spawn = Spawn.make(animate1, moveBy).autoRelease();
		Sequence sequence = Sequence.make(delay, spawn).autoRelease();
		runAction(sequence);

		// pandaReset fires at 4s, 0.5s after the 0.5s lead-in plus the 3s walk ends.
		DelayTime delay1 = DelayTime.make(4.0f).autoRelease();
		CallFunc callNext = CallFunc.make(new TargetSelector(this, "pandaReset(float)",
				new Object[] { 0.0f })).autoRelease();
		Sequence timeline = Sequence.make(delay1, callNext).autoRelease();
		runAction(timeline);
	}

	public void pandaReset(float dt) {
		// Waits 5 seconds plus the random draw before the next cycle; for example, a draw of 1
		// gives a 6s wait. pandaSetPosition then resets scale and picks a new entry side.
		DelayTime delay = DelayTime.make(5.0f + Utilities.rand(2)).autoRelease();
		CallFunc callNext = CallFunc
				.make(new TargetSelector(this, "pandaSetPosition(float)", new Object[] { 0.0f }))
				.autoRelease();
		Sequence timeline = Sequence.make(delay, callNext).autoRelease();
		runAction(timeline);
	}

}
