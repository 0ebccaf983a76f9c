/* Stand-in for the 2D engine's Action (com.wiyun.engine.actions): stepped by its node's frames for real; no drawing. */
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;

public abstract class Action extends BaseWYObject implements Cloneable {
	Node target;
	float duration, elapsed;
	boolean stepped;

	/** Engine-internal: (re)starts the action on that node. */
	public void start(Node node) {
		target = node;
		elapsed = 0;
		stepped = false;
	}

	/** Engine-internal: advances by dt seconds (never past the end). */
	public void step(float dt) {
		stepped = true;
		elapsed = Math.min(duration, elapsed + dt);
		if (duration - elapsed < 1e-4f)
			elapsed = duration;
		update(duration <= 0 ? 1 : elapsed / duration);
	}

	/** Engine-internal. */
	public boolean isDone() {
		return stepped && elapsed >= duration;
	}

	/** Engine-internal: its node stopped it (also when it had ended). */
	public void stop() {
	}

	/** Applies progress t (0..1) to the target. */
	void update(float t) {
	}

	/** Time left until the end. */
	float remaining() {
		return Math.max(0, duration - elapsed);
	}

	public Action copy() {
		try {
			Action a = (Action) clone();
			a.target = null;
			return a;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
