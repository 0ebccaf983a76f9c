package com.ralbetec.babybus.box;

/**
 * 盒子页面 (游戏的返回按钮经 SYBo.goBackBox 打开): 另一背景, 同样的开始按钮.
 */
public class BoxLayer3 extends BoxLayer1 {

	public BoxLayer3() {
		// Needs BoxTextures.loadBoxLayer3 first, which loads both textures used here.
		super(BoxTextures.box_bg3);
	}
}
