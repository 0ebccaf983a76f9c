/* Stand-in for the 2D engine's WYRect (com.wiyun.engine.types): origin x, y and size width, height. */
package com.wiyun.engine.types;

public class WYRect {
	public float x, y, width, height;

	private WYRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static WYRect make(float x, float y, float width, float height) {
		return new WYRect(x, y, width, height);
	}

	public boolean containsPoint(WYPoint p) {
		return containsPoint(p.x, p.y);
	}

	public boolean containsPoint(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}
}
