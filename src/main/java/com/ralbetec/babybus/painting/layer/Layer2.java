/*
 * Builds the card scene: Layer2Bo adds the background, the card backdrop and a button back to the
 * welcome layer.
 */
package com.ralbetec.babybus.painting.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.business.Layer2Bo;

/**
 * 卡片场景
 */

public class Layer2 extends SYLayer {

	Layer2Bo bo = new Layer2Bo(this);

	public Layer2() {
		bo.addBackground(Textures.s_3_bg, this);
		bo.addCardBg();
		bo.addBtnBackWelcomeLayer(this, 1);
	}

}
