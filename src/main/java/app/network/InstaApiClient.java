/*
 * Builds three Instagram requests from ApiClient's services, each sent with the caller's cookie
 * and the same fixed user agent, and passes all of them through deliver. deliver runs the request
 * on RxJava's IO scheduler and hands every result to the observer on the main thread. instance and
 * activityContext are static fields, so everything that sets or reads them shares them.
 */
package app.network;

import android.app.Activity;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import video.downloader.freevideodownloader.model.story.ModelFullDetail;
import video.downloader.freevideodownloader.model.story.ModelStory;

/**
 * The Instagram screen's calls, made through ApiClient's services with the stored session cookie.
 * Answers come back on the main thread. The screen keeps one observer per kind of call for its
 * whole life, so each answer is handed to it rather than subscribing it again (an observer can be
 * subscribed only once).
 */
public class InstaApiClient {
    public static InstaApiClient instance;
    /** The screen the client works for; cleared when that screen's view goes. */
    public static Activity activityContext;

    /**
     * Passed as the user-agent argument of all three requests, so every request here carries the
     * same value.
     */
    static final String USER_AGENT = "Instagram 10.26.0 Android (23/6.0.1; 320dpi; 720x1280; samsung; SM-J500F; j5lte; qcom; en_US)";

    /** A post or profile as JSON: {@code url} is the page address with {@code ?__a=1&__d=dis}. */
    public void requestJson(DisposableObserver<JsonObject> observer, String url, String cookie) {
        deliver(ApiClient.instance.services().callResult(url, cookie, USER_AGENT), observer);
    }

    /** The stories tray of the logged-in user. */
    public void requestStories(DisposableObserver<ModelStory> observer, String cookie) {
        deliver(ApiClient.instance.services().getStoriesApi("https://www.instagram.com/api/v1/feed/reels_tray/", cookie, USER_AGENT), observer);
    }

    /** One user's stories, from that user's full detail info. */
    public void fetchStories(DisposableObserver<ModelFullDetail> observer, String pk, String cookie) {
        // pk is concatenated into the path as is: pk 123 gives the segment
        // users/123/full_detail_info.
        deliver(ApiClient.instance.services().getFullDetailInfoApi("https://www.instagram.com/api/v1/users/" + pk + "/full_detail_info/", cookie, USER_AGENT), observer);
    }

    static <T> void deliver(Observable<T> call, DisposableObserver<T> observer) {
        // The observer itself is never subscribed. Three method references forward onNext, onError
        // and onComplete to it, so one long-lived observer can receive the results of many calls.
        // The Disposable returned by subscribe is not kept, so disposing the observer does not
        // cancel a request already sent, and its callbacks still run.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
