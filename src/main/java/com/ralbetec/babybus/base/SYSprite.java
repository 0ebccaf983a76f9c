/*
 * A sprite that can show only part of its texture, start at a given position and be marked for
 * automatic release. It can also play a frame animation by switching which texture rect it shows.
 * playAnimate stores the frames and runs a repeating delay-then-call action, which calls nextFrame
 * once per step. nextFrame advances the shared frame index, then either wraps it or stops that
 * action.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 精灵基类: 可只显示纹理的一部分 (rect), 可设位置, 可标记为自动释放.
 */
public class SYSprite extends Sprite {

	/** playAnimate 的帧, 当前帧下标, 是否循环 */
	WYRect[] frames;
	/**
	 * Index into frames of the rect now shown; playAnimate resets it to 0.
	 */
	int frame;
	boolean repeat;
	RepeatForever animate;

	public SYSprite(Texture2D tex) {
		this(tex, null, 0, 0, false);
	}

	public SYSprite(Texture2D tex, boolean autoRelease) {
		this(tex, null, 0, 0, autoRelease);
	}

	public SYSprite(Texture2D tex, WYRect rect) {
		this(tex, rect, 0, 0, false);
	}

	public SYSprite(Texture2D tex, WYRect rect, boolean autoRelease) {
		this(tex, rect, 0, 0, autoRelease);
	}

	public SYSprite(Texture2D tex, float x, float y) {
		this(tex, null, x, y, false);
	}

	/** rect: 显示的纹理区域 (null 为整张); x, y: 位置; autoRelease: 自动释放 */
	public SYSprite(Texture2D tex, WYRect rect, float x, float y, boolean autoRelease) {
		super(tex);
		if (rect != null) {
			setTextureRect(rect);
		}
		setPosition(x, y);
		if (autoRelease) {
			autoRelease();
		}
	}

	/** 帧动画: 依次显示 frames 中的区域, 每帧 delay 秒; repeat 时无限循环 */
	public void playAnimate(float delay, WYRect[] frames, boolean repeat) {
		// Only one animation runs at a time: the old repeating action is stopped before the fields
		// change, or two actions would advance the same frame index.
		if (animate != null) {
			stopAction(animate);
		}
		this.frames = frames;
		this.repeat = repeat;
		frame = 0;
		// frames needs at least one element; the first is shown at once, before the first delay
		// passes.
		setTextureRect(frames[0]);
		Sequence step = Sequence.make(DelayTime.make(delay),
				CallFunc.make(new TargetSelector(this, "nextFrame(float)", new Object[] { 0f })));
		animate = RepeatForever.make(step);
		runAction(animate);
	}

	/** 显示下一帧; 不循环时停在最后一帧 */
	public void nextFrame(float t) {
		// Example with three frames and repeat false: frames 0, 1 and 2 are shown, and the next
		// call stops the action with frame 2 still showing.
		if (frame + 1 < frames.length) {
			frame++;
		} else if (repeat) {
			frame = 0;
		} else {
			stopAction(animate);
			return;
		}
		setTextureRect(frames[frame]);
	}
}
