/* Stand-in for the 2D engine's ColorLayer (com.wiyun.engine.nodes): a layer that keeps its colour; no drawing. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	WYColor4B color;

	protected ColorLayer(WYColor4B color) {
		this.color = color;
	}

	public static ColorLayer make(WYColor4B color) {
		return new ColorLayer(color);
	}

	public WYColor4B getColor() {
		return color;
	}
}
