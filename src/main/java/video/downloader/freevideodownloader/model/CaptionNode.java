/*
 * Gson fills text from the JSON key "text"; the public field and the getter read the same value.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a text value. getText returns null when it was never set.
 */
public class CaptionNode implements Serializable {
    @SerializedName("text")
    public String text;

    public String getText() {
        return text;
    }
}
