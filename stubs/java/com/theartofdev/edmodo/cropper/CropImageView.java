// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper): here only its
// Guidelines option and the CropResult type the callers read.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Not a View here, unlike the library's cropping widget; it cannot be created or laid out.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** The image the user ended with, or the error that stopped it. */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        protected CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The resulting image, or null on error. */
        public Uri getUri() {
            return uri;
        }

        /** What went wrong, or null. */
        public Exception getError() {
            return error;
        }
    }
}
