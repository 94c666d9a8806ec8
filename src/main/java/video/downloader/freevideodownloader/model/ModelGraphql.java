/*
 * Gson-mapped graphql object holding the shortcode_media tree and a User_Model read from the user
 * key.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelGraphql implements Serializable {

    @SerializedName("shortcode_media")
    private ModelShortcodeMedia shortcode_media;

    /**
     * The Java field is model_user, its JSON key is user and its getter is getUser_media, so keep
     * the annotation if the field is renamed.
     */
    @SerializedName("user")
    public User_Model model_user;


    public ModelShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }

    public void setShortcode_media(ModelShortcodeMedia shortcode_media) {
        this.shortcode_media = shortcode_media;
    }

    public User_Model getUser_media() {
        return model_user;
    }
}
