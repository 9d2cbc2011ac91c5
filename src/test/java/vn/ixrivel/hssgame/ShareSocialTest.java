/*
 * Robolectric tests for ShareSocial's static helpers. Each test drives a real activity and reads
 * back, through its shadow, the intent the helper started. They cover the app-presence check,
 * plain-text sharing with and without a target package, and image sharing from base64 PNG data,
 * with a text fallback when decoding fails.
 */
package vn.ixrivel.hssgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareSocialTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void checkAppInstalled() {
		assertTrue(ShareSocial.checkAppInstalled(activity, activity.getPackageName()));
		assertFalse(ShareSocial.checkAppInstalled(activity, "com.example.absent"));
	}

	@Test
	public void shareText() {
		ShareSocial.shareText(activity, "com.example.chat", "hello");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("com.example.chat", intent.getPackage());
		// An empty package name must leave the intent with no target package.
		ShareSocial.shareText(activity, "", "hi");
		assertNull(shadowOf(activity).getNextStartedActivity().getPackage());
	}

	@Test
	public void shareTextWithImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 3x2 PNG is encoded so that the stored stream can later be decoded and its size
		// compared.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		ShareSocial.shareTextWithImage(activity, "", "score", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("image/*", intent.getType());
		assertEquals("score", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(intent.getPackage());
		Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		// Reading through the content resolver checks that the image bytes were written where the
		// EXTRA_STREAM uri points.
		Bitmap stored = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
		assertEquals(3, stored.getWidth());
		assertEquals(2, stored.getHeight());
		// With invalid image data disallowed, decoding "AAAA" fails, so the helper must fall back
		// to a text/plain share.
		org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
		ShareSocial.shareTextWithImage(activity, "", "score", "AAAA");
		assertEquals("text/plain", shadowOf(activity).getNextStartedActivity().getType());
	}
}
