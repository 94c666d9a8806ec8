/*
 * Retrofit turns each method into a form-encoded POST to its path under the client's base URL,
 * each @Field becoming one name=value pair of the body.
 */
package video.downloader.freevideodownloader.feedback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import video.downloader.freevideodownloader.model.FastInsta;

/** The feedback API, and the post lookup service the Instagram screen calls on its own base URL. */
public interface ServiceVideoStatus {
    /**
     * All seven values go as form fields, and the answer is parsed into ModelFeedback.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<ModelFeedback> sendfeedback(@Field("app_name") String appName, @Field("package_name") String packageName,
                                     @Field("message") String message, @Field("email") String email,
                                     @Field("device_model") String deviceModel, @Field("sdk_version") String sdkVersion,
                                     @Field("app_version") String appVersion);

    /**
     * key and url go as form fields, and the answer is parsed into FastInsta.
     */
    @FormUrlEncoded
    @POST("instagram")
    Call<FastInsta> FAST_INSTA_CALL(@Field("key") String key, @Field("url") String url);
}
