/*
 * Builds a horizontally scrolling strip of 23 PenSprite color pens, each bound to the same
 * DrawCanvasLayer with its own texture, RGB color and offset. The constructor sets up scrolling
 * and margins, adds the pens, and only then registers itself as the scroll callback, whose four
 * handlers do nothing. One pen is chosen at random, stored in the static PenSprite.lastPan shared
 * with PenSprite, and raised with penUp. penCanSee and penCanNotSee show or hide all pens
 * together.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.utils.Utilities;

import java.util.ArrayList;

public class PenDrawingScrollLayer extends ScrollableLayer implements
		ScrollableLayer.IScrollableLayerCallback {
	/**
	 * Canvas handed to every pen when it is built.
	 */
	public DrawCanvasLayer layer;
	public
	ArrayList<PenSprite> colorPens = new ArrayList<PenSprite>();
	/**
	 * Filled by addPens; penCanSee and penCanNotSee loop over it, so they rely on the constructor
	 * having run addPens.
	 */
	PenSprite[] pens;
	
	public PenDrawingScrollLayer(DrawCanvasLayer layer) {
		// Alpha 0 makes the layer background fully transparent, so only the pens show.
		super(WYColor4B.make(0, 0, 0, 0));	
		this.layer = layer;
		setVertical(false);//不允许纵向滚动
		setHorizontal(true);
		setTopMargin(30);
		setLeftMargin(10);
		setRightMargin(10);
		addPens();//将pens加入层中。
		setCallback(this);//设置回调
	}

	public void addPens() {
		// The last argument rises by 60 from 20 to 1340 across the 23 pens, spacing them evenly in
		// array order.
		PenSprite pen1 = new PenSprite(layer,Textures.s_2_pen_1,WYColor3B.make(255, 0, 0),20);
		PenSprite pen2 = new PenSprite(layer,Textures.s_2_pen_2,WYColor3B.make(255, 255, 49),80);
		PenSprite pen3 = new PenSprite(layer,Textures.s_2_pen_3,WYColor3B.make(251, 206, 0),140);	
		PenSprite pen4 = new PenSprite(layer,Textures.s_2_pen_4,WYColor3B.make(100, 204, 255),200);
		PenSprite pen5 = new PenSprite(layer,Textures.s_2_pen_5,WYColor3B.make(49, 255, 100),260);
		PenSprite pen6 = new PenSprite(layer,Textures.s_2_pen_6,WYColor3B.make(152, 49, 204),320);
		PenSprite pen7 = new PenSprite(layer,Textures.s_2_pen_7,WYColor3B.make(255, 102, 204),380);
		PenSprite pen8 = new PenSprite(layer,Textures.s_2_pen_8,WYColor3B.make(169, 83, 0),440);
		PenSprite pen9 = new PenSprite(layer,Textures.s_2_pen_9,WYColor3B.make(26, 26, 26),500);
		PenSprite pen10 = new PenSprite(layer,Textures.s_2_pen_10,WYColor3B.make(152, 152, 152),560);
		PenSprite pen11 = new PenSprite(layer,Textures.s_2_pen_11,WYColor3B.make(152, 0, 50),620);
		PenSprite pen12 = new PenSprite(layer,Textures.s_2_pen_12,WYColor3B.make(151, 152, 49),680);
		PenSprite pen13 = new PenSprite(layer,Textures.s_2_pen_13,WYColor3B.make(48, 100, 204),740);
		PenSprite pen14 = new PenSprite(layer,Textures.s_2_pen_14,WYColor3B.make(204, 255, 0),800);
		PenSprite pen15 = new PenSprite(layer,Textures.s_2_pen_15,WYColor3B.make(49, 152, 49),860);
		PenSprite pen16 = new PenSprite(layer,Textures.s_2_pen_16,WYColor3B.make(12, 102, 41),920);
		PenSprite pen17 = new PenSprite(layer,Textures.s_2_pen_17,WYColor3B.make(101, 88, 197),980);
		PenSprite pen18 = new PenSprite(layer,Textures.s_2_pen_18,WYColor3B.make(101, 0, 152),1040);
		PenSprite pen19 = new PenSprite(layer,Textures.s_2_pen_19,WYColor3B.make(255, 0, 254),1100);
		PenSprite pen20 = new PenSprite(layer,Textures.s_2_pen_20,WYColor3B.make(255, 101, 100),1160);
		PenSprite pen21 = new PenSprite(layer,Textures.s_2_pen_21,WYColor3B.make(255, 0, 100),1220);
		PenSprite pen22 = new PenSprite(layer,Textures.s_2_pen_22,WYColor3B.make(255, 109, 14),1280);
		PenSprite pen23 = new PenSprite(layer,Textures.s_2_pen_23,WYColor3B.make(204, 0, 49),1340);
		pens = new PenSprite[] { pen1, pen2, pen3, pen4, pen5, pen6, pen7, pen8, pen9, pen10,pen11, pen12, pen13, pen14, pen15, pen16,pen17, pen18, pen19, pen20, pen21, pen22,pen23, };
		
		//加入滚动场景
		for (PenSprite pen : pens) {
			addScrollableChild(pen);//加入滚动层
		}
		
		// Takes a random index into pens and stores that pen in the static PenSprite.lastPan,
		// replacing any pen held there before; penUp is then called on it.
		PenSprite.lastPan = pens[Utilities.rand(22)];//随机赋值笔刷
		PenSprite.lastPan.penUp();//将随机笔刷笔头向上

	}

	@Override
	public void onEndFling(int layerPointer) {
		//回调，无操作

	}

	@Override
	public void onScrollOffsetChanged(int layerPointer) {

		//回调，无操作
	}

	@Override
	public void onScrollableChildNotVisible(int layerPointer, int childPointer) {

	}

	@Override
	public void onStartFling(int layerPointer) {

		//回调，无操作
	}

	/**
	 * Makes all pens visible; penCanNotSee does the exact inverse over the same array.
	 */
	public void penCanSee() {
		for (int i = 0; i < pens.length; i++) {
			pens[i].setVisible(true);
		}
	}
	
	public void penCanNotSee() {
		for (int i = 0; i < pens.length; i++) {
			pens[i].setVisible(false);
		}
	}

}
