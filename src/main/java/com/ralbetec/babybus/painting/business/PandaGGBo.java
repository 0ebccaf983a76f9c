/*
 * Drives the panda scene on a PandaGG layer: addPandaGG creates the animated PandaGGActivity and
 * adds it. The two bubble methods add thought bubble sprites and then, through CallFuncs run on
 * the layer, ask that activity to run its smallbubble or bigbubble step. The big bubble also plays
 * a thinking sound and shows a green light that blinks twice each second forever. addPandaGG must
 * run before either bubble method, since their selectors target the pandaGG field.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.sprite.PandaGG;
import com.ralbetec.babybus.painting.sprite.PandaGGActivity;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class PandaGGBo extends SYBo {
	PandaGG pandalayer;
	
	
	
	public PandaGGBo(PandaGG pandalayer) {
		this.pandalayer = pandalayer;
	}
    public Sprite bubblel1;
    public Sprite bubblel2;
    public Sprite greenLight;
    
    private PandaGGActivity pandaGG;
	
	public void addPandaGG(float dt) {
		pandaGG = PandaGGActivity.make(this,
				Textures.panda1_from_left1).autoRelease(true);
		pandaGG.setScale(0.35f, 0.35f);
		pandalayer.addChild(pandaGG,1);
		pandaGG.pandaSetPosition(0.f);
	}

	public void gsmallbubble(float dt) {
		bubblel1 = Sprite.make(Textures.paopao_small).autoRelease();
		bubblel1.setScale(0.7f, 0.7f);
		pandalayer.addChild(bubblel1);
		
		CallFunc smallCallFunc = CallFunc.make(
				new TargetSelector(pandaGG, "smallbubble(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
		
		// Runs smallbubble(0) on pandaGG through the layer's action system, after the bubble
		// sprite is already added.
		pandalayer.runAction(smallCallFunc);
	}

	public void gbigbubble(float dt) {
		AudioManager.playEffect(R.raw.sound_think);
		bubblel2 = Sprite.make(Textures.paopao_big).autoRelease();
		bubblel2.setScale(0.7f, 0.7f);
		pandalayer.addChild(bubblel2);

		greenLight = Sprite.make(Textures.s_1_light_green2)
				.autoRelease();
		greenLight.setScale(0.4f, 0.4f);
		pandalayer.addChild(greenLight);

		IntervalAction blinkAction = Blink.make(1f, 2)
				.autoRelease();
		Action repeat = RepeatForever.make(blinkAction).autoRelease();
		// RepeatForever keeps the light blinking until the action is stopped or the sprite
		// removed.
		greenLight.runAction(repeat);

		CallFunc bigCallFunc = CallFunc.make(
				new TargetSelector(pandaGG, "bigbubble(float)",
						new Object[] { 0f })).autoRelease();// 告诉引擎选择这个方法
		pandalayer.runAction(bigCallFunc);

	}

}
