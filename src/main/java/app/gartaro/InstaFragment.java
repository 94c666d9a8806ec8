/*
 * Downloads the media of an Instagram post, reel or profile picture from a typed link, and shows
 * the logged-in user's story tray. startDownload checks the network and host, then calls
 * fetchPostInfo. Logged out, that asks a third-party API through Retrofit first; logged in, or
 * when that answer is unusable, it asks the json endpoint through InstaApiClient, whose answer
 * jsonCallback parses. Both parses fill downloadQueue, set photoUrl and videoUrl, and start
 * SingleDownloadTask or MultiDownloadTask. Those tasks read the queue on a worker thread, then on
 * the main thread clear it and the URLs, release isRequesting and preview the saved file.
 */
package app.gartaro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.media.AppUtils;
import app.media.PrefsManager;
import app.media.actions.StoryAdapter;
import app.media.actions.TrayAdapter;
import app.network.InstaApiClient;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.feedback.ServiceVideoStatus;
import video.downloader.freevideodownloader.model.FastInsta;
import video.downloader.freevideodownloader.model.ModelDownload;
import video.downloader.freevideodownloader.model.ModelEdge;
import video.downloader.freevideodownloader.model.ModelEdgeSidecarToChildren;
import video.downloader.freevideodownloader.model.ModelResponse;
import video.downloader.freevideodownloader.model.Model_Json;
import video.downloader.freevideodownloader.model.story.ModelFullDetail;
import video.downloader.freevideodownloader.model.story.ModelStory;
import video.downloader.freevideodownloader.model.story.ModelTray;

/**
 * All screen state lives in public fields that the listener classes, observers and tasks read and
 * write directly. Everything runs on the main thread except the tasks' doInBackground, which reads
 * downloadQueue and writes downloadedFileDir and downloadedFileName, so those must not change
 * while a task runs.
 */
public class InstaFragment extends Fragment {

    /**
     * Set in onCreateView to the shared InstaApiClient.instance. It is null until then, and every
     * request site checks it and simply sends nothing.
     */
    public InstaApiClient apiClient;
    /**
     * URL of the last photo the current parse met, or "" when none. It names the file tested for
     * an earlier save and, together with videoUrl, decides which branch reports a file as already
     * downloaded.
     */
    public String photoUrl = "";
    /**
     * URL of the last video the current parse met, or "". When it is non-empty, the video's file,
     * not the photo's, decides whether a download starts.
     */
    public String videoUrl = "";
    /**
     * Full path of the last file a task saved, or "" before the first success. onResume shows the
     * preview only while this path still exists.
     */
    public String previewPath = "";
    public String pendingLink = "";
    /**
     * Files still to fetch for the current link, each with a URL, a file name and a "photo" or
     * "video" type. The parses fill it on the main thread; SingleDownloadTask reads entry 0 and
     * MultiDownloadTask every entry on a worker thread. It is cleared at each request start, after
     * each task, and in onDestroy.
     */
    public final ArrayList<ModelDownload> downloadQueue = new ArrayList<>();
    /**
     * True once the no-internet dialog has been shown; while it stays true, showNoInternetDialog
     * builds nothing.
     */
    public boolean isNoInternetShown = false;
    public boolean isAlertShown = false;
    /**
     * Trimmed text of the last link whose failed json request opened the login sheet, or "" until
     * the first such failure. It keeps the sheet from reopening for the same link.
     */
    public String lastLink = "";
    /**
     * Caption of the post being handled, or "". After a download, a non-empty caption goes into
     * hashtagText and an empty one hides profilesLayout.
     */
    public String caption = "";
    public boolean isProfileDownload = false;
    public String ownerPicUrl = "";
    /**
     * Picture URL for a profile link. It is queued as a photo, then cleared once its download has
     * started or the file was found already saved.
     */
    public String profilePicUrl = "";
    public boolean isRequesting = false;
    public LottieAnimationView loadingAnimation;
    public TextView hashtagText;
    public RelativeLayout adContainer;
    public TrayAdapter userAdapter;
    public StoryAdapter storiesAdapter;
    public LinearLayout loginLayout;
    public RecyclerView userList;
    public ProgressBar loadingBar;
    public EditText linkInput;
    public TextView usernameText;
    public RecyclerView storiesList;
    public TextView loginText;
    public TextView viewStoriesText;
    public ClipboardManager clipboard;
    /**
     * The check_link preferences, opened in onCreateView together with one editor that is reused
     * for every apply.
     */
    public SharedPreferences linkPrefs;
    public SharedPreferences.Editor linkPrefsEditor;
    public LinearLayout profilesLayout;
    public View loginDialogView;
    public TextView noDataText;
    public Switch loginSwitch;
    public Dialog pendingDialog;
    /**
     * Destroyed in onDestroy when it is not null.
     */
    public NativeAd nativeAd;
    /**
     * Directory of the last file a task saved. It is joined to downloadedFileName by plain
     * concatenation for the existence check, the scan broadcast and the preview path. Both fields
     * are "" from the start of fetchPostInfo until a save completes.
     */
    public String downloadedFileDir;
    public String downloadedFileName;
    public LinearLayout previewLayout;
    public ImageView previewImage;
    public ImageView playIcon;
    /**
     * Login prompt, built once per view in onCreateView and shown from jsonCallback when the json
     * request fails while logged out.
     */
    public BottomSheetDialog loginBottomSheet;
    /**
     * Context saved in onAttach and never cleared. Dialogs, toasts, preferences and system
     * services all come from it, so every method that reads it needs onAttach to have run.
     */
    public Context hostContext;

