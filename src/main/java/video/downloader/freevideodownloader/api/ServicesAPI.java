package video.downloader.freevideodownloader.api;

import d.i.e.t_2;

import m.a.d_2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import video.downloader.freevideodownloader.model.story.ModelFullDetail;
import video.downloader.freevideodownloader.model.story.ModelStory;

public interface ServicesAPI {

    @GET
    d_2<t_2> callResult(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    d_2<ModelStory> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    d_2<ModelFullDetail> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
