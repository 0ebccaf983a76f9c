/* Stand-in for the 2D engine's LineRibbon (com.wiyun.engine.nodes): the ribbon of a MotionStreak; keeps line width and colour. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class LineRibbon {
	final int id = Node.newId(this);
	float lineWidth;
	WYColor3B color;

	LineRibbon(WYColor3B color) {
		this.color = color;
	}

	/** The ribbon of that id (MotionStreak.getRibbon()). */
	public static LineRibbon from_3(int id) {
		return (LineRibbon) Node.byId(id);
	}

	public void setLineWidth(float w) {
		lineWidth = w;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setColor(WYColor3B c) {
		color = c;
	}

	public WYColor3B getColor() {
		return color;
	}
}
