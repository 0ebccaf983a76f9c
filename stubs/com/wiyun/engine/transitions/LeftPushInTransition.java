/* Stand-in for the 2D engine's LeftPushInTransition (com.wiyun.engine.transitions): a scene holding the next one; the Director goes straight to it. */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class LeftPushInTransition extends Scene {
	private LeftPushInTransition(Scene next) {
		addChild(next);
	}

	/**
	 * Duration is ignored here, unlike the engine's timed push.
	 */
	public static LeftPushInTransition make_2(float duration, Scene next) {
		return new LeftPushInTransition(next);
	}
}
