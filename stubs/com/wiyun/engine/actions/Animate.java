/* Stand-in for the 2D engine's Animate (com.wiyun.engine.actions): steps a sprite's texture through an Animation's frames. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends IntervalAction {
	private final Texture2D[] frames;
	private final boolean restore;
	private Texture2D original;

	private Animate(Animation anim, boolean restoreOriginalFrame) {
		frames = anim.getFrames();
		restore = restoreOriginalFrame;
		duration = anim.getDelay() * frames.length;
	}

	public static Animate make(Animation anim, boolean restoreOriginalFrame) {
		return new Animate(anim, restoreOriginalFrame);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		original = ((Sprite) node).getTexture();
	}

	/** At the end, restoreOriginalFrame puts back the texture the sprite had at start. */
	@Override
	void update(float t) {
		Sprite s = (Sprite) target;
		Texture2D tex = t >= 1 && restore ? original : frames[Math.min(frames.length - 1, (int) (t * frames.length))];
		if (s.getTexture() != tex)
			s.setTexture(tex);
	}
}
