/*
 * Sprite for a photo frame; its protected constructor only passes the texture to Sprite.
 */
package com.ralbetec.babybus.painting.sprite;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 相片边框
 */
public class FrameSprite extends Sprite
{

	protected FrameSprite(Texture2D tex)
	{
		super(tex);
	}

}
