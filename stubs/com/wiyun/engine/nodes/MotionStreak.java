/* Stand-in for the 2D engine's MotionStreak (com.wiyun.engine.nodes): keeps the points drawn, in strokes; no drawing. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class MotionStreak extends Node {
	final LineRibbon ribbon;
	final List<WYPoint> points = new ArrayList<WYPoint>();
	int strokes;

	private MotionStreak(WYColor4B color) {
		ribbon = new LineRibbon(WYColor3B.make(color.r, color.g, color.b));
	}

	public static MotionStreak make(float fade, Texture2D tex, WYColor4B color, int style) {
		// This stub ignores fade, tex and style, while the engine draws a fading, textured ribbon
		// from them.
		return new MotionStreak(color);
	}

	public void addPoint(float x, float y) {
		addPoint(x, y, false);
	}

	/** newStroke starts a new stroke (so does the first point after a reset). */
	public void addPoint(float x, float y, boolean newStroke) {
		if (newStroke || points.isEmpty())
			strokes++;
		points.add(WYPoint.make(x, y));
	}

	public void reset() {
		points.clear();
		strokes = 0;
	}

	/** The id of its LineRibbon (LineRibbon.from_3). */
	public int getRibbon() {
		return ribbon.id;
	}

	public List<WYPoint> getPoints() {
		return new ArrayList<WYPoint>(points);
	}

	public int getStrokeCount() {
		return strokes;
	}
}
