/* Stand-in for the 2D engine's Sequence (com.wiyun.engine.actions): runs its actions one after another. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends IntervalAction {
	private Action[] actions;
	private int index;
	private boolean begun;

	private Sequence(Action[] actions) {
		this.actions = actions;
		for (Action a : actions)
			duration += a.duration;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		index = 0;
		begun = false;
	}

	/** Time left over when an action ends goes on to the next one. */
	@Override
	public void step(float dt) {
		stepped = true;
		elapsed += dt;
		float left = dt;
		while (index < actions.length) {
			Action a = actions[index];
			if (!begun) {
				a.start(target);
				begun = true;
			}
			float need = a.remaining();
			a.step(left);
			if (!a.isDone())
				return;
			left = Math.max(0, left - need);
			index++;
			begun = false;
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}

	@Override
	public Action copy() {
		Sequence s = (Sequence) super.copy();
		s.actions = new Action[actions.length];
		for (int i = 0; i < actions.length; i++)
			s.actions[i] = actions[i].copy();
		return s;
	}
}
