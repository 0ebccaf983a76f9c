package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Layer;

/**
 * 游戏中所有 Layer 的基类.
 */
public class SYLayer extends Layer {

	/**
	 * Empty constructor; subclasses add their children in their own constructors.
	 */
	public SYLayer() {
	}
}
