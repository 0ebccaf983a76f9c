/* Stand-in for the 2D engine's Director (com.wiyun.engine.nodes): scene stack, frames on the main looper, touch routing; no GL. */
package com.wiyun.engine.nodes;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.imageio.ImageIO;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class Director {
	public static interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	private static final Director INSTANCE = new Director();
	private static final long FRAME_MS = 16;

	int baseW = 800, baseH = 480;
	private int scaleMode;
	private Context context;
	private View view;
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final ArrayList<Scene> stack = new ArrayList<Scene>();
	private final ConcurrentLinkedQueue<Runnable> glQueue = new ConcurrentLinkedQueue<Runnable>();
	private final List<Node> touchTargets = new ArrayList<Node>();
	private Handler handler;
	private boolean started, paused, looping;
	private long lastFrame;
	static volatile long frames; // frames run so far
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!looping)
				return;
			handler.postDelayed(this, FRAME_MS);
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			drawFrame(dt);
		}
	};

	public static Director getInstance() {
		return INSTANCE;
	}

	// --- session (the surface view calls these) ---

	/** Engine-internal: a new surface view ends any previous session and brings its context. */
	public void attachView(View v) {
		end();
		view = v;
		context = v.getContext();
	}

	/** Engine-internal: the surface view got its size (a view of an ended session is ignored). */
	public void surfaceSizeChanged(View v, int w, int h, boolean first) {
		if (v != view)
			return;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			if (first)
				l.onSurfaceCreated();
			l.onSurfaceChanged(w, h);
		}
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	/**
	 * This stub only stores the mode; the engine uses it to fit the base size to the surface.
	 */
	public void setScaleMode(int mode) {
		scaleMode = mode;
	}

	public void setBaseSize(int w, int h) {
		baseW = w;
		baseH = h;
	}

	// --- scenes ---

	public Scene getRunningScene() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public void runWithScene(Scene s) {
		started = true;
		pushScene(s);
		startLoop();
	}

	public void replaceScene(Scene s) {
		s = inner(s);
		Scene old = getRunningScene();
		if (old != null) {
			stack.remove(stack.size() - 1);
			old.onExit();
		}
		enter(s);
	}

	public void pushScene(Scene s) {
		s = inner(s);
		Scene old = getRunningScene();
		if (old != null)
			old.onExit();
		enter(s);
	}

	public void popScene() {
		Scene old = getRunningScene();
		if (old == null)
			return;
		stack.remove(stack.size() - 1);
		old.onExit();
		old.cleanup();
		Scene s = getRunningScene();
		if (s == null) {
			end();
			return;
		}
		s.onEnter();
		s.onEnterTransitionDidFinish();
	}

	private void enter(Scene s) {
		stack.add(s);
		touchTargets.clear();
		s.onEnter();
		s.onEnterTransitionDidFinish();
	}

	/** A transition is a scene holding the next one: the stand-in goes straight to that one. */
	private static Scene inner(Scene s) {
		for (Node c : s.children)
			if (c instanceof Scene) {
				s.removeChild(c, false);
				return inner((Scene) c);
			}
		return s;
	}

	// --- frames ---

	public void pause() {
		paused = true;
		stopLoop();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorPaused();
	}

	public void resume() {
		paused = false;
		startLoop();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorResumed();
	}

	/** Stops the frames and drops the scenes, timers, queued GL work and listeners. */
	public void end() {
		stopLoop();
		started = false;
		Scene s = getRunningScene();
		stack.clear();
		touchTargets.clear();
		if (s != null)
			s.onExit();
		glQueue.clear();
		Scheduler.getInstance().clear();
		List<IDirectorLifecycleListener> old = new ArrayList<IDirectorLifecycleListener>(listeners);
		listeners.clear();
		for (IDirectorLifecycleListener l : old)
			l.onDirectorEnded();
	}

	/**
	 * The task runs at the start of the next frame on the main looper, whereas the engine runs it
	 * on its GL render thread.
	 */
	public void runOnGLThread(Runnable r) {
		glQueue.add(r);
	}

	private void startLoop() {
		if (!started || paused || looping)
			return;
		looping = true;
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	private void stopLoop() {
		looping = false;
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	/** One frame: queued GL work, timers, node schedules, then node actions (over snapshots). */
	private void drawFrame(float dt) {
		frames++;
		Runnable r;
		while ((r = glQueue.poll()) != null)
			r.run();
		Scheduler.getInstance().tick(dt);
		List<Node> nodes = new ArrayList<Node>();
		Scene s = getRunningScene();
		if (s != null)
			collect(s, nodes);
		for (Node n : nodes)
			if (n.running)
				n.fireSchedules(dt);
		for (Node n : nodes)
			if (n.running)
				n.stepActions(dt);
	}

	/** The tree in drawing order: children below (z < 0), the node, children above. */
	private static void collect(Node n, List<Node> out) {
		List<Node> cs = n.getChildren();
		int i = 0;
		for (; i < cs.size() && cs.get(i).z < 0; i++)
			collect(cs.get(i), out);
		out.add(n);
		for (; i < cs.size(); i++)
			collect(cs.get(i), out);
	}

	// --- touch ---

	/** View pixels to the base size, y up. */
	public WYPoint convertToGL(float x, float y) {
		float w = view == null || view.getWidth() == 0 ? baseW : view.getWidth();
		float h = view == null || view.getHeight() == 0 ? baseH : view.getHeight();
		return WYPoint.make(x * baseW / w, baseH - y * baseH / h);
	}

	/** Engine-internal: the surface view's touches. */
	public void touch(MotionEvent e) {
		int action = e.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchTargets.clear();
			Scene s = getRunningScene();
			if (s == null)
				return;
			WYPoint p = convertToGL(e.getX(), e.getY());
			List<Node> all = new ArrayList<Node>();
			collect(s, all);
			List<Node> nodes = new ArrayList<Node>();
			for (int i = all.size() - 1; i >= 0; i--) { // top-most first
				Node n = all.get(i);
				if (n.touchEnabled && n.enabled && shown(n) && n.hit(p.x, p.y))
					nodes.add(n);
			}
			Collections.sort(nodes, (a, b) -> b.touchPriority - a.touchPriority); // stable
			for (Node n : nodes) {
				touchTargets.add(n);
				if (n.running && n.wyTouchesBegan(e))
					break;
			}
		} else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			boolean up = action != MotionEvent.ACTION_MOVE;
			List<Node> targets = new ArrayList<Node>(touchTargets);
			if (up)
				touchTargets.clear();
			for (Node n : targets)
				if (n.running && (up ? n.wyTouchesEnded(e) : n.wyTouchesMoved(e)))
					break;
		}
	}

	private static boolean shown(Node n) {
		for (; n != null; n = n.parent)
			if (!n.visible)
				return false;
		return true;
	}

	// --- screenshot ---

	/** Writes a plain PNG of the rect's size (no renderer here) and tells the listeners. */
	public void makeScreenshot(String path, WYRect rect) {
		try {
			File f = new File(path);
			if (f.getParentFile() != null)
				f.getParentFile().mkdirs();
			BufferedImage img = new BufferedImage(Math.max(1, (int) rect.width), Math.max(1, (int) rect.height),
					BufferedImage.TYPE_INT_RGB);
			ImageIO.write(img, "png", f);
			for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
				l.onDirectorScreenCaptured(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
