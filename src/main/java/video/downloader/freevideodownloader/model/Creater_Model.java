/*
 * Holds a status flag and a list of categories, each with an id, a cat_name and a list of images
 * whose cat_id and preview describe one entry. Data and Image are non-static inner classes, so
 * Java code must create a Data inside a Creater_Model and an Image inside a Data.
 */
package video.downloader.freevideodownloader.model;

import java.util.ArrayList;

public class Creater_Model {

    public boolean status;
    public ArrayList<Data> data;

    public boolean isStatus() {
        return status;
    }


    public ArrayList<Data> getData() {
        return data;
    }

    public class Data {

        public int id;
        public String cat_name;
        public ArrayList<Image> image;

        public int getId() {
            return id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public ArrayList<Image> getImage() {
            return image;
        }

        public class Image {

            public int id;
            /**
             * cat_id sits beside the enclosing Data's id, and nothing here checks that the two
             * match.
             */
            public int cat_id;
            public String preview;

            public int getId() {
                return id;
            }

            public int getCat_id() {
                return cat_id;
            }

            public String getPreview() {
                return preview;
            }
        }
    }
}
