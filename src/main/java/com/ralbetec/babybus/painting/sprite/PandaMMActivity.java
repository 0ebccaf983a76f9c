/*
 * Moves a panda sprite through a timed scene that restarts itself, using chained engine actions.
 * pandaSetPosition puts it on a random side and calls pandaMoveIn, which walks it to (550, 380)
 * and hands over to pandaStand. After the bubbles from bo appear, lightJudge reads the shared
 * static Layer1Bo.lightState. It then takes either the sad path (pandaSad, pandaMoveOut) or the
 * crossing path (pandaCross, lightJudgeSecond, a crossing walk, pandaSmile, pandaCrossOut). Both
 * paths end in pandaReset, which schedules pandaSetPosition again. Each hand-off is a separate
 * delayed CallFunc started alongside the current animation, so step order depends only on those
 * delay values.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.business.Layer1Bo;
import com.ralbetec.babybus.painting.business.PandaMMBo;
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

/**
 * Panda sprite that runs an endless scripted loop: appear, walk in, stand with bubbles, react to
 * the light in Layer1Bo.lightState, leave, then wait and start again. Every step is chained through
 * CallFunc and TargetSelector by method signature string, so renaming a method or changing its
 * parameters silently breaks the chain.
 */
public class PandaMMActivity extends Sprite implements Const{

	/**
	 * Owns the bubble and green-light sprites this panda moves, and receives the msmallbubble and
	 * mbigbubble callbacks that pandaStand schedules.
	 */
	private PandaMMBo bo;
	
	/**
	 * Factory over the protected constructor; the texture given here is only the first image,
	 * since every step replaces it with setTexture.
	 */
	public static PandaMMActivity make(PandaMMBo bo ,Texture2D texture) {
		return new PandaMMActivity(bo,texture );
	}

	protected PandaMMActivity(PandaMMBo bo,Texture2D texture) {
		super(texture);
		this.bo = bo;
	}

	//熊猫出现
		public void pandaSetPosition(float dt){
			// Resetting the scale undoes the ScaleBy growth from an earlier crossing: two 1.4
			// times steps take 0.35 to 0.686, and this puts it back to 0.35 before the next
			// walk-in.
			setScale(0.35f, 0.35f);
			// rand is passed on as num, so pandaMoveIn uses the walk frames and start x that match
			// the side chosen here; any other value places nothing and schedules no move, which
			// stops the loop.
			int rand = Utilities.rand(2);
			if (rand == 0) {
				setPosition(-50,380);
				// The Object array must match the signature string: a float for dt and the boxed
				// int for num.
				CallFunc callMoveIn = CallFunc.make(new TargetSelector(this, "pandaMoveIn(float,int)",new Object[]{0f ,rand}));
				callMoveIn.autoRelease();
				runAction(callMoveIn);
			}else if (rand == 1) {
				setPosition(850,380);
				CallFunc callMoveIn = CallFunc.make(new TargetSelector(this, "pandaMoveIn(float,int)",new Object[]{0f ,rand}));
				callMoveIn.autoRelease();
				runAction(callMoveIn);
			}
			
		}
		
