/*
 * Holds a status flag and a list of Data groups, each with an id, a name and a list of HashTag
 * entries carrying tag_name, tag_name_detail and category. The lists stay null and status stays
 * false until they are set through the public fields.
 */
package video.downloader.freevideodownloader.model;

import java.util.ArrayList;

public class Hashtag_Model {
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
        public String name;
        public ArrayList<HashTag> hashtag;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<HashTag> getHashtag() {
            return hashtag;
        }

        public class HashTag {
            public String tag_name;
            public String tag_name_detail;
            public String category;

            public String getCategory() {
                return category;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getTag_name_detail() {
                return tag_name_detail;
            }
        }
    }
}
