/* Stand-in for the 2D engine's Blink (com.wiyun.engine.actions): toggles visibility times times; ends visible. */
package com.wiyun.engine.actions;

public class Blink extends IntervalAction {
	private final int times;

	private Blink(float d, int times) {
		duration = d;
		this.times = times;
	}

	public static Blink make(float d, int times) {
		return new Blink(d, times);
	}

	@Override
	void update(float t) {
		float slice = 1f / times;
		target.setVisible(t >= 1 || t % slice > slice / 2);
	}
}
