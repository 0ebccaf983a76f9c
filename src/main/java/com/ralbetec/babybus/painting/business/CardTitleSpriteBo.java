/*
 * Builds the paged card pictures for one of four picture groups, and the tinted card layer that
 * shows them. getCards creates a fresh set of CardSprite objects for a group index and stores them
 * in the shared cards field. getCardsLayer then wraps each card in its own background sprite,
 * records the group in CommonData.pageIndex and picks a tint for that group. Subclasses reuse both
 * fields and getCards, so each call replaces what the previous call left there.
 */
package com.ralbetec.babybus.painting.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.CommonData;
import com.ralbetec.babybus.painting.layer.CardsLayer;
import com.ralbetec.babybus.painting.sprite.CardSprite;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor4B;

public class CardTitleSpriteBo extends SYBo {
	/**
	 * Cards of the group most recently built by getCards. Calls with indexes 0 to 3 replace it;
	 * any other index leaves it as it was.
	 */
	CardSprite[] cards;
	/**
	 * Card background sprites, one per card and in the same order, each holding its card as a
	 * child.
	 */
	Sprite[] cardsBg;

	/**
	 * 获得卡牌场景
	 */
	public CardsLayer getCardsLayer(int index) {
		CardsLayer layer = null;
		// Relies on the side effect that getCards assigns the cards field; the return value is not
		// used here.
		this.getCards(index);
		cardsBg = new Sprite[cards.length];
		for (int i = 0; i < cards.length; i++) {
			Sprite cardBg = Sprite.make(Textures.s_3_card_hbg).autoRelease();
			// Centers the card on its background using half the background's width and height,
			// then shrinks it to 60% so the background shows around it.
			cards[i].setPosition(cardBg.getWidth() / 2, cardBg.getHeight() / 2);
			cards[i].setScale(0.6f);
			cardBg.addChild(cards[i]);
			cardsBg[i] = cardBg;
		}

		// Stored globally so a later drawing screen can read which group was open, as
		// DrawCanvasLayerBo does in its constructor.
		CommonData.pageIndex = index;
		// Each group gets its own RGBA tint with alpha 100 out of 255. An index outside 0 to 3
		// falls to default, and the method returns null.
		switch (index) {
		case 0:
			layer = new CardsLayer(WYColor4B.make(255, 120, 190, 100), cardsBg);
			break;
		case 1:
			layer = new CardsLayer(WYColor4B.make(255, 230, 50, 100), cardsBg);
			break;
		case 2:
			layer = new CardsLayer(WYColor4B.make(45, 168, 255, 100), cardsBg);
			break;
		case 3:
			layer = new CardsLayer(WYColor4B.make(57, 235, 88, 100), cardsBg);
			break;
		default:
			break;
		}
		return layer;
	}

