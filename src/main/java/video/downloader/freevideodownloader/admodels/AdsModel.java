/*
 * Gson mapping for the ad-list response. The top level holds message and status; Data holds
 * publisher details, a click counter and a back-press flag; under it, publishers leads to admob,
 * which has one small class per ad format, each with an id and a show_time. Unannotated fields
 * bind to JSON keys of the same name, while @SerializedName binds keys such as "banner" or "id" to
 * differently named fields. A key missing from the JSON leaves its object field null, its int 0
 * and its boolean false, so callers walking data.publishers.admob.banner must check each level for
 * null.
 */
package video.downloader.freevideodownloader.admodels;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    public String message;
    /**
     * Read as a JSON boolean. It stays false when the key is absent, so an absent key looks the
     * same as an explicit false.
     */
    public boolean status;
    public Data data;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }


    /**
     * The nested classes are non-static inner classes; each getter only returns the field Gson
     * filled in.
     */
    public class Data {
        public int publisher_id;
        public String publisher_name;

        /**
         * Stays 0 if the response omits the key.
         */
        public int user_click_counter;
        public boolean back_press_ads;

        /**
         * The field and its class share the name publishers, so the getter's return type is
         * written as Data.publishers to name the type.
         */
        public publishers publishers;

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public int getUser_click_counter() {
            return user_click_counter;
        }

        public boolean isBack_press_ads() {
            return back_press_ads;
        }

        public Data.publishers getPublishers() {
            return publishers;
        }

        public class publishers {
            /**
             * Maps the JSON key "admob"; it is null when the server sends no such object.
             */
            @SerializedName("admob")
            public Admob admob;

            public Admob getAdmob() {
                return admob;
            }

            /**
             * Each child maps one JSON key (banner, interstitial, native, open, qureka) to an
             * object that has the same two-field shape of id and show_time.
             */
            public class Admob {

                @SerializedName("banner")
                public Admob_Banner admob_banner;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }

                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                @SerializedName("native")
                public Admob_Native admob_native;

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }

                @SerializedName("open")
                public Admob_OpenAd admob_open;

                public Admob_OpenAd getAdmob_open() {
                    return admob_open;
                }

                @SerializedName("qureka")
                public Admob_Qureka qureka;

                public Admob_Qureka getQureka() {
                    return qureka;
                }

                public class Admob_Banner {
                    /**
                     * The same key "id" is reused in every format class; each class binds it to
                     * its own field name.
                     */
                    @SerializedName("id")
                    public String admob_banner_id;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    /**
                     * An int parsed from "show_time". It is 0 when absent; a non-integer value
                     * makes Gson parsing fail.
                     */
                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }

                }

                public class Admob_Native {
                    @SerializedName("id")
                    public String admob_Native_id;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    @SerializedName("show_time")
                    public int admob_Native_show_time;

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }

                }

                public class Admob_Interstitial {
                    @SerializedName("id")
                    public String admob_interstitial_id;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }
                }

                public class Admob_OpenAd {
                    @SerializedName("id")
                    public String admob_OpenAd_id;

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }

                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }
                }

                /**
                 * Parsed like the other formats, from the "qureka" key under admob.
                 */
                public class Admob_Qureka {
                    @SerializedName("id")
                    public String admob_qureka_id;

                    public String getAdmob_qureka_id() {
                        return admob_qureka_id;
                    }

                    @SerializedName("show_time")
                    public int admob_qureka_show_time;

                    public int getAdmob_qureka_show_time() {
                        return admob_qureka_show_time;
                    }
                }


            }
        }
    }
}
