/* Stand-in for the 2D engine's MoveTo (com.wiyun.engine.actions): moves from a start point to an end point. */
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
	private final float sx, sy, ex, ey;

	private MoveTo(float d, float sx, float sy, float ex, float ey) {
		duration = d;
		this.sx = sx;
		this.sy = sy;
		this.ex = ex;
		this.ey = ey;
	}

	public static MoveTo make(float d, float startX, float startY, float endX, float endY) {
		return new MoveTo(d, startX, startY, endX, endY);
	}

	@Override
	void update(float t) {
		target.setPosition(sx + (ex - sx) * t, sy + (ey - sy) * t);
	}
}
