/*
 * Lays out four card title sprites in a two by two grid on the given layer, at x 180 and 620 and y
 * 360 and 120, each given an index from 0 to 3.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.sprite.CardTitleSprite;
import com.wiyun.engine.nodes.Layer;

public class Layer2Bo extends SYBo {
	Layer layer;
	CardTitleSprite cardsBg_1;
	CardTitleSprite cardsBg_2;
	CardTitleSprite cardsBg_3;
	CardTitleSprite cardsBg_4;
	
	

	public Layer2Bo(Layer layer) {
		this.layer = layer;
	}

	/**
	 * The fourth argument numbers the cards left to right, then top to bottom.
	 */
	public void addCardBg() {
		cardsBg_1 = new CardTitleSprite(Textures.s_3_1_1,
				180f, 360f, 0).autoRelease();
		cardsBg_2 = new CardTitleSprite(Textures.s_3_2_1,
				620f, 360f, 1).autoRelease();
		cardsBg_3 = new CardTitleSprite(Textures.s_3_3_1,
				180f, 120f, 2).autoRelease();
		cardsBg_4 = new CardTitleSprite(Textures.s_3_4_1,
				620f, 120f, 3).autoRelease();
		layer.addChild(cardsBg_1);
		layer.addChild(cardsBg_2);
		layer.addChild(cardsBg_3);
		layer.addChild(cardsBg_4);
	}

	

}
