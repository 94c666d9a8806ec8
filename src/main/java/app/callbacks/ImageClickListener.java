/*
 * Callback that reports the position of a tapped item in a list of images.
 */
package app.callbacks;

public interface ImageClickListener {
    void onImageClick(int pos);
}
