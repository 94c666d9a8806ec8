/*
 * Holds a status flag and one Data object whose slug and user_agent strings are returned by plain
 * getters; data is null and status false until set.
 */
package video.downloader.freevideodownloader.model;

public class Model_Slug {


    public boolean status;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        public String getSlug() {
            return slug;
        }

        public String slug;

        public String getUser_agent() {
            return user_agent;
        }

        public String user_agent;

    }
}
