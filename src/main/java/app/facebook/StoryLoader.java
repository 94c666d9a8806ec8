/*
 * Fetches the Facebook stories tray and single story buckets through graphql POST requests that
 * carry the app's stored cookies and the session's fb_dtsg and user id, and turns the JSON answers
 * into StoryItem and MediaItem lists. loadStories pages through the tray using the shared cursor
 * and hasNextPage fields. After every page it adds that page's owners to stories, saves the list
 * under a per-user pref key and posts it on EventBus. loadBucket fetches one owner's stories, and
 * parseMedia posts their photo and video links. refresh(true) resets the paging fields before
 * starting a new pass, because loadStories and TrayTask both read them.
 */
package app.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import video.downloader.freevideodownloader.MyApplicationClass;

public class StoryLoader {
    public Context context;
    public StoryCallback callback;
    public FacebookSession session;
    public SessionPrefs prefs;
    /**
     * Set from page_info after each tray answer; true makes loadStories fetch the next page
     * straight away.
     */
    public boolean hasNextPage = false;
    /**
     * end_cursor of the last page read; empty means the first page, and TrayTask sends it as the
     * cursor variable.
     */
    public String cursor = "";
    /**
     * Grows across pages and is replaced by a new empty list on refresh(true), so lists posted
     * earlier are not added to afterwards.
     */
    public List<StoryItem> stories;
    /**
     * Zero until the first bucket of a pass has been skipped; only refresh(true) sets it back to
     * zero.
     */
    public int pageIndex = 0;

    public StoryLoader(Context context, StoryCallback callback){
        this.callback = callback;
        this.context = context;
        session = new FacebookSession(context);
        prefs = new SessionPrefs(context);
        this.stories = new ArrayList<>();
    }

    public interface StoryCallback{
        void onStoriesLoaded(List<StoryItem> stories);
    }

    /**
     * True starts an empty list from the first page (so the own bucket is skipped again) and runs
     * loadStories on a new thread. False runs StoryLoadTask instead and leaves the list as it is.
     */
    public void refresh(boolean isRefresh){
        if(isRefresh){
            stories = new ArrayList<>();
            cursor = "";
            pageIndex = 0;
            new Thread(this::loadStories).start();
        }else{
            new Thread(new StoryLoadTask(this)).start();
        }
    }

    /**
     * Fetches one tray page and, while has_next_page is true, calls itself for the next one, so
     * every page is read in turn on the thread refresh(true) starts.
     */
    public void loadStories(){
        String response = null;
        try{
            String cursor = this.cursor;
            // TrayTask runs on a single-thread executor, and future.get() blocks until it ends, so
            // this method still waits for the request; shutdown lets that thread end once the one
            // task is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<String> future = executor.submit(new TrayTask(cursor));
            executor.shutdown();
            try{
                response = future.get();
            }catch (Exception e){
                e.printStackTrace();
                // "error" is not JSON, so parsing below fails into the catch, which posts no
                // logout because the HTML marker is absent.
                response = "error";
            }
        }catch (Exception e){}
        try{
            // data.node.unified_stories_buckets must hold both edges and page_info; a missing key
            // throws JSONException and ends the pass in the catch below.
            JSONObject json = new JSONObject(response);
            JSONArray jsonArray = json.getJSONObject("data").
                    getJSONObject("node").getJSONObject("unified_stories_buckets").
                    getJSONArray("edges");
            JSONObject cursorObj = json.getJSONObject("data").
                    getJSONObject("node").getJSONObject("unified_stories_buckets").
                    getJSONObject("page_info");
            hasNextPage = cursorObj.getBoolean("has_next_page");
            // Stored before the edges are read, so the recursive call at the end asks for the page
            // after this one.
            cursor = cursorObj.getString("end_cursor");
            for( int i = 0; i < jsonArray.length(); i++ ){
                // only the first bucket of a list (the user's own) is skipped
                if ( pageIndex == 0 ){
                    pageIndex += 1;
                    continue;
                }
                // Each edge gives a StoryItem with the node id as both first and last argument,
                // the bucket owner's name and the owner's profile picture uri.
                JSONObject node = jsonArray.getJSONObject(i).getJSONObject("node");
                String id = node.getString("id");
                String ownerName = node.getJSONObject("story_bucket_owner").getString("name");
                String ownerPictureUrl = node.getJSONObject("owner").getJSONObject("profile_picture").getString("uri");
                stories.add(new StoryItem(id ,ownerName, ownerPictureUrl, id));
            }
            // The whole list so far is saved after every page, keyed by "stories" plus the c_user
            // pref, so each account keeps its own cached list; c_user 123 gives the key
            // stories123.
            prefs.putPref("stories"+prefs.getPref("c_user"),
                    prefs.gson.toJson(stories, new StoryListTypeToken(prefs).getType()));
            EventBus.getDefault().post(stories);
            if ( callback != null ){
                // Posted to the main thread's looper, so StoriesLoadedNotifier runs there instead
                // of on this worker thread; with a null callback nothing is posted.
                new Handler(Looper.getMainLooper()).post(new StoriesLoadedNotifier(this));
            }
            // Each further page adds one stack frame, since the next page is fetched by recursion
            // and not in a loop.
            if ( hasNextPage  ){
                loadStories();
            }else
                return;
        }catch (Exception e){
            // an HTML page instead of JSON is reported as a logout
            if ( response != null && response.contains("<head><meta charset=\"utf-8\" /><meta name=\"referrer\" content=\"origin-when-crossorigin\"") ){
                EventBus.getDefault().post(new ItemInfo("logout", 1));
            }
            // Any failure, logout or not, stops paging because the recursive call is never
            // reached.
            e.printStackTrace();
        }

    }

