/*
 * Button that uses one sprite for all four of its states and is drawn at 70% scale at the given
 * position. make wraps a texture in that sprite first.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.Const;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MyButton extends Button implements Const
{
	WYRect myRect;
	
	public static MyButton make(Texture2D tex, float x, float y, TargetSelector sel)
	{
		Sprite sp = Sprite.make(tex);
		return new MyButton(sp, x, y, sel);
	}
	
	public MyButton(Sprite sp, float x, float y, TargetSelector sel)
    {
        super(sp, sp, sp, sp, sel);
        
        setScale(0.7f, 0.7f);
        setPosition(x, y);
        // autoRelease is called here, so both make and the constructor return an already
        // auto-released button.
        autoRelease();
    }
	
	/**
	 * Takes a time delta dt and does nothing.
	 */
	public void playButton(float dt)
	{
	}
	
}
