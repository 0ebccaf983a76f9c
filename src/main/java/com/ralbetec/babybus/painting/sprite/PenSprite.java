/*
 * Represents one coloured pen in a drawing palette. Touching a pen sets the canvas line colour,
 * tilts the pen button and straightens the eraser button. It then lowers the previously raised pen
 * and raises this one. The static lastPan is shared by every pen and names the raised one, and
 * penUp is the only place that sets it.
 */
package com.ralbetec.babybus.painting.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;

public class PenSprite extends SYSprite{
	
	/**
	 * Shared by all pens. wyTouchesBegan dereferences it whenever a different pen is touched, so
	 * an earlier penUp call must have set it by then.
	 */
	public static PenSprite lastPan;
	public static final WYColor3B RED=WYColor3B.make(255, 0, 0);
	public static final WYColor3B YELLOW=WYColor3B.make(255, 255, 49);
	public static final WYColor3B ORANGE=WYColor3B.make(251, 206, 0);
	public static final WYColor3B BLUE=WYColor3B.make(101, 204, 255);
	public static final WYColor3B GREEN=WYColor3B.make(49,255, 101);
	public static final WYColor3B PURPLE=WYColor3B.make(153,49,204);
	public static final WYColor3B PINK=WYColor3B.make(255,153,204);
	public static final WYColor3B BROWN=WYColor3B.make(170, 84,0);
	public static final WYColor3B BLACK=WYColor3B.make(25, 25, 25);
	public static final WYColor3B GREY=WYColor3B.make(153, 153, 153);
	public static final WYColor3B WHITE=WYColor3B.make(255, 255, 255);
    //画布层
	DrawCanvasLayer canvasLayer;
    //颜色
    public WYColor3B color;
    float x;
    public  float y;
   
    
    public PenSprite(DrawCanvasLayer canvasLayer,Texture2D tex,WYColor3B color,float x) {
		super(tex);
		// The resting spot is below the bottom edge. Raising adds 15, so y moves from -30 to -15
		// and back.
		y=-30;
		this.color=color;
		this.x=x;
		this.canvasLayer=canvasLayer;
		setPosition(x,y);
		setScale(1.4f,1);
		setTouchEnabled(true);
		setTouchPriority(100);
	}
    
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		canvasLayer.bo.eraserButton.setRotation(0);
		canvasLayer.bo.penButton.setRotation(-25);
		canvasLayer.setLineColor(color);
		// Touching the pen that is already raised skips the swap, so it stays up and no click
		// plays.
		if(lastPan!=this){
			lastPan.penDown();
			penUp();
		}
		return super.wyTouchesBegan(event);
	}
     
	//笔下降
	public void penDown(){
		MoveTo down =MoveTo.make(0.5f,x,y+15, x, y);
		down.autoRelease();
		runAction(down);
	}
	//笔上升
	public void penUp(){
		AudioManager.playEffect(R.raw.sound_click);
		lastPan=this;
		if (canvasLayer.bo.penButton!=null){
			canvasLayer.bo.penButton();
			MoveTo up =MoveTo.make(0.5f,x, y,x, y+15);
			up.autoRelease();
			runAction(up);
		}
	}
}
