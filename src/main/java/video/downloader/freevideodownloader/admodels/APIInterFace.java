/*
 * Declares the Retrofit endpoints for content (creator categories, hashtags, quotes) and for the
 * ad-configuration list, plus the base URLs that callers pass to Retrofit.Builder.baseUrl before
 * creating this interface. Each relative path resolves against whichever base URL the Retrofit
 * instance was built with. Activity_Home_Caption, for example, builds with mCaptionAPI and then
 * calls GetCaption.
 */
package video.downloader.freevideodownloader.admodels;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import video.downloader.freevideodownloader.captions.Model.ModelCaption;
import video.downloader.freevideodownloader.model.Creater_Model;
import video.downloader.freevideodownloader.model.Hashtag_Model;

public interface APIInterFace {
    String mCreaterAPI = "https://content-api.example/api/";
    String mhashtagAPI = "https://content-api.example/api/";
    String adsAPI = "https://ads-api.example/api/";
    String mCaptionAPI = "https://content-api.example/api/";
    @GET("instore/ring-category")
    Call<Creater_Model> GetCreater(
            @Header("AuthorizationKey") String authStr
    );

    @GET("instore/hashtag")
    Call<Hashtag_Model> GetHashTagCategory(
            @Header("AuthorizationKey") String authStr
    );



    /**
     * The body is sent form-encoded, with app_id as a form field. The path resolves against the
     * base URL of the Retrofit instance that creates the interface.
     */
    @FormUrlEncoded
    @POST("get-ads-list")
    Call<AdsModel> getads(
            @Field("app_id") int app_id
    );

    @GET("instore/quote")
    Call<ModelCaption> GetCaption(
            @Header("AuthorizationKey") String authStr
    );
}
