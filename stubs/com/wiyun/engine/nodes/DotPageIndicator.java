/* Stand-in for the 2D engine's DotPageIndicator (com.wiyun.engine.nodes): a centred node that keeps which page's dot is lit. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class DotPageIndicator extends Node {
	final Texture2D normal, selected;
	int current;

	private DotPageIndicator(Texture2D normal, Texture2D selected) {
		this.normal = normal;
		this.selected = selected;
		anchorX = anchorY = 0.5f;
	}

	public static DotPageIndicator make(Texture2D normal, Texture2D selected) {
		return new DotPageIndicator(normal, selected);
	}
}
