/* Stand-in for the 2D engine's ColorFadeTransition (com.wiyun.engine.transitions): a scene holding the next one; the Director goes straight to it. */
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;

public class ColorFadeTransition extends Scene {
	private ColorFadeTransition(Scene next) {
		addChild(next);
	}

	/**
	 * Duration and color are ignored here, unlike the engine's timed fade.
	 */
	public static ColorFadeTransition make(float duration, Scene next) {
		return new ColorFadeTransition(next);
	}

	public static ColorFadeTransition make(float duration, Scene next, WYColor3B color) {
		return new ColorFadeTransition(next);
	}
}
