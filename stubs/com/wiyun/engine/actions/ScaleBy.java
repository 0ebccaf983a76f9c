/* Stand-in for the 2D engine's ScaleBy (com.wiyun.engine.actions): multiplies the node's scale at start by a factor. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends IntervalAction {
	private final float by;
	private float sx, sy;

	private ScaleBy(float d, float by) {
		duration = d;
		this.by = by;
	}

	public static ScaleBy make(float d, float by) {
		return new ScaleBy(d, by);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		sx = node.getScaleX();
		sy = node.getScaleY();
	}

	@Override
	void update(float t) {
		float f = 1 + (by - 1) * t;
		target.setScale(sx * f, sy * f);
	}
}
