// Stand-in for the image cropper library's CropImage, which no registry here serves: a chooser to
// pick an image or take a photo, and the Uri of what came back.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

public final class CropImage {

    private static final String CAPTURE_FILE = "pickImageResult.jpeg";

    private CropImage() {
    }

    /**
     * Picks an image from the gallery, or takes a photo into the app's cache.
     */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri(context));

        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        return chooser;
    }

    /**
     * The picked image's Uri, or the taken photo's file when the answer carries no data.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        if (data == null || data.getData() == null)
            return getCaptureImageOutputUri(context);

        return data.getData();
    }

    private static Uri getCaptureImageOutputUri(Context context) {
        // This uses the internal cache, unlike the library, which uses the external cache dir and
        // gives null when there is none.
        return Uri.fromFile(new File(context.getCacheDir(), CAPTURE_FILE));
    }
}
