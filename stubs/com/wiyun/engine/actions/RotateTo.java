/* Stand-in for the 2D engine's RotateTo (com.wiyun.engine.actions): turns from a start angle to an end angle. */
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
	private final float from, to;

	private RotateTo(float d, float from, float to) {
		duration = d;
		this.from = from;
		this.to = to;
	}

	public static RotateTo make(float d, float startAngle, float endAngle) {
		return new RotateTo(d, startAngle, endAngle);
	}

	@Override
	void update(float t) {
		target.setRotation(from + (to - from) * t);
	}
}
