/*
 * Immutable: every field is final and set only by the constructor, which stores values as passed
 * without checks, so a null uri or path stays null. Only path, uri and date can be read from
 * outside.
 */
package video.downloader.freevideodownloader.model;

import android.net.Uri;

/** One WhatsApp status: its name, URI, path (file path or document URI), file name and date. */
public class ModelWhatsappStatus {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;
    private final long date;

    public ModelWhatsappStatus(String name, Uri uri, String path, String filename, long date) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDate() {
        return date;
    }
}
