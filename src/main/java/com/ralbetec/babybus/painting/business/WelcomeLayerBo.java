/*
 * Builds the welcome screen's card pager by giving SYPageControl four frame sprites and a start
 * index, then adding the result to the WelcomeLayer. handleTouch does nothing.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYPageControl;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;

public class WelcomeLayerBo extends SYBo {
	
	WelcomeLayer welcomeLayer;
	public WelcomeLayerBo(WelcomeLayer welcomeLayer){

		this.welcomeLayer=welcomeLayer;
	}
	
	public void handleTouch(float x,float y){
		
	}
	
	public void addCard(int index){
		SYSprite imgBg = new SYSprite(Textures.main_frame1).autoRelease();
		SYSprite imgBg1 = new SYSprite(Textures.main_frame3).autoRelease();
		SYSprite imgBg2 = new SYSprite(Textures.main_frame4).autoRelease();
		SYSprite imgBg3 = new SYSprite(Textures.main_frame5).autoRelease();
		
		// This array order (frame5, frame3, frame1, frame4), not the order of the variables, is
		// what SYPageControl receives along with index.
		Sprite[] sprites={imgBg3,imgBg1,imgBg,imgBg2};
		PageControl page=SYPageControl.make(welcomeLayer,  sprites,index).autoRelease();
		welcomeLayer.addChild(page);

	}
	

}
