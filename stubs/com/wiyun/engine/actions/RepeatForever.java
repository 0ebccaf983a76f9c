/* Stand-in for the 2D engine's RepeatForever (com.wiyun.engine.actions): restarts its action whenever it ends; never done. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private IntervalAction inner;

	private RepeatForever(IntervalAction inner) {
		this.inner = inner;
	}

	public static RepeatForever make(IntervalAction inner) {
		return new RepeatForever(inner);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		inner.start(node);
	}

	@Override
	public void step(float dt) {
		inner.step(dt);
		if (inner.isDone())
			inner.start(target);
	}

	@Override
	public void stop() {
		inner.stop();
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public Action copy() {
		RepeatForever r = (RepeatForever) super.copy();
		r.inner = (IntervalAction) inner.copy();
		return r;
	}
}
