/* Stand-in for the 2D engine's Animation (com.wiyun.engine.nodes): frames (textures) shown delay seconds each by Animate. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.opengl.Texture2D;

public class Animation extends BaseWYObject {
	private final float delay;
	private final Texture2D[] frames;

	public Animation(int id, float delay, Texture2D... frames) {
		this.delay = delay;
		this.frames = frames;
	}

	/** Engine-internal (read by Animate). */
	public float getDelay() {
		return delay;
	}

	/** Engine-internal (read by Animate). */
	public Texture2D[] getFrames() {
		return frames;
	}
}
