package ecar.start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Host fix (Robolectric), registered for every run by the `shadows` key of robolectric.properties:
 * Robolectric's own shadow of MediaStore.Images.Media.getBitmap ignores the Uri and returns a blank
 * 100x100 bitmap; this one decodes what the content resolver opens for the Uri (a file Uri, or a
 * content Uri registered with the resolver), as a device does.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    /**
     * Replaces the static framework method for every Robolectric run that registers this shadow.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // The stream is closed even when decoding throws. An unreadable Uri propagates the
        // resolver's IOException, and undecodable data gives BitmapFactory's null.
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
