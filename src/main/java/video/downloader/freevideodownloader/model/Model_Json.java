/*
 * Describes a JSON document whose items key holds a list of Items, each with an id, a caption
 * text, the posting user, video_versions, image_versions2 candidates and a carousel_media list.
 * Only items carries a SerializedName annotation; every other field is matched by its own name, so
 * renaming a field changes which JSON key fills it. Carousel_media repeats the video and image
 * shapes with its own nested classes, VideoVersion, ImageVersionMulti and Candidates2, each with
 * the same single url field as the top-level ones.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Json {

    @SerializedName("items")
    public ArrayList<Items> items;

    public ArrayList<Items> getItems() {
        return items;
    }

    public class Items {
        public String getId() {
            return id;
        }

        public String id;

        public Caption getCaption() {
            return caption;
        }

        public Caption caption;

        public UserClass getUser() {
            return user;
        }

        public UserClass user;

        public ArrayList<Carousel_media> getCarousel_media() {
            return carousel_media;
        }

        /**
         * carousel_media, video_versions and image_versions2 stay null when their keys are absent,
         * so callers must null-check each before reading urls.
         */
        public ArrayList<Carousel_media> carousel_media;

        public ArrayList<Videos> getVideo_versions() {
            return video_versions;
        }

        public ArrayList<Videos> video_versions;

        public ImageVersion2 getImage_versions2() {
            return image_versions2;
        }

        public ImageVersion2 image_versions2;

        public class ImageVersion2 {
            public ArrayList<Candidates> getCandidates() {
                return candidates;
            }

            /**
             * candidates keeps the order the JSON gives, and nothing here picks one, so the caller
             * chooses an index.
             */
            public ArrayList<Candidates> candidates;

            public class Candidates {
                public String getUrl() {
                    return url;
                }

                public String url;
            }


        }

        public class Videos {
            public String getUrl() {
                return url;
            }

            public String url;
        }

        public class Caption {
            public String getText() {
                return text;
            }

            public String text;


        }

        public class Carousel_media {
            public ArrayList<VideoVersion> getVideo_versions() {
                return video_versions;
            }

            public ArrayList<VideoVersion> video_versions;

            public ImageVersionMulti getImage_versions2() {
                return image_versions2;
            }

            public ImageVersionMulti image_versions2;

            public class VideoVersion {
                public String getUrl() {
                    return url;
                }

                public String url;
            }

            public class ImageVersionMulti {
                public ArrayList<Candidates2> getCandidates() {
                    return candidates;
                }

                public ArrayList<Candidates2> candidates;

                public class Candidates2 {
                    public String getUrl() {
                        return url;
                    }

                    public String url;
                }

            }

        }

        public class UserClass {
            public String getFull_name() {
                return full_name;
            }

            public String full_name;

            public String getPk() {
                return pk;
            }

            /**
             * pk is a String, like id, so no numeric range applies to either.
             */
            public String pk;

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            /**
             * getProfile_pic_url reads profile_pic_url, which is declared below along with
             * username; field order matters neither to Java nor to Gson.
             */
            public String getUsername() {
                return username;
            }

            public String username;
            public String profile_pic_url;
        }


    }
}
