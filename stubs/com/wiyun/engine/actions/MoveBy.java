/* Stand-in for the 2D engine's MoveBy (com.wiyun.engine.actions): moves by dx, dy from where the node is when it starts. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveBy extends IntervalAction {
	private final float dx, dy;
	private float sx, sy;

	private MoveBy(float d, float dx, float dy) {
		duration = d;
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float d, float dx, float dy) {
		return new MoveBy(d, dx, dy);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		sx = node.getPositionX();
		sy = node.getPositionY();
	}

	@Override
	void update(float t) {
		target.setPosition(sx + dx * t, sy + dy * t);
	}

	@Override
	public IntervalAction reverse() {
		return new MoveBy(duration, -dx, -dy);
	}
}