		//熊猫走进画面
		public void pandaMoveIn(float dt ,int num){

			// Starts at x = -40 and, after a 1 s pause, MoveTo walks right 590 units to (550, 380)
			// over 3 s, so it arrives 4 s after this call.
			if(num == 0){
				setTexture(Textures.panda2_from_left1);
				Animation walk = new Animation(1, 0.5f, Textures.panda2_from_left1,Textures.panda2_from_left2,Textures.panda2_from_left3,Textures.panda2_from_left2, Textures.panda2_from_left1,Textures.panda2_from_left2);
				walk.autoRelease();
				DelayTime delayTime1 = DelayTime.make(1f);
				Animate walkAnimate = Animate.make(walk, true);
				walkAnimate.autoRelease();
				MoveTo mmoveTo = MoveTo.make(3f,-40,380,550,380).autoRelease();
				Spawn mspawn = Spawn.make(walkAnimate,mmoveTo).autoRelease();
				Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
				runAction(mmsequence);
			}else if (num == 1) {
				// Mirror of the left entry: from x = 840 it walks left 290 units to the same stop
				// point.
				setTexture(Textures.panda2_from_right1);
				Animation walk = new Animation(1, 0.5f, Textures.panda2_from_right1,Textures.panda2_from_right2,Textures.panda2_from_right3,Textures.panda2_from_right2, Textures.panda2_from_right1,Textures.panda2_from_right2);
				walk.autoRelease();
				DelayTime delayTime1 = DelayTime.make(1f);
				Animate walkAnimate = Animate.make(walk, true);
				walkAnimate.autoRelease();
				MoveTo mmoveTo = MoveTo.make(3f,840,380,550,380).autoRelease();
				Spawn mspawn = Spawn.make(walkAnimate,mmoveTo).autoRelease();
				Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
				runAction(mmsequence);
			}
			
			// This timer runs in parallel with the walk, not after it: 4.5 s leaves 0.5 s of rest
			// after the 4 s walk before pandaStand fires, and it is scheduled even when num
			// matched neither branch.
			DelayTime mdelayTime = DelayTime.make(4.5f).autoRelease();

			CallFunc mpandaStand = CallFunc.make(new TargetSelector(this, "pandaStand(float)",new Object[]{0f})).autoRelease();
			Sequence msequence= Sequence.make(mdelayTime,mpandaStand).autoRelease();
			runAction(msequence);
				
		}
		
		public void pandaStand(float d){
			// Snapping to (550, 380), the end point of both walk-ins, then showing the bubbles
			// through bo at 0.3 s and 0.6 s, with lightJudge called at 2.6 s.
			setTexture(Textures.panda2_stand);
			setPosition(550, 380);
			
			CallFunc mssmallbubble = CallFunc.make(new TargetSelector(bo,"msmallbubble(float)" ,new Object[]{0f}));
			mssmallbubble.autoRelease();
			CallFunc mbigbubble = CallFunc.make(new TargetSelector(bo,"mbigbubble(float)" ,new Object[]{0f}));
			mbigbubble.autoRelease();
			DelayTime delayTime3 = DelayTime.make(0.3f).autoRelease();
			DelayTime delayTime2 = DelayTime.make(2f).autoRelease();
			CallFunc callLightJudge = CallFunc.make(new TargetSelector(this, "lightJudge(float)",new Object[]{0f})).autoRelease();
			Sequence mSequence2= Sequence.make(delayTime3,mssmallbubble,delayTime3,mbigbubble,delayTime2,callLightJudge).autoRelease();
			runAction(mSequence2);
		}
		
	/**
	 * Places the small bubble at (610, 380), 60 units right of the standing panda.
	 */
	public void smallbubble(float dt){
		bo.bubblel1.setPosition(610, 380);
	}
		
	/**
	 * The big bubble and the green light go to the same point, (630, 420), so they overlap.
	 */
	public void bigbubble(float dt){
		bo.bubblel2.setPosition(630, 420);
		bo.greenLight.setPosition(630, 420);
	}
		
	//灯光状态判断
	public void lightJudge(float dt){
		// All three bubble sprites are moved together to (300, 960) before the light is read, so
		// they leave the panda's side whatever the outcome.
		bo.bubblel1.setPosition(300, 960);
		bo.bubblel2.setPosition(300, 960);
		bo.greenLight.setPosition(300, 960);
		// Light state 0 and 1 both make the panda sad, and only 2 lets it cross. For any other value
		// nothing is scheduled and the loop stops here with the panda standing.
		if (Layer1Bo.lightState == 0) {
			setTexture(Textures.panda2_sad1);
			DelayTime delayTime1 = DelayTime.make(0.5f).autoRelease();
			CallFunc mpandaSad = CallFunc.make(new TargetSelector(this, "pandaSad(float)",new Object[]{0f})).autoRelease();
			Sequence mSequence2= Sequence.make(delayTime1,mpandaSad).autoRelease();
			runAction(mSequence2);
		}else if (Layer1Bo.lightState == 1){
			setTexture(Textures.panda2_sad1);
			DelayTime delayTime1 = DelayTime.make(0.5f).autoRelease();
			CallFunc mpandaSad = CallFunc.make(new TargetSelector(this, "pandaSad(float)",new Object[]{0f})).autoRelease();
			Sequence mSequence2= Sequence.make(delayTime1,mpandaSad).autoRelease();
			runAction(mSequence2);
		}else if (Layer1Bo.lightState == 2){
			setTexture(Textures.panda2_stand);
			DelayTime delayTime1 = DelayTime.make(0.5f).autoRelease();
			CallFunc mpandaCross = CallFunc.make(new TargetSelector(this, "pandaCross(float)",new Object[]{0f})).autoRelease();
			Sequence mSequence2= Sequence.make(delayTime1,mpandaCross).autoRelease();
			runAction(mSequence2);
		}
		
	}
		
