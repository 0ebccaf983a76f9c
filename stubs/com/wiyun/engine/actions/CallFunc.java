/* Stand-in for the 2D engine's CallFunc (com.wiyun.engine.actions): an instant action that calls its selector once. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
	private final TargetSelector selector;
	private boolean called;

	private CallFunc(TargetSelector selector) {
		this.selector = selector;
	}

	public static CallFunc make(TargetSelector selector) {
		return new CallFunc(selector);
	}

	/** A public no-argument method of the target. */
	public static CallFunc make(Object target, String method) {
		return new CallFunc(new TargetSelector(target, method, null));
	}

	@Override
	public void start(Node node) {
		super.start(node);
		called = false;
	}

	@Override
	void update(float t) {
		if (!called) {
			called = true;
			selector.invoke();
		}
	}
}
