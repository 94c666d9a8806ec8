/*
 * Pairs a media url with the file name parseMedia cuts from it.
 */
package app.facebook;

public class MediaItem {

    public String fileName;
    public String url;

    public MediaItem(String url, String fileName){
        this.url = url;
        this.fileName = fileName;
    }

}
