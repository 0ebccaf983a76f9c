/* Stand-in for the 2D engine's INodeVirtualMethods (com.wiyun.engine.nodes): Java hooks a node calls on enter and exit. */
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
	void jDraw();

	void jOnEnter();

	void jOnExit();

	void jOnEnterTransitionDidFinish();
}