	public void pandaSad(float d){
		// The sad sound starts at once; after 0.5 s the two-frame sad animation runs, then a 1 s
		// wait, then pandaMoveOut, with the panda held at (550, 380) throughout.
		AudioManager.playEffect(R.raw.panda_sad);
		
		Animation msad = new Animation(1, 0.3f,Textures.panda2_sad2,Textures.panda2_sad1);
		msad.autoRelease();
		Animate sadAnimate = Animate.make(msad, true);
		sadAnimate.autoRelease();
		DelayTime delayTime1 = DelayTime.make(0.5f).autoRelease();
		DelayTime delayTime2 = DelayTime.make(1f).autoRelease();
		CallFunc mpandaMoveOut = CallFunc.make(new TargetSelector(this, "pandaMoveOut(float)",new Object[]{0f})).autoRelease();
		Sequence mSequence= Sequence.make(delayTime1,sadAnimate,delayTime2,mpandaMoveOut).autoRelease();
		runAction(mSequence);	
	}
		
	//熊猫走出画面
	public void pandaMoveOut(float dt){
		
			// The exit side is drawn afresh and need not match the entry side: case 0 uses the
			// from_right frames and moves x by -630, from 550 to -80; case 1 moves by +430, from
			// 550 to 980.
			int rand = Utilities.rand(2);
			if (rand == 0) {
				setTexture(Textures.panda2_from_right2);
				Animation movein = new Animation(1, 0.5f, Textures.panda2_from_right1,Textures.panda2_from_right2,Textures.panda2_from_right3,Textures.panda2_from_right2,  Textures.panda2_from_right1,Textures.panda2_from_right2,Textures.panda2_from_right3,Textures.panda2_from_right2, Textures.panda2_from_right1,Textures.panda2_from_right2);
				movein.autoRelease();
				Animate walkAnimate = Animate.make(movein, true);
				walkAnimate.autoRelease();
				DelayTime delayTime1 = DelayTime.make(1f).autoRelease();
				MoveBy mmoveBy = MoveBy.make(4f,-630,0).autoRelease();
				Spawn mspawn = Spawn.make(walkAnimate,mmoveBy).autoRelease();
				Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
				runAction(mmsequence);	
				
			} else if (rand == 1) {
				setTexture(Textures.panda2_from_left2);	
				Animation movein = new Animation(1, 0.5f, Textures.panda2_from_left1,Textures.panda2_from_left2,Textures.panda2_from_left3,Textures.panda2_from_left2,  Textures.panda2_from_left1,Textures.panda2_from_left2,Textures.panda2_from_left3,Textures.panda2_from_left2, Textures.panda2_from_left1,Textures.panda2_from_left2);
				movein.autoRelease();
				Animate walkAnimate = Animate.make(movein, true);
				walkAnimate.autoRelease();
				DelayTime delayTime1 = DelayTime.make(1f).autoRelease();
				MoveBy mmoveBy = MoveBy.make(4f,430,0).autoRelease();
				Spawn mspawn = Spawn.make(walkAnimate,mmoveBy).autoRelease();
				Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
				runAction(mmsequence);
			}
			// Runs alongside the walk-out, so pandaReset fires 5 s after this call whichever
			// branch ran.
			DelayTime delayTime3 = DelayTime.make(5f).autoRelease();
			CallFunc callReset = CallFunc.make(new TargetSelector(this, "pandaReset(float)",new Object[]{0f})).autoRelease();		
			Sequence mSequence2= Sequence.make(delayTime3,callReset).autoRelease();
			runAction(mSequence2);
		
	}
		
