/* Stand-in for the 2D engine's Node (com.wiyun.engine.nodes): scene graph, transform, touch flags, actions and schedules; no drawing. */
package com.wiyun.engine.nodes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.view.MotionEvent;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Node extends BaseWYObject {
	Node parent;
	final ArrayList<Node> children = new ArrayList<Node>();
	int z, tag;
	float x, y, anchorX, anchorY, width, height, scaleX = 1, scaleY = 1, rotation;
	boolean visible = true, enabled = true, touchEnabled, running, actionsPaused;
	int touchPriority;
	INodeVirtualMethods jvm;
	final List<Action> actions = new ArrayList<Action>();
	private final List<Sched> schedules = new ArrayList<Sched>();

	/** A selector scheduled on this node: every frame, or once after a delay. */
	private static class Sched {
		TargetSelector sel;
		boolean once;
		float delay, elapsed;
		long frame = Director.frames; // runs from the frame after this one
	}

	// ids handed to callbacks and from_2/from_3, mapped back to the object
	private static final Map<Integer, WeakReference<Object>> IDS = new HashMap<Integer, WeakReference<Object>>();
	private static int nextId = 1;

	static synchronized int newId(Object o) {
		IDS.put(nextId, new WeakReference<Object>(o));
		return nextId++;
	}

	static synchronized Object byId(int id) {
		WeakReference<Object> r = IDS.get(id);
		return r == null ? null : r.get();
	}

	// --- tree ---

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		if (child.parent != null)
			child.parent.removeChild(child, false);
		child.z = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z)
			i--;
		children.add(i, child);
		child.parent = this;
		if (running) {
			child.onEnter();
			child.onEnterTransitionDidFinish();
		}
	}

	/** Removes a child of this node (anything else is ignored); cleanup stops its actions and schedules. */
	public void removeChild(Node child, boolean cleanup) {
		if (child == null || child.parent != this)
			return;
		children.remove(child);
		if (child.running)
			child.onExit();
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public ArrayList<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public Node getParent() {
		return parent;
	}

	/**
	 * This stub only returns this; the engine also marks the native object for automatic release.
	 */
	@SuppressWarnings("unchecked")
	public <T> T autoRelease(boolean autoRelease) {
		return (T) this;
	}

	// --- life cycle (the Director and parents call these) ---

	void onEnter() {
		running = true;
		if (jvm != null)
			jvm.jOnEnter();
		for (Node c : getChildren())
			c.onEnter();
	}

	void onEnterTransitionDidFinish() {
		if (jvm != null)
			jvm.jOnEnterTransitionDidFinish();
		for (Node c : getChildren())
			c.onEnterTransitionDidFinish();
	}

	void onExit() {
		running = false;
		for (Node c : getChildren())
			c.onExit();
		if (jvm != null)
			jvm.jOnExit();
	}

	void cleanup() {
		stopAllActions();
		synchronized (schedules) {
			schedules.clear();
		}
		for (Node c : getChildren())
			c.cleanup();
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		jvm = methods;
	}

	/**
	 * The body is empty in this stub, whereas the engine's setNoDraw keeps the node itself from
	 * being drawn.
	 */
	public void setNoDraw(boolean noDraw) {
	}

	// --- properties ---

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float s) {
		setScale(s, s);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void scale(float s) {
		setScale(s, s);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public void setTouchEnabled(boolean e) {
		touchEnabled = e;
	}

	public void setTouchPriority(int p) {
		touchPriority = p;
	}

	// --- space (rotation ignored) ---

	/** A point of the base (GL) space in this node's space: origin at its bottom-left corner. */
	public WYPoint convertToNodeSpace(float wx, float wy) {
		if (parent != null) {
			WYPoint p = parent.convertToNodeSpace(wx, wy);
			wx = p.x;
			wy = p.y;
		}
		return WYPoint.make((wx - x) / scaleX + anchorX * width, (wy - y) / scaleY + anchorY * height);
	}

	/** Whether a point of the base space lies in this node's bounds. */
	boolean hit(float wx, float wy) {
		WYPoint p = convertToNodeSpace(wx, wy);
		return p.x >= 0 && p.x <= width && p.y >= 0 && p.y <= height;
	}

	// --- touch: default handlers take nothing ---

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	// --- actions: stepped by the Director's frames while this node runs ---

	public void runAction(Action action) {
		action.start(this);
		synchronized (actions) {
			actions.add(action);
		}
	}

	public void stopAction(Action action) {
		synchronized (actions) {
			if (actions.remove(action))
				action.stop();
		}
	}

	public void stopAllActions() {
		synchronized (actions) {
			for (Action a : actions)
				a.stop();
			actions.clear();
		}
	}

	public void pauseAllActions() {
		actionsPaused = true;
	}

	void stepActions(float dt) {
		if (actionsPaused)
			return;
		List<Action> now;
		synchronized (actions) {
			now = new ArrayList<Action>(actions);
		}
		for (Action a : now) {
			synchronized (actions) {
				if (!actions.contains(a))
					continue;
			}
			a.step(dt);
			if (a.isDone())
				stopAction(a);
		}
	}

	// --- schedules (may be called from any thread) ---

	public void schedule(TargetSelector sel) {
		addSched(sel, false, 0);
	}

	/** Fires once, on the next frame. */
	public void scheduleOnce(TargetSelector sel) {
		addSched(sel, true, 0);
	}

	public void scheduleOnce(TargetSelector sel, float delay) {
		addSched(sel, true, delay);
	}

	public void unschedule(TargetSelector sel) {
		synchronized (schedules) {
			for (int i = schedules.size() - 1; i >= 0; i--)
				if (schedules.get(i).sel == sel)
					schedules.remove(i);
		}
	}

	private void addSched(TargetSelector sel, boolean once, float delay) {
		Sched s = new Sched();
		s.sel = sel;
		s.once = once;
		s.delay = delay;
		synchronized (schedules) {
			schedules.add(s);
		}
	}

	void fireSchedules(float dt) {
		List<Sched> now;
		synchronized (schedules) {
			now = new ArrayList<Sched>(schedules);
		}
		for (Sched s : now) {
			synchronized (schedules) {
				if (!schedules.contains(s) || Director.frames <= s.frame)
					continue;
				s.elapsed += dt;
				if (s.once && s.elapsed < s.delay)
					continue;
				if (s.once)
					schedules.remove(s);
			}
			s.sel.invoke();
		}
	}
}
