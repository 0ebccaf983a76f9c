/* Stand-in for the 2D engine's Timer (com.wiyun.engine.nodes): calls its selector every interval seconds, or once. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Timer {
	final TargetSelector selector;
	final float interval;
	boolean oneShot;
	float elapsed;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}
}