	//熊猫过马路
	public void pandaCross(float d){
			
		// Steps onto the road: after 0.3 s it moves by (20, -133.33) to about (570, 246.67), while
		// ScaleBy multiplies the scale by 1.4, for example 0.35 to 0.49.
		Animation mwalk = new Animation(1, 0.3f, Textures.panda2_walk1,Textures.panda2_walk2,Textures.panda2_walk1,Textures.panda2_walk2);
		mwalk.autoRelease();
		Animate walkAnimate = Animate.make(mwalk, true);
		walkAnimate.autoRelease();
		DelayTime delayTime1 = DelayTime.make(0.3f).autoRelease();
		// This 1.2 s move is delayed 0.3 s and ends at 1.5 s, when lightJudgeSecond fires.
		MoveBy mmoveBy = MoveBy.make(1.2f,20,-133.3333333f).autoRelease();
		ScaleBy mscaleBy = ScaleBy.make(1.2f,1.4f).autoRelease();
		Spawn mspawn = Spawn.make(walkAnimate,mmoveBy,mscaleBy).autoRelease();
		Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
		runAction(mmsequence);
			
		DelayTime delayTime2 = DelayTime.make(1.5f).autoRelease();
		CallFunc mlightJudgeSecond = CallFunc.make(new TargetSelector(this, "lightJudgeSecond(float)",new Object[]{0f})).autoRelease();		
		Sequence mSequence2= Sequence.make(delayTime2,mlightJudgeSecond).autoRelease();
		runAction(mSequence2);	
	}

	//过马路灯光状态判断
	public void lightJudgeSecond(float dt){	
		// Light state 1 runs across waving, and 2 walks normally. For any other value, including 0, the
		// panda is left mid-road and the loop ends.
		if (Layer1Bo.lightState == 1){
			// Each branch runs its CallFunc at once with no delay, so the next leg starts from
			// wherever pandaCross left the panda.
			CallFunc mpandaCrossHan = CallFunc.make(new TargetSelector(this, "pandaCrossHand(float)",new Object[]{0f})).autoRelease();
			runAction(mpandaCrossHan);
		}else if(Layer1Bo.lightState == 2){
			CallFunc mpandaCrrossNormal = CallFunc.make(new TargetSelector(this, "pandaCrossNormal(float)",new Object[]{0f})).autoRelease();
			runAction(mpandaCrrossNormal);
		}
	}
	
	//熊猫过马路①挥手走
	public void pandaCrossHand(float dt){
		// pandaSmile stops this effect before it plays the happy sound.
		AudioManager.playEffect(R.raw.panda_run);
		Animation mwalk = new Animation(1, 0.1f, Textures.panda2_walk_han2,Textures.panda2_walk_han1,Textures.panda2_walk_han2,Textures.panda2_walk_han1,Textures.panda2_walk_han2);
		mwalk.autoRelease();
		Animate walkAnimate = Animate.make(mwalk, true);
		walkAnimate.autoRelease();
		DelayTime delayTime1 = DelayTime.make(0.3f).autoRelease();
		// A quick 0.5 s leg from about (570, 246.67) to (610, 113.33), scaling 0.49 to 0.686;
		// pandaSmile comes 1 s after this call, 0.2 s after the move ends.
		MoveBy mmoveBy = MoveBy.make(0.5f,40,-133.3333333f).autoRelease();
		ScaleBy mscaleBy = ScaleBy.make(0.5f,1.4f).autoRelease();
		Spawn mspawn = Spawn.make(walkAnimate,mmoveBy,mscaleBy).autoRelease();
		Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
		runAction(mmsequence);
		
		DelayTime delayTime3 = DelayTime.make(1f).autoRelease();
		CallFunc callSmile = CallFunc.make(new TargetSelector(this, "pandaSmile(float)",new Object[]{0f})).autoRelease();
		Sequence msequence= Sequence.make(delayTime3,callSmile).autoRelease();
		runAction(msequence);
	}
			
