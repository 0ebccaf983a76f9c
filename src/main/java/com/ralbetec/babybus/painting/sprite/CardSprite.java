/*
 * Card sprite that keeps its index and draws at 70% scale. getBitmap loads raw, non-flagged image
 * data through Utilities.loadImage from the path held in baseTex.
 */
package com.ralbetec.babybus.painting.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

/**
 * 卡片
 */
public class CardSprite extends SYSprite
{
	String baseTex;
	int index;
	BitmapRawData rawdata;
	
	public CardSprite(Texture2D tex, int index)
	{
		super(tex);
		this.index = index;
		baseTex = baseTex;
		
		scale(0.7f);
	}
	
	/**
	 * 获取图片内容
	 * @return
	 */
	public BitmapRawData getBitmap()
	{
		return Utilities.loadImage(baseTex, false);
	}
}
