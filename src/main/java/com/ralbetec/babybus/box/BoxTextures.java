/*
 * Holds the box pages' textures in static fields, and each load method fills them from assets
 * under box/. A page's load method must run before that page is built, because the pages read
 * these fields directly. Only the rest page's textures have an unload method, which removes them
 * from the texture manager; the fields still point at the removed textures afterwards.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

/**
 * 盒子页面的纹理 (assets/box/), 与 Textures 同样: 静态字段, 在 load 与 unload 之间有效.
 */
public class BoxTextures {

	public static Texture2D loading_bg;
	public static Texture2D box_bg1;
	public static Texture2D box_bg3;
	public static Texture2D btn_start;
	public static Texture2D rest_bg;
	/** 锁: 锁住 / 已解锁 */
	public static Texture2D box_rest_unlock1;
	public static Texture2D box_rest_unlock2;

	/** LoadingLayer */
	public static void loadLoading() {
		loading_bg = Texture2DUtil.makePNG("box/loading_bg.png");
	}

	/** BoxLayer1 (首页) */
	public static void loadBoxLayer1() {
		box_bg1 = Texture2DUtil.makePNG("box/box_bg1.png");
		btn_start = Texture2DUtil.makePNG("box/btn_start.png");
	}

	/** BoxLayer3 / BoxLayer32 (由 SYBo.goBackBox 反射调用) */
	public static void loadBoxLayer3() {
		box_bg3 = Texture2DUtil.makePNG("box/box_bg3.png");
		// The start button is loaded here as well, so this page works even when it is the first
		// box page shown.
		btn_start = Texture2DUtil.makePNG("box/btn_start.png");
	}

	/** BoxRestLayer (休息提醒) */
	public static void loadBoxRestLayer() {
		rest_bg = Texture2DUtil.makePNG("box/rest_bg.png");
		box_rest_unlock1 = Texture2DUtil.makePNG("box/rest_unlock1.png");
		box_rest_unlock2 = Texture2DUtil.makePNG("box/rest_unlock2.png");
	}

	public static void unloadBoxRestLayer() {
		TextureManager tm = TextureManager.getInstance();
		tm.removeTexture(rest_bg, true);
		tm.removeTexture(box_rest_unlock1, true);
		tm.removeTexture(box_rest_unlock2, true);
	}
}
