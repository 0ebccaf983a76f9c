/*
 * Starts Main through Play without and with the launchFlag extra and checks the first layer of the
 * running scene: the box home page, or a loading layer that gives way to the welcome page.
 */
package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.LoadingLayer;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main builds its first scene when the surface view gets its size. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startsTheBoxHomePage() {
		Play play = new Play();
		System.out.println("Main started: " + Play.layer().getClass().getName() + ", surface "
				+ play.main.surfaceView.getWidth() + "x" + play.main.surfaceView.getHeight());
		assertTrue(Play.layer() instanceof BoxLayer1);
		// Main's own scene must be the one the Director runs, not only one it built.
		assertEquals(play.main.mScene, Director.getInstance().getRunningScene());
	}

	@Test
	public void launchFlagLoadsTheGameThroughTheLoadingLayer() {
		Play play = new Play(true);
		assertTrue(Play.layer() instanceof LoadingLayer);
		// waitForLayer throws an AssertionError after 200 rounds of 100 ms frames, so this line
		// fails the test if the welcome page never comes.
		play.waitForLayer(WelcomeLayer.class);
	}
}