    /**
     * Observer for the json endpoint's answer. onNext reads it as a graphql response, in the
     * profile or the post layout depending on isProfileDownload. On any exception in the post
     * layout it reads the answer again as an items list. Every path queues the missing files and
     * then either starts a task or reports the files as already saved. onError uses the stored
     * login flag to choose between the login sheet and the URL alert.
     */
    public final DisposableObserver<JsonObject> jsonCallback = new DisposableObserver<JsonObject>() {
        @Override
        public void onError(Throwable throwable) {
            try {
                // The animation is hidden first so it stops whichever branch follows, the alert
                // path included.
                loadingAnimation.setVisibility(View.GONE);

                // Not logged in: the login sheet opens once per distinct failing link. The first
                // failure (lastLink "") always opens it. A repeat failure on the same text does
                // not, and a different link opens it again. The link is saved under "link" in
                // check_link before the sheet shows.
                if (!PrefsManager.getInstance(hostContext).prefs.getBoolean("IsInstaLogin", false)) {
                    if (!lastLink.equals("")) {
                        if (!lastLink.equals(linkInput.getText().toString())) {
                            lastLink = linkInput.getText().toString().trim();
                            linkPrefsEditor.putString("link", linkInput.getText().toString());
                            linkPrefsEditor.apply();
                            loginBottomSheet.show();
                        }
                    } else {
                        lastLink = linkInput.getText().toString().trim();
                        linkPrefsEditor.putString("link", linkInput.getText().toString());
                        linkPrefsEditor.apply();
                        loginBottomSheet.show();
                    }
                } else {
                    // Logged in already, so a failure means the link itself could not be read. The
                    // user is asked to try another URL.
                    showAlertDialog("There is issue with this url please try different URL.", false);
                }
            } catch (Exception e) {
                // A failure while handling the error, such as from a view call, is only logged;
                // the original throwable is still printed after it.
                e.printStackTrace();
            }
            throwable.printStackTrace();
        }


        // Empty, because each onNext path hides the loading animation itself and completion has
        // nothing left to do.
        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(JsonObject json) {
            // isProfileDownload is set only by startDownload for bare instagram.com links. It is
            // cleared here once the picture is queued, so the next parse treats the answer as a
            // post.
            if (isProfileDownload) {
                caption = "";
                try {
                    TypeToken<ModelResponse> token = new TypeToken<ModelResponse>() {
                    };

                    // Gson parses the JsonObject again from its string form. Fields absent from
                    // the answer come back null, so the next getter chain throws into the catch
                    // below, which hides the animation and logs.
                    ModelResponse details = new Gson().fromJson(json.toString(), token.getType());
                    // A profile answer is read from graphql.user_media.profile_url. The file name
                    // is the URL's last path segment before any query, so ".../x/pic.jpg?s=1" is
                    // saved as "pic.jpg".
                    profilePicUrl = details.getGraphql().getUser_media().getProfile_url();
                    ModelDownload item = new ModelDownload();
                    item.setPath(profilePicUrl);
                    item.setName(getFileNameFromUrl(profilePicUrl));
                    item.setType("photo");
                    // Queued before any disk check, because SingleDownloadTask ignores its
                    // arguments and fetches downloadQueue.get(0), which is this picture.
                    downloadQueue.add(item);
                    isProfileDownload = false;
                    // An empty save folder skips the per-file existence check and starts the
                    // download at once.
                    File[] files = AppUtils.instaSaveFolder.listFiles();
                    if (files.length != 0) {
                        File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                        if (file.exists()) {
                            loadingAnimation.setVisibility(View.GONE);
                            // "Already Downloaded" shows only while AppUtils.isPaused is false.
                            // Setting it true suppresses repeated toasts until it is cleared. The
                            // download tasks also set it true when they finish.
                            if (AppUtils.isPaused) {
                                return;
                            }
                            AppUtils.isPaused = true;
                            profilePicUrl = "";
                            Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                        } else {
                            loadingAnimation.setVisibility(View.GONE);
                            if (hasNetworkAvailable()) {
                                // SingleDownloadTask does not read these arguments; it downloads
                                // queue entry 0, the picture just added, and resets the queue and
                                // isRequesting when it finishes.
                                new SingleDownloadTask().execute(profilePicUrl, AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                                profilePicUrl = "";
                            } else {
                                Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        loadingAnimation.setVisibility(View.GONE);
                        if (hasNetworkAvailable()) {
                            new SingleDownloadTask().execute(profilePicUrl, AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                        } else {
                            Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // An answer without the expected fields, or an unreadable save folder.
                    loadingAnimation.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else {
                try {
                    caption = "";
                    TypeToken<ModelResponse> token = new TypeToken<ModelResponse>() {
                    };

                    ModelResponse details = new Gson().fromJson(json.toString(), token.getType());
                    // A null sidecar marks a single-item post; a carousel answer has one child
                    // edge per slide.
                    ModelEdgeSidecarToChildren modelEdgeSidecarToChildren = details.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                    ownerPicUrl = details.getGraphql().getShortcode_media().getOwner().getProfile_pic_url();

                    // The loop keeps only the last caption edge's text. With no edges, caption
                    // stays "".
                    for (int i = 0; i < details.getGraphql().getShortcode_media().getEdge_media_to_caption().getEdges().size(); i++) {
                        caption = details.getGraphql().getShortcode_media().getEdge_media_to_caption().getEdges().get(i).getNode().getText();
                    }

                    if (modelEdgeSidecarToChildren != null) {
                        List<ModelEdge> modelEdges = modelEdgeSidecarToChildren.getEdges();

                        // Slides are visited in order, and each one overwrites videoUrl or
                        // photoUrl, so after the loop they hold the last video and the last photo.
                        // Only slides whose file is missing are queued: a three-slide post with
                        // one slide already saved queues two entries.
                        for (int i = 0; i < modelEdges.size(); i++) {
                            if (modelEdges.get(i).getNode().isIs_video()) {
                                videoUrl = modelEdges.get(i).getNode().getVideo_url();
                                // Video files are named by getFileNameFromLink, so
                                // ".../v/clip.mp4?efg=1" is saved as "clip.mp4" under
                                // instaSaveDir.
                                File file = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                if (!file.exists()) {
                                    ModelDownload item = new ModelDownload();
                                    item.setPath(videoUrl);
                                    item.setName(getFileNameFromLink(videoUrl));
                                    item.setType("video");
                                    downloadQueue.add(item);
                                }

                            } else {
                                // The last display resource is taken. An empty list throws here
                                // and sends the answer to the items parse below.
                                photoUrl = modelEdges.get(i).getNode().getDisplay_resources().get(modelEdges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                                File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                if (!file.exists()) {
                                    ModelDownload item = new ModelDownload();
                                    item.setPath(photoUrl);
                                    item.setType("photo");
                                    item.setName(getFileNameFromUrl(photoUrl));
                                    downloadQueue.add(item);
                                }
                            }
                        }

                        // videoUrl and photoUrl are fields, reset to "" when each request starts
                        // (fetchPostInfo), so only this post's media set them.
                        File[] files = AppUtils.instaSaveFolder.listFiles();
                        if (files.length == 0) {
                            loadingAnimation.setVisibility(View.GONE);
                            if (hasNetworkAvailable()) {
                                // With one queued file the single-file task runs, otherwise the
                                // batch task. If every file already existed the queue is empty,
                                // and the batch task then finishes with nothing to fetch.
                                if (downloadQueue.size() == 1) {
                                    new SingleDownloadTask().execute();
                                } else {
                                    new MultiDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                }
                            } else {
                                Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            File imgFile = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                            File videoFile = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                            // An empty videoUrl means no video was seen, so the photo decides.
                            // When both were seen, the last video decides.
                            if (videoUrl.equals("")) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!imgFile.exists()) {
                                    if (hasNetworkAvailable()) {
                                        // A size of 1 means exactly one slide was missing, and the
                                        // single task fetches it as entry 0. Two or more go to the
                                        // batch task, whose dialog counts files.
                                        if (downloadQueue.size() == 1) {
                                            new SingleDownloadTask().execute();
                                        } else {
                                            new MultiDownloadTask().execute(photoUrl, AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                            photoUrl = "";
                                        }
                                    } else {
                                        Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (AppUtils.isPaused) {
                                        return;
                                    }
                                    AppUtils.isPaused = true;
                                    photoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (videoFile.exists()) {

                                    if (AppUtils.isPaused) {
                                        return;
                                    }
                                    AppUtils.isPaused = true;
                                    videoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();

                                } else {
                                    if (hasNetworkAvailable()) {
                                        if (downloadQueue.size() == 1) {
                                            new SingleDownloadTask().execute();
                                        } else {
                                            new MultiDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                            videoUrl = "";
                                        }
                                    } else {
                                        Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else {
                        // A post without sidecar children is one item. It is a video or a photo by
                        // its own flag, and it is queued only when its file is not already saved.
                        if (details.getGraphql().getShortcode_media().isIs_video()) {
                            // A single video's URL comes straight from shortcode_media. A single
                            // photo takes the last of its display resources, as carousel photos
                            // do.
                            videoUrl = details.getGraphql().getShortcode_media().getVideo_url();
                            File file = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                            if (!file.exists()) {
                                ModelDownload item = new ModelDownload();
                                item.setPath(videoUrl);
                                item.setType("video");
                                item.setName(getFileNameFromLink(videoUrl));
                                downloadQueue.add(item);
                            }
                        } else {
                            photoUrl = details.getGraphql().getShortcode_media().getDisplay_resources().get(details.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                            File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                            if (!file.exists()) {
                                ModelDownload item = new ModelDownload();
                                item.setPath(photoUrl);
                                item.setType("photo");
                                item.setName(getFileNameFromUrl(photoUrl));
                                downloadQueue.add(item);
                            }
                        }

                        // Same folder check as for carousels. On this path at most one file is
                        // ever queued, which is why the single-file task is used in every branch
                        // below.
                        File[] files = AppUtils.instaSaveFolder.listFiles();
                        // Here the single-file task always runs, even when the queue may be empty.
                        if (files.length == 0) {
                            loadingAnimation.setVisibility(View.GONE);
                            if (hasNetworkAvailable()) {
                                new SingleDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                            } else {
                                Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            File imgFile = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                            File videoFile = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                            if (videoUrl.equals("")) {
                                loadingAnimation.setVisibility(View.GONE);
                                if (!imgFile.exists()) {
                                    if (hasNetworkAvailable()) {
                                        // Reached when no video was seen and the photo file is
                                        // missing, so the queue holds exactly that photo.
                                        new SingleDownloadTask().execute(photoUrl, AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                        photoUrl = "";
                                    } else {
                                        Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (AppUtils.isPaused) {
                                        return;
                                    }
                                    AppUtils.isPaused = true;
                                    photoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (videoFile.exists()) {

                                    if (AppUtils.isPaused) {
                                        return;
                                    }
                                    AppUtils.isPaused = true;
                                    videoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();

                                } else {
                                    if (hasNetworkAvailable()) {
                                        // Reached when the single video's file is missing, so the
                                        // queue holds exactly that video, which the task fetches
                                        // as entry 0.
                                        new SingleDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                        videoUrl = "";
                                    } else {
                                        Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                    // the response may come in the items format instead
                    try {
                        // Any exception in the graphql parse above lands here, including a null
                        // anywhere in the getter chain or an empty display list. The same json is
                        // then read again in the items layout.
                        TypeToken<Model_Json> token1 = new TypeToken<Model_Json>() {
                        };

                        // In the items layout each entry is either a carousel, with its own media
                        // list, or a single video or image. Every level is checked for its own
                        // video_versions first.
                        Model_Json modelStoryInfo = new Gson().fromJson(json.toString(), token1.getType());
                        for (int i = 0; i < modelStoryInfo.getItems().size(); i++) {
                            // Caption and owner picture come from any item that has them, and a
                            // later item overwrites an earlier one.
                            if (modelStoryInfo.getItems().get(i).getCaption() != null) {
                                caption = modelStoryInfo.getItems().get(i).getCaption().getText();
                            }

                            if (modelStoryInfo.getItems().get(i).getUser() != null) {
                                ownerPicUrl = modelStoryInfo.getItems().get(i).getUser().getProfile_pic_url();
                            }

                            if (modelStoryInfo.getItems().get(i).getCarousel_media() != null) {
                                for (int j = 0; j < modelStoryInfo.getItems().get(i).getCarousel_media().size(); j++) {
                                    // A non-null video_versions list marks a video slide. Any
                                    // other slide must have image_versions2 with at least one
                                    // candidate; a null or empty list throws into the catch below.
                                    if (modelStoryInfo.getItems().get(i).getCarousel_media().get(j).getVideo_versions() != null) {
                                        // The first video version and the first image candidate
                                        // are taken at each level.
                                        videoUrl = modelStoryInfo.getItems().get(i).getCarousel_media().get(j).getVideo_versions().get(0).getUrl();
                                        File file = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                        if (!file.exists()) {
                                            ModelDownload item = new ModelDownload();
                                            item.setPath(videoUrl);
                                            item.setType("video");
                                            item.setName(getFileNameFromLink(videoUrl));
                                            downloadQueue.add(item);
                                        }
                                    } else {
                                        // The first image candidate is taken, and its file name is
                                        // made by getFileNameFromUrl, which strips the query just
                                        // as for videos.
                                        photoUrl = modelStoryInfo.getItems().get(i).getCarousel_media().get(j).getImage_versions2().getCandidates().get(0).getUrl();
                                        File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                        if (!file.exists()) {
                                            ModelDownload item = new ModelDownload();
                                            item.setPath(photoUrl);
                                            item.setType("photo");
                                            item.setName(getFileNameFromUrl(photoUrl));
                                            downloadQueue.add(item);
                                        }
                                    }
                                }
                            } else {
                                // Same choice for a single item: a video when video_versions is
                                // present, otherwise the first image candidate.
                                if (modelStoryInfo.getItems().get(i).getVideo_versions() != null) {
                                    videoUrl = modelStoryInfo.getItems().get(i).getVideo_versions().get(0).getUrl();
                                    File file = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                    if (!file.exists()) {
                                        ModelDownload item = new ModelDownload();
                                        item.setPath(videoUrl);
                                        item.setType("video");
                                        item.setName(getFileNameFromLink(videoUrl));
                                        downloadQueue.add(item);
                                    }
                                } else {
                                    photoUrl = modelStoryInfo.getItems().get(i).getImage_versions2().getCandidates().get(0).getUrl();
                                    File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                    if (!file.exists()) {
                                        ModelDownload item = new ModelDownload();
                                        item.setPath(photoUrl);
                                        item.setType("photo");
                                        item.setName(getFileNameFromUrl(photoUrl));
                                        downloadQueue.add(item);
                                    }
                                }
                            }
                        }

                        File imgFile = new File(AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                        File videoFile = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                        // The last video seen takes priority over any photo. Whether to download
                        // or report "Already Downloaded" depends only on that one file.
                        if (!videoUrl.equals("")) {
                            if (videoFile.exists()) {
                                loadingAnimation.setVisibility(View.GONE);
                                // The isPaused check guards only the toast and the reset of
                                // videoUrl; nothing is downloaded on this branch either way.
                                if (!AppUtils.isPaused) {
                                    AppUtils.isPaused = true;
                                    videoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                // The network is checked again right before a task starts. With no
                                // network the queue stays filled until the next fetchPostInfo
                                // clears it.
                                if (hasNetworkAvailable()) {
                                    // More than one queued file uses the batch task.
                                    if (downloadQueue.size() > 1) {
                                        new MultiDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                    } else {
                                        new SingleDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                    }
                                    videoUrl = "";
                                } else {
                                    Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // No video was seen, so the last photo's file decides between a
                            // download and the already-downloaded toast.
                            if (imgFile.exists()) {

                                loadingAnimation.setVisibility(View.GONE);
                                if (!AppUtils.isPaused) {
                                    AppUtils.isPaused = true;
                                    photoUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (hasNetworkAvailable()) {
                                    if (downloadQueue.size() > 1) {
                                        new MultiDownloadTask().execute(photoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                    } else {
                                        new SingleDownloadTask().execute(photoUrl, AppUtils.instaSaveDir, getFileNameFromUrl(photoUrl));
                                    }
                                    photoUrl = "";
                                } else {
                                    Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e1) {
                        // A failure of this second parse is only logged; the user sees no alert
                        // for an answer that neither layout can read.
                        e1.printStackTrace();
                    }
                    // The loading animation is hidden on every path out of the fallback parse,
                    // whether it succeeded or failed.
                    loadingAnimation.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Saves the context before onCreateView runs. hostContext is assigned nowhere else, so it
     * keeps this context after detach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    /**
     * Binds one loaded native ad into its layout. Each asset view is registered with the
     * NativeAdView, so the ad library can attribute clicks on it, and is then filled or hidden
     * depending on whether the ad has that asset.
     */
    public final void populateNativeAd(NativeAd nativeAd,
                                       NativeAdView adView) {

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);

        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(callToActionView);
        adView.setIconView(iconView);

        // The headline is set without a null check, unlike the body, the call to action and the
        // icon below.
        headlineView.setText(nativeAd.getHeadline());

        adView.setBodyView(bodyView);
        // A missing body or call-to-action is made INVISIBLE, so its space stays reserved. A
        // missing icon is made GONE and takes no space.
        if (nativeAd.getBody() == null) {
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);

        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(
                    icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // The ad is attached only after its asset views are registered and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Builds the screen. It inflates activity_insta, stores every view it needs in a field, and
     * readies the shared api client and the save folders. Each control gets its own listener class
     * holding this fragment, the login sheet is built, and one native ad load starts. The stored
     * login flag decides whether the tray is shown and loaded at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.activity_insta, container, false);
        View imageCard = view1.findViewById(R.id.cv_showimg);
        imageCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        linkPrefs = hostContext.getSharedPreferences("check_link", Context.MODE_PRIVATE);
        linkPrefsEditor = linkPrefs.edit();
        linkInput = view1.findViewById(R.id.et_text);
        profilesLayout = view1.findViewById(R.id.profiles);
        userList = view1.findViewById(R.id.RVUserList);
        loginSwitch = view1.findViewById(R.id.SwitchLogin);
        adContainer = view1.findViewById(R.id.frmad);
        loginText = view1.findViewById(R.id.tvLogin);
        loginLayout = view1.findViewById(R.id.lllogin);
        storiesList = view1.findViewById(R.id.RVStories);
        viewStoriesText = view1.findViewById(R.id.tvViewStories);
        loadingBar = view1.findViewById(R.id.pr_loading_bar);
        usernameText = view1.findViewById(R.id.txtname);
        previewImage = view1.findViewById(R.id.img);
        previewLayout = view1.findViewById(R.id.dialog);
        playIcon = view1.findViewById(R.id.play);
        noDataText = view1.findViewById(R.id.txt_nodata);
        hashtagText = view1.findViewById(R.id.hashtag);
        loadingAnimation = view1.findViewById(R.id.lottie);
        // The loading animation is started once here; later code only shows and hides it.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();


        // One InstaApiClient instance is shared and reused. Its activityContext is pointed at the
        // current host here and cleared in onDestroy.
        FragmentActivity activity = getActivity();
        if (InstaApiClient.instance == null) {
            InstaApiClient.instance = new InstaApiClient();
        }
        InstaApiClient.activityContext = activity;
        apiClient = InstaApiClient.instance;

        // The save folders are created before any existence check or listFiles call on them.
        AppUtils.createSaveFolders();

        clipboard = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // Each control gets a listener object constructed with this fragment, through which it
        // reaches the fragment's fields and methods.
        view1.findViewById(R.id.download_profiel).setOnClickListener(new ProfilePicClickListener(this));

        view1.findViewById(R.id.info).setOnClickListener(new TipClickListener(this));

        view1.findViewById(R.id.copy).setOnClickListener(new HashtagCopyClickListener(this));

        previewLayout.setOnClickListener(new OpenFileListener(this));

        view1.findViewById(R.id.shareimg).setOnClickListener(new ShareFileListener(this));

        view1.findViewById(R.id.login_btn1).setOnClickListener(new UrlSubmitClickListener(this));

        view1.findViewById(R.id.tv_paste).setOnClickListener(new UrlAutoFillClickListener(this));

        // A one-row grid set to horizontal makes the user list scroll sideways.
        LinearLayoutManager userLayoutManager = new GridLayoutManager(hostContext, 1);
        userList.setLayoutManager(userLayoutManager);
        userList.setNestedScrollingEnabled(false);
        userLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The story tray loads on inflation only when the stored login flag is true.
        if (PrefsManager.getInstance(hostContext).prefs.getBoolean("IsInstaLogin", false)) {
            // The login prompts are hidden before loadStories starts the tray request.
            showLoggedInState();
            loadStories();
            loginSwitch.setChecked(true);
        } else {
            loginSwitch.setChecked(false);
        }

        loginText.setOnClickListener(new InstaLoginOpenListener(this));

        view1.findViewById(R.id.RLLoginInstagram).setOnClickListener(new PrivateDownloadClickListener(this));

        // Stories are shown in three columns, scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(hostContext, 3);
        storiesList.setLayoutManager(layoutManager);
        storiesList.setNestedScrollingEnabled(false);

        layoutManager.setOrientation(RecyclerView.VERTICAL);


        // The sheet's view is inflated once and kept. jsonCallback only calls show on it, so the
        // three button listeners set below stay in place for every showing.
        loginDialogView = View.inflate(hostContext, R.layout.dialog_logininsta, null);
        loginBottomSheet = new BottomSheetDialog(hostContext, R.style.BaseBottomSheetDialog);

        loginBottomSheet.setContentView(loginDialogView);

        loginDialogView.findViewById(R.id.btn_ppc).setOnClickListener(new PrivacyPolicyClickListener(this));

        loginDialogView.findViewById(R.id.btn_whylogin).setOnClickListener(new LoginInfoClickListener(this));

        loginDialogView.findViewById(R.id.btn_logininsta).setOnClickListener(new InstagramLoginListener(this));

        // Ad loading is wrapped so that any failure is only logged and the view is still returned.
        try {
            Context context = hostContext;
            if (context != null) {
                // The ad unit id comes from the application class. Loaded ads go to
                // NativeAdListener and load events to AdLoadListener, both built with this
                // fragment.
                String nativeAdUnitId = MyApplicationClass.getNativeAdId();
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdUnitId);

                NativeAdListener nativeAdListener = new NativeAdListener(this);
                adLoaderBuilder.forNativeAd(nativeAdListener);

                AdLoadListener adListener = new AdLoadListener(this);
                adLoaderBuilder.withAdListener(adListener);

                AdLoader adLoader = adLoaderBuilder.build();
                // One ad request per created view. Load failures are reported to the listener; the
                // catch below sees only exceptions thrown while building the request.
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A disposed observer drops further events, so a json answer that arrives after this never
        // touches the destroyed views.
        jsonCallback.dispose();

        InstaApiClient.activityContext = null;
        // The pending queue is dropped so that a later view starts with nothing queued.
        downloadQueue.clear();
        // Releases the loaded ad, if there is one.
        if (nativeAd != null)
            nativeAd.destroy();
    }

    /**
     * Starts the lookup of one link. Logged in, it calls the json endpoint at once with the stored
     * session cookie. Logged out, it asks a third-party API through Retrofit first and falls back
     * to the same json call on a non-200 answer, an empty body, a false status or a failure. The
     * Retrofit answer is handled right here; the json answer goes to jsonCallback.
     */
    public final void fetchPostInfo(final String postUrl) {
        // Entries and links left by an earlier request that downloaded nothing are dropped, and
        // so is the last saved file, so a download that fails has none to preview or confirm.
        downloadQueue.clear();
        videoUrl = "";
        photoUrl = "";
        downloadedFileDir = "";
        downloadedFileName = "";

        if (PrefsManager.getInstance(hostContext).prefs.getBoolean("IsInstaLogin", false)) {

            // cleanUrl drops the query before the endpoint parameters are added, so
            // ".../p/abc/?igsh=x" becomes ".../p/abc/?__a=1&__d=dis".
            String link = cleanUrl(postUrl) + "?__a=1&__d=dis";

            try {
                if (new AppUtils(hostContext).isNetworkAvailable()) {
                    // The cookie header is built from the stored user_id and session_id, as
                    // "ds_user_id=<id>; sessionid=<session>". Missing preferences give empty
                    // values, not a skipped request. When apiClient is null nothing is sent and
                    // the loading animation stays visible.
                    if (apiClient != null)
                        apiClient.requestJson(jsonCallback, link, "ds_user_id=" + PrefsManager.getInstance(hostContext).prefs.getString("user_id", "") + "; sessionid=" + PrefsManager.getInstance(hostContext).prefs.getString("session_id", ""));
                } else {
                    showNoInternetDialog();
                }
            } catch (Exception e) {
                // A failure while starting the request hides the animation that startDownload
                // showed, and is only logged.
                loadingAnimation.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            // isRequesting stops a second third-party request while one is pending. Each fallback
            // path clears it before switching to the json endpoint. On success it is cleared by
            // the download task's onPostExecute or by the no-network and already-downloaded
            // branches.
            if (!isRequesting) {
                // Set before the call is enqueued, so a second submit while the call is in flight
                // is ignored, not queued for later.
                isRequesting = true;


                // Retrofit and the service are built anew for each request. The base URL ends with
                // '/', which Retrofit requires of a base URL that has a path.
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl("https://fastinsta.in/api/");
                GsonConverterFactory converterFactory = GsonConverterFactory.create();

                retrofitBuilder.addConverterFactory(converterFactory);
                ServiceVideoStatus service = retrofitBuilder.build().create(ServiceVideoStatus.class);


                Call<FastInsta> loginResponseCall = service.FAST_INSTA_CALL(AppUtils.lastUrl, postUrl);
                // enqueue runs the call on a background thread and delivers onResponse and
                // onFailure on the main thread, which is why both can touch views directly.
                loginResponseCall.enqueue(new Callback<FastInsta>() {
                    @Override
                    public void onResponse(Call<FastInsta> call, Response<FastInsta> response) {

                        // on any unusable answer fall back to the json endpoint
                        if (!(response.raw().code() == 200) || response.body() == null) {
                            isRequesting = false;

                            // This fallback sends the same request as the logged-in path, cookie
                            // included, built from whatever user_id and session_id are stored. The
                            // same block repeats for a false status and in onFailure.
                            String link = cleanUrl(postUrl) + "?__a=1&__d=dis";

                            try {
                                if (new AppUtils(hostContext).isNetworkAvailable()) {
                                    if (apiClient != null)
                                        apiClient.requestJson(jsonCallback, link, "ds_user_id=" + PrefsManager.getInstance(hostContext).prefs.getString("user_id", "") + "; sessionid=" + PrefsManager.getInstance(hostContext).prefs.getString("session_id", ""));
                                } else {
                                    showNoInternetDialog();
                                }
                            } catch (Exception e) {
                                loadingAnimation.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            return;
                        }

                        // A 200 answer with a body can still report failure through its status
                        // flag, and that also falls back to the json endpoint.
                        if (!response.body().isStatus()) {
                            isRequesting = false;

                            String link = cleanUrl(postUrl) + "?__a=1&__d=dis";

                            try {
                                if (new AppUtils(hostContext).isNetworkAvailable()) {
                                    if (apiClient != null)
                                        apiClient.requestJson(jsonCallback, link, "ds_user_id=" + PrefsManager.getInstance(hostContext).prefs.getString("user_id", "") + "; sessionid=" + PrefsManager.getInstance(hostContext).prefs.getString("session_id", ""));
                                } else {
                                    showNoInternetDialog();
                                }
                            } catch (Exception e) {
                                loadingAnimation.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            return;
                        }

                        // isProfileDownload is set by startDownload for a bare instagram.com link;
                        // in that case only the owner's picture is downloaded.
                        if (isProfileDownload) {
                            // For a profile link with no owner in the answer, this returns without
                            // a download, hiding the loading animation.
                            if (response.body().getResults().getOwner() == null) {
                                isRequesting = false;
                                loadingAnimation.setVisibility(View.GONE);
                                return;
                            }

                            // Both picture fields take the owner's URL. The picture is queued
                            // first, so the single task, which reads entry 0, fetches it.
                            profilePicUrl = response.body().getResults().getOwner().getProfile_pic_url();
                            ownerPicUrl = response.body().getResults().getOwner().getProfile_pic_url();

                            ModelDownload item = new ModelDownload();
                            item.setPath(profilePicUrl);
                            item.setName(getFileNameFromUrl(profilePicUrl));
                            item.setType("photo");
                            downloadQueue.add(item);
                            isProfileDownload = false;
                            File[] files = AppUtils.instaSaveFolder.listFiles();
                            if (files.length != 0) {
                                File file = new File(AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                                if (file.exists()) {
                                    loadingAnimation.setVisibility(View.GONE);
                                    // No task will run on this branch, so isRequesting is released
                                    // here; otherwise the next submit would be ignored.
                                    isRequesting = false;
                                    if (AppUtils.isPaused) {
                                        return;
                                    }
                                    AppUtils.isPaused = true;
                                    profilePicUrl = "";
                                    Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                                } else {
                                    loadingAnimation.setVisibility(View.GONE);
                                    if (hasNetworkAvailable()) {
                                        // isRequesting stays true until SingleDownloadTask's
                                        // onPostExecute clears it.
                                        new SingleDownloadTask().execute(profilePicUrl, AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                                        profilePicUrl = "";
                                    } else {
                                        // Also released on the no-network branch, since no task
                                        // starts there either.
                                        isRequesting = false;
                                        Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                loadingAnimation.setVisibility(View.GONE);
                                if (hasNetworkAvailable()) {
                                    new SingleDownloadTask().execute(profilePicUrl, AppUtils.instaSaveDir, getFileNameFromUrl(profilePicUrl));
                                } else {
                                    isRequesting = false;
                                    Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {

                            // A post answer may come without an owner; the picture fields then
                            // keep their values.
                            if (response.body().getResults().getOwner() != null) {
                                profilePicUrl = response.body().getResults().getOwner().getProfile_pic_url();
                                ownerPicUrl = response.body().getResults().getOwner().getProfile_pic_url();
                            }

                            // Every media entry is queued as "video" whatever it holds. Afterwards
                            // videoUrl holds the last entry's URL. Entries whose file already
                            // exists are not queued.
                            for (int i = 0; i < response.body().getResults().getMedias().size(); i++) {
                                // With no media entries the loop does nothing, so videoUrl stays
                                // "" and the queue stays empty.
                                videoUrl = response.body().getResults().getMedias().get(i).getUrl();
                                File file = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                if (!file.exists()) {
                                    ModelDownload item = new ModelDownload();
                                    item.setPath(videoUrl);
                                    item.setName(getFileNameFromLink(videoUrl));
                                    item.setType("video");
                                    downloadQueue.add(item);
                                }
                            }

                            // "Already Downloaded" shows only when the last media's file exists and
                            // no earlier entry was queued.
                            File videoFile = new File(AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                            loadingAnimation.setVisibility(View.GONE);
                            // Worked cases: with two media, the first missing and the last saved,
                            // one entry is queued, so the condition holds and the single task
                            // downloads it. With both saved, the queue is empty and the last file
                            // is present, so the else branch reports it.
                            if (!videoFile.exists() || !downloadQueue.isEmpty()) {
                                if (hasNetworkAvailable()) {
                                    // A single queued file takes the single-file task, and two or
                                    // more take the batch task. The input and clipboard are
                                    // cleared only after a file is confirmed on disk, or in the
                                    // already-downloaded branch.
                                    if (downloadQueue.size() == 1) {
                                        // The single task shows percent progress for its one file,
                                        // whereas the batch task's bar counts files.
                                        new SingleDownloadTask().execute();
                                    } else {
                                        new MultiDownloadTask().execute(videoUrl, AppUtils.instaSaveDir, getFileNameFromLink(videoUrl));
                                        videoUrl = "";
                                    }
                                } else {
                                    isRequesting = false;
                                    Toast.makeText(hostContext, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Nothing will download, so the request flag, the clipboard and
                                // the field are all reset here.
                                isRequesting = false;
                                clipboard.setText("");
                                linkInput.setText("");
                                Toast.makeText(hostContext, "Already Downloaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FastInsta> call, Throwable t) {
                        // Retrofit calls this for a network error or an unreadable body, and the
                        // fallback is the same as for a bad answer.
                        isRequesting = false;

                        String link = cleanUrl(postUrl) + "?__a=1&__d=dis";

                        try {
                            if (new AppUtils(hostContext).isNetworkAvailable()) {
                                if (apiClient != null)
                                    apiClient.requestJson(jsonCallback, link, "ds_user_id=" + PrefsManager.getInstance(hostContext).prefs.getString("user_id", "") + "; sessionid=" + PrefsManager.getInstance(hostContext).prefs.getString("session_id", ""));
                            } else {
                                showNoInternetDialog();
                            }
                        } catch (Exception e) {
                            loadingAnimation.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }

    /**
     * Rebuilds a URL from its scheme, authority, path and fragment, dropping only the query, so
     * ".../reel/abc/?utm=x#t" gives ".../reel/abc/#t". Text that URI cannot parse shows the
     * invalid-URL toast and returns "".
     */
    public final String cleanUrl(String url) {
        try {
            URI uri = new URI(url);
            return new URI(
                    uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null,
                    uri.getFragment())
                    .toString();
        } catch (Exception e11) {
            e11.printStackTrace();
            AppUtils.showToast(hostContext, getResources().getString(R.string.enter_valid_url));
        }
        return "";
    }

    /**
     * Requests the logged-in user's story tray with a cookie built from the stored user_id and
     * session_id, and storyTrayCallback fills userList from the answer. With no api client nothing
     * happens and the bar stays hidden; with no network the no-internet dialog shows.
     */
    public final void loadStories() {
        try {
            if (new AppUtils(hostContext).isNetworkAvailable()) {
                if (apiClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    apiClient.requestStories(storyTrayCallback, "ds_user_id=" + PrefsManager.getInstance(hostContext).prefs.getString("user_id", "") + "; sessionid=" + PrefsManager.getInstance(hostContext).prefs.getString("session_id", ""));
                }
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only asks the runtime to collect garbage; no state of this fragment is released.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The clipboard manager is fetched again each time this runs, and ClipboardCheckRunnable is
        // posted 200 ms later.
        clipboard = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // new Handler() with no argument uses the calling thread's looper, here the main one, so
        // the clipboard check runs on the main thread 200 ms later.
        new Handler().postDelayed(new ClipboardCheckRunnable(this), 200);

        try {
            // The preview stays visible only while the last saved file still exists. A file
            // removed outside the app hides it.
            if (!previewPath.equals("")) {
                File file = new File(previewPath);
                if (file.exists()) {
                    previewLayout.setVisibility(View.VISIBLE);
                } else {
                    previewLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads every queued file in turn on a worker thread, with a progress bar counted in
     * files. Back on the main thread it clears the queue and both URLs, releases isRequesting,
     * shows the caption and previews the last file saved. As an inner class it reads and writes
     * the fragment's fields directly.
     */
    public class MultiDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Made in onPreExecute and dismissed in onPostExecute.
         */
        public ProgressDialog progressDialog;
        /**
         * The streams and the connection are fields so the finally block of each pass can close
         * whichever file was in progress.
         */
        public InputStream inputStream;
        public OutputStream outputStream;
        public HttpURLConnection connection;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage("Downloading, Please Wait...");
            // With three queued files the bar's maximum is 3. Progress sends file indexes, so it
            // reaches at most 2 before the dialog is dismissed.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            // The bar counts files, not bytes.
            progressDialog.setMax(downloadQueue.size());
            progressDialog.setCancelable(false);
            try {
                // show is skipped when requireActivity().isFinishing() is true. A failure to show is only
                // logged, and the download still runs.
                if (!requireActivity().isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... sUrl) {

            try {
                for (int i = 0; i < downloadQueue.size(); i++) {
                    try {
                        // Files are taken from downloadQueue in order, and the execute() arguments
                        // are not read. The queue must not change while this loop runs on the
                        // background thread.
                        URL url = new URL(downloadQueue.get(i).getPath());
                        // HttpURLConnection follows redirects within the same protocol by default,
                        // so a redirected media URL still ends in a 200 answer here.
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();

                        // expect HTTP 200 OK, so we don't mistakenly save error report
                        // instead of the file
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            // Any non-200 answer ends the whole batch. Files saved before it stay
                            // on disk. The returned text is never shown, because onPostExecute
                            // does the same cleanup whatever result holds.
                            return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                        }

                        // might be -1: server did not report the length
                        int fileLength = connection.getContentLength();

                        // download the file
                        inputStream = connection.getInputStream();
                        // instaSaveDir is joined by plain string concatenation here, while the
                        // existence checks use new File(instaSaveDir, name). Both only name the
                        // same file if instaSaveDir ends with a path separator.
                        outputStream = new FileOutputStream(AppUtils.instaSaveDir + downloadQueue.get(i).getName(), false);

                        // Copies in 4 KB chunks. While the length is known, each chunk publishes
                        // the index of the file being written, so throughout the third of five
                        // files the bar reads 2 of 5. With an unknown length (-1) the bar does not
                        // move.
                        byte[] data = new byte[4096];
                        int count;
                        // The output is opened with append false, so an earlier file with the same
                        // name is overwritten.
                        while ((count = inputStream.read(data)) != -1) {
                            // stop if the task was cancelled
                            if (isCancelled()) {
                                // Only the input is closed before returning; the finally block
                                // below still closes both streams and disconnects.
                                inputStream.close();
                                return null;
                            }
                            // progress counts finished files
                            if (fileLength > 0) // only if total length is known
                                publishProgress(i);
                            outputStream.write(data, 0, count);
                        }
                    } catch (Exception e) {
                        // Any exception, such as a malformed URL or a dropped connection, ends the
                        // batch with its text as the result, and later entries are not tried.
                        return e.toString();
                    } finally {
                        // The streams are fields shared across loop passes. They are closed here
                        // after each file, and the finally block runs before the next pass opens
                        // new ones.
                        try {
                            if (outputStream != null)
                                outputStream.close();
                            if (inputStream != null)
                                inputStream.close();
                        } catch (IOException ignored) {
                        }

                        if (connection != null)
                            connection.disconnect();
                    }
                    // These are set only after a file finishes without an exception. After the
                    // loop they name the last file saved, and the preview uses that file.
                    downloadedFileDir = AppUtils.instaSaveDir;
                    downloadedFileName = downloadQueue.get(i).getName();
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Runs on the main thread with the file index sent by publishProgress.
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {

            // The queue and both URLs are reset here. The next parse depends on them starting
            // empty.
            if (downloadQueue.size() != 0) {
                downloadQueue.clear();
                photoUrl = "";
                videoUrl = "";
            }

            // Released on every outcome, whether success, failure or an early return, so the next
            // link can be submitted.
            isRequesting = false;
            AppUtils.isPaused = true;

            try {
                // A non-empty caption is written into hashtagText; an empty one hides the whole
                // profiles layout.
                if (!caption.equals("")) {
                    hashtagText.setText(caption);
                } else {
                    profilesLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // is still showing. Any error here is dropped without a log.
                if (!requireActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }

            try {
                // The input and clipboard are cleared only when the last named file is on disk, so
                // a failed download leaves the link in place for another try.
                if (new File(downloadedFileDir + downloadedFileName).exists()) {
                    linkInput.setText("");
                    clipboard.setText("");
                }
                // Asks the media scanner to index the file so it appears in gallery apps. The
                // broadcast is sent even when the file does not exist.
                hostContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(downloadedFileDir + downloadedFileName))));

                // downloadedFileName is "" when this request saved nothing, because fetchPostInfo
                // reset it; the preview is then hidden.
                if (!downloadedFileName.equals("")) {
                    previewLayout.setVisibility(View.VISIBLE);
                    previewPath = downloadedFileDir + downloadedFileName;
                    if (hostContext != null && !TextUtils.isEmpty(previewPath)) {
                        // Glide loads the saved file by its path; for an .mp4 file it shows a
                        // frame of the video.
                        Glide.with(hostContext).load(previewPath).into(previewImage);
                    }
                    usernameText.setText(downloadedFileName);
                    // A name containing ".mp4" shows the play icon over the preview. Every other
                    // file is treated as an image.
                    if (downloadedFileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                    } else {
                        playIcon.setVisibility(View.GONE);
                    }
                } else {
                    previewLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads only the first entry of downloadQueue, with a percent progress bar, then does the
     * same main-thread reset and preview as the batch task. The annotation silences the lint
     * warning about an inner AsyncTask holding its fragment.
     */
    @SuppressLint("StaticFieldLeak")
    public class SingleDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(hostContext);
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            // As in the batch task, show is skipped while the activity is finishing.
            if (!requireActivity().isFinishing()) {
                progressDialog.show();
            }
        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first queue entry is downloaded, whatever arguments were passed to
                // execute(). That is why the no-argument execute() calls work the same as the
                // others.
                URL url = new URL(downloadQueue.get(0).getPath());
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // On a non-200 answer, or on any exception, downloadedFileDir and
                    // downloadedFileName stay empty, so onPostExecute keeps the link.
                    return null;
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(AppUtils.instaSaveDir + downloadQueue.get(0).getName(), false);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                // Worked numbers: with a known length of 200,000 bytes, after 50,000 bytes the bar
                // gets 25 of its default maximum of 100. total is a long, so total * 100 cannot
                // overflow on files larger than about 21 MB, where an int would.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        // Returning from inside the try still runs the finally block, which closes
                        // the output and disconnects.
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            // Reached only when the copy loop ended without an exception or cancellation.
            downloadedFileDir = AppUtils.instaSaveDir;
            downloadedFileName = downloadQueue.get(0).getName();
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // Runs on the main thread with the percentage sent by publishProgress.
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {

            try {

                if (downloadQueue.size() != 0) {
                    downloadQueue.clear();
                    photoUrl = "";
                    videoUrl = "";
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }

            try {
                if (!caption.equals("")) {
                    hashtagText.setText(caption);
                } else {
                    profilesLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            isRequesting = false;
            AppUtils.isPaused = true;

            try {
                if (new File(downloadedFileDir + downloadedFileName).exists()) {
                    linkInput.setText("");
                    clipboard.setText("");
                }
                hostContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(downloadedFileDir + downloadedFileName))));

                if (!downloadedFileName.equals("")) {
                    previewLayout.setVisibility(View.VISIBLE);
                    previewPath = downloadedFileDir + downloadedFileName;
                    if (!TextUtils.isEmpty(previewPath)) {
                        Glide.with(hostContext).load(previewPath).into(previewImage);
                    }
                    usernameText.setText(downloadedFileName);
                    if (downloadedFileName.contains(".mp4")) {
                        playIcon.setVisibility(View.VISIBLE);
                    } else {
                        playIcon.setVisibility(View.GONE);
                    }
                } else {
                    previewLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one alert: a login prompt when showLogin is true, otherwise a URL problem message,
     * with error as its body text either way. The close, login and ok buttons each get a listener
     * object holding this fragment and the dialog. The dismiss listener runs however the dialog
     * goes away.
     */
    @SuppressLint("SetTextI18n")
    public void showAlertDialog(String error, boolean showLogin) {
        // isAlertShown is set before the dialog is built. While it is true, later alerts are
        // dropped, even if building this one failed.
        if (!isAlertShown) {
            isAlertShown = true;
            try {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and that lands in the catch below.
                Dialog dialog = new Dialog(requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alert);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // The window's current attributes are copied first, so only width, height and
                // gravity change; the window background is made transparent.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(lp);

                // showLogin chooses between the login button and the OK button. Only one of them
                // is visible at a time.
                if (showLogin) {
                    ((TextView) dialog.findViewById(R.id.title)).setText("Login Instagram");

                    dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);

                    dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);

                } else {
                    ((TextView) dialog.findViewById(R.id.title)).setText("URL problem occur");

                    dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);

                    dialog.findViewById(R.id.login).setVisibility(View.GONE);
                }


                // The login button's listener is attached even when the button is hidden, so the
                // wiring does not depend on showLogin.
                dialog.findViewById(R.id.login).setOnClickListener(new LoginDialogClickListener(this, dialog));

                dialog.findViewById(R.id.close).setOnClickListener(new CloseDialogClickListener(this, dialog));

                ((TextView) dialog.findViewById(R.id.text1)).setText(error);

                dialog.findViewById(R.id.ok_btn).setOnClickListener(new DismissOnClickListener(this, dialog));

                dialog.setOnDismissListener(new DownloadFlagDismissListener(this));

                if (!dialog.isShowing()) dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void startDownload() {
        try {
            // The save folders are made again before each attempt, since the parses list and test
            // files inside them.
            AppUtils.createSaveFolders();

            // Text that is not a URL throws MalformedURLException here, which the catch below only
            // logs.
            String host = new URL(linkInput.getText().toString()).getHost();

            if (hasNetworkAvailable()) {
                // Story links are rejected here before the host is checked.
                if (!linkInput.getText().toString().contains("/stories/")) {

                    if (host.equals("www.instagram.com")) {
                        // The animation shown here is hidden by the answer's handling or by a
                        // failure to start the request.
                        loadingAnimation.setVisibility(View.VISIBLE);
                        fetchPostInfo(linkInput.getText().toString());
                    } else if (host.equals("instagram.com")) {
                        isProfileDownload = true;
                        loadingAnimation.setVisibility(View.VISIBLE);
                        fetchPostInfo(linkInput.getText().toString());
                    } else {
                        // Any host other than the two Instagram hosts gets this message, and no
                        // request is sent.
                        showAlertDialog("Please enter valid URL for download instagram posts or reels, try different URL.", false);
                    }
                } else {
                    showAlertDialog("Please enter valid URL for download instagram posts or reels, try different URL.", false);
                }
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in startDownload and right before each download task starts; fetchPostInfo and
     * loadStories use the AppUtils check instead.
     */
    public final boolean hasNetworkAvailable() {
        // There is no active network when getActiveNetworkInfo returns null, so this returns
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) hostContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) && networkInfo.isConnected();
    }

    /**
     * Shows the no-internet dialog with its animation. Try again is wired to
     * StartDownloadListener, and dismiss and key events go to listener objects holding this
     * fragment. Nothing is built while isNoInternetShown is true.
     */
    public void showNoInternetDialog() {

        try {
            // isNoInternetShown is set only after the dialog has actually been shown, so a dialog
            // that could not be shown does not block the next attempt.
            if (!isNoInternetShown) {
                Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_nointernet);
                TextView tryAgainButton = dialog.findViewById(R.id.tryagain);
                LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.lottie);
                lottieAnimationView.setAnimation("no_internet.json");
                lottieAnimationView.playAnimation();
                tryAgainButton.setOnClickListener(new StartDownloadListener(this, dialog));
                dialog.setOnDismissListener(new FlagResetDismissListener(this));

                try {
                    if (!requireActivity().isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                        isNoInternetShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the stories title in place and hides the login text and layout; no method in this class
     * shows them again.
     */
    public void showLoggedInState() {

        viewStoriesText.setText(hostContext.getResources().getString(R.string.stories));
        loginText.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
    }

    /**
     * getFileNameFromUrl and getFileNameFromLink have the same body. A name made by either one
     * matches a name made by the other, so the existence checks and queue names agree.
     */
    public String getFileNameFromUrl(String url) {
        // Keeps what follows the last '/' in the part before the first '?', so ".../a/b/c.jpg?x=1"
        // gives "c.jpg". Text with no '/' gives "", and null gives null, because StringUtils
        // passes null through.
        return StringUtils.substringAfterLast(StringUtils.substringBefore(url, "?"), "/");
    }

    public String getFileNameFromLink(String link) {
        return StringUtils.substringAfterLast(StringUtils.substringBefore(link, "?"), "/");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 100 refreshes the login state and the story list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                // The switch follows the stored login flag, not the result alone.
                if (PrefsManager.getInstance(hostContext).prefs.getBoolean("IsInstaLogin", false)) {
                    loginSwitch.setChecked(true);
                    showLoggedInState();
                    loadStories();
                } else {
                    loginSwitch.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Observer for the story tray, created with the fragment and passed to loadStories.
     */
    public final StoryTrayObserver storyTrayCallback = new StoryTrayObserver();

    /** The story tray's observer; the tray's rows reach this fragment through it. */
    public class StoryTrayObserver extends DisposableObserver<ModelStory> {
        public final InstaFragment fragment = InstaFragment.this;

        @Override
        public void onComplete() {
            // Hides the bar when the stream completes; onNext and onError hide it as well.
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onNext(ModelStory trayModel) {
            try {
                ArrayList<ModelTray> trayUsers = new ArrayList<>();

                // Tray entries without a user are dropped before reaching the adapter.
                for (int i = 0; i < trayModel.getTray().size(); i++) {
                    if (trayModel.getTray().get(i).getUser() != null) {
                        trayUsers.add(trayModel.getTray().get(i));
                    }
                }

                userList.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);

                try {
                    // With no usable entries the adapter is not replaced, so the list keeps its
                    // earlier contents.
                    if (trayUsers.size() != 0) {
                        // Each non-empty answer builds a new TrayAdapter with an ItemHolder
                        // wrapping this observer, rather than updating the old adapter.
                        userAdapter = new TrayAdapter(hostContext, trayUsers, new ItemHolder(this));
                        userList.setAdapter(userAdapter);
                        userAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            loadingBar.setVisibility(View.GONE);
            throwable.printStackTrace();
        }
    }

    /**
     * Observer for one user's full reel. It shows the user list, hides the bar and fills
     * storiesList with the reel's items.
     */
    public final DisposableObserver<ModelFullDetail> storyDetailCallback = new DisposableObserver<ModelFullDetail>() {
        @Override
        public void onComplete() {
            loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable throwable) {
            loadingBar.setVisibility(View.GONE);
            throwable.printStackTrace();
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onNext(ModelFullDetail details) {
            // userList is made visible as well, so the tray stays on screen with the stories.
            userList.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);

            try {
                // The no-data text follows the item count, and the adapter is replaced even when
                // the list is empty.
                if (details.getReel_feed().getItems().size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                // A missing reel_feed or items list throws into the catch before this line, so the
                // previous adapter stays in place.
                storiesAdapter = new StoryAdapter(hostContext, details.getReel_feed().getItems());
                storiesList.setAdapter(storiesAdapter);
                storiesAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
