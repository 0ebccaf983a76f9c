/* Stand-in for the 2D engine's Blink (com.wiyun.engine.actions): toggles visibility times times; ends visible (stopped early: as it started). */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Blink extends IntervalAction {
	private final int times;
	private boolean shown;

	private Blink(float d, int times) {
		duration = d;
		this.times = times;
	}

	public static Blink make(float d, int times) {
		return new Blink(d, times);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		shown = node.isVisible();
	}

	/** Stopped before its end, the node gets back the visibility it had at the start. */
	@Override
	public void stop() {
		if (!isDone())
			target.setVisible(shown);
	}

	@Override
	void update(float t) {
		float slice = 1f / times;
		target.setVisible(t >= 1 || t % slice > slice / 2);
	}
}
