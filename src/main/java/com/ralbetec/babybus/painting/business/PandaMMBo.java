/*
 * Adds the panda mother sprite to a PandaMM layer and stages her thought bubbles on that layer.
 * addPandaMM must run first, because both bubble methods give pandaMM to a CallFunc as the target
 * of its smallbubble(float) or bigbubble(float) call. The bubble and light sprites are kept in
 * public fields, and each call replaces the previous reference.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.sprite.PandaMM;
import com.ralbetec.babybus.painting.sprite.PandaMMActivity;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

public class PandaMMBo extends SYBo {
   private PandaMMActivity pandaMM;
   PandaMM pandalayer;
   public Sprite bubblel1;
   public Sprite bubblel2;
   public Sprite greenLight;
   public PandaMMBo(PandaMM pandalayer)
   {
	   this.pandalayer=pandalayer;
   }
   /**
    * The float parameter is not read. The sprite is made with this bo passed in.
    */
   public void addPandaMM(float f)//添加左边熊猫妈妈
      {
          pandaMM = PandaMMActivity.make(this, Textures.panda2_from_left1).autoRelease(true);
          pandaMM.setScale(0.35f, 0.35f);
          pandalayer.addChild(pandaMM, 1);
          pandaMM.pandaSetPosition(0f);
      }
      
      public void msmallbubble(float f){
  	   //播放小气泡
      	
  		bubblel1 = Sprite.make(Textures.paopao_small).autoRelease();
  		bubblel1.setScale(0.7f, 0.7f);
  		pandalayer.addChild(bubblel1);
  		
  		// The small bubble is on the layer before this CallFunc runs, so pandaMM's
  		// smallbubble(float) is called with 0 only after bubblel1 exists.
  		CallFunc smallCallFunc=CallFunc.make(new TargetSelector(pandaMM, "smallbubble(float)", new Object[]{0f})).autoRelease();
  		pandalayer.runAction(smallCallFunc);
  		    }
      
      public void mbigbubble(float f){
  		  	 
      	AudioManager.playEffect(R.raw.sound_think);
      	//播放大气泡
  		bubblel2 = Sprite.make(Textures.paopao_big).autoRelease();
  		bubblel2.setScale(0.7f, 0.7f);
  		pandalayer.addChild(bubblel2);
  		
  		greenLight = Sprite.make(Textures.s_1_light_green2).autoRelease();
  		greenLight.setScale(0.4f, 0.4f);
		pandalayer.addChild(greenLight);
	    // Repeating the Blink action forever keeps the green light flashing until the sprite or
	    // its actions are removed.
	    IntervalAction blink = Blink.make(1, 2).autoRelease();
		Action blink_forever = RepeatForever.make(blink).autoRelease();   
		greenLight.runAction(blink_forever);
         
         //生成大气泡
         CallFunc bigCallFunc=CallFunc.make(new TargetSelector(pandaMM, "bigbubble(float)", new Object[]{0f})).autoRelease();
		  pandalayer.runAction(bigCallFunc);
 	     }

         
      
   
}
