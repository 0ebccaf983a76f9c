/*
 * Robolectric tests that drive the app through Play. They cover the rest reminder with a 10-second
 * play time, the volume and back keys, and pausing, resuming and destroying the activity. The rest
 * test shortens the static RestBo.play_time and restores it in finally so that other tests keep
 * the normal value.
 */
package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.view.KeyEvent;

import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.BoxRestLayer;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Unlock;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** The rest reminder, the volume keys and the activity's life cycle. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
	Play play;

	/**
	 * Taps the box start button at 400, 100 and waits for the welcome page.
	 */
	WelcomeLayer welcome() {
		play.tap(400, 100);
		return play.waitForLayer(WelcomeLayer.class);
	}

	/**
	 * Taps the lock at 400, 240 n times, then idles 2.1 seconds so that what the taps trigger has
	 * time to run.
	 */
	void taps(int n) {
		for (int i = 0; i < n; i++)
			play.tap(400, 240);
		play.idle(2100);
	}

	@Test
	public void restReminderUnlocksAfterExactlyTheClicks() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		int playTime = RestBo.play_time;
		RestBo.play_time = 10;
		try {
			play = new Play();
			welcome();
			// Music plays on the welcome page and is paused once the rest page appears.
			assertTrue(com.wiyun.engine.sound.AudioManager.isBackgroundPlaying());
			BoxRestLayer rest = play.waitForLayer(BoxRestLayer.class);
			assertTrue(com.wiyun.engine.sound.AudioManager.isBackgroundPaused());
			// The lock is expected at child 1, after the background.
			BoxRestLayer_Unlock lock = (BoxRestLayer_Unlock) rest.getChildren().get(1);
			File ini = new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
			// Overwrites the start time with 0 so the later check can tell that unlocking wrote a
			// new start time.
			Files.writeString(ini.toPath(), "0");
			// With unlock_click at 3, four taps must not unlock: the lock stays on its locked
			// texture.
			taps(RestBo.unlock_click + 1);
			assertSame(BoxTextures.box_rest_unlock1, lock.getTexture());
			taps(RestBo.unlock_click); // the count started again
			assertSame(BoxTextures.box_rest_unlock2, lock.getTexture());
			List<Object> played = com.wiyun.engine.sound.AudioManager.getPlayedEffects();
			assertEquals("box/raw/box_rest_unlock.mp3", played.get(played.size() - 1));
			assertNotEquals("0", Files.readString(ini.toPath()));
			// Right after unlocking, the rest page is still shown; within half a second it gives
			// way to the welcome page, with the music playing again.
			assertSame(rest, Play.layer());
			play.idle(500);
			assertTrue(Play.layer() instanceof WelcomeLayer);
			assertTrue(com.wiyun.engine.sound.AudioManager.isBackgroundPlaying());
			// Another 9 seconds is still inside the restarted 10-second play time, so the welcome
			// page remains; waiting longer brings the rest page back.
			play.idle(9000);
			assertTrue(Play.layer() instanceof WelcomeLayer);
			play.waitForLayer(BoxRestLayer.class); // the timer started again
		} finally {
			RestBo.play_time = playTime;
		}
	}

	/** A key press on the activity; whether its down was consumed. */
	boolean key(int code) {
		// Returns the result of the down event; the up event is sent too, so the key is not left
		// pressed.
		boolean down = play.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		play.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		return down;
	}

	@Test
	public void volumeKeysStepTheMusicWithinItsRange() {
		play = new Play();
		AudioManager am = (AudioManager) play.main.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// From volume 0, down stays at 0 and up gives 1; from max, up stays at max and down gives
		// max - 1, with each key consumed.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(max - 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Back is consumed and does not finish the activity.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertFalse(play.main.isFinishing());
	}

	/**
	 * Concatenated positions of a node and all its descendants, used to tell whether anything
	 * moved.
	 */
	static String positions(Node n) {
		StringBuilder s = new StringBuilder(n.getPositionX() + "," + n.getPositionY() + ";");
		for (Node c : n.getChildren())
			s.append(positions(c));
		return s.toString();
	}

	@Test
	public void pauseResumeAndDestroy() {
		play = new Play();
		WelcomeLayer layer = welcome();
		play.controller.pause();
		// Pausing releases the wake lock and freezes the welcome page: its positions are unchanged
		// after idling a second.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		String paused = positions(layer);
		play.idle(1000);
		assertEquals(paused, positions(layer));
		play.controller.resume();
		play.idle(300);
		// After resuming, 300 ms of idling must move something.
		assertNotEquals(paused, positions(layer));

		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Destroying releases the wake lock and leaves the director with no running scene.
		play.controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNull(Director.getInstance().getRunningScene());
	}
}
