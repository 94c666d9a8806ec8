/*
 * Builds one shared Retrofit client for the feedback calls on first use and hands the same one out
 * after that.
 */
package video.downloader.freevideodownloader.feedback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.downloader.freevideodownloader.admodels.APIInterFace;

/**
 * The Retrofit client of the feedback API. The app names no feedback host of its own, so it
 * uses the base of the app's own content API (APIInterFace) with the plain path "feedback".
 */
public final class ClientVideoStatus {
    private static Retrofit retrofit;

    private ClientVideoStatus() {
    }

    public static Retrofit getClientfeedback() {
        // Built only on the first call, with Gson converting answers such as ModelFeedback.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(APIInterFace.mCaptionAPI)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
