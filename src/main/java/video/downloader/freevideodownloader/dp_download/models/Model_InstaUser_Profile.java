/*
 * Profile model with names, picture URLs, biography, privacy and verification flags and a numeric
 * pk, plus a nested Friendship_status of relationship flags. It can be built from a
 * Model_User_Profile in two ways. The static convert maps dp to the picture URL and keeps the
 * flags. The constructor maps the hd_dp fields and the description but leaves both flags false.
 */
package video.downloader.freevideodownloader.dp_download.models;

/**
 * Inherits display_type, which stays 0 unless set.
 */
public class Model_InstaUser_Profile extends Model_Banner_Profile {



    public String full_name;
    public String username;
    public String profile_pic_url;
    public String profile_pic_url_hd;
    public String profile_pic_id;
    public String biography;
    public boolean is_private = false;
    public boolean is_verified = false;
    /**
     * pk holds user_id as a number; Model_User_Profile.convert turns it back into a string.
     */
    public long pk;
    /**
     * Null unless set; neither conversion fills it.
     */
    private Friendship_status friendship_status;


    /**
     * Used by convert; every field starts null, false or 0.
     */
    public Model_InstaUser_Profile() {
    }


    public static Model_InstaUser_Profile convert(Model_User_Profile model_user_profile) {

        Model_InstaUser_Profile model_instaUser_profile = new Model_InstaUser_Profile();

        model_instaUser_profile.setUsername(model_user_profile.getUsername());
        model_instaUser_profile.setIs_private(model_user_profile.isIs_private());
        model_instaUser_profile.setIs_verified(model_user_profile.isIs_verified());
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric user_id, so
        // convert fails instead of returning; for example "12345" becomes pk 12345.
        model_instaUser_profile.setPk(Long.parseLong(model_user_profile.getUser_id()));
        model_instaUser_profile.setFull_name(model_user_profile.getName());
        // Only dp is copied, so profile_pic_url_hd, biography and profile_pic_id stay null.
        model_instaUser_profile.setProfile_pic_url(model_user_profile.getDp());

        return model_instaUser_profile;
    }

    public Model_InstaUser_Profile(Model_User_Profile model_user_profile) {
        // The same parsing rule as in convert applies: user_id must be a decimal number in long
        // range or this constructor throws.
        setPk(Long.parseLong(model_user_profile.getUser_id()));
        // hd_dp becomes the plain picture URL and hd_dp2 the HD one, whereas convert uses dp;
        // is_private and is_verified are not copied and stay false.
        setProfile_pic_url(model_user_profile.getHd_dp());
        setProfile_pic_url_hd(model_user_profile.getHd_dp2());
        setUsername(model_user_profile.getUsername());
        setFull_name(model_user_profile.getName());
        setBiography(model_user_profile.getDescription());
    }


    public String getBiography() {
        return biography;
    }

    public Friendship_status getFriendship_status() {
        return friendship_status;
    }

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public boolean isIs_verified() {
        return is_verified;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setFriendship_status(Friendship_status friendship_status) {
        this.friendship_status = friendship_status;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Relationship flags, all false until set; its is_private is separate from the outer profile's
     * is_private.
     */
    public static class Friendship_status {


        private boolean following;
        private boolean incoming_request;
        private boolean is_bestie;
        private boolean is_private;
        private boolean outgoing_request;

        public boolean isFollowing() {
            return following;
        }

        public boolean isIncoming_request() {
            return incoming_request;
        }

        public boolean isIs_bestie() {
            return is_bestie;
        }

        public boolean isIs_private() {
            return is_private;
        }

        public boolean isOutgoing_request() {
            return outgoing_request;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        public void setIncoming_request(boolean incoming_request) {
            this.incoming_request = incoming_request;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public void setOutgoing_request(boolean outgoing_request) {
            this.outgoing_request = outgoing_request;
        }
    }
}
