/*
 * Mutable bean for one row of a quote list. All three fields are strings that start null, and the
 * getters and setters copy references without checks or conversion.
 */
package video.downloader.freevideodownloader.captions.Model;

/**
 * One row of a quote list: the quote's id, its text and its liked flag ("" when not liked).
 */
public class QuotesModel {
    public String id;
    public String quote;
    public String liked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }
}
