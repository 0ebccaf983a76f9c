/* Stand-in for the 2D engine's Slider (com.wiyun.engine.nodes): a value 0..100 along its bar, set by touching or dragging the bar. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

/**
 * Maps a touch's place along the bar to a value clamped to 0..100 (x 50 on a 200-wide bar gives
 * 25) and moves the thumb there, reporting on every began or moved touch; showFullBar is stored
 * but has no effect here.
 */
public class Slider extends Node {
	public static interface ISliderCallback {
		void onSliderValueChanged(int id, float value);
	}

	final int id = newId(this);
	final Sprite bar, thumb;
	final boolean vertical;
	float value;
	boolean showFullBar;
	ISliderCallback callback;

	private Slider(Sprite background, Sprite bar, Sprite thumb, boolean vertical) {
		this.bar = bar;
		this.thumb = thumb;
		this.vertical = vertical;
		anchorX = anchorY = 0.5f;
		touchEnabled = true;
		setContentSize(bar.getWidth(), bar.getHeight());
		if (background != null)
			addBar(background);
		addBar(bar);
		if (thumb != null)
			addChild(thumb, 1);
		setValue(0);
	}

	private void addBar(Sprite s) {
		s.setPosition(width / 2, height / 2);
		addChild(s);
	}

	public static Slider make(Sprite background, Sprite bar, Sprite thumb) {
		return new Slider(background, bar, thumb, false);
	}

	public static Slider make(Sprite background, Sprite bar, Sprite thumb, boolean vertical) {
		return new Slider(background, bar, thumb, vertical);
	}

	/** The slider whose callbacks carried this id. */
	public static Slider from_2(int id) {
		return (Slider) byId(id);
	}

	public float getValue() {
		return value;
	}

	public void setValue(float v) {
		value = Math.max(0, Math.min(100, v));
		if (thumb != null) {
			if (vertical)
				thumb.setPosition(width / 2, value / 100 * height);
			else
				thumb.setPosition(value / 100 * width, height / 2);
		}
	}

	public void setShowFullBar(boolean show) {
		showFullBar = show;
	}

	public void setCallback(ISliderCallback callback) {
		this.callback = callback;
	}

	private boolean track(MotionEvent event) {
		WYPoint g = Director.getInstance().convertToGL(event.getX(), event.getY());
		WYPoint p = convertToNodeSpace(g.x, g.y);
		float v = vertical ? (height == 0 ? 0 : p.y / height * 100) : (width == 0 ? 0 : p.x / width * 100);
		setValue(v);
		if (callback != null)
			callback.onSliderValueChanged(id, value);
		return true;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return track(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return track(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}
}
