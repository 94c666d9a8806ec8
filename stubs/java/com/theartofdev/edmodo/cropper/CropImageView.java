// Stand-in for Android-Image-Cropper's crop view (com.theartofdev.edmodo:android-image-cropper, not served): only its guidelines setting is used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
