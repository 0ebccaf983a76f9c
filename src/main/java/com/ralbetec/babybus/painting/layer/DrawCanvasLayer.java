/*
 * Drawing screen that stacks a white backing, pens, background, buttons, a DrawLayer and a frames
 * button, using DrawCanvasLayerBo for each piece. One constructor starts from a card page and
 * index, the other from a photo texture. clear, setLineWidth and setLineColor pass through to the
 * DrawLayer that the bo returned.
 */
package com.ralbetec.babybus.painting.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.painting.business.DrawCanvasLayerBo;
import com.ralbetec.babybus.painting.sprite.CardSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

public class DrawCanvasLayer extends SYLayer{
	DrawLayer draw;
	public CardSprite cardSprite;
	public DrawCanvasLayerBo bo;
	public int pageIndex;
	public int index;
	public DrawCanvasLayer(int pageIndex,int index){
		ColorLayer layer2 = ColorLayer.make(WYColor4B.make(255, 255, 255, 255));
		// z-order -2 keeps the white backing behind everything else.
		addChild(layer2,-2);
		
		bo=new DrawCanvasLayerBo(this);
		
		//创建画笔
		bo.addPens();
		// These are set after addPens, so anything addPens reads from these fields still sees 0.
		this.pageIndex=pageIndex;
		this.index=index;
		
		//add drawBackgroud
		bo.addDrawBackgroud();
		bo.addOsier();

		//载入按钮
		bo.addButtons(index);
		
		//绘制区域
		draw=bo.addDrawSprite();
		
		//增加框框按钮
		bo.addFramesButton();
	
	}
	
	/**
	 * Leaves pageIndex and index at 0, and adds the buttons before the pens.
	 */
	public DrawCanvasLayer(Texture2D photoSprite){
		ColorLayer layer2 = ColorLayer.make(WYColor4B.make(255, 255, 255, 255));
		addChild(layer2,-2);
		
		bo=new DrawCanvasLayerBo(this);
		
		//增加按钮面板
		bo.addButtons();
		
		//创建画笔面板
		bo.addPens();
		
		//add drawBackgroud
		bo.addDrawBackgroud();
		bo.addOsier();

		
		//倒退到Layer4按钮
		bo.addReturnLayer4Btn();
		
		//绘制区域
		draw=bo.addDraw(photoSprite);

		//增加框框按钮
		bo.addFramesButton();
	
	}
	
	public void clear(){
		draw.clear();
	}
	public void setLineWidth(float lineWidth){
		draw.setLineWidth(lineWidth);
	}
	
	public void setLineColor(WYColor3B lineColor){
		draw.setLineColor(lineColor);
	}
	

}
