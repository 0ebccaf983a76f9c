/* Stand-in for the 2D engine's AudioManager (com.wiyun.engine.sound): keeps what the game asked for; plays no sound. */
package com.wiyun.engine.sound;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.content.Context;

import com.wiyun.engine.nodes.Director;

public class AudioManager {
	private static final Set<Integer> preloaded = new HashSet<Integer>();
	private static final List<Object> played = new ArrayList<Object>();
	private static int background;
	private static boolean playing, paused;
	private static float volume = 1;

	public static synchronized void preloadEffect(int resId, int type) {
		preloaded.add(resId);
	}

	/** A raw resource id; it is opened (and closed), so a missing one fails. */
	public static void playEffect(int resId) {
		Context c = Director.getInstance().getContext();
		close(c.getResources().openRawResource(resId));
		synchronized (AudioManager.class) {
			played.add(resId);
		}
	}

	/** An asset path; it is opened (and closed), so a missing file fails. */
	public static void playEffect(String asset) {
		try {
			close(Director.getInstance().getContext().getAssets().open(asset));
		} catch (IOException e) {
			throw new RuntimeException("cannot open sound asset " + asset, e);
		}
		synchronized (AudioManager.class) {
			played.add(asset);
		}
	}

	/**
	 * Empty in this stub; the engine stops that effect.
	 */
	public static void stopEffect(int resId) {
	}

	public static void playBackgroundMusic(int resId) {
		close(Director.getInstance().getContext().getResources().openRawResource(resId));
		synchronized (AudioManager.class) {
			background = resId;
			playing = true;
			paused = false;
		}
	}

	public static synchronized void stopBackgroundMusic() {
		background = 0;
		playing = paused = false;
	}

	public static synchronized void pauseBackgroundMusic() {
		if (playing) {
			playing = false;
			paused = true;
		}
	}

	public static synchronized void resumeBackgroundMusic() {
		if (paused) {
			paused = false;
			playing = true;
		}
	}

	/**
	 * Only stored; the engine changes the music's volume.
	 */
	public static synchronized void setBackgroundVolume(float v) {
		volume = v;
	}

	public static synchronized boolean isBackgroundPlaying() {
		return playing;
	}

	public static synchronized boolean isBackgroundPaused() {
		return paused;
	}

	/** The last id given to playBackgroundMusic; 0 after stopBackgroundMusic. */
	public static synchronized int getBackgroundMusic() {
		return background;
	}

	/** Every playEffect so far, in order: an Integer raw id or a String asset path. */
	public static synchronized List<Object> getPlayedEffects() {
		return new ArrayList<Object>(played);
	}

	private static void close(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
