/*
 * Gson fills status and data from the game API's JSON; Data holds the flag, the page url and the
 * tile image.
 */
package video.downloader.freevideodownloader.game;

/**
 * Answer of Game_Interface.gamedata: the tile shows only when data.flage is true.
 */
public class Game_Model {
    public boolean status;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so Gson can create it without an enclosing Game_Model instance.
     */
    public static class Data {
        public boolean flage;
        public String url;
        public String image;

        public boolean isFlage() {
            return flage;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
