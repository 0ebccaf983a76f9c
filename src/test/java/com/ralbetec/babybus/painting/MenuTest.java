package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.BoxLayer3;
import com.ralbetec.babybus.box.BoxLayer32;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.painting.layer.CardsLayer;
import com.ralbetec.babybus.painting.layer.Layer1;
import com.ralbetec.babybus.painting.layer.Layer2;
import com.ralbetec.babybus.painting.layer.Layer3;
import com.ralbetec.babybus.painting.layer.Layer4;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.sun.net.httpserver.HttpServer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import updateserver.UpdateServer;

/** The menus and the update check, reached from Main by taps and time. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** The box home page's start button goes, under the loading overlay, to the welcome page and its music. */
	@Test
	public void startButtonOpensTheWelcomePage() {
		Play play = new Play();
		Node box = Play.layer();
		// Design (400, 100) is the start button. Down and up are sent with no idle between, so the
		// overlay is checked before any frame runs.
		play.touch(MotionEvent.ACTION_DOWN, 400, 100);
		play.touch(MotionEvent.ACTION_UP, 400, 100);
		// The loading overlay is a ColorLayer child of the box page, present right after the tap.
		assertNotNull(child(box, ColorLayer.class));
		assertEquals(R.raw.box_click, last(AudioManager.getPlayedEffects()));
		play.waitForLayer(WelcomeLayer.class);
		assertEquals(R.raw.bg, AudioManager.getBackgroundMusic());
		assertTrue(AudioManager.isBackgroundPlaying());
	}

	/** A tap on a card shows "loading...", loads it (unloading the one before, all of it) and opens its page; a swipe turns the page with sound_curve. */
	@Test
	public void welcomeCardsOpenTheirPages() {
		Play play = new Play(true);
		WelcomeLayer w = play.waitForLayer(WelcomeLayer.class);
		play.tap(400, 240);
		assertEquals("loading...", child(w, Label.class).getText());
		play.waitForLayer(Layer4.class);
		assertEquals(R.raw.sound_bg3, AudioManager.getBackgroundMusic());
		// The texture objects are kept here so their removal can be checked after the next card
		// loads.
		Texture2D bg = Textures.s5_bg, bar = Textures.vbar;
		assertTrue(TextureManager.getInstance().hasTexture(bg));

		play.tap(60, 420); // Layer4's back button: the welcome page at page 0
		w = play.waitForLayer(WelcomeLayer.class);
		// A leftward drag of 300 design units turns to the next page.
		play.drag(600, 240, 300, 240);
		assertEquals(1, child(w, PageControl.class).getCurrentPage());
		assertEquals(R.raw.sound_curve, last(AudioManager.getPlayedEffects()));
		// A second swipe reaches page 2, whose card is the street, Layer1.
		play.drag(600, 240, 300, 240);
		play.tap(400, 240);
		play.waitForLayer(Layer1.class);
		assertEquals(R.raw.sound_bg1, AudioManager.getBackgroundMusic());
		assertTrue(TextureManager.getInstance().hasTexture(Textures.s_1_scene));
		// Loading Layer1 unloaded all of Layer4's textures, the bar as well as the background.
		assertFalse(TextureManager.getInstance().hasTexture(bg));
		assertFalse(TextureManager.getInstance().hasTexture(bar));
	}

	/** The card loaded before the box released all textures is loaded again when tapped again. */
	@Test
	public void cardLoadsAgainAfterTheBoxReleasedAllTextures() {
		Play play = new Play(true);
		play.waitForLayer(WelcomeLayer.class);
		play.tap(400, 240);
		play.waitForLayer(Layer4.class);
		play.tap(60, 420);
		play.waitForLayer(WelcomeLayer.class);
		// Design (56, 437) is the return button. It opens BoxLayer3 for the default app type.
		play.tap(56, 437);
		play.waitFor(() -> Play.layer() instanceof BoxLayer3);
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		play.tap(400, 240);
		play.waitForLayer(Layer4.class);
		// A texture freed by the box page has to be loaded again, not taken as still present.
		assertTrue(TextureManager.getInstance().hasTexture(Textures.s5_bg));
	}

	/** The return button frees all textures and opens the box page by app type; its start button leads back in. */
	@Test
	public void returnButtonOpensTheBoxPageOfTheAppType() throws InterruptedException {
		Play play = new Play(true);
		play.waitForLayer(WelcomeLayer.class);
		Texture2D welcomeBg = Textures.main_bg;
		play.tap(56, 437);
		assertEquals(R.raw.box_click, last(AudioManager.getPlayedEffects()));
		// 0 means the return tap left no background music set.
		assertEquals(0, AudioManager.getBackgroundMusic());
		play.waitFor(() -> Play.layer() instanceof BoxLayer3);
		assertEquals(BoxLayer3.class, Play.layer().getClass());
		assertFalse(TextureManager.getInstance().hasTexture(welcomeBg));
		assertTrue(TextureManager.getInstance().hasTexture(BoxTextures.box_bg3));

		// The box page is chosen by app_type in this package's row of box.db. Type 7 gives
		// BoxLayer32.
		SQLiteDatabase db = play.main.openOrCreateDatabase("box.db", 0, null);
		db.execSQL("UPDATE app SET app_type = 7 WHERE package_name = ?", new Object[] { play.main.getPackageName() });
		db.close();
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		play.tap(56, 437);
		BoxLayer32 box = play.waitForLayer(BoxLayer32.class);

		// a layer name that names no class: the running scene stays
		new SYBo().gotoLayer(box, "BoxLayer9", null, SYBo.REALSE_ALL_NOT, SYBo.LOADING_NOT);
		// About 500 ms of frame time and 250 ms of real time, so any layer change would have
		// shown.
		for (int i = 0; i < 5; i++) {
			play.idle(100);
			Thread.sleep(50);
		}
		assertTrue(Play.layer() == box);
	}

	/** Ad layers add their banner on enter and remove it on exit; sharing turns ads off, now and at later starts. */
	@Test
	public void bannerFollowsAdLayersUntilShared() {
		Play play = new Play(true);
		play.waitForLayer(WelcomeLayer.class);
		// The welcome page's banner sits at the top right.
		assertEquals(Gravity.RIGHT | Gravity.TOP, ((FrameLayout.LayoutParams) banner(play).getLayoutParams()).gravity);
		play.drag(600, 240, 300, 240);
		play.tap(400, 240);
		play.waitForLayer(Layer2.class);
		// Entering Layer2 removed the welcome page's banner and added none.
		assertNull(banner(play));
		play.tap(180, 360);
		play.waitForLayer(CardsLayer.class);
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner(play).getLayoutParams()).gravity);
		play.tap(60, 420);
		play.waitForLayer(Layer2.class);
		// Leaving CardsLayer removed its banner again.
		assertNull(banner(play));
		play.tap(60, 420);
		WelcomeLayer w = play.waitForLayer(WelcomeLayer.class);
		play.drag(600, 240, 300, 240);
		play.drag(600, 240, 300, 240);
		play.tap(400, 240);
		play.waitForLayer(Layer3.class);
		// Layer3's banner is centred at the bottom.
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
				((FrameLayout.LayoutParams) banner(play).getLayoutParams()).gravity);
		play.tap(60, 420);
		w = play.waitForLayer(WelcomeLayer.class);
		assertNotNull(banner(play));
		play.tap(720, 40); // ShareNoAdBo's button
		Intent chooser = shadowOf(play.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(play.main.getString(R.string.txt_popName), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// Sharing removes the banner and the share button at once, with no frame in between.
		assertNull(banner(play));
		assertNull(buttonAt(w, 720, 40));

		// A new start must remember the share, so there is no banner and no share button.
		play = new Play(true);
		w = play.waitForLayer(WelcomeLayer.class);
		assertNull(banner(play));
		assertNull(buttonAt(w, 720, 40));
	}

	/** Update check: a newer version on the update server puts the update button up; its tap asks for the market page. */
	@Test
	public void newerVersionShowsTheUpdateButton() throws Exception {
		// The second argument is the served version. Here 2 counts as newer, while 1 in the next
		// test counts as the same.
		HttpServer server = UpdateServer.start(8765, 2);
		try {
			Play play = new Play(true);
			WelcomeLayer w = play.waitForLayer(WelcomeLayer.class);
			// The check runs on worker threads, so the button appears only after some real time.
			play.waitFor(() -> buttonAt(w, 720, 440) != null);
			play.tap(720, 440);
			Intent market = shadowOf(play.main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://details?id=" + play.main.getPackageName(), market.getDataString());
		} finally {
			// A delay of 0 stops the server at once, freeing port 8765 for the next test.
			server.stop(0);
		}
	}

	/** Update check, its checked mistake: the same version, or no server, changes nothing. */
	@Test
	public void sameVersionOrNoServerChangesNothing() throws Exception {
		HttpServer server = UpdateServer.start(8765, 1);
		try {
			Play play = new Play(true);
			WelcomeLayer w = play.waitForLayer(WelcomeLayer.class);
			waitForUpdateCheck(play);
			assertNull(buttonAt(w, 720, 440));
		} finally {
			server.stop(0);
		}
		// With the server stopped the check cannot connect, and it still must add no button.
		Play play = new Play(true);
		WelcomeLayer w = play.waitForLayer(WelcomeLayer.class);
		waitForUpdateCheck(play);
		assertNull(buttonAt(w, 720, 440));
	}

	/** Lets frames run until NetBo's check threads have ended, then one more moment. */
	private static void waitForUpdateCheck(Play play) {
		// Matched by class-name prefix, so NetBo's nested and anonymous thread classes (NetBo$1
		// and so on) count too.
		play.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().startsWith(NetBo.class.getName())));
		// One more frame lets a result posted as a thread ends reach the layer.
		play.idle(100);
	}

	/**
	 * Returns the first direct child of that type, or null. Grandchildren are not searched.
	 */
	private static <T> T child(Node n, Class<T> type) {
		for (Node c : n.getChildren())
			if (type.isInstance(c))
				return type.cast(c);
		return null;
	}

	/**
	 * Compares float positions exactly, so x and y must be the button's exact design coordinates.
	 */
	private static Button buttonAt(Node n, float x, float y) {
		for (Node c : n.getChildren())
			if (c instanceof Button && c.getPositionX() == x && c.getPositionY() == y)
				return (Button) c;
		return null;
	}

	/** The activity's ad banner, or null; fails when there are more. */
	private static AdViewLayout banner(Play play) {
		ViewGroup content = play.main.findViewById(android.R.id.content);
		List<AdViewLayout> ads = new ArrayList<AdViewLayout>();
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdViewLayout)
				ads.add((AdViewLayout) content.getChildAt(i));
		// A second banner means one was added twice or never removed.
		assertTrue(ads.size() <= 1);
		return ads.isEmpty() ? null : ads.get(0);
	}

	private static Object last(List<Object> list) {
		// Throws on an empty list, so callers must have played an effect first.
		return list.get(list.size() - 1);
	}
}
