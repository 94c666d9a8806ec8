/*
 * Declares a single GET of "gamedata" whose JSON is parsed into Game_Model.
 */
package video.downloader.freevideodownloader.game;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Game tile data, relative to the base "http://gameapi.example/api/" that NativeAdLoader gives.
 */
public interface Game_Interface {
    @GET("gamedata")
    Call<Game_Model> gamedata();
}
