/* Stand-in for the 2D engine's RotateBy (com.wiyun.engine.actions): turns by an angle from the node's rotation at start. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateBy extends IntervalAction {
	private final float angle;
	private float from;

	private RotateBy(float d, float angle) {
		duration = d;
		this.angle = angle;
	}

	public static RotateBy make(float d, float angle) {
		return new RotateBy(d, angle);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		from = node.getRotation();
	}

	@Override
	void update(float t) {
		target.setRotation(from + angle * t);
	}
}
