/* Stand-in for the 2D engine's ScrollableLayer (com.wiyun.engine.nodes): a horizontal drag moves its scrollable children, which stay touchable. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class ScrollableLayer extends ColorLayer {
	public static interface IScrollableLayerCallback {
		void onEndFling(int id);

		void onScrollOffsetChanged(int id);

		void onScrollableChildNotVisible(int id, int childId);

		void onStartFling(int id);
	}

	private static final float DRAG = 10;
	final int id = newId(this);
	/** The scrollable children sit in this node; scrolling moves it. */
	final Node container = new Node();
	boolean horizontal = true, vertical;
	float topMargin, leftMargin, rightMargin;
	IScrollableLayerCallback callback;
	private float startX, lastX;
	private boolean dragging;

	protected ScrollableLayer(WYColor4B color) {
		super(color);
		touchEnabled = true;
		addChild(container);
	}

	public void addScrollableChild(Node child) {
		container.addChild(child);
	}

	public void setCallback(IScrollableLayerCallback callback) {
		this.callback = callback;
	}

	public void setHorizontal(boolean h) {
		horizontal = h;
	}

	public void setVertical(boolean v) {
		vertical = v;
	}

	public void setTopMargin(float m) {
		topMargin = m;
	}

	public void setLeftMargin(float m) {
		leftMargin = m;
	}

	public void setRightMargin(float m) {
		rightMargin = m;
	}

	/** Returns false when a scrollable child is hit, so the child keeps the touch (moves still come here). */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX = lastX = p.x;
		dragging = false;
		for (Node c : container.children)
			if (c.touchEnabled && c.visible && c.hit(p.x, p.y))
				return false;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		float x = Director.getInstance().convertToGL(event.getX(), event.getY()).x;
		if (!dragging && Math.abs(x - startX) > DRAG)
			dragging = true;
		if (dragging && horizontal) {
			// children's right edge stays within the right margin; the left edge no further right than at rest
			float right = 0;
			for (Node c : container.children)
				right = Math.max(right, c.x + (1 - c.anchorX) * c.width * c.scaleX);
			float min = Math.min(0, width - rightMargin - right);
			float nx = Math.max(min, Math.min(0, container.x + x - lastX));
			if (nx != container.x) {
				container.x = nx;
				if (callback != null)
					callback.onScrollOffsetChanged(id);
			}
		}
		lastX = x;
		return dragging;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		boolean was = dragging;
		dragging = false;
		return was;
	}
}
