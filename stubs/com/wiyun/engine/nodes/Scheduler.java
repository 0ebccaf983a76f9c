/* Stand-in for the 2D engine's Scheduler (com.wiyun.engine.nodes): global timers fired by the Director's frames. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.BaseWYObject;

/**
 * Each tick adds dt to every scheduled timer and fires it, outside the lock, once elapsed reaches
 * its interval.
 */
public class Scheduler extends BaseWYObject {
	private static final Scheduler INSTANCE = new Scheduler();
	private final List<Timer> timers = new ArrayList<Timer>();

	public static Scheduler getInstance() {
		return INSTANCE;
	}

	public void schedule(Timer t) {
		synchronized (timers) {
			t.elapsed = 0;
			timers.add(t);
		}
	}

	public void unschedule(Timer t) {
		synchronized (timers) {
			timers.remove(t);
		}
	}

	void clear() {
		synchronized (timers) {
			timers.clear();
		}
	}

	void tick(float dt) {
		List<Timer> now;
		synchronized (timers) {
			now = new ArrayList<Timer>(timers);
		}
		for (Timer t : now) {
			synchronized (timers) {
				if (!timers.contains(t))
					continue;
				t.elapsed += dt;
				if (t.elapsed < t.interval)
					continue;
				t.elapsed = 0;
				if (t.oneShot)
					timers.remove(t);
			}
			t.selector.invoke();
		}
	}
}
