/*
 * Sign sprite shown under a card. It draws the given card texture as a half-scale child on the
 * sign background. When touched, it asks CardTitleSpriteBo for the cards layer that matches its
 * index and switches to that layer with a one-second fade through white.
 */
package com.ralbetec.babybus.painting.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.business.CardTitleSpriteBo;
import com.ralbetec.babybus.painting.layer.CardsLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;

/**
 * 卡片下面的牌子
 */
public class CardTitleSprite extends SYSprite
{
	CardTitleSpriteBo bo = new CardTitleSpriteBo();
	
	public int index;
	Label label;
	
	public CardTitleSprite(Texture2D tex, float x, float y, int index)
	{
		super(Textures.s_3_card_bg, x, y);
		this.index = index;
		// The child is placed 10 units right of the sign's centre in the sign's own coordinates,
		// so it moves and scales with the sign.
		SYSprite cardbg = new SYSprite(tex, getWidth() / 2 + 10, getHeight() / 2).autoRelease();
		
		scale(0.82f);
		cardbg.scale(0.5f);
		
		addChild(cardbg);
		
		this.setTouchEnabled(true);
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		CardsLayer layer = bo.getCardsLayer(index);
		// If no layer exists for this index, the touch is only passed to the superclass and the
		// scene stays.
		if (layer != null)
		{
			Scene pScene = Scene.make();
			pScene.addChild(layer);
			Director.getInstance().replaceScene(ColorFadeTransition.make(1.0f, pScene, new WYColor3B(255, 255, 255)).autoRelease());
		}
        return super.wyTouchesBegan(event);
	}
}
