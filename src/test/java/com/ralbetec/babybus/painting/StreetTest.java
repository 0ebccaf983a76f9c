/*
 * Reaches the traffic street (Layer1) from the box home page and plays it on the main looper's
 * clock. It covers lamp blinking, a green tap that stops the bus and car and lets the pandas
 * cross, and a red tap that sends the vehicles on. It also checks the 10 s lock between light taps
 * and the music button. Sounds are counted from AudioManager.getPlayedEffects, starting after the
 * list size recorded before a step. Nodes are found by walking the whole tree, and the static
 * Layer1Bo.lightState is read after each tap.
 */
package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.business.Layer1Bo;
import com.ralbetec.babybus.painting.layer.BusLayer;
import com.ralbetec.babybus.painting.layer.CarLayer;
import com.ralbetec.babybus.painting.layer.Layer1;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.ralbetec.babybus.painting.sprite.PandaGG;
import com.ralbetec.babybus.painting.sprite.PandaGGActivity;
import com.ralbetec.babybus.painting.sprite.PandaMM;
import com.ralbetec.babybus.painting.sprite.PandaMMActivity;
import com.ralbetec.babybus.painting.sprite.TrafficLight;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.sound.AudioManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The traffic street, reached from the box home page through the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class StreetTest {
	/**
	 * Set by street(), so a test that calls it then taps and idles through the same activity.
	 */
	Play play;

	/** From the box home page: start button, swipe to page 2, tap the card. */
	Layer1 street() {
		play = new Play();
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		// Two 400-unit swipes to the left reach page 2; the back check at the end expects that
		// page.
		play.drag(600, 240, 200, 240);
		play.drag(600, 240, 200, 240);
		play.tap(400, 240);
		return play.waitForLayer(Layer1.class);
	}

	/**
	 * Depth-first, each node before its children; matches are appended to out, which is returned
	 * for chaining.
	 */
	static <T> List<T> all(Node n, Class<T> type, List<T> out) {
		if (type.isInstance(n))
			out.add(type.cast(n));
		for (Node c : n.getChildren())
			all(c, type, out);
		return out;
	}

	static <T> T find(Node n, Class<T> type) {
		// Throws IndexOutOfBoundsException, not null, when nothing matches; index 0 is the first
		// match in depth-first order.
		return all(n, type, new ArrayList<T>()).get(0);
	}

	/** How often an effect was played since the first `from` effects. */
	static int played(int from, int id) {
		// from must not exceed the list size, or subList throws; matching uses equals against the
		// boxed id.
		List<Object> e = AudioManager.getPlayedEffects();
		int n = 0;
		for (Object o : e.subList(from, e.size()))
			n += o.equals(id) ? 1 : 0;
		return n;
	}

	@Test
	public void trafficStreet() {
		Layer1 street = street();
		BusLayer bus = find(street, BusLayer.class);
		CarLayer car = find(street, CarLayer.class);
		PandaGG gg = find(street, PandaGG.class);
		PandaMM mm = find(street, PandaMM.class);
		List<TrafficLight> lamps = all(street, TrafficLight.class, new ArrayList<TrafficLight>());
		Set<String> seen = new HashSet<String>();
		// Eight samples 125 ms apart; lamp index and visibility give at most 8 distinct strings,
		// so 8 means each of the four lamps was seen both on and off.
		for (int i = 0; i < 8; i++) {
			play.idle(125);
			for (int j = 0; j < 4; j++)
				seen.add(j + ":" + lamps.get(j).isVisible());
		}
		assertEquals("all four lamps blink", 8, seen.size());
		// Only effects after this point are counted; a tap away from the lamps must add none and
		// leave lightState 0.
		int from = AudioManager.getPlayedEffects().size();
		play.tap(400, 100); // away from the lamps
		assertEquals(0, Layer1Bo.lightState);
		assertEquals(from, AudioManager.getPlayedEffects().size());

		play.tap(116, 214); // lower green lamp, before the vehicles arrive
		assertEquals(2, Layer1Bo.lightState);
		assertEquals(1, played(from, R.raw.sound_green));
		// 2.5 s later the bus and car stand at x 380 and 300, each having played car_stop once.
		play.idle(2500);
		assertEquals(380, bus.getPositionX(), 0.01);
		assertEquals(300, car.getPositionX(), 0.01);
		assertEquals("both stop", 2, played(from, R.raw.car_stop));
		TrafficLight green = lamps.get(3), red = lamps.get(2); // the lower lamps
		assertTrue("green is on", green.isVisible() && green.getPositionX() > 0);
		// The two wheel rotations are summed into one number, which stays put only if neither
		// wheel turns in 200 ms.
		float turn = bus.bo.buswhell1.getRotation() + car.bo.carwhell1.getRotation();
		play.idle(200);
		assertEquals("the wheels stand", turn, bus.bo.buswhell1.getRotation() + car.bo.carwhell1.getRotation(), 0.01);
		// This is 4.55 s after the green tap: tap's 50 ms plus 2500, 200 and 1800 ms.
		play.idle(1800); // the pandas walked in, stand and think
		assertEquals(400, find(gg, PandaGGActivity.class).getPositionX(), 0.01);
		assertEquals(550, find(mm, PandaMMActivity.class).getPositionX(), 0.01);
		assertEquals(420, gg.bo.bubblel2.getPositionY(), 0.01);
		assertEquals(420, mm.bo.bubblel2.getPositionY(), 0.01);
		assertEquals(2, played(from, R.raw.sound_think));
		play.idle(4000); // green: they cross
		assertTrue(find(gg, PandaGGActivity.class).getPositionY() < 380);
		assertTrue(find(mm, PandaMMActivity.class).getPositionY() < 380);

		// 50 + 2500 + 200 + 1800 + 4000 + 1700 = 10250 ms after the green tap, past the 10 s lock,
		// so red is accepted.
		play.idle(1700); // 10 s after the green tap
		from = AudioManager.getPlayedEffects().size();
		play.tap(116, 270); // lower red lamp
		assertEquals(1, Layer1Bo.lightState);
		assertEquals(1, played(from, R.raw.sound_red));
		// At 2.4 s after red, the bus still waits at 380 with the red lamp shown; 300 ms later
		// both vehicles have moved on.
		play.idle(2400);
		assertEquals(380, bus.getPositionX(), 0.01);
		assertTrue("red is on", red.isVisible() && red.getPositionX() > 0);
		play.idle(300);
		assertTrue("the waiting vehicles leave", bus.getPositionX() > 380 && car.getPositionX() > 300);
		turn = bus.bo.buswhell1.getRotation();
		play.idle(100);
		assertNotEquals(turn, bus.bo.buswhell1.getRotation(), 0.01);
		// 50 + 2400 + 300 + 100 + 7000 = 9850 ms after the red tap, still inside the 10 s lock, so
		// this green tap must change nothing.
		play.idle(7000);
		play.tap(116, 214); // blocked until 10 s after the red tap
		assertEquals(1, Layer1Bo.lightState);
		assertEquals(0, played(from, R.raw.sound_green));
		// 18 s later the lock is long past, so green is accepted again.
		play.idle(18000); // the next round: red makes the pandas sad
		assertEquals(2, played(from, R.raw.panda_sad));
		play.tap(116, 214);
		assertEquals(1, played(from, R.raw.sound_green));

		play.tap(60, 420); // back
		WelcomeLayer welcome = play.waitForLayer(WelcomeLayer.class);
		// Back returns to the welcome page on page 2, the page the card was tapped from.
		assertEquals(2, find(welcome, PageControl.class).getCurrentPage());
	}

	@Test
	public void musicButtonPausesAndResumes() {
		street();
		SYBgMusicButton button = find(Play.layer(), SYBgMusicButton.class);
		assertTrue(AudioManager.isBackgroundPlaying());
		// The button at (130, 450) toggles between pause and play; assertSame checks that the very
		// texture objects are swapped.
		play.tap(130, 450);
		assertTrue(AudioManager.isBackgroundPaused());
		assertSame(Textures.sound_off, button.getTexture());
		play.tap(130, 450);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertFalse(AudioManager.isBackgroundPaused());
		assertSame(Textures.sound_on, button.getTexture());
	}
}