	//熊猫过马路②平时心态走
	public void pandaCrossNormal(float dt){	
		
		// Unlike pandaCrossHand, the Spawn is run directly and starts at once: the 1.5 s leg moves
		// by (40, -153.33) to about (610, 93.33), and pandaSmile follows at 2 s, 0.5 s after the
		// move ends.
		Animation mwalk = new Animation(1, 0.3f, Textures.panda2_walk2,Textures.panda2_walk1,Textures.panda2_walk2,Textures.panda2_walk1,Textures.panda2_walk2);
		mwalk.autoRelease();
		Animate walkAnimate = Animate.make(mwalk, true);
		walkAnimate.autoRelease();
		DelayTime delayTime1 = DelayTime.make(0.3f).autoRelease();
		MoveBy mmoveBy = MoveBy.make(1.5f,40,-153.3333333f).autoRelease();
		ScaleBy mscaleBy = ScaleBy.make(1.5f,1.4f).autoRelease();
		Spawn mspawn = Spawn.make(walkAnimate,mmoveBy,mscaleBy).autoRelease();
		runAction(mspawn);
		DelayTime delayTime3 = DelayTime.make(2f).autoRelease();
		CallFunc callSmile = CallFunc.make(new TargetSelector(this, "pandaSmile(float)",new Object[]{0f})).autoRelease();
		Sequence msequence= Sequence.make(delayTime3,callSmile).autoRelease();
		runAction(msequence);
	}

	
	//熊猫开心
	public void pandaSmile(float dt){
		// Called on both crossing paths, so the run sound is stopped whichever leg led here.
		AudioManager.stopEffect(R.raw.panda_run);
		AudioManager.playEffect(R.raw.panda_happy);
		Animation msmile = new Animation(1, 0.3f,Textures.panda2_happy1,Textures.panda2_happy2,Textures.panda2_happy1);
		msmile.autoRelease();
		Animate smileAnimate = Animate.make(msmile, true);
		smileAnimate.autoRelease();
		DelayTime delayTime1 = DelayTime.make(0.3f).autoRelease();		
		Sequence mSequence= Sequence.make(delayTime1,smileAnimate).autoRelease();
		runAction(mSequence);
		// pandaCrossOut is scheduled 1 s from now, while the smile animation that starts after 0.3
		// s may still be playing.
		DelayTime delayTime2 = DelayTime.make(1f).autoRelease();
		CallFunc mpandaCrossOut = CallFunc.make(new TargetSelector(this, "pandaCrossOut(float)",new Object[]{0f})).autoRelease();
		Sequence msequence= Sequence.make(delayTime2,mpandaCrossOut).autoRelease();
		runAction(msequence);
		
	}
	
	//熊猫走出画面
	public void pandaCrossOut(float dt){
			// Leaves to the right: after 0.5 s it moves 563.33 in x over 3 s, from about 610 to
			// 1173.33, keeping whatever scale the crossing left.
			setTexture(Textures.panda2_from_left2);
			Animation movein = new Animation(1, 0.5f, Textures.panda2_from_left1,Textures.panda2_from_left2,Textures.panda2_from_left3,Textures.panda2_from_left2,  Textures.panda2_from_left1,Textures.panda2_from_left2);
			movein.autoRelease();
			Animate walkAnimate = Animate.make(movein, true);
			walkAnimate.autoRelease();
			DelayTime delayTime1 = DelayTime.make(0.5f).autoRelease();
			MoveBy mmoveBy = MoveBy.make(3f,563.3333f,0).autoRelease();
			Spawn mspawn = Spawn.make(walkAnimate,mmoveBy).autoRelease();
			Sequence mmsequence = Sequence.make(delayTime1,mspawn).autoRelease();
			runAction(mmsequence);	
			// pandaReset fires 4 s after this call, 0.5 s after the walk-out ends.
			DelayTime delayTime3 = DelayTime.make(4f).autoRelease();
			CallFunc callReset = CallFunc.make(new TargetSelector(this, "pandaReset(float)",new Object[]{0f})).autoRelease();		
			Sequence mSequence2= Sequence.make(delayTime3,callReset).autoRelease();
			runAction(mSequence2);
		
	}
	
	//恢复状态
	public void pandaReset(float dt){
			// Waits 5 s plus Utilities.rand(2), so 5 or 6 s when rand gives 0 or 1, then calls
			// pandaSetPosition; in this class this is the only place the cycle re-enters.
			DelayTime delayTime3 = DelayTime.make(5+Utilities.rand(2)).autoRelease();
			CallFunc mpandaSetPosition = CallFunc.make(new TargetSelector(this, "pandaSetPosition(float)",new Object[]{0f})).autoRelease();		
			Sequence msequence= Sequence.make(delayTime3,mpandaSetPosition).autoRelease();
			runAction(msequence);		
	}
}
