/*
 * Plain holder for a quote-category response, three levels deep: the outer flag and category list,
 * each Data category, and each Quates entry. Quates ids are ints, while Data ids are strings.
 */
package video.downloader.freevideodownloader.captions.Model;

import java.util.ArrayList;

/**
 * Status flag plus quote categories. Each Data has an id, a name and its own Quates list.
 */
public class ModelCaption {
    /**
     * Stays false, and data stays null, until something fills them.
     */
    public boolean status;
    public ArrayList<Data> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public class Data {
        public String id;
        public String name;
        /**
         * Named quote but holds Quates objects; getQuote returns this list.
         */
        public ArrayList<Quates> quote;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Quates> getQuote() {
            return quote;
        }

        public class Quates {
            public int id;
            public String quote;

            public int getId() {
                return id;
            }

            public String getQuote() {
                return quote;
            }
        }
    }
}
