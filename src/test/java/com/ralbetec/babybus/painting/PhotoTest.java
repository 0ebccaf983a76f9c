/*
 * Drives one long path through the photo page, where each step builds on the state left by the one
 * before. It goes from the box home page to the welcome page's first card. A camera shot and then
 * a gallery pick are fed back through ShadowActivity.receiveResult. The picked photo is then
 * moved, scaled and rotated, and the drawing canvas must show it exactly as it was left.
 */
package com.ralbetec.babybus.painting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.painting.layer.DrawCanvasLayer;
import com.ralbetec.babybus.painting.layer.DrawLayer;
import com.ralbetec.babybus.painting.layer.Layer4;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.ralbetec.babybus.painting.sprite.PhotoSprite;
import com.wiyun.engine.nodes.Node;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The photo page (Layer4) from the welcome page's first card, fed by camera and gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
	/** Stands in for the gallery: every row's column 1 is the picked image's path. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static so the test can set it before Robolectric creates the provider, which reads it on
		 * every query.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Every argument is ignored, so any URI under this authority yields one row with id 1 and
		 * the current path.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "_data" });
			c.addRow(new Object[] { 1, path });
			return c;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void cameraAndGalleryPhotosAreMovedScaledTurnedAndDrawnOn() throws Exception {
		// Set before Play starts Main, so the activity sees mounted external storage from its
		// first call.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Play play = new Play();
		ShadowActivity main = shadowOf(play.main);
		// The box home page's start button at (400, 100), then the centre card at (400, 240),
		// which on page 0 opens Layer4.
		play.tap(400, 100);
		play.waitForLayer(WelcomeLayer.class);
		play.tap(400, 240);
		Layer4 page = play.waitForLayer(Layer4.class);

		// camera: edit.jpg, re-enabled after 2 s; a cancelled shot changes nothing
		File shot = new File(Const.SHOWPHOTO_PATH, "edit.jpg");
		// Deleted first, so the file read after the OK result can only be the one written below.
		shot.delete();
		play.tap(730, 140);
		// Each getNextStartedActivityForResult call consumes one recorded start, so the gallery's
		// intent is fetched separately later.
		ShadowActivity.IntentForResult camera = main.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(Uri.fromFile(shot), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertEquals(100, camera.requestCode);
		Node cameraButton = find(page, n -> n.getPositionX() == 730 && n.getPositionY() == 140);
		assertFalse(cameraButton.isEnabled());
		// 2100 ms of looper time passes the 2 s lock with 100 ms to spare.
		play.idle(2100);
		assertTrue(cameraButton.isEnabled());
		// A cancelled result must leave the same Layer4 instance running.
		main.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertTrue(Play.layer() == page);
		// A 120x90 image written where the camera intent pointed; a texture width of 120 shows
		// this file was loaded.
		ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", shot);
		main.receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(120, photo(Play.layer()).getTexture().getWidth());

		// gallery: the provider's row gives the file
		File picked = new File(Const.SHOWPHOTO_PATH, "picked.png");
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picked);
		Gallery.path = picked.getPath();
		// Registers Gallery under the authority "gallery", the one the result URI below names.
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		play.tap(730, 60);
		ShadowActivity.IntentForResult album = main.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		assertEquals("image/*", album.intent.getType());
		assertEquals(200, album.requestCode);
		main.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
		// Read again from the running scene; the check after the pen's back button compares
		// against this instance.
		page = (Layer4) Play.layer();
		PhotoSprite photo = photo(page);
		// A width of 200 shows that picked.png replaced the 120-wide camera shot.
		assertEquals(200, photo.getTexture().getWidth());

		// drag, slider to 80, hold the right rotate button
		play.drag(400, 240, 300, 200);
		// The drag from (400, 240) to (300, 200) must leave the photo at the drop point.
		assertEquals(300, photo.getPositionX(), 0.01);
		assertEquals(200, photo.getPositionY(), 0.01);
		// Moving the slider knob 60 units up, from y 290 to 350, must leave a scale of 0.8.
		play.drag(730, 290, 730, 350);
		assertEquals(0.8f, photo.getScaleX(), 0.001);
		// Held down at (50, 350): the rotation read after 50 ms must be even and must grow in the
		// next 50 ms.
		play.touch(MotionEvent.ACTION_DOWN, 50, 350);
		play.idle(50);
		float turn = photo.getRotation();
		play.idle(50);
		assertTrue(photo.getRotation() > turn && turn % 2 == 0);
		play.touch(MotionEvent.ACTION_UP, 50, 350);
		// After ACTION_UP the rotation must stay the same through 100 ms of frames.
		turn = photo.getRotation();
		play.idle(100);
		assertEquals(turn, photo.getRotation(), 0);

		// pen: the canvas shows the photo as left; back pops to this page
		play.tap(730, 435);
		DrawCanvasLayer canvas = play.waitForLayer(DrawCanvasLayer.class);
		Node draw = find(canvas, n -> n instanceof DrawLayer);
		PhotoSprite copy = photo(draw);
		// The copy's position is relative to its DrawLayer, so the two are summed to reach the
		// page's (300, 200).
		assertEquals(300, draw.getPositionX() + copy.getPositionX(), 0.01);
		assertEquals(200, draw.getPositionY() + copy.getPositionY(), 0.01);
		assertEquals(0.8f, copy.getScaleX(), 0.001);
		assertEquals(turn, copy.getRotation(), 0);
		// There is no wait here, so the pop must take effect within tap's 50 ms of idle.
		play.tap(60, 420);
		assertTrue(Play.layer() == page);
	}

	private static PhotoSprite photo(Node n) {
		return (PhotoSprite) find(n, c -> c instanceof PhotoSprite);
	}

	/**
	 * Checks only the direct children of n, in child order, and fails the test rather than
	 * returning null.
	 */
	private static Node find(Node n, Predicate<Node> p) {
		for (Node c : n.getChildren())
			if (p.test(c))
				return c;
		throw new AssertionError("not found");
	}
}
