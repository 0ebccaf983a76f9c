package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.layer.CardsLayer;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.ralbetec.babybus.painting.layer.FramesLayer;
import com.ralbetec.babybus.painting.layer.Layer2;
import com.ralbetec.babybus.painting.layer.Layer4;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.ralbetec.babybus.painting.sprite.PenSprite;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.LineRibbon;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Picture cards and drawing, from Main. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
	/** Main, the box start button, the welcome page swiped to that menu page, a tap on its card. */
	static Play openMenu(int page, Class<?> layer) {
		Play play = new Play();
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		for (int i = 0; i < page; i++)
			play.drag(500, 240, 300, 240);
		play.tap(400, 240);
		play.waitForLayer(layer);
		return play;
	}

	/** The descendants of n of that class, in tree order. */
	static <T> List<T> all(Node n, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Node c : n.getChildren()) {
			if (type.isInstance(c))
				out.add(type.cast(c));
			out.addAll(all(c, type));
		}
		return out;
	}

	/** The child of n placed at x,y. */
	static Node at(Node n, float x, float y) {
		for (Node c : n.getChildren())
			if (c.getPositionX() == x && c.getPositionY() == y)
				return c;
		return null;
	}

	static File[] shots() {
		File[] f = new File(Const.PHOTO_PATH).listFiles();
		// listFiles gives null when the folder is missing; treated as no files.
		f = f == null ? new File[0] : f;
		// Sorted by name; 14-digit time names sort by time, so the last one is the newest.
		Arrays.sort(f);
		return f;
	}

	static void assertNewestShot(int w, int h) throws Exception {
		File[] f = shots();
		assertTrue(f[f.length - 1].getName().matches("\\d{14}\\.png"));
		BufferedImage img = ImageIO.read(f[f.length - 1]);
		assertEquals(w + "x" + h, img.getWidth() + "x" + img.getHeight());
	}

	@Test
	public void titleCardsOpenEachSetTintedAndBackGoesToWelcomePage1() {
		Play play = openMenu(1, Layer2.class);
		// For each set: the centre of its title card, its tint RGB (alpha is always 100), and its
		// card count.
		float[][] title = { { 180, 360 }, { 620, 360 }, { 180, 120 }, { 620, 120 } };
		int[][] tint = { { 255, 120, 190 }, { 255, 230, 50 }, { 45, 168, 255 }, { 57, 235, 88 } };
		int[] count = { 11, 14, 9, 14 };
		for (int set = 0; set < 4; set++) {
			play.tap(title[set][0], title[set][1]);
			CardsLayer cards = play.waitForLayer(CardsLayer.class);
			WYColor4B c = all(cards, ColorLayer.class).get(0).getColor();
			assertEquals(Arrays.asList(tint[set][0], tint[set][1], tint[set][2], 100), Arrays.asList(c.r, c.g, c.b, c.a));
			PageControl page = all(cards, PageControl.class).get(0);
			assertEquals(count[set], page.getChildren().size());
			assertEquals(0, page.getCurrentPage());
			play.tap(60, 420);
			play.waitForLayer(Layer2.class);
		}
		play.tap(60, 420);
		WelcomeLayer welcome = play.waitForLayer(WelcomeLayer.class);
		assertEquals(1, all(welcome, PageControl.class).get(0).getCurrentPage());
	}

	@Test
	public void drawingOnACard() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Play play = openMenu(1, Layer2.class);
		for (File f : shots())
			f.delete();
		// set 1, swiped to its second card
		play.tap(620, 360);
		play.waitForLayer(CardsLayer.class);
		play.drag(500, 240, 300, 240);
		play.tap(400, 240);
		DrawCanvasLayer d = play.waitForLayer(DrawCanvasLayer.class);
		assertEquals(1, d.pageIndex);
		assertEquals(1, d.index);
		MotionStreak streak = all(d, MotionStreak.class).get(0);
		LineRibbon ribbon = LineRibbon.from_3(streak.getRibbon());

		// a drag draws one stroke, in canvas coordinates, in the raised crayon's colour
		play.drag(300, 200, 400, 250);
		assertEquals(1, streak.getStrokeCount());
		assertEquals(6, streak.getPoints().size());
		// A drag from 300,200 to 400,250 gives 6 points, the first at x 125 and the last at y 175.
		// So canvas x = screen x - 175 and canvas y = screen y - 75.
		assertEquals(125f, streak.getPoints().get(0).x, 0);
		assertEquals(175f, streak.getPoints().get(5).y, 0);
		assertSame(PenSprite.lastPan.color, ribbon.getColor());
		assertEquals(30f, ribbon.getLineWidth(), 0);

		// two crayon taps (neither the random first crayon): the second is raised with its colour,
		// the first goes down again
		float a = PenSprite.lastPan.getPositionX() < 200 ? 260 : 20, b = a + 60;
		play.tap(a, 20);
		play.idle(600);
		PenSprite penA = PenSprite.lastPan;
		assertEquals(a, penA.getPositionX(), 0);
		// A raised crayon sits at y -15, a lowered one at -30.
		assertEquals(-15f, penA.getPositionY(), 0);
		play.tap(b, 20);
		play.idle(600);
		assertEquals(b, PenSprite.lastPan.getPositionX(), 0);
		assertEquals(-15f, PenSprite.lastPan.getPositionY(), 0);
		assertEquals(-30f, penA.getPositionY(), 0);
		assertSame(PenSprite.lastPan.color, ribbon.getColor());

		// eraser draws white; the pen brings the crayon's colour back
		play.tap(680, 440);
		WYColor3B white = ribbon.getColor();
		assertEquals(Arrays.asList(255, 255, 255), Arrays.asList(white.r, white.g, white.b));
		play.tap(580, 440);
		assertSame(PenSprite.lastPan.color, ribbon.getColor());

		// slider (bar 300..500): value 0 gives 0.6, value 75 gives 45
		play.tap(300, 440);
		// 450 on the 300..500 bar is value 75, and 75 gives width 45; value 0 gives 0.6.
		assertEquals(0.6f, ribbon.getLineWidth(), 0.001);
		play.tap(450, 440);
		assertEquals(45f, ribbon.getLineWidth(), 0.001);

		play.tap(180, 440);
		// The clear button at 180,440 empties the streak.
		assertEquals(0, streak.getPoints().size());

		// the frames button opens one picker; its close button leaves no frame
		play.tap(60, 120);
		// A second tap does not open a second picker.
		play.tap(60, 120);
		assertEquals(1, all(d, FramesLayer.class).size());
		play.tap(670, 365);
		assertEquals(0, all(d, FramesLayer.class).size());
		assertFalse(d.bo.isAddFrame);

		// the shot hides the crayons and clear button, saves the canvas area, then flies away
		Node shot = at(d, 730, 120), clear = at(d, 180, 440);
		play.tap(730, 120);
		assertFalse(penA.isVisible());
		assertFalse(clear.isVisible());
		assertFalse(shot.isEnabled());
		// A shot without a frame is 440x320; with a frame it is 464x355.
		assertNewestShot(440, 320);
		play.idle(600);
		assertTrue(penA.isVisible());
		assertTrue(clear.isVisible());
		assertSame(d, d.bo.img.getParent());
		// 2.2 s after the tap the flying image and the alpha layer are gone.
		play.idle(1600);
		assertNull(d.bo.img.getParent());
		assertNull(d.bo.alphaLayer.getParent());
		assertTrue(shot.isEnabled());

		// a tapped frame goes over the drawing and closes the picker; the shot then takes it in
		play.tap(60, 120);
		play.tap(400, 240);
		assertEquals(0, all(d, FramesLayer.class).size());
		assertTrue(d.bo.isAddFrame);
		boolean framed = false;
		for (Sprite s : all(d, Sprite.class))
			framed |= s.getParent() == d && s.getTexture() == Textures.frame1_p1;
		assertTrue(framed);
		play.tap(730, 120);
		assertNewestShot(464, 355);
		play.idle(2200);

		// back: the card page of this set, at the edited card
		play.tap(60, 420);
		CardsLayer cards = play.waitForLayer(CardsLayer.class);
		// Green 230 is the tint of set 1.
		assertEquals(230, all(cards, ColorLayer.class).get(0).getColor().g);
		assertEquals(1, all(cards, PageControl.class).get(0).getCurrentPage());
	}

	@Test
	public void photoCanvasSavesNoShotWithoutStorageAndBackPops() {
		// Storage is not mounted here, so the shot saves nothing and makes no image.
		Play play = openMenu(0, Layer4.class);
		for (File f : shots())
			f.delete();
		Layer4 photoPage = (Layer4) Play.layer();
		play.tap(730, 435);
		DrawCanvasLayer d = play.waitForLayer(DrawCanvasLayer.class);
		Node shot = at(d, 730, 120);
		play.tap(730, 120);
		play.idle(600);
		assertEquals(0, shots().length);
		assertTrue(shot.isEnabled());
		assertNull(d.bo.img);
		play.tap(60, 420);
		assertSame(photoPage, Play.layer());
	}
}
