/* Stand-in for the 2D engine's Scene (com.wiyun.engine.nodes): the root node the Director runs, of the base size. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	protected Scene() {
		Director d = Director.getInstance();
		setContentSize(d.baseW, d.baseH);
	}

	public static Scene make() {
		return new Scene();
	}
}
