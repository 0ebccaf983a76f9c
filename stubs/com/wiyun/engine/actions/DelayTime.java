/* Stand-in for the 2D engine's DelayTime (com.wiyun.engine.actions): waits its duration. */
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {
	private DelayTime(float d) {
		duration = d;
	}

	public static DelayTime make(float d) {
		return new DelayTime(d);
	}
}
