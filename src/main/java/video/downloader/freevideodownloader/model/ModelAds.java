/*
 * Holds ad configuration as Gson maps it from JSON: each @SerializedName field takes the value
 * under that key, and nested static classes mirror nested objects. ModelAds carries app-level
 * flags and a Publishers object. Publishers holds a list of AdUnit entries and a list of
 * CrossPromotion entries, and each CrossPromotion groups Native, Banner, Interstitial and AppOpen
 * creatives plus a list of CrossAd records. Every getter returns the stored reference as is, so
 * absent keys leave object fields null and the lists handed out are the model's own. No method
 * validates or derives anything, so callers must check for null before unboxing or iterating.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelAds {
    @SerializedName("app_id")
    private String appId;
    /**
     * Boxed so that a missing app_live_status key stays null rather than false; unboxing it
     * directly in a condition then throws NullPointerException.
     */
    @SerializedName("app_live_status")
    private Boolean appLiveStatus;
    /**
     * The same null rule holds for this and every other Boolean and Integer field in this class
     * and in AdUnit.
     */
    @SerializedName("back_press_ads")
    private Boolean backPressAds;
    /**
     * Declared Object, so Gson keeps whatever JSON type arrives: a number becomes Double (2 reads
     * back as 2.0), a string stays a String, an object becomes a map and an array becomes a list,
     * so check the type before casting.
     */
    @SerializedName("home_screen_ads")
    private Object homeScreenAds;
    @SerializedName("new_package")
    private String newPackage;
    /**
     * Gson accepts a JSON number or a numeric string here, but a fractional value such as 1.5
     * fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("publisher_id")
    private Integer publisherId;
    @SerializedName("publisher_name")
    private String publisherName;
    /**
     * Null when the JSON has no publishers object, so a chain like getPublishers().getAdUnits()
     * needs a null check at each level.
     */
    @SerializedName("publishers")
    private Publishers publishers;
    /**
     * Also typed Object, with the same typing rule as home_screen_ads.
     */
    @SerializedName("total_ad_show")
    private Object totalAdShow;
    @SerializedName("updated_status")
    private Boolean updatedStatus;
    @SerializedName("updated_type")
    private Integer updatedType;
    @SerializedName("version_code")
    private Integer versionCode;

    /**
     * Mirrors the publishers object: one list of ad unit settings and one list of cross-promotion
     * bundles, both taken from JSON arrays as they arrive.
     */
    public static class Publishers {
        /**
         * Gson fills this with an ArrayList. An empty JSON array gives an empty list, and a
         * missing key leaves it null.
         */
        @SerializedName("ad_units")
        private List<AdUnit> adUnits;
        @SerializedName("cross_promotion")
        private List<CrossPromotion> crossPromotion;

        /**
         * One ad unit entry. Its fields match CrossAd's by name but are boxed, so a missing
         * enableAds or frequency reads as null here but as false or 0 in CrossAd.
         */
        public static class AdUnit {
            @SerializedName("adsName")
            private String adsName;
            @SerializedName("adsType")
            private String adsType;
            @SerializedName("enableAds")
            private Boolean enableAds;
            @SerializedName("frequency")
            private Integer frequency;
            @SerializedName("idAds")
            private String idAds;

            public String getAdsName() {
                return this.adsName;
            }

            public String getAdsType() {
                return this.adsType;
            }

            /**
             * Returns the boxed value, so use Boolean.TRUE.equals(...) when the key may be
             * missing, since testing a null directly in an if throws.
             */
            public Boolean getEnableAds() {
                return this.enableAds;
            }

            public Integer getFrequency() {
                return this.frequency;
            }

            public String getIdAds() {
                return this.idAds;
            }

            public void setAdsName(String adsName) {
                this.adsName = adsName;
            }

            public void setAdsType(String adsType) {
                this.adsType = adsType;
            }

            public void setEnableAds(Boolean enableAds) {
                this.enableAds = enableAds;
            }

            public void setFrequency(Integer frequency) {
                this.frequency = frequency;
            }

            public void setIdAds(String idAds) {
                this.idAds = idAds;
            }
        }

        /**
         * One cross-promotion bundle, with a creative per format (native, banner, interstitial,
         * open-app) plus a list of CrossAd records; any format absent from the JSON leaves its
         * field null.
         */
        public static class CrossPromotion {
            @SerializedName("native")
            private Native _native;
            @SerializedName("banner")
            private Banner banner;
            public ArrayList<CrossAd> cross_ads;
            @SerializedName("interstitial")
            private Interstitial interstitial;
            /**
             * Read and written through getAppOpen and setAppOpen rather than accessors named after
             * the field.
             */
            @SerializedName("openapp")
            private AppOpen openapp;

            /**
             * The fullest creative: app icon, body, headline, media, information text and
             * call-to-action label plus its URL. The other creative classes carry subsets of these
             * same keys.
             */
            public static class Native {
                @SerializedName("ad_app_icon")
                private String adAppIcon;
                @SerializedName("ad_body")
                private String adBody;
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;
                /**
                 * The Java name differs from the JSON key ad_information, so keep the annotation
                 * when renaming.
                 */
                @SerializedName("ad_information")
                private String adInfo;
                @SerializedName("ad_media")
                private String adMedia;

                public String getAdAppIcon() {
                    return this.adAppIcon;
                }

                public String getAdBody() {
                    return this.adBody;
                }

                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public String getAdInfo() {
                    return this.adInfo;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdAppIcon(String adAppIcon) {
                    this.adAppIcon = adAppIcon;
                }

                public void setAdBody(String adBody) {
                    this.adBody = adBody;
                }

                public void setAdCallToAction(String adCallToAction) {
                    this.adCallToAction = adCallToAction;
                }

                public void setAdCallToActionUrl(String adCallToActionUrl) {
                    this.adCallToActionUrl = adCallToActionUrl;
                }

                public void setAdHeadline(String adHeadline) {
                    this.adHeadline = adHeadline;
                }

                public void setAdInfo(String adInfo) {
                    this.adInfo = adInfo;
                }

                public void setAdMedia(String adMedia) {
                    this.adMedia = adMedia;
                }
            }

            /**
             * Same keys as Native except ad_body.
             */
            public static class AppOpen {
                @SerializedName("ad_app_icon")
                private String adAppIcon;
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;
                @SerializedName("ad_information")
                private String adInfo;
                @SerializedName("ad_media")
                private String adMedia;

                public String getAdAppIcon() {
                    return this.adAppIcon;
                }

                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public String getAdInfo() {
                    return this.adInfo;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdAppIcon(String adAppIcon) {
                    this.adAppIcon = adAppIcon;
                }

                public void setAdCallToAction(String adCallToAction) {
                    this.adCallToAction = adCallToAction;
                }

                public void setAdCallToActionUrl(String adCallToActionUrl) {
                    this.adCallToActionUrl = adCallToActionUrl;
                }

                public void setAdHeadline(String adHeadline) {
                    this.adHeadline = adHeadline;
                }

                public void setAdInfo(String adInfo) {
                    this.adInfo = adInfo;
                }

                public void setAdMedia(String adMedia) {
                    this.adMedia = adMedia;
                }
            }

            /**
             * Carries only a click-through URL and a media value, with no text fields.
             */
            public static class Banner {
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_media")
                private String adMedia;

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdCallToActionUrl(String adCallToActionUrl) {
                    this.adCallToActionUrl = adCallToActionUrl;
                }

                public void setAdMedia(String adMedia) {
                    this.adMedia = adMedia;
                }
            }

            /**
             * Uses primitive boolean and int, so an entry missing enableAds or frequency reads as
             * false or 0 rather than null. Its fields are public as well as having accessors.
             * Lacking a no-argument constructor, Gson builds instances without running the
             * constructor below.
             */
            public static class CrossAd {
                public String adsName;
                public String adsType;
                public boolean enableAds;
                public int frequency;
                public String idAds;

                /**
                 * The argument order is name, id, type, enable flag, then frequency, which differs
                 * from the field declaration order; swapping adsName and idAds still compiles
                 * because both are String.
                 */
                public CrossAd(String adsName, String idAds, String adsType, boolean enableAds, int frequency) {
                    this.adsName = adsName;
                    this.idAds = idAds;
                    this.adsType = adsType;
                    this.enableAds = enableAds;
                    this.frequency = frequency;
                }

                public String getAdsName() {
                    return this.adsName;
                }

                public String getAdsType() {
                    return this.adsType;
                }

                public int getFrequency() {
                    return this.frequency;
                }

                public String getIdAds() {
                    return this.idAds;
                }

                /**
                 * Unlike AdUnit.getEnableAds this never returns null, since the field is
                 * primitive.
                 */
                public boolean isEnableAds() {
                    return this.enableAds;
                }

                public void setAdsName(String adsName) {
                    this.adsName = adsName;
                }

                public void setAdsType(String adsType) {
                    this.adsType = adsType;
                }

                public void setEnableAds(boolean enableAds) {
                    this.enableAds = enableAds;
                }

                public void setFrequency(int frequency) {
                    this.frequency = frequency;
                }

                public void setIdAds(String idAds) {
                    this.idAds = idAds;
                }
            }

            /**
             * Same keys as AppOpen minus ad_app_icon.
             */
            public static class Interstitial {
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;
                @SerializedName("ad_information")
                private String adInfo;
                @SerializedName("ad_media")
                private String adMedia;

                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public String getAdInfo() {
                    return this.adInfo;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdCallToAction(String adCallToAction) {
                    this.adCallToAction = adCallToAction;
                }

                public void setAdCallToActionUrl(String adCallToActionUrl) {
                    this.adCallToActionUrl = adCallToActionUrl;
                }

                public void setAdHeadline(String adHeadline) {
                    this.adHeadline = adHeadline;
                }

                public void setAdInfo(String adInfo) {
                    this.adInfo = adInfo;
                }

                public void setAdMedia(String adMedia) {
                    this.adMedia = adMedia;
                }
            }

            public AppOpen getAppOpen() {
                return this.openapp;
            }

            public Banner getBanner() {
                return this.banner;
            }

            /**
             * Returns the live list, so adding or removing entries through it changes this
             * CrossPromotion.
             */
            public ArrayList<CrossAd> getCross_ads() {
                return this.cross_ads;
            }

            /**
             * Returns the interstitial creative, or null when the bundle has none.
             */
            public Interstitial getInterstial() {
                return this.interstitial;
            }

            public Native getNative() {
                return this._native;
            }

            public void setAppOpen(AppOpen appOpen) {
                this.openapp = appOpen;
            }

            public void setBanner(Banner banner) {
                this.banner = banner;
            }

            public void setCross_ads(ArrayList<CrossAd> crossAds) {
                this.cross_ads = crossAds;
            }

            public void setInterstial(Interstitial interstitial) {
                this.interstitial = interstitial;
            }

            public void setNative(Native nativeAd) {
                this._native = nativeAd;
            }
        }

        /**
         * A live reference that may be null; iterate only after a null check.
         */
        public List<AdUnit> getAdUnits() {
            return this.adUnits;
        }

        public List<CrossPromotion> getCrossPromotion() {
            return this.crossPromotion;
        }

        public void setAdUnits(List<AdUnit> adUnits) {
            this.adUnits = adUnits;
        }

        public void setCrossPromotion(List<CrossPromotion> crossPromotion) {
            this.crossPromotion = crossPromotion;
        }
    }

    public String getAppId() {
        return this.appId;
    }

    public Boolean getAppLiveStatus() {
        return this.appLiveStatus;
    }

    public Boolean getBackPressAds() {
        return this.backPressAds;
    }

    public Object getHomeScreenAds() {
        return this.homeScreenAds;
    }

    public String getNewPackage() {
        return this.newPackage;
    }

    public Integer getPublisherId() {
        return this.publisherId;
    }

    public String getPublisherName() {
        return this.publisherName;
    }

    public Publishers getPublishers() {
        return this.publishers;
    }

    public Object getTotalAdShow() {
        return this.totalAdShow;
    }

    public Boolean getUpdatedStatus() {
        return this.updatedStatus;
    }

    public Integer getUpdatedType() {
        return this.updatedType;
    }

    public Integer getVersionCode() {
        return this.versionCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLiveStatus(Boolean appLiveStatus) {
        this.appLiveStatus = appLiveStatus;
    }

    public void setBackPressAds(Boolean backPressAds) {
        this.backPressAds = backPressAds;
    }

    /**
     * Accepts any object, and whatever is set here is exactly what getHomeScreenAds returns, with
     * no type check.
     */
    public void setHomeScreenAds(Object homeScreenAds) {
        this.homeScreenAds = homeScreenAds;
    }

    public void setNewPackage(String newPackage) {
        this.newPackage = newPackage;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    /**
     * Replaces the whole nested tree; references obtained earlier from getPublishers keep pointing
     * at the old object.
     */
    public void setPublishers(Publishers publishers) {
        this.publishers = publishers;
    }

    public void setTotalAdShow(Object totalAdShow) {
        this.totalAdShow = totalAdShow;
    }

    public void setUpdatedStatus(Boolean updatedStatus) {
        this.updatedStatus = updatedStatus;
    }

    public void setUpdatedType(Integer updatedType) {
        this.updatedType = updatedType;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
