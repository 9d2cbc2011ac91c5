/*
 * Shares text, or text plus a Base64-encoded image, with other apps through ACTION_SEND intents,
 * optionally aimed at one package. checkAppInstalled lets a caller confirm that a target package
 * exists before sharing. shareTextWithImage decodes the image, stores it in the MediaStore, and
 * falls back to shareText when that store returns no URI.
 */
package vn.ixrivel.hssgame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

public class ShareSocial {

	public static boolean checkAppInstalled(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean appInstalled = false;
		try {
			// Only whether this call throws matters; getPackageInfo raises NameNotFoundException
			// for a package that is not installed, and the returned info is discarded.
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	public static void shareText(Context context, String packageName, String textShare) {
		Intent intentShare = new Intent();
		if (!TextUtils.isEmpty(packageName)) {
			intentShare.setPackage(packageName);
		}
		intentShare.setAction(Intent.ACTION_SEND);
		intentShare.putExtra(Intent.EXTRA_TEXT, textShare);
		intentShare.setType("text/plain");
		context.startActivity(intentShare);
	}

	public static void shareTextWithImage(Context context, String packageName, String textShare, String imageText) {
		byte[] imageBytes = Base64.decode(imageText, Base64.DEFAULT);
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
				imageBytes.length);
		// insertImage saves the bitmap to the shared image store and returns its content URI as a
		// string, or null if the insert fails.
		String pathofBmp = MediaStore.Images.Media.insertImage(
				context.getContentResolver(), bitmap, "", null);
		// Without a stored image there is nothing to attach, so the text is still shared on its
		// own.
		if (pathofBmp == null) {
			shareText(context, packageName, textShare);
			return;
		}
		Intent intentShare = new Intent(Intent.ACTION_SEND);
		Uri bmpUri = Uri.parse(pathofBmp);
		// An empty package name leaves the intent without a target, so any app accepting the MIME
		// type can handle it.
		if (!TextUtils.isEmpty(packageName)) {
			intentShare.setPackage(packageName);
		}
		intentShare.putExtra(Intent.EXTRA_STREAM, bmpUri);
		intentShare.putExtra(Intent.EXTRA_TEXT, textShare.toString());
		intentShare.setType("image/*");
		context.startActivity(intentShare);

	}

}
