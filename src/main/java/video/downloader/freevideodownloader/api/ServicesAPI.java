/*
 * Retrofit interface in which every call takes the full request URL through @Url, which overrides
 * any base URL, and sends the given Cookie and User-Agent headers. Each call returns an RxJava
 * Observable that emits the parsed body once: a raw JsonObject, or a typed ModelStory or
 * ModelFullDetail. With Retrofit's RxJava adapter the request runs only when the Observable is
 * subscribed.
 */
package video.downloader.freevideodownloader.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import video.downloader.freevideodownloader.model.story.ModelFullDetail;
import video.downloader.freevideodownloader.model.story.ModelStory;

public interface ServicesAPI {

    /**
     * Returns the body untyped, so callers pick fields out of the JsonObject themselves.
     */
    @GET
    Observable<JsonObject> callResult(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<ModelStory> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<ModelFullDetail> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