	/**
	 * 获得卡牌
	 */
	public CardSprite[] getCards(int index) {
		// Each case builds brand-new sprites, so repeated calls never hand back a sprite already
		// attached to an earlier background. Groups 0 to 3 hold 11, 14, 9 and 14 cards.
		switch (index) {
		case 0: {
			// The second argument is the card's zero-based position within its group, matching its
			// index in the array built below.
			CardSprite card_1 = new CardSprite(Textures.s_3_1_1, 0).autoRelease();
			CardSprite card_2 = new CardSprite(Textures.s_3_1_2, 1).autoRelease();
			CardSprite card_3 = new CardSprite(Textures.s_3_1_3, 2).autoRelease();
			CardSprite card_4 = new CardSprite(Textures.s_3_1_4, 3).autoRelease();
			CardSprite card_5 = new CardSprite(Textures.s_3_1_5, 4).autoRelease();
			CardSprite card_6 = new CardSprite(Textures.s_3_1_6, 5).autoRelease();
			CardSprite card_7 = new CardSprite(Textures.s_3_1_7, 6).autoRelease();
			CardSprite card_8 = new CardSprite(Textures.s_3_1_8, 7).autoRelease();
			CardSprite card_9 = new CardSprite(Textures.s_3_1_9, 8).autoRelease();
			CardSprite card_10 = new CardSprite(Textures.s_3_1_10, 9).autoRelease();
			CardSprite card_11 = new CardSprite(Textures.s_3_1_11, 10).autoRelease();
			cards = new CardSprite[] { card_1, card_2, card_3, card_4, card_5, card_6, card_7, card_8, card_9, card_10, card_11 };
		}
			break;
		case 1: {
			CardSprite card_2_1 = new CardSprite(Textures.s_3_2_1, 0).autoRelease();
			CardSprite card_2_2 = new CardSprite(Textures.s_3_2_2, 1).autoRelease();
			CardSprite card_2_3 = new CardSprite(Textures.s_3_2_3, 2).autoRelease();
			CardSprite card_2_4 = new CardSprite(Textures.s_3_2_4, 3).autoRelease();
			CardSprite card_2_5 = new CardSprite(Textures.s_3_2_5, 4).autoRelease();
			CardSprite card_2_6 = new CardSprite(Textures.s_3_2_6, 5).autoRelease();
			CardSprite card_2_7 = new CardSprite(Textures.s_3_2_7, 6).autoRelease();
			CardSprite card_2_8 = new CardSprite(Textures.s_3_2_8, 7).autoRelease();
			CardSprite card_2_9 = new CardSprite(Textures.s_3_2_9, 8).autoRelease();
			CardSprite card_2_10 = new CardSprite(Textures.s_3_2_10, 9).autoRelease();
			CardSprite card_2_11 = new CardSprite(Textures.s_3_2_11, 10).autoRelease();
			CardSprite card_2_12 = new CardSprite(Textures.s_3_2_12, 11).autoRelease();
			CardSprite card_2_13 = new CardSprite(Textures.s_3_2_13, 12).autoRelease();
			CardSprite card_2_14 = new CardSprite(Textures.s_3_2_14, 13).autoRelease();
			cards = new CardSprite[] { card_2_1, card_2_2, card_2_3, card_2_4, card_2_5, card_2_6, card_2_7, card_2_8, card_2_9, card_2_10,
					card_2_11, card_2_12, card_2_13, card_2_14 };
		}
			break;
		case 2: {
			CardSprite card_3_1 = new CardSprite(Textures.s_3_3_1, 0).autoRelease();
			CardSprite card_3_2 = new CardSprite(Textures.s_3_3_2, 1).autoRelease();
			CardSprite card_3_3 = new CardSprite(Textures.s_3_3_3, 2).autoRelease();
			CardSprite card_3_4 = new CardSprite(Textures.s_3_3_4, 3).autoRelease();
			CardSprite card_3_5 = new CardSprite(Textures.s_3_3_5, 4).autoRelease();
			CardSprite card_3_6 = new CardSprite(Textures.s_3_3_6, 5).autoRelease();
			CardSprite card_3_7 = new CardSprite(Textures.s_3_3_7, 6).autoRelease();
			CardSprite card_3_8 = new CardSprite(Textures.s_3_3_8, 7).autoRelease();
			CardSprite card_3_9 = new CardSprite(Textures.s_3_3_9, 8).autoRelease();

			cards = new CardSprite[] { card_3_1, card_3_2, card_3_3, card_3_4, card_3_5, card_3_6, card_3_7, card_3_8, card_3_9 };
		}
			break;
		case 3: {
			CardSprite card_4_1 = new CardSprite(Textures.s_3_4_1, 0).autoRelease();
			CardSprite card_4_2 = new CardSprite(Textures.s_3_4_2, 1).autoRelease();
			CardSprite card_4_3 = new CardSprite(Textures.s_3_4_3, 2).autoRelease();
			CardSprite card_4_4 = new CardSprite(Textures.s_3_4_4, 3).autoRelease();
			CardSprite card_4_5 = new CardSprite(Textures.s_3_4_5, 4).autoRelease();
			CardSprite card_4_6 = new CardSprite(Textures.s_3_4_6, 5).autoRelease();
			CardSprite card_4_7 = new CardSprite(Textures.s_3_4_7, 6).autoRelease();
			CardSprite card_4_8 = new CardSprite(Textures.s_3_4_8, 7).autoRelease();
			CardSprite card_4_9 = new CardSprite(Textures.s_3_4_9, 8).autoRelease();
			CardSprite card_4_10 = new CardSprite(Textures.s_3_4_10, 9).autoRelease();
			CardSprite card_4_11 = new CardSprite(Textures.s_3_4_11, 10).autoRelease();
			CardSprite card_4_12 = new CardSprite(Textures.s_3_4_12, 11).autoRelease();
			CardSprite card_4_13 = new CardSprite(Textures.s_3_4_13, 12).autoRelease();
			CardSprite card_4_14 = new CardSprite(Textures.s_3_4_14, 13).autoRelease();
			cards = new CardSprite[] { card_4_1, card_4_2, card_4_3, card_4_4, card_4_5, card_4_6, card_4_7, card_4_8, card_4_9, card_4_10,
					card_4_11, card_4_12, card_4_13, card_4_14 };
		}
			break;
		default:
			break;
		}
		// Returns the same array now held in the cards field.
		return cards;
	}
}
