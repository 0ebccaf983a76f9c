/* Stand-in for the 2D engine's Spawn (com.wiyun.engine.actions): runs its actions together. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Spawn extends IntervalAction {
	private Action[] actions;

	private Spawn(Action[] actions) {
		this.actions = actions;
		for (Action a : actions)
			duration = Math.max(duration, a.duration);
	}

	public static Spawn make(Action... actions) {
		return new Spawn(actions);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		for (Action a : actions)
			a.start(node);
	}

	@Override
	public void step(float dt) {
		stepped = true;
		elapsed += dt;
		for (Action a : actions)
			if (!a.isDone())
				a.step(dt);
	}

	@Override
	public boolean isDone() {
		for (Action a : actions)
			if (!a.isDone())
				return false;
		return true;
	}

	@Override
	public Action copy() {
		Spawn s = (Spawn) super.copy();
		s.actions = new Action[actions.length];
		for (int i = 0; i < actions.length; i++)
			s.actions[i] = actions[i].copy();
		return s;
	}
}
