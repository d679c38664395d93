package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker, not served here): a small
 * working replacement. start(code) opens the system picker for the allowed image types (the gallery
 * source; no camera and no crop screen) and the chosen image comes back to the activity's
 * onActivityResult with its Uri as the intent's data, as the library hands it back.
 */
public final class ImagePicker {
    /** Result code of a failed pick; the message is in the extra read by {@link #getError}. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The error message of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private String[] mimeTypes = {"image/*"};
        private Function1<? super ImageProvider, Unit> interceptor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Accepted for the library's API; this replacement has no crop screen. */
        public Builder crop() {
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder setImageProviderInterceptor(Function1<? super ImageProvider, Unit> interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /** Called by the library when its source chooser is dismissed; this one shows no chooser. */
        public Builder setDismissListener(Function0<Unit> listener) {
            return this;
        }

        public void start(int requestCode) {
            if (interceptor != null) {
                // Always GALLERY here, unlike the library, which passes the source the user chose.
                interceptor.invoke(ImageProvider.GALLERY);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
