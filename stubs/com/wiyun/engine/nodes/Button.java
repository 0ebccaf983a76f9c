/* Stand-in for the 2D engine's Button (com.wiyun.engine.nodes): a centred node showing its normal node; a tap on it calls its selector. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	TargetSelector selector;
	boolean pressed;

	protected Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		this.selector = selector;
		anchorX = anchorY = 0.5f;
		touchEnabled = true;
		// The selected, disabled and focused nodes are ignored here; the engine's Button shows
		// them in those states.
		setContentSize(normal.getWidth(), normal.getHeight());
		normal.setPosition(normal.anchorX * width, normal.anchorY * height);
		addChild(normal);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		pressed = true;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		boolean tap = pressed && enabled && hit(p.x, p.y);
		pressed = false;
		if (tap && selector != null)
			selector.invoke();
		return true;
	}
}
