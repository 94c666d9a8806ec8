// Stand-in for Android-Image-Cropper's result holder (com.theartofdev.edmodo:android-image-cropper, not served): the URI of the cropped image.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    private CropImage() {
    }

    /** The crop screen's result, in extra "CROP_IMAGE_EXTRA_RESULT". */
    public static final class ActivityResult implements Parcelable {
        /**
         * Only the URI is kept; the library's result also carries the error, the crop rectangle
         * and the rotation.
         */
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
