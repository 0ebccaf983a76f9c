/* Stand-in for the 2D engine's ScaleTo (com.wiyun.engine.actions): scales to scaleX, scaleY from the node's scale at start. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends IntervalAction {
	private final float ex, ey;
	private float sx, sy;

	private ScaleTo(float d, float ex, float ey) {
		duration = d;
		this.ex = ex;
		this.ey = ey;
	}

	public static ScaleTo make(float d, float scaleX, float scaleY) {
		return new ScaleTo(d, scaleX, scaleY);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		sx = node.getScaleX();
		sy = node.getScaleY();
	}

	@Override
	void update(float t) {
		target.setScale(sx + (ex - sx) * t, sy + (ey - sy) * t);
	}
}
