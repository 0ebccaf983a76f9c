/* Stand-in for the 2D engine's Layer (com.wiyun.engine.nodes): a node of the base size (800x480) anchored at its bottom-left. */
package com.wiyun.engine.nodes;

public class Layer extends Node {
	protected Layer() {
		Director d = Director.getInstance();
		setContentSize(d.baseW, d.baseH);
	}
}
