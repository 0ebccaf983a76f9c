package com.ralbetec.babybus.painting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test driver: starts Main as its host does, lets time pass and touches the surface view. */
public class Play {
	public final ActivityController<Main> controller;
	public final Main main;

	public Play(boolean launchFlag) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (launchFlag)
			intent.putExtra("launchFlag", true);
		controller = Robolectric.buildActivity(Main.class, intent).setup();
		main = controller.get();
	}

	/** Main from the launcher, with the box home page. */
	public Play() {
		this(false);
	}

	public void idle(long ms) {
		// Advances the main looper's clock by ms, running the frames and posted tasks due in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets frames run until the condition holds; worker threads run in real time meanwhile. */
	public void waitFor(BooleanSupplier condition) {
		// At most 200 rounds of 100 ms frame time plus 20 ms sleep: about 20 s of frame time and 4
		// s of real time before failing.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			idle(100);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out waiting");
	}

	/** Waits until the running scene's layer is of that class, and returns it. */
	public <T> T waitForLayer(Class<T> type) {
		waitFor(() -> type.isInstance(layer()));
		return type.cast(layer());
	}

	/** The running scene's first child: the layer the program shows. */
	public static Node layer() {
		Scene s = Director.getInstance().getRunningScene();
		// Null while no scene runs or the running scene has no children.
		return s == null || s.getChildren().isEmpty() ? null : s.getChildren().get(0);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(50);
	}

	/** One touch at a point of the 800x480 design space (y up). */
	public void touch(int action, float x, float y) {
		View v = main.surfaceView;
		long t = SystemClock.uptimeMillis();
		// x scales to the view's width, and y flips because the view counts down from the top. On
		// an 800x480 view, design (400, 100) becomes (400, 380).
		MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 800,
				(480 - y) * v.getHeight() / 480, 0);
		v.dispatchTouchEvent(e);
		// obtain takes the event from a pool, and it is handed back once dispatched.
		e.recycle();
	}
}
