/*
 * Profile record whose fields mirror the User table columns, plus hd_dp2 and createdDate, which
 * have no column there. Its static convert builds one from a Model_InstaUser_Profile, the reverse
 * of Model_InstaUser_Profile.convert.
 */
package video.downloader.freevideodownloader.dp_download.models;

public class Model_User_Profile  {


    private String description;
    private String dp;
    private String hd_dp;
    private String hd_dp2;
    private String username;
    private boolean is_private;
    private boolean is_verified;
    /**
     * Local row id, an int kept apart from the string user_id; convert leaves it at 0.
     */
    private int id;
    private String name;
    private String user_id;
    private String createdDate;

    public static Model_User_Profile convert(Model_InstaUser_Profile model_instaUser_profile) {

        Model_User_Profile model_user_profile = new Model_User_Profile();

        model_user_profile.setUsername(model_instaUser_profile.getUsername());
        model_user_profile.setIs_private(model_instaUser_profile.isIs_private());
        model_user_profile.setIs_verified(model_instaUser_profile.isIs_verified());
        // Concatenating with an empty string turns pk into decimal text, for example 12345 becomes
        // "12345", which Model_InstaUser_Profile can parse back with Long.parseLong.
        model_user_profile.setUser_id(model_instaUser_profile.getPk() + "");
        model_user_profile.setName(model_instaUser_profile.getFull_name());
        // dp and hd_dp both get the plain picture URL; profile_pic_url_hd is not read.
        model_user_profile.setDp(model_instaUser_profile.getProfile_pic_url());
        model_user_profile.setHd_dp(model_instaUser_profile.getProfile_pic_url());

        // description, hd_dp2, id and createdDate are left unset, so passing this result to the
        // Model_InstaUser_Profile constructor yields a null biography and a null HD URL.
        return model_user_profile;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDp() {
        return dp;
    }

    public String getHd_dp() {
        return hd_dp;
    }

    public String getHd_dp2() {
        return hd_dp2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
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

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setHd_dp(String hd_dp) {
        this.hd_dp = hd_dp;
    }

    public void setHd_dp2(String hd_dp2) {
        this.hd_dp2 = hd_dp2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