    /**
     * Inner class, so call() uses the enclosing loader's session for the token, the user id and
     * the user agent.
     */
    public class TrayTask implements Callable<String> {

        // the cursor is read from the loader when the task runs
        public TrayTask(String cursor){
        }

        @Override
        public String call() throws Exception {
            Map<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type","application/x-www-form-urlencoded");
            headers.put("origin","https://www.facebook.com");
            headers.put("referer"," https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");
            headers.put("cookie", MyApplicationClass.getFbCookies());
            Map<String, String> data = new HashMap<>();
            data.put("fb_dtsg", session.getFbDtsg());
            // Asks for up to 50 buckets after the given cursor, with the user's own bucket
            // included (hideSelfBucket false), which is why loadStories skips the first edge.
            data.put("variables", "{\"bucketsCount\":50,\"cursor\":\""+cursor+"\",\"hideSelfBucket\":false,\"pinnedIDs\":[\"\"],\"scale\":2,\"showExtendedViewerOverlay\":false,\"showNavPane\":true,\"storiesTrayType\":\"TOP_OF_FEED_TRAY\",\"id\":\""+session.getUser().id+"\"}");
            data.put("doc_id", "4031162807007190");
            data.put("av", session.getUser().id);
            String response = null;
            try{
                // A failed request is printed and null is returned instead of an exception; bodies
                // are cut off at 1024*1024*10 = 10,485,760 bytes.
                response = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(session.userAgent)
                        .data(data).maxBodySize(1024*1024*10)
                        .headers(headers).method(Connection.Method.POST).execute().body();
            }catch (Exception e){ e.printStackTrace(); }
            return response;
        }
    }

    // BucketTask
    public class BucketTask implements Callable<String>{

        /**
         * Owner bucket id, sent as both bucketID and initialBucketID.
         */
        public String bucketId;

        public BucketTask(String bucketId){
            this.bucketId = bucketId;
        }

        @Override
        public String call() throws Exception {
            Map<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type","application/x-www-form-urlencoded");
            headers.put("origin","https://www.facebook.com");
            headers.put("referer"," https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");
            headers.put("cookie", MyApplicationClass.getFbCookies());
            Map<String, String> data = new HashMap<>();
            data.put("fb_dtsg", session.getFbDtsg());
            data.put("variables", "{\"blur\":20,\"bucketID\":\""+bucketId+"\",\"initialBucketID\":\""+bucketId+"\",\"initialLoad\":true,\"scale\":2,\"shouldEnableLiveInStories\":true,\"shouldEnableLiveInStoriesDropdown\":false,\"showSuggestedStickerReplies\":false}");
            data.put("doc_id", "5377326785610945");
            data.put("av", session.getUser().id);
            String response = null;
            try{
                // As in TrayTask, a failed request yields null rather than an exception.
                response = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(session.userAgent)
                        .data(data).maxBodySize(1024*1024*10)
                        .headers(headers).method(Connection.Method.POST).execute().body();
            }catch (Exception e){ e.printStackTrace(); }
            return response;
        }
    }

    /**
     * Runs BucketTask for one owner's bucket and hands the answer's stories to parseMedia. An
     * answer without them (a logged-out page) posts an empty list.
     */
    public void loadBucket(String bucketId){
        JSONArray edges = new JSONArray();
        try{
            // call() runs on the caller's thread, not through an executor, so loadBucket blocks
            // until the request ends.
            edges = new JSONObject(new BucketTask(bucketId).call()).getJSONObject("data")
                    .getJSONObject("bucket").getJSONObject("unified_stories").getJSONArray("edges");
        }catch (Exception e){ e.printStackTrace(); }
        parseMedia(edges);
    }

    /**
     * Builds one MediaItem per story edge from its first attachment's media and posts the list on
     * EventBus once the loop ends.
     */
    public void parseMedia(JSONArray jsonArray){
        List<MediaItem> mediaItems = new ArrayList<>();
        for ( int i = 0; i < jsonArray.length(); i++ ){
            try{
                JSONObject storyWrap = jsonArray.getJSONObject(i).getJSONObject("node");
                // Only attachment 0 is read, so a story with several attachments yields one item.
                JSONObject mediaWrap = storyWrap.getJSONArray("attachments").getJSONObject(0).getJSONObject("media");
                // __typename picks the source: Photo uses image.uri, Video uses
                // playable_url_quality_hd, and any other type adds nothing.
                if ( mediaWrap.getString("__typename").equals("Photo")){
                    mediaItems.add(new MediaItem(
                            mediaWrap.getJSONObject("image").getString("uri"),
                            StringUtils.substringAfterLast(StringUtils.substringBefore(mediaWrap.getJSONObject("image").getString("uri"), "?"), "/")
                    ));
                }else if ( mediaWrap.getString("__typename").equals("Video") ){
                    mediaItems.add(new MediaItem(
                            mediaWrap.getString("playable_url_quality_hd"),
                            StringUtils.substringAfterLast(StringUtils.substringBefore(mediaWrap.getString("playable_url_quality_hd"), "?"), "/")
                    ));
                }
            }catch (JSONException e){
                e.printStackTrace();
                // A broken edge posts the items gathered so far, and the loop goes on with the
                // next edge, so the same list can be posted more than once.
                EventBus.getDefault().post(mediaItems);
            }
        }
        // Posted even when empty, for example when the edges array has no entries.
        EventBus.getDefault().post(mediaItems);
    }

}
