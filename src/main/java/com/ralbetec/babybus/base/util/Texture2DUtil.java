/*
 * Makes textures from PNG assets, either kept until removed or marked for automatic release.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

/**
 * 纹理工具 (assets 下的 png).
 */
public class Texture2DUtil {

	/** 一直保留, 直到被移除的纹理 */
	public static Texture2D makePNG(String asset) {
		return Texture2D.make(asset);
	}

	/** 自动释放的纹理 */
	public static Texture2D makePNG_Temp(String asset) {
		Texture2D tex = Texture2D.make(asset);
		tex.autoRelease();
		return tex;
	}
}
