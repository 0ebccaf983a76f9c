/* Stand-in for the 2D engine's IntervalAction (com.wiyun.engine.actions): an action that lasts a duration. */
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	/** The reverse action; the stand-in reverses MoveBy only, others give a copy. */
	public IntervalAction reverse() {
		return (IntervalAction) copy();
	}
}
