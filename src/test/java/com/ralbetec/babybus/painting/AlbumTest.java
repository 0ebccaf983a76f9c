/*
 * Robolectric test of the album. It empties the photo folder, swipes the welcome page to its
 * fourth card (page 3) and opens the album, first with no pictures and then with sixteen. It
 * checks paging, sharing the shown picture, and the clear dialog. The back button is tapped at 60,
 * 420, share at 740, 60 and clear at 740, 430.
 */
package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.painting.layer.Layer3;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The album (Layer3) from the welcome page's last card. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	private Play play;

	@Test
	public void albumPagesClearsAndShares() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		play = new Play();
		File dir = new File(Const.PHOTO_PATH);
		dir.mkdirs();
		// Deletes leftovers so the album starts with no pictures.
		for (File f : dir.listFiles())
			f.delete();
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		for (int i = 0; i < 3; i++)
			play.drag(500, 240, 300, 240);

		// no pictures: the hint and neither button
		Layer3 album = openAlbum();
		assertEquals(play.main.getString(R.string.noImage), ((Label) find(album, Label.class)).getText());
		assertEquals(1, count(album, SYButton.class)); // back only
		play.tap(60, 420);
		// Back returns to the welcome page, still on its fourth card.
		assertEquals(3, ((PageControl) find(Play.layer(), PageControl.class)).getCurrentPage());

		// 16 pictures, picture n is n pixels wide: pages 16 down to 2
		for (int n = 1; n <= 16; n++)
			ImageIO.write(new BufferedImage(n, 1, BufferedImage.TYPE_INT_RGB), "png", new File(dir, n + ".png"));
		album = openAlbum();
		PageControl pc = (PageControl) find(album, PageControl.class);
		// Share and clear now sit beside back, and only 15 of the 16 pictures get a page.
		assertEquals(3, count(album, SYButton.class));
		assertEquals(16, width(pc, 0));
		assertEquals(2, width(pc, 14));
		assertEquals(15, count(pc, Sprite.class));
		// One swipe left moves to page 1, the 15-pixel picture, which the shares below must send.
		play.drag(500, 240, 300, 240);
		assertEquals(1, pc.getCurrentPage());

		// share the shown picture; both share texts come
		Set<String> texts = new HashSet<String>();
		// The share text can differ from tap to tap, and both texts must turn up among forty taps.
		for (int i = 0; i < 40; i++) {
			play.tap(740, 60);
			Intent chooser = shadowOf(play.main).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(play.main.getString(R.string.txt_popName), chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			// The stream is a file URI of the shown picture, 15.png.
			assertEquals(Uri.parse("file://" + new File(dir, "15.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
			assertEquals(play.main.getString(R.string.txt_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
			texts.add(send.getStringExtra(Intent.EXTRA_TEXT));
		}
		assertEquals(Set.of(play.main.getString(R.string.shareText_1), play.main.getString(R.string.shareText_2)), texts);

		// clear: "no" keeps the file, "yes" deletes it and rebuilds the album
		answerClear(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(new File(dir, "15.png").exists());
		// Answering no keeps the same album layer.
		assertTrue(Play.layer() == album);
		// Moves to page 2, which is 14.png, before answering yes.
		play.drag(500, 240, 300, 240);
		answerClear(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(dir, "14.png").exists());
		Layer3 rebuilt = play.waitForLayer(Layer3.class);
		assertTrue(rebuilt != album);
		pc = (PageControl) find(rebuilt, PageControl.class);
		// Without 14.png, page 2 holds the 13-pixel picture, and the rebuilt album opens on page
		// 1, the 15-pixel one.
		assertEquals(13, width(pc, 2));
		assertEquals(1, pc.getCurrentPage());
		// the rebuilt album deletes the page it shows, not its first
		answerClear(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(dir, "15.png").exists());
		// 16.png, on page 0, is not touched.
		assertTrue(new File(dir, "16.png").exists());
	}

	/**
	 * Taps the welcome card at the centre and waits for the album layer.
	 */
	private Layer3 openAlbum() {
		play.tap(400, 240);
		return play.waitForLayer(Layer3.class);
	}

	/**
	 * Taps clear, checks the dialog's message, presses the given button and idles 50 ms for the
	 * result.
	 */
	private void answerClear(int button) {
		play.tap(740, 430);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(play.main.getString(R.string.DeleteOrReturn), shadowOf(d).getMessage().toString());
		d.getButton(button).performClick();
		play.idle(50);
	}

	/**
	 * Texture width of the sprite on that page, which identifies the picture.
	 */
	private static int width(PageControl pc, int page) {
		return ((Sprite) pc.getChildren().get(page)).getTexture().getWidth();
	}

	/**
	 * First direct child of that class, or null; grandchildren are not searched.
	 */
	private static Node find(Node n, Class<?> type) {
		for (Node c : n.getChildren())
			if (type.isInstance(c))
				return c;
		return null;
	}

	/**
	 * Number of direct children of that class.
	 */
	private static int count(Node n, Class<?> type) {
		int k = 0;
		for (Node c : n.getChildren())
			if (type.isInstance(c))
				k++;
		return k;
	}
}
