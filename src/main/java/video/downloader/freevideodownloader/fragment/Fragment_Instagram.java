/*
 * Screen that turns a pasted Instagram link into saved media files in the download folder and
 * previews the last file saved. startDownload checks the link's host. fetchPostFromUrl then asks a
 * remote API when no session is stored; with a session, or when that API fails, it requests the
 * post JSON with the stored cookie, and mediaCallback parses the reply. Every path fills
 * downloadQueue and the shared videoUrl and photoUrl fields, skipping files already on disk, then
 * starts SingleDownloadTask for one entry or MultiDownloadTask for several. Each task drains the
 * queue and resets requestInProgress when it finishes.
 */
package video.downloader.freevideodownloader.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.e40;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.rx;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.xu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.StoriesAdapter;
import adapter.StoryUsersAdapter;
import api.InstagramApi;
import filename.FileNames;
import n5.j3_2;
import n5.t2_2;
import n5.u2_2;
import util.LoginPrefs;
import util.Utils;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.activity.u0_2;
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
 * All state is kept in public fields shared by the anonymous callbacks and the two download tasks.
 * A download works only in this order: the queue and URL fields are filled, a task is started, and
 * the task's post-execute step clears them. A task's background step writes downloadFolder and
 * fileName off the main thread, and its post-execute step then reads them on the main thread.
 */
public class Fragment_Instagram extends androidx.fragment.app.n_2 {
    public static final int ZERO_CODE = 0;
    public u5.b_2 nativeAd;
    public ImageView previewImage, playIcon;
    public LinearLayout profilesLayout, loginLayout,previewLayout;
    public LottieAnimationView loadingAnimation;

    public StoriesAdapter storyAdapter;
    public TextView hashtagText, loginText, viewStoriesText, noDataText, previewNameText;
    public ProgressBar loadingBar;
    public RecyclerView storiesView, userListView;
    public Switch loginSwitch;

    /**
     * Preferences file "check_link"; onError stores the link that needed a login under key "link"
     * through linkPrefsEditor, applying it asynchronously.
     */
    public SharedPreferences linkPrefs;
    public SharedPreferences.Editor linkPrefsEditor;
    public BottomSheetDialog loginBottomSheet;
    public View loginSheetView;
    /**
     * Name of the last file the tasks wrote. fetchPostFromUrl resets it to "" before each request,
     * so a download that writes nothing leaves it empty.
     */
    public String fileName;
    /**
     * Folder of the last written file, set to Utils.downloadPath by the tasks. It is joined to
     * fileName by plain string concatenation, with no separator added, to form the saved path.
     */
    public String downloadFolder;
    /**
     * Photo and video links seen while parsing; after a loop each holds the last one of its kind,
     * and the later "Already Downloaded" checks and task arguments are derived from them.
     */
    public String photoUrl = "";
    public String videoUrl = "";
    /**
     * Full path of the last saved file. R shows the preview again only while this file still
     * exists, so a file deleted outside the app hides the preview on return.
     */
    public String savedFilePath = "";
    public String pendingText = "";
    public ClipboardManager clipboardManager;
    public EditText linkEditText;
    public Dialog infoDialog;
    public Context appContext;
    public StoryUsersAdapter userAdapter;
    /**
     * Set only after the no-internet dialog is actually shown; while it is true
     * showNoInternetDialog does nothing.
     */
    public boolean noInternetDialogShown = false;
    /**
     * Last link for which the login sheet was shown. onError compares it with the current text so
     * the same link does not bring up the sheet again.
     */
    public String lastLink = "";
    /**
     * Text of the last caption parsed. The tasks show it in hashtagText, or hide profilesLayout
     * when it is empty.
     */
    public String caption = "";
    public String profilePicUrl = "";
    /**
     * Set by startDownload when the host is exactly "instagram.com". The next parsed reply is then
     * treated as a profile, whose picture is downloaded, and the flag is cleared once that entry
     * is queued.
     */
    public boolean profileMode = false;
    /**
     * Profile picture link being downloaded; cleared once a task is started for it or it is found
     * on disk.
     */
    public String profileUrl = "";
    public Dialog noInternetDialog;
    public InstagramApi instagramClient;
    /**
     * Guards the remote API path against a second request while one runs. It is reset when a
     * request ends without a download, or by a task's post-execute step after a download.
     */
    public boolean requestInProgress = false;
    /**
     * Once true, showUrlErrorDialog returns at once, so at most one URL error dialog is built
     * while it stays set.
     */
    public boolean alertShown = false;
    /**
     * Pending downloads, each with a source path, a file name and a "photo" or "video" type.
     * SingleDownloadTask downloads only index 0, while MultiDownloadTask downloads every entry in
     * order.
     */
    public final ArrayList<ModelDownload> downloadQueue = new ArrayList<>();
    /**
     * d parses the JSON it receives in one of two shapes. In profile mode it queues the owner's
     * picture. Otherwise it tries the graphql shortcode format, and if anything in that parse
     * throws it falls back to the items format. The same existence, network and queue-size checks
     * then decide between a toast and a download task.
     */
    public final jf.a_2<com.google.gson.r> mediaCallback = new jf.a_2<com.google.gson.r>() {
        @Override
        public final void d(com.google.gson.r json) {
            Fragment_Instagram instagram = Fragment_Instagram.this;
            // Read once up front, because the profile branch clears the flag before the download
            // decision is made.
            boolean profile = Fragment_Instagram.isProfileMode(instagram);
            ArrayList<ModelDownload> list = instagram.downloadQueue;
            if (profile) {
                // Profile picture download
                instagram.caption = "";
                try {
                    Type type = new ModelResponseToken().a();
                    // Any null step in this getter chain throws a NullPointerException, which the
                    // catch at the end of the profile branch handles by hiding the loading
                    // animation.
                    instagram.profileUrl = ((ModelResponse) new Gson().fromJson(json.toString(), type)).getGraphql()
                            .getUser_media().getProfile_url();
                    ModelDownload download = new ModelDownload();
                    download.setPath(instagram.profileUrl);
                    download.setName(instagram.fileNameFromUrl(instagram.profileUrl));
                    download.setType("photo");
                    list.add(download);
                    Fragment_Instagram.clearProfileMode(instagram);
                    // listFiles returns null when the folder is missing or unreadable.
                    // requireNonNull then throws a NullPointerException, caught at the end of this
                    // branch.
                    File[] files = Utils.downloadDir.listFiles();
                    Objects.requireNonNull(files);
                    Toast toast;
                    // An empty folder cannot already hold the file, so the name check is skipped
                    // and the download starts directly.
                    if (files.length != 0) {
                        String path = Utils.downloadPath;
                        if (new File(path, instagram.fileNameFromUrl(instagram.profileUrl)).exists()) {
                            instagram.loadingAnimation.setVisibility(8);
                            // Utils.messageShown is global. While it is true, this branch returns
                            // without a toast and leaves profileUrl as it is.
                            if (Utils.messageShown) {
                                return;
                            }
                            Utils.messageShown = true;
                            instagram.profileUrl = "";
                            toast = Toast.makeText(instagram.appContext, "Already Downloaded", 0);
                        } else {
                            instagram.loadingAnimation.setVisibility(8);
                            if (Fragment_Instagram.isNetworkReady(instagram)) {
                                // These arguments are not read by doInBackground, which always
                                // downloads downloadQueue entry 0. That entry is the profile entry
                                // here, because fetchPostFromUrl cleared the queue before the
                                // request.
                                new SingleDownloadTask().execute(instagram.profileUrl, path,
                                        instagram.fileNameFromUrl(instagram.profileUrl));
                                instagram.profileUrl = "";
                                return;
                            }
                            toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                        }
                    } else {
                        instagram.loadingAnimation.setVisibility(8);
                        if (Fragment_Instagram.isNetworkReady(instagram)) {
                            new SingleDownloadTask().execute(instagram.profileUrl, Utils.downloadPath,
                                    instagram.fileNameFromUrl(instagram.profileUrl));
                            return;
                        }
                        toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                    }
                    toast.show();
                } catch (Exception e) {
                    instagram.loadingAnimation.setVisibility(8);
                    e.printStackTrace();
                }
            } else {
                try {
                    instagram.caption = "";
                    Type type = new ModelResponseAltToken().a();
                    ModelResponse modelResponse = (ModelResponse) new Gson().fromJson(json.toString(), type);
                    // Null for a single post and non-null for a carousel, which selects between
                    // the two branches below.
                    ModelEdgeSidecarToChildren sidecarChildren = modelResponse.getGraphql().getShortcode_media()
                            .getEdge_sidecar_to_children();
                    instagram.profilePicUrl = modelResponse.getGraphql().getShortcode_media().getOwner()
                            .getProfile_pic_url();
                    // Each caption edge overwrites caption, so only the last edge's text is kept.
                    // With three edges, the third edge's text is kept.
                    for (int i = 0; i < modelResponse.getGraphql().getShortcode_media().getEdge_media_to_caption()
                            .getEdges().size(); i++) {
                        instagram.caption = modelResponse.getGraphql().getShortcode_media().getEdge_media_to_caption()
                                .getEdges().get(i).getNode().getText();
                    }
                    Toast toast;
                    if (sidecarChildren != null) {
                        List<ModelEdge> edges = sidecarChildren.getEdges();
                        for (int i = 0; i < edges.size(); i++) {
                            ModelDownload download;
                            // Each child is queued as a video under the hashed name of video_url,
                            // or as a photo from its largest rendition. A child whose file already
                            // exists is skipped by continue and never queued.
                            if (edges.get(i).getNode().isIs_video()) {
                                Fragment_Instagram.setVideoUrl(instagram, edges.get(i).getNode().getVideo_url());
                                if (new File(Utils.downloadPath,
                                        Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram))).exists()) {
                                    continue;
                                }
                                download = new ModelDownload();
                                download.setPath(Fragment_Instagram.getVideoUrl(instagram));
                                download.setName(Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                download.setType("video");
                            } else {
                                // The last display resource is used. With three renditions at
                                // indices 0 to 2, index 2 is taken.
                                Fragment_Instagram.setPhotoUrl(instagram, edges.get(i).getNode().getDisplay_resources()
                                        .get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc());
                                if (new File(Utils.downloadPath,
                                        instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram))).exists()) {
                                    continue;
                                }
                                download = new ModelDownload();
                                download.setPath(Fragment_Instagram.getPhotoUrl(instagram));
                                download.setType("photo");
                                download.setName(instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                            }
                            list.add(download);
                        }
                        File[] files = Utils.downloadDir.listFiles();
                        Objects.requireNonNull(files);
                        if (files.length == 0) {
                            instagram.loadingAnimation.setVisibility(8);
                            if (Fragment_Instagram.isNetworkReady(instagram)) {
                                // With exactly one queued entry the single task downloads it; with
                                // two or more the multi task downloads all of them. In both cases
                                // the arguments given to execute are not read.
                                if (list.size() == 1) {
                                    new SingleDownloadTask().execute();
                                    return;
                                }
                                new MultiDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram),
                                        Utils.downloadPath,
                                        Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                return;
                            }
                            toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                        } else {
                            // After the loop, videoUrl and photoUrl hold the last video and last
                            // photo of the carousel (both "" when the request started), so only
                            // those names are checked. A non-empty
                            // videoUrl takes precedence over the photo.
                            String path = Utils.downloadPath;
                            File photoFile = new File(path, instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                            File videoFile = new File(path,
                                    Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                            if (Fragment_Instagram.getVideoUrl(instagram).equals("")) {
                                instagram.loadingAnimation.setVisibility(8);
                                if (!photoFile.exists()) {
                                    if (Fragment_Instagram.isNetworkReady(instagram)) {
                                        if (list.size() == 1) {
                                            new SingleDownloadTask().execute();
                                            return;
                                        }
                                        new MultiDownloadTask().execute(Fragment_Instagram.getPhotoUrl(instagram), path,
                                                instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                        Fragment_Instagram.setPhotoUrl(instagram, "");
                                        return;
                                    }
                                    toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                                } else {
                                    // When the last photo already exists, a toast appears only the
                                    // first time messageShown is found false, and no task runs
                                    // even if earlier children were queued.
                                    if (Utils.messageShown) {
                                        return;
                                    }
                                    Utils.messageShown = true;
                                    Fragment_Instagram.setPhotoUrl(instagram, "");
                                    toast = Toast.makeText(instagram.appContext, "Already Downloaded", 0);
                                }
                            } else {
                                instagram.loadingAnimation.setVisibility(8);
                                if (videoFile.exists()) {
                                    if (Utils.messageShown) {
                                        return;
                                    }
                                    Utils.messageShown = true;
                                    Fragment_Instagram.setVideoUrl(instagram, "");
                                    toast = Toast.makeText(instagram.appContext, "Already Downloaded", 0);
                                } else {
                                    if (Fragment_Instagram.isNetworkReady(instagram)) {
                                        if (list.size() == 1) {
                                            new SingleDownloadTask().execute();
                                            return;
                                        }
                                        new MultiDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram), path,
                                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                        Fragment_Instagram.setVideoUrl(instagram, "");
                                        return;
                                    }
                                    toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                                }
                            }
                        }
                    } else {
                        ModelDownload download;
                        // A single post yields at most one queue entry, and only if its file is
                        // missing; video posts use the hashed name, photos the name built from the
                        // URL.
                        if (modelResponse.getGraphql().getShortcode_media().isIs_video()) {
                            Fragment_Instagram.setVideoUrl(instagram,
                                    modelResponse.getGraphql().getShortcode_media().getVideo_url());
                            if (!new File(Utils.downloadPath,
                                    Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram))).exists()) {
                                download = new ModelDownload();
                                download.setPath(Fragment_Instagram.getVideoUrl(instagram));
                                download.setType("video");
                                download.setName(Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                list.add(download);
                            }
                        } else {
                            Fragment_Instagram.setPhotoUrl(instagram, modelResponse.getGraphql().getShortcode_media()
                                    .getDisplay_resources()
                                    .get(modelResponse.getGraphql().getShortcode_media().getDisplay_resources().size() - 1)
                                    .getSrc());
                            if (!new File(Utils.downloadPath,
                                    instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram))).exists()) {
                                download = new ModelDownload();
                                download.setPath(Fragment_Instagram.getPhotoUrl(instagram));
                                download.setType("photo");
                                download.setName(instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                list.add(download);
                            }
                        }
                        File[] files = Utils.downloadDir.listFiles();
                        Objects.requireNonNull(files);
                        if (files.length == 0) {
                            instagram.loadingAnimation.setVisibility(8);
                            if (Fragment_Instagram.isNetworkReady(instagram)) {
                                // The single task reads downloadQueue entry 0 instead of these
                                // arguments. When the file already exists the queue is empty, but
                                // an empty folder rules that case out here.
                                new SingleDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram),
                                        Utils.downloadPath,
                                        Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                return;
                            }
                            toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                        } else {
                            String path = Utils.downloadPath;
                            File photoFile = new File(path, instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                            File videoFile = new File(path,
                                    Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                            // Since videoUrl and photoUrl were both reset before the request, an
                            // empty videoUrl here means the post is a photo.
                            if (Fragment_Instagram.getVideoUrl(instagram).equals("")) {
                                instagram.loadingAnimation.setVisibility(8);
                                if (!photoFile.exists()) {
                                    if (Fragment_Instagram.isNetworkReady(instagram)) {
                                        new SingleDownloadTask().execute(Fragment_Instagram.getPhotoUrl(instagram), path,
                                                instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                        Fragment_Instagram.setPhotoUrl(instagram, "");
                                        return;
                                    }
                                    toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                                } else {
                                    if (Utils.messageShown) {
                                        return;
                                    }
                                    Utils.messageShown = true;
                                    Fragment_Instagram.setPhotoUrl(instagram, "");
                                    toast = Toast.makeText(instagram.appContext, "Already Downloaded", 0);
                                }
                            } else {
                                instagram.loadingAnimation.setVisibility(8);
                                if (videoFile.exists()) {
                                    if (Utils.messageShown) {
                                        return;
                                    }
                                    Utils.messageShown = true;
                                    Fragment_Instagram.setVideoUrl(instagram, "");
                                    toast = Toast.makeText(instagram.appContext, "Already Downloaded", 0);
                                } else {
                                    if (Fragment_Instagram.isNetworkReady(instagram)) {
                                        new SingleDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram), path,
                                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                        Fragment_Instagram.setVideoUrl(instagram, "");
                                        return;
                                    }
                                    toast = Toast.makeText(instagram.appContext, "Check Internet Connection", 0);
                                }
                            }
                        }
                    }
                    toast.show();
                } catch (Exception e) {
                    // The response may come in the items format instead
                    try {
                        // The items format holds a list of entries; each entry may carry a
                        // caption, a user and either carousel_media or its own media, and later
                        // entries overwrite caption and profilePicUrl.
                        Type type = new ModelJsonToken().a();
                        Model_Json modelJson = (Model_Json) new Gson().fromJson(json.toString(), type);
                        for (int i = 0; i < modelJson.getItems().size(); i++) {
                            if (modelJson.getItems().get(i).getCaption() != null) {
                                instagram.caption = modelJson.getItems().get(i).getCaption().getText();
                            }
                            if (modelJson.getItems().get(i).getUser() != null) {
                                instagram.profilePicUrl = modelJson.getItems().get(i).getUser().getProfile_pic_url();
                            }
                            if (modelJson.getItems().get(i).getCarousel_media() != null) {
                                for (int j = 0; j < modelJson.getItems().get(i).getCarousel_media().size(); j++) {
                                    ModelDownload download;
                                    // An item with video_versions is a video and uses the first
                                    // version (index 0); otherwise the first image candidate
                                    // (index 0) is used. This differs from the graphql path, which
                                    // takes the last rendition.
                                    if (modelJson.getItems().get(i).getCarousel_media().get(j).getVideo_versions() != null) {
                                        Fragment_Instagram.setVideoUrl(instagram, modelJson.getItems().get(i)
                                                .getCarousel_media().get(j).getVideo_versions().get(0).getUrl());
                                        if (new File(Utils.downloadPath,
                                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram))).exists()) {
                                            continue;
                                        }
                                        download = new ModelDownload();
                                        download.setPath(Fragment_Instagram.getVideoUrl(instagram));
                                        download.setType("video");
                                        download.setName(Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                    } else {
                                        Fragment_Instagram.setPhotoUrl(instagram, modelJson.getItems().get(i)
                                                .getCarousel_media().get(j).getImage_versions2().getCandidates().get(0)
                                                .getUrl());
                                        if (new File(Utils.downloadPath,
                                                instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram))).exists()) {
                                            continue;
                                        }
                                        download = new ModelDownload();
                                        download.setPath(Fragment_Instagram.getPhotoUrl(instagram));
                                        download.setType("photo");
                                        download.setName(instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                    }
                                    list.add(download);
                                }
                            } else {
                                ModelDownload download;
                                if (modelJson.getItems().get(i).getVideo_versions() != null) {
                                    Fragment_Instagram.setVideoUrl(instagram,
                                            modelJson.getItems().get(i).getVideo_versions().get(0).getUrl());
                                    if (new File(Utils.downloadPath,
                                            Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram))).exists()) {
                                        continue;
                                    }
                                    download = new ModelDownload();
                                    download.setPath(Fragment_Instagram.getVideoUrl(instagram));
                                    download.setType("video");
                                    download.setName(Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                } else {
                                    Fragment_Instagram.setPhotoUrl(instagram, modelJson.getItems().get(i)
                                            .getImage_versions2().getCandidates().get(0).getUrl());
                                    if (new File(Utils.downloadPath,
                                            instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram))).exists()) {
                                        continue;
                                    }
                                    download = new ModelDownload();
                                    download.setPath(Fragment_Instagram.getPhotoUrl(instagram));
                                    download.setType("photo");
                                    download.setName(instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                }
                                list.add(download);
                            }
                        }
                        String path = Utils.downloadPath;
                        File photoFile = new File(path, instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                        File videoFile = new File(path,
                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                        // The same choice as in the graphql path: a non-empty last video wins,
                        // otherwise the last photo is checked. A toast appears instead of a task
                        // when the file exists and messageShown is false, or when there is no
                        // network.
                        if (!Fragment_Instagram.getVideoUrl(instagram).equals("")) {
                            if (videoFile.exists()) {
                                instagram.loadingAnimation.setVisibility(8);
                                if (!Utils.messageShown) {
                                    Utils.messageShown = true;
                                    Fragment_Instagram.setVideoUrl(instagram, "");
                                    Toast.makeText(instagram.appContext, "Already Downloaded", 0).show();
                                }
                            } else {
                                instagram.loadingAnimation.setVisibility(8);
                                if (Fragment_Instagram.isNetworkReady(instagram)) {
                                    // More than one queued entry selects the multi task, which
                                    // ignores its arguments and walks the whole queue.
                                    if (list.size() > 1) {
                                        new MultiDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram), path,
                                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                    } else {
                                        new SingleDownloadTask().execute(Fragment_Instagram.getVideoUrl(instagram), path,
                                                Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                    }
                                    Fragment_Instagram.setVideoUrl(instagram, "");
                                } else {
                                    Toast.makeText(instagram.appContext, "Check Internet Connection", 0).show();
                                }
                            }
                        } else if (photoFile.exists()) {
                            instagram.loadingAnimation.setVisibility(8);
                            if (!Utils.messageShown) {
                                Utils.messageShown = true;
                                Fragment_Instagram.setPhotoUrl(instagram, "");
                                Toast.makeText(instagram.appContext, "Already Downloaded", 0).show();
                            }
                        } else {
                            instagram.loadingAnimation.setVisibility(8);
                            if (Fragment_Instagram.isNetworkReady(instagram)) {
                                if (list.size() > 1) {
                                    new MultiDownloadTask().execute(Fragment_Instagram.getPhotoUrl(instagram), path,
                                            Fragment_Instagram.hashedFileName(Fragment_Instagram.getVideoUrl(instagram)));
                                } else {
                                    new SingleDownloadTask().execute(Fragment_Instagram.getPhotoUrl(instagram), path,
                                            instagram.fileNameFromUrl(Fragment_Instagram.getPhotoUrl(instagram)));
                                }
                                Fragment_Instagram.setPhotoUrl(instagram, "");
                            } else {
                                Toast.makeText(instagram.appContext, "Check Internet Connection", 0).show();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // This runs after the fallback whether or not it succeeded, so the loading
                    // animation is always hidden once the graphql parse has failed.
                    instagram.loadingAnimation.setVisibility(8);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void a() {
        }

        @Override
        public final void onError(Throwable th) {
            try {
                Fragment_Instagram.this.loadingAnimation.setVisibility(8);
                if (!LoginPrefs.getInstance(Fragment_Instagram.this.appContext).isLoggedIn()) {
                    // On the first failure lastLink is empty, so the sheet opens. After that it
                    // opens only when the text differs from the link that opened it last.
                    if (!Fragment_Instagram.this.lastLink.equals("")) {
                        if (!Fragment_Instagram.this.lastLink.equals(Fragment_Instagram.this.linkEditText.getText().toString())) {
                            Fragment_Instagram fragment_Instagram = Fragment_Instagram.this;
                            // lastLink is stored trimmed, but the preference gets the untrimmed
                            // text.
                            fragment_Instagram.lastLink = fragment_Instagram.linkEditText.getText().toString().trim();
                            Fragment_Instagram.this.linkPrefsEditor.putString("link", Fragment_Instagram.this.linkEditText.getText().toString());
                            Fragment_Instagram.this.linkPrefsEditor.apply();
                            Fragment_Instagram.this.loginBottomSheet.show();
                        }
                    } else {
                        Fragment_Instagram fragment_Instagram2 = Fragment_Instagram.this;
                        fragment_Instagram2.lastLink = fragment_Instagram2.linkEditText.getText().toString().trim();
                        Fragment_Instagram.this.linkPrefsEditor.putString("link", Fragment_Instagram.this.linkEditText.getText().toString());
                        Fragment_Instagram.this.linkPrefsEditor.apply();
                        Fragment_Instagram.this.loginBottomSheet.show();
                    }
                } else {
                    Fragment_Instagram.this.showUrlErrorDialog("There is issue with this url please try different URL.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            th.printStackTrace();
        }

    };
    public final jf.a_2 reelsCallback = new jf.a_2() {

        @Override
        public final void a() {

            Fragment_Instagram.this.loadingBar.setVisibility(8);
        }

        // Takes the story items of the first reel_feed entry. noDataText is shown when there are
        // none, and a new StoriesAdapter replaces the old one. An empty reel_feed array throws,
        // and the catch leaves the list unchanged.
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public final void d(Object obj) {
            ModelFullDetail modelFullDetail = (ModelFullDetail) obj;
            Fragment_Instagram fragment_Instagram = Fragment_Instagram.this;
            fragment_Instagram.userListView.setVisibility(0);
            Fragment_Instagram.this.loadingBar.setVisibility(8);
            try {
                if (modelFullDetail.getReel_feed()[0].getItems().size() != 0) {
                    fragment_Instagram.noDataText.setVisibility(8);
                } else {
                    fragment_Instagram.noDataText.setVisibility(0);
                }
                StoriesAdapter storiesAdapter = new StoriesAdapter(fragment_Instagram.appContext, modelFullDetail.getReel_feed()[0].getItems());
                fragment_Instagram.storyAdapter = storiesAdapter;
                fragment_Instagram.storiesView.setAdapter(storiesAdapter);
                fragment_Instagram.storyAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onError(Throwable th) {
            Fragment_Instagram.this.loadingBar.setVisibility(8);

            th.printStackTrace();
        }
    };
    public final jf.a_2 storiesCallback = new jf.a_2() {

        @Override
        public final void a() {
            Fragment_Instagram.this.loadingBar.setVisibility(8);
        }

        @Override
        public final void d(Object obj) {
            // Tray entries without a user are dropped before the user list is built. The adapter
            // is replaced only when at least one entry remains, so an all-empty tray keeps the
            // previous list.
            ModelStory modelStory = (ModelStory) obj;
            Fragment_Instagram fragment_Instagram = Fragment_Instagram.this;
            try {
                ArrayList<ModelTray> arrayList = new ArrayList<>();
                for (int i = 0; i < modelStory.getTray().size(); i++) {
                    if (modelStory.getTray().get(i).getUser() != null) {
                        arrayList.add(modelStory.getTray().get(i));
                    }
                }
                fragment_Instagram.userListView.setVisibility(0);
                fragment_Instagram.loadingBar.setVisibility(8);
                try {
                    if (arrayList.size() != 0) {
                        StoryUsersAdapter usersAdapter = new StoryUsersAdapter(fragment_Instagram.appContext, arrayList, new b9.a_2(this));
                        fragment_Instagram.userAdapter = usersAdapter;
                        fragment_Instagram.userListView.setAdapter(usersAdapter);
                        fragment_Instagram.userAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public final void onError(Throwable th) {
            Fragment_Instagram.this.loadingBar.setVisibility(8);
            th.printStackTrace();
        }
    };

    /**
     * Static accessors through which the anonymous callbacks read and write the fragment's fields.
     * Each one returns or sets the field directly.
     */
    public static boolean isProfileMode(Fragment_Instagram fragment_Instagram) {
        return fragment_Instagram.profileMode;
    }

    public static void clearProfileMode(Fragment_Instagram fragment_Instagram) {
        fragment_Instagram.profileMode = false;
    }

    public static boolean isNetworkReady(Fragment_Instagram fragment_Instagram) {
        return fragment_Instagram.isNetworkAvailable();
    }

    public static String getVideoUrl(Fragment_Instagram fragment_Instagram) {
        return fragment_Instagram.videoUrl;
    }

    public static void setVideoUrl(Fragment_Instagram fragment_Instagram, String str) {
        fragment_Instagram.videoUrl = str;
    }

    public static String getPhotoUrl(Fragment_Instagram fragment_Instagram) {
        return fragment_Instagram.photoUrl;
    }

    public static void setPhotoUrl(Fragment_Instagram fragment_Instagram, String str) {
        fragment_Instagram.photoUrl = str;
    }

    /**
     * Binds the ad's text fields to the views inflated in nativeAdView, then attaches the ad,
     * after every asset view has been registered.
     */
    public final void populateNativeAd(u5.b_2 ad, NativeAdView nativeAdView) {
        TextView textView = (TextView) nativeAdView.findViewById(video.downloader.freevideodownloader.R.id.ad_headline);
        TextView textView2 = (TextView) nativeAdView.findViewById(video.downloader.freevideodownloader.R.id.ad_body);
        TextView textView3 = (TextView) nativeAdView.findViewById(video.downloader.freevideodownloader.R.id.ad_call_to_action);
        ImageView imageView = (ImageView) nativeAdView.findViewById(video.downloader.freevideodownloader.R.id.ad_app_icon);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(video.downloader.freevideodownloader.R.id.ad_media));
        nativeAdView.setHeadlineView(textView);
        nativeAdView.setCallToActionView(textView3);
        nativeAdView.setIconView(imageView);
        textView.setText(ad.d());
        nativeAdView.setBodyView(textView2);
        // A missing body or call-to-action is made INVISIBLE (4), which keeps its space in the
        // layout, while a missing icon is removed with GONE (8).
        if (ad.b() == null) {
            textView2.setVisibility(4);
        } else {
            textView2.setVisibility(0);
            textView2.setText(ad.b());
        }
        if (ad.c() == null) {
            textView3.setVisibility(4);
        } else {
            textView3.setVisibility(0);
            textView3.setText(ad.c());
        }
        qx icon = ((rx) ad).c;
        if (icon == null) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(icon.b);
            imageView.setVisibility(0);
        }
        nativeAdView.setNativeAd(ad);
    }

    /**
     * Switches the header to the stories title and hides the login prompt; K and G call it when a
     * stored login is found.
     */
    public final void showStoriesTitle() {
        this.viewStoriesText.setText(this.appContext.getResources().getString(video.downloader.freevideodownloader.R.string.stories));
        this.loginText.setVisibility(8);
        this.loginLayout.setVisibility(8);
    }

    /**
     * Builds a file name by passing the URL through FileNames.parse and then FileNames.build.
     */
    public final String fileNameFromUrl(String str) {
        return FileNames.build(FileNames.parse(str));
    }

    /**
     * Same computation as fileNameFromUrl, so a URL gives the same name from either method,
     * whatever media type it is used for.
     */
    public static String hashedFileName(String str) {
        return FileNames.build(FileNames.parse(str));
    }

    @Override
    public final View K(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(video.downloader.freevideodownloader.R.layout.activity_insta, viewGroup, false);

        // Offline, the ad frame keeps its layout default, because none of the branches that hide
        // it run.
        if (Utils.isConnected()) {
            if ("cross_promotion".equals(Activity_SplashScreen.adType)) {
                for (int i = 0; i < Activity_SplashScreen.crossPromotions.size(); i++) {
                    if (Activity_SplashScreen.crossPromotions.get(i).getAdsName().equals("insta_native_banner")) {
                        if (Activity_SplashScreen.crossPromotions.get(i).isEnableAds()) {
                            // A stored counter caps how often the promotion appears. With
                            // frequency 3 and the counter starting at 1, it shows at counts 1 and
                            // 2; the counter then reaches 3, 3 > 3 fails, and the frame is hidden
                            // from then on.
                            if (Activity_SplashScreen.crossPromotions.get(i).getFrequency() > MyApplicationClass.preferences.getInt("insta_cross_native", 1)) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad);
                                View inflate2 = x().inflate(video.downloader.freevideodownloader.R.layout.qureka_small_native, (ViewGroup) null);
                                relativeLayout.addView(inflate2);
                                relativeLayout.setFocusable(true);
                                Glide.with(this).load(Activity_SplashScreen.crossPromotionAd.getAdAppIcon()).into((AppCompatImageView) inflate2.findViewById(video.downloader.freevideodownloader.R.id.ad_app_icon));
                                ((TextView) inflate2.findViewById(video.downloader.freevideodownloader.R.id.ad_headline)).setText(Activity_SplashScreen.crossPromotionAd.getAdHeadline());
                                ((TextView) inflate2.findViewById(video.downloader.freevideodownloader.R.id.ad_body)).setText(Activity_SplashScreen.crossPromotionAd.getAdBody());
                                ImageView imageView = (ImageView) inflate2.findViewById(video.downloader.freevideodownloader.R.id.img_info);
                                inflate2.findViewById(video.downloader.freevideodownloader.R.id.install_btn).setOnClickListener(new k8.a_2(9, this));
                                inflate2.findViewById(video.downloader.freevideodownloader.R.id.native_layout).setOnClickListener(new l_2(this, 0));
                                imageView.setOnClickListener(new m_2(this, 0));
                                // commit writes synchronously, so the incremented count is on disk
                                // before the next K reads it.
                                MyApplicationClass.editor.putInt("insta_cross_native", MyApplicationClass.preferences.getInt("insta_cross_native", 1) + 1).commit();
                            } else {
                                inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad).setVisibility(8);
                            }
                        } else {
                            inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad).setVisibility(8);
                        }
                    }
                }
            } else if ("ad_units".equals(Activity_SplashScreen.adType)) {
                for (int i2 = 0; i2 < Activity_SplashScreen.adUnits.size(); i2++) {
                    if (Activity_SplashScreen.adUnits.get(i2).getAdsName().equals("insta_native_banner")) {
                        if (Activity_SplashScreen.adUnits.get(i2).getEnableAds()) {
                            if (Activity_SplashScreen.adUnits.get(i2).getFrequency().intValue() > MyApplicationClass.preferences.getInt("insta_native", 1)) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad);
                                String idAds = Activity_SplashScreen.adUnits.get(i2).getIdAds();
                                try {
                                    Context context = appContext;
                                    if (context != null) {
                                        n5.m_2 adClient = n5.o_2.f.b;
                                        xu adapterCreator = new xu();
                                        // The ad request is assembled step by step: the loaded-ad
                                        // listener and the NativeAdListener are added, each in its
                                        // own RemoteException catch. If building the loader fails,
                                        // a loader built from a t2_2 object is used, so the
                                        // request below still runs.
                                        n5.f0_2 adLoaderBuilder = (n5.f0_2) new n5.j_2(adClient, context, idAds, adapterCreator).d(context, false);
                                        xh.d_2 adLoadedListener = new xh.d_2(this, relativeLayout2, 1);
                                        try {
                                            adLoaderBuilder.C2(new tx(adLoadedListener));
                                        } catch (RemoteException e) {
                                            e40.h("Failed to add google native ad listener", e);
                                        }
                                        NativeAdListener adListener = new NativeAdListener(relativeLayout2);
                                        try {
                                            adLoaderBuilder.h2(new j3_2(adListener));
                                        } catch (RemoteException e2) {
                                            e40.h("Failed to set AdListener.", e2);
                                        }
                                        h5.d_2 adLoader;
                                        try {
                                            adLoader = new h5.d_2(context, adLoaderBuilder.c());
                                        } catch (RemoteException e4) {
                                            e40.e("Failed to build AdLoader.", e4);
                                            adLoader = new h5.d_2(context, new t2_2(new u2_2()));
                                        }
                                        h5.e_2.a_2 requestBuilder = new h5.e_2.a_2();
                                        adLoader.a(new h5.e_2(requestBuilder));
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                                // Incremented whether or not the load succeeded, so the frequency
                                // cap counts attempts, not impressions.
                                MyApplicationClass.editor.putInt("insta_native", MyApplicationClass.preferences.getInt("insta_native", 1) + 1).commit();
                            } else {
                                inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad).setVisibility(8);
                            }
                        } else {
                            inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad).setVisibility(8);
                        }
                    }
                }
            } else if ("no".equals(Activity_SplashScreen.adType)) {
                inflate.findViewById(video.downloader.freevideodownloader.R.id.frmad).setVisibility(8);
            }
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which makes that card draw in software.
        inflate.findViewById(video.downloader.freevideodownloader.R.id.cv_showimg).setLayerType(1, null);
        this.linkPrefs = this.appContext.getSharedPreferences("check_link", 0);
        this.linkPrefsEditor = this.linkPrefs.edit();
        this.linkEditText = (EditText) inflate.findViewById(video.downloader.freevideodownloader.R.id.et_text);
        this.profilesLayout = (LinearLayout) inflate.findViewById(video.downloader.freevideodownloader.R.id.profiles);
        this.userListView = (RecyclerView) inflate.findViewById(video.downloader.freevideodownloader.R.id.RVUserList);
        this.loginSwitch = (Switch) inflate.findViewById(video.downloader.freevideodownloader.R.id.SwitchLogin);
        this.loginText = (TextView) inflate.findViewById(video.downloader.freevideodownloader.R.id.tvLogin);
        this.loginLayout = (LinearLayout) inflate.findViewById(video.downloader.freevideodownloader.R.id.lllogin);
        this.storiesView = (RecyclerView) inflate.findViewById(video.downloader.freevideodownloader.R.id.RVStories);
        this.viewStoriesText = (TextView) inflate.findViewById(video.downloader.freevideodownloader.R.id.tvViewStories);
        this.loadingBar = (ProgressBar) inflate.findViewById(video.downloader.freevideodownloader.R.id.pr_loading_bar);
        this.previewNameText = (TextView) inflate.findViewById(video.downloader.freevideodownloader.R.id.txtname);
        this.previewImage = (ImageView) inflate.findViewById(video.downloader.freevideodownloader.R.id.img);
        this.previewLayout = (LinearLayout) inflate.findViewById(video.downloader.freevideodownloader.R.id.dialog);
        this.playIcon = (ImageView) inflate.findViewById(video.downloader.freevideodownloader.R.id.play);
        this.noDataText = (TextView) inflate.findViewById(video.downloader.freevideodownloader.R.id.txt_nodata);
        this.hashtagText = (TextView) inflate.findViewById(video.downloader.freevideodownloader.R.id.hashtag);
        this.loadingAnimation = (LottieAnimationView) inflate.findViewById(video.downloader.freevideodownloader.R.id.lottie);
        this.loadingAnimation.setAnimation("loading.json");
        this.loadingAnimation.d();
        t();
        // A single InstagramApi instance is created lazily and shared; instagramClient only serves
        // as a non-null check before the static API calls.
        if (InstagramApi.instance == null) {
            InstagramApi.instance = new InstagramApi();
        }
        this.instagramClient = InstagramApi.instance;
        Utils.createFolders();
        this.clipboardManager = (ClipboardManager) this.appContext.getSystemService("clipboard");
        inflate.findViewById(video.downloader.freevideodownloader.R.id.download_profiel).setOnClickListener(new n_2(this, 0));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.info).setOnClickListener(new com.twitter.sdk.android.tweetui.internal.d_2(12, this));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.copy).setOnClickListener(new o_2(this, 0));
        this.previewLayout.setOnClickListener(new p(this, 0));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.shareimg).setOnClickListener(new video.downloader.freevideodownloader.activity.m_2(6, this));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.login_btn1).setOnClickListener(new util.d_2(7, this));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.tv_paste).setOnClickListener(new video.downloader.freevideodownloader.activity.h_2(9, this));
        // The user list gets a one-span grid and the stories list, further down, a three-span
        // grid; nested scrolling is turned off on both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(1);
        this.userListView.setLayoutManager(gridLayoutManager);
        this.userListView.setNestedScrollingEnabled(false);
        gridLayoutManager.Y0(0);
        // A stored login shows the stories header and starts loading stories at once, and the
        // switch mirrors the login state.
        if (LoginPrefs.getInstance(this.appContext).isLoggedIn()) {
            showStoriesTitle();
            loadStories();
            this.loginSwitch.setChecked(true);
        } else {
            this.loginSwitch.setChecked(false);
        }
        this.loginText.setOnClickListener(new video.downloader.freevideodownloader.activity.a_2(9, this));
        inflate.findViewById(video.downloader.freevideodownloader.R.id.RLLoginInstagram).setOnClickListener(new video.downloader.freevideodownloader.activity.j_2(10, this));
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(3);
        this.storiesView.setLayoutManager(gridLayoutManager2);
        this.storiesView.setNestedScrollingEnabled(false);
        gridLayoutManager2.Y0(1);
        // The login sheet is built once here and reused; onError shows it, so it must exist before
        // any fetch can fail.
        loginSheetView = View.inflate(appContext, video.downloader.freevideodownloader.R.layout.dialog_logininsta, null);
        loginBottomSheet = new BottomSheetDialog(appContext, video.downloader.freevideodownloader.R.style.BaseBottomSheetDialog);
        loginBottomSheet.setContentView(loginSheetView);
        loginSheetView.findViewById(video.downloader.freevideodownloader.R.id.btn_ppc).setOnClickListener(new l_2(this, 1));
        loginSheetView.findViewById(video.downloader.freevideodownloader.R.id.btn_whylogin).setOnClickListener(new m_2(this, 1));
        loginSheetView.findViewById(video.downloader.freevideodownloader.R.id.btn_logininsta).setOnClickListener(new n_2(this, 1));
        return inflate;
    }

    @Override
    public final void G(int i, int i2, Intent intent) {
        try {
            super.G(i, i2, intent);
            if (i == 100 && i2 == -1) {
                if (LoginPrefs.getInstance(this.appContext).isLoggedIn()) {
                    this.loginSwitch.setChecked(true);
                    showStoriesTitle();
                    loadStories();
                    return;
                }
                this.loginSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        this.appContext = context;
    }

    @Override
    public final void L() {
        V = true;
        this.mediaCallback.c();
        this.downloadQueue.clear();
        u5.b_2 ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
    }

    @Override
    public final void R() {
        V = true;
        this.clipboardManager = (ClipboardManager) this.appContext.getSystemService("clipboard");
        new Handler().postDelayed(new e0.a_2(3, this), 200L);
        try {
            if (!this.savedFilePath.equals("")) {
                if (new File(this.savedFilePath).exists()) {
                    this.previewLayout.setVisibility(0);
                } else {
                    this.previewLayout.setVisibility(8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void U() {
        V = true;
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void showUrlErrorDialog(String str) {
        if (this.alertShown) {
            return;
        }
        this.alertShown = true;
        try {
            Dialog dialog = new Dialog(d0());
            dialog.requestWindowFeature(1);
            dialog.setContentView(video.downloader.freevideodownloader.R.layout.dialog_alert);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT) and gravity 17 (CENTER). The
            // transparent ColorDrawable lets the layout's own background show.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = 17;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setAttributes(layoutParams);
            TextView textView = (TextView) dialog.findViewById(video.downloader.freevideodownloader.R.id.title);
            TextView textView2 = (TextView) dialog.findViewById(video.downloader.freevideodownloader.R.id.text1);
            textView.setText("URL problem occur");
            dialog.findViewById(video.downloader.freevideodownloader.R.id.ok_btn).setVisibility(View.VISIBLE);
            dialog.findViewById(video.downloader.freevideodownloader.R.id.login).setVisibility(View.GONE);
            dialog.findViewById(video.downloader.freevideodownloader.R.id.login).setOnClickListener(new h8.h_2(this, 3, dialog));
            dialog.findViewById(video.downloader.freevideodownloader.R.id.close).setOnClickListener(new video.downloader.freevideodownloader.fbnewmodule.f_2(this, 2, dialog));
            textView2.setText(str);
            dialog.findViewById(video.downloader.freevideodownloader.R.id.ok_btn).setOnClickListener(new u0_2(this, 1, dialog));
            dialog.setOnDismissListener(new s_2(this));
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDownload() {
        try {
            Utils.createFolders();
            String host = new URL(linkEditText.getText().toString()).getHost();
            if (isNetworkAvailable()) {
                if (!linkEditText.getText().toString().contains("/stories/")) {
                    if (host.equals("www.instagram.com")) {
                        loadingAnimation.setVisibility(0);
                        fetchPostFromUrl(linkEditText.getText().toString());
                        return;
                    } else if (host.equals("instagram.com")) {
                        // A link on the bare host switches to profile mode, so the next parse
                        // downloads the account's profile picture instead of post media.
                        profileMode = true;
                        loadingAnimation.setVisibility(0);
                        fetchPostFromUrl(linkEditText.getText().toString());
                        return;
                    }
                }
                showUrlErrorDialog("Please enter valid URL for download instagram posts or reels, try different URL.");
                return;
            }
            showNoInternetDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the stories tray for the stored session; storiesCallback fills the user list. When
     * instagramClient is null it returns silently, with no loading bar.
     */
    public final void loadStories() {
        try {
            if (Utils.isConnected()) {
                if (instagramClient != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    // The cookie is built from the stored user_id and session_id in the form
                    // ds_user_id=<id>; sessionid=<session>.
                    InstagramApi.getStories(storiesCallback, "ds_user_id=" + LoginPrefs.getInstance(appContext).getString("user_id") + "; sessionid=" + LoginPrefs.getInstance(appContext).getString("session_id"));
                    return;
                }
                return;
            }
            showNoInternetDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchPostFromUrl(String url) {
        // Entries and links left by an earlier request that downloaded nothing are dropped, and
        // so is the last saved file, so a download that fails has none to preview or confirm.
        this.downloadQueue.clear();
        this.videoUrl = "";
        this.photoUrl = "";
        this.downloadFolder = "";
        this.fileName = "";
        // Without a login, the remote API is tried first. It is sent the key from Utils and the
        // raw link, and requestInProgress makes a second tap do nothing until the request ends.
        if (!LoginPrefs.getInstance(appContext).isLoggedIn()) {
            if (this.requestInProgress)
                return;
            requestInProgress = true;
            nh.b0.b_2 builder = new nh.b0.b_2();
            builder.b("https://fastinsta.in/api/");
            builder.a(ph.a_2.c());
            ServiceVideoStatus service = (ServiceVideoStatus) builder
                    .c()
                    .b(ServiceVideoStatus.class);

            service.FAST_INSTA_CALL(Utils.fastInstaKey, url)
                    .s(new nh.d_2<FastInsta>() {

                        @Override
                        public void onFailure(nh.b_2<FastInsta> call, Throwable t) {

                            requestInProgress = false;
                            // normalizeUrl drops the link's query, and a fixed query is then
                            // appended for the direct request.
                            String cdnUrl =
                                    normalizeUrl(url) + "?__a=1&__d=dis";
                            try {
                                if (!Utils.isConnected()) {
                                    showNoInternetDialog();
                                    return;
                                }
                                if (instagramClient == null)
                                    return;
                                InstagramApi.callResult(mediaCallback, cdnUrl,
                                        "ds_user_id=" + LoginPrefs.getInstance(appContext).getString("user_id")
                                                + "; sessionid="
                                                + LoginPrefs.getInstance(appContext).getString("session_id"));
                            } catch (Exception e) {
                                loadingAnimation.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(nh.b_2<FastInsta> call , nh.a0_2<FastInsta> response) {

                            // Only an HTTP 200 reply with a body whose status flag is true is
                            // used; any other reply takes the direct Instagram path below.
                            if (response.a.v == 200 && response.b != null && response.b.isStatus()) {

                                FastInsta fastInsta = response.b;

                                if (profileMode) {

                                    // A profile request needs an owner; without one, the request
                                    // ends with no download and no message.
                                    if (fastInsta.getResults().getOwner() == null) {
                                        requestInProgress = false;
                                        loadingAnimation.setVisibility(View.GONE);
                                        return;
                                    }

                                    profileUrl =
                                            fastInsta.getResults().getOwner().getProfile_pic_url();

                                    profilePicUrl =
                                            fastInsta.getResults().getOwner().getProfile_pic_url();

                                    ModelDownload modelDownload = new ModelDownload();
                                    modelDownload.setPath(profileUrl);
                                    modelDownload.setName(fileNameFromUrl(profileUrl));
                                    modelDownload.setType("photo");
                                    downloadQueue.add(modelDownload);

                                    profileMode = false;

                                    // An empty download folder cannot hold the file, so the
                                    // existence check is skipped.
                                    if (Objects.requireNonNull(
                                            Utils.downloadDir.listFiles()).length != 0) {

                                        String path = Utils.downloadPath;

                                        if (new File(path, fileNameFromUrl(profileUrl)).exists()) {
                                            loadingAnimation.setVisibility(View.GONE);
                                            requestInProgress = false;
                                            // The "Already Downloaded" toast shows only while
                                            // messageShown is false, and then sets it.
                                            if (Utils.messageShown)
                                                return;
                                            Utils.messageShown = true;
                                            profileUrl = "";
                                            Toast.makeText(
                                                            appContext,
                                                            "Already Downloaded",
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                        } else {
                                            loadingAnimation.setVisibility(View.GONE);
                                            if (isNetworkAvailable()) {
                                                // The task ignores these arguments and downloads
                                                // queue entry 0, which is the profile entry, since
                                                // the queue was cleared when the request started.
                                                new SingleDownloadTask()
                                                        .execute(
                                                                profileUrl,
                                                                path,
                                                                fileNameFromUrl(profileUrl));
                                                profileUrl = "";
                                            } else {
                                                requestInProgress = false;
                                                Toast.makeText(
                                                                appContext,
                                                                "Check Internet Connection",
                                                                Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }

                                    } else {
                                        loadingAnimation.setVisibility(View.GONE);
                                        if (isNetworkAvailable()) {
                                            new SingleDownloadTask()
                                                    .execute(
                                                            profileUrl,
                                                            Utils.downloadPath,
                                                            fileNameFromUrl(profileUrl));
                                        } else {
                                            // requestInProgress is reset only on paths that start
                                            // no task; when a task starts, its post-execute step
                                            // resets it.
                                            requestInProgress = false;
                                            Toast.makeText(
                                                            appContext,
                                                            "Check Internet Connection",
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }

                                } else {

                                    // Outside profile mode an owner is optional and only sets the
                                    // profile links.
                                    if (fastInsta.getResults().getOwner() != null) {
                                        profileUrl =
                                                fastInsta.getResults().getOwner().getProfile_pic_url();

                                        profilePicUrl =
                                                fastInsta.getResults().getOwner().getProfile_pic_url();
                                    }


                                    // Video Media
                                    for (int i = 0; i < fastInsta.getResults().getMedias().size(); i++) {

                                        // Each media is queued as type "video" under its hashed
                                        // name, whatever the media is, and is skipped if that file
                                        // exists. videoUrl ends as the last media's URL.
                                        videoUrl = fastInsta.getResults().getMedias().get(i).getUrl();

                                        if (!new File(Utils.downloadPath, hashedFileName(videoUrl)).exists()) {
                                            ModelDownload modelDownload1 = new ModelDownload();
                                            modelDownload1.setPath(videoUrl);
                                            modelDownload1.setName(hashedFileName(videoUrl));
                                            modelDownload1.setType("video");
                                            downloadQueue.add(modelDownload1);
                                        }
                                    }

                                    String videoPath = Utils.downloadPath;

                                    File videoFile = new File(videoPath, hashedFileName(videoUrl));

                                    loadingAnimation.setVisibility(View.GONE);

                                    // If the last media's file exists and no earlier entry was
                                    // queued, the link and clipboard are cleared and nothing is
                                    // downloaded.
                                    if (videoFile.exists() && downloadQueue.isEmpty()) {
                                        requestInProgress = false;
                                        clipboardManager.setText("");
                                        linkEditText.setText("");

                                        Toast.makeText(
                                                        appContext,
                                                        "Already Downloaded",
                                                        Toast.LENGTH_SHORT)
                                                .show();
                                        return;
                                    }

                                    if (isNetworkAvailable()) {

                                        // One missing file uses the single task. Otherwise the
                                        // multi task downloads every queued entry, and the
                                        // arguments passed to execute are not read.
                                        if (downloadQueue.size() == 1) {
                                            new SingleDownloadTask().execute();
                                            return;
                                        }
                                        new MultiDownloadTask()
                                                .execute(videoUrl,
                                                        videoPath,
                                                        hashedFileName(videoUrl));

                                        videoUrl = "";

                                    } else {

                                        requestInProgress = false;

                                        Toast.makeText(
                                                        appContext,
                                                        "Check Internet Connection",
                                                        Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }

                            } else {

                                // A reply without success status is treated like a failure: the
                                // flag is released and the direct request is made with the stored
                                // cookie.
                                requestInProgress = false;

                                String cdnUrl =
                                        normalizeUrl(url) + "?__a=1&__d=dis";

                                try {
                                    if (!Utils.isConnected()) {
                                        showNoInternetDialog();
                                        return;
                                    }
                                    if (instagramClient == null)
                                        return;
                                    InstagramApi.callResult(mediaCallback, cdnUrl,
                                            "ds_user_id="
                                                    + LoginPrefs.getInstance(appContext).getString("user_id")
                                                    + "; sessionid="
                                                    + LoginPrefs.getInstance(appContext).getString("session_id"));
                                } catch (Exception e) {
                                    loadingAnimation.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            // With a stored login, the remote API is skipped and the post JSON is requested
            // directly with the session cookie.
            String cdnUrl =
                    normalizeUrl(url) + "?__a=1&__d=dis";
            try {
                if (!Utils.isConnected()) {
                    showNoInternetDialog();
                    return;
                }

                if (instagramClient == null)
                    return;

                InstagramApi.callResult(mediaCallback, cdnUrl,
                        "ds_user_id="
                                + LoginPrefs.getInstance(appContext).getString("user_id")
                                + "; sessionid="
                                + LoginPrefs.getInstance(appContext).getString("session_id"));
            } catch (Exception e) {
                loadingAnimation.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the link from its scheme, authority, path and fragment, leaving out the query. For
     * example, a link with path /reel/ABC/ and query igsh=1 comes back with the same scheme, host
     * and path and no query. A link that URI cannot parse shows the invalid-URL toast and returns
     * "".
     */
    public final String normalizeUrl(String url) {
        try {
            URI uri = new URI(url);
            return new URI(
                    uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null,
                    uri.getFragment()
            ).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(appContext,
                    B().getString(video.downloader.freevideodownloader.R.string.enter_valid_url));
            return "";
        }
    }

    /**
     * False when there is no active network, or when the active one is not connected.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) appContext.getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the no-internet dialog with its animation unless it has already been shown. The flag
     * is set only after show succeeds, so a dialog skipped because d0().isFinishing() is true does
     * not block a later attempt.
     */
    public final void showNoInternetDialog() {
        try {
            if (!this.noInternetDialogShown) {
                Dialog dialog = new Dialog(v());
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(video.downloader.freevideodownloader.R.layout.dialog_nointernet);
                TextView textView = (TextView) dialog.findViewById(video.downloader.freevideodownloader.R.id.tryagain);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(video.downloader.freevideodownloader.R.id.lottie);
                lottieAnimationView.setAnimation("no_internet.json");
                lottieAnimationView.d();
                textView.setOnClickListener(new q_2(this, dialog));
                dialog.setOnDismissListener(new video.downloader.freevideodownloader.activity.h0_2(1, this));
                try {
                    if (!d0().isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                        this.noInternetDialogShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setOnKeyListener(new r(this, dialog));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class SingleDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL with the default maximum of 100. The
            // dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(Fragment_Instagram.this.appContext);
            this.progressDialog.setMessage("Downloading, Please Wait...");
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... strArr) {
            Fragment_Instagram instagram = Fragment_Instagram.this;
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                try {
                    String path = instagram.downloadQueue.get(0).getPath();
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(path).openConnection());
                    connection.connect();
                    // Any status other than 200 ends the task with no file written; the finally
                    // block still disconnects.
                    if (connection.getResponseCode() != 200) {
                        return null;
                    }
                    int contentLength = connection.getContentLength();
                    inputStream = connection.getInputStream();
                    // false means the file is truncated, not appended to, when a file of that name
                    // exists.
                    outputStream = new FileOutputStream(Utils.downloadPath + instagram.downloadQueue.get(0).getName(), false);
                    byte[] buffer = new byte[4096];
                    long total = 0;
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        if (isCancelled()) {
                            inputStream.close();
                            return null;
                        }
                        total += read;
                        // getContentLength gives -1 when the length is unknown, in which case no
                        // progress is published. Otherwise, with 512000 of 2048000 bytes read,
                        // 100L * 512000 / 2048000 = 25 percent; the 100L keeps the product in long
                        // arithmetic.
                        if (contentLength > 0) {
                            publishProgress((int) (100L * total / contentLength));
                        }
                        outputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    return null;
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached only after the read loop ends normally, since every failure or cancel
                // returns above.
                instagram.downloadFolder = Utils.downloadPath;
                instagram.fileName = instagram.downloadQueue.get(0).getName();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            this.progressDialog.setProgress(numArr[0]);
        }

        @Override 
        public void onPostExecute(String str) {
            try {
                if (Fragment_Instagram.this.downloadQueue.size() != 0) {
                    Fragment_Instagram.this.downloadQueue.clear();
                    Fragment_Instagram.this.photoUrl = "";
                    Fragment_Instagram.this.videoUrl = "";
                }
                ProgressDialog progressDialog = this.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            try {
                if (!Fragment_Instagram.this.caption.equals("")) {
                    Fragment_Instagram.this.hashtagText.setText(Fragment_Instagram.this.caption);
                } else {
                    Fragment_Instagram.this.profilesLayout.setVisibility(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Fragment_Instagram fragment_Instagram = Fragment_Instagram.this;
            fragment_Instagram.requestInProgress = false;
            // Setting messageShown here means later "Already Downloaded" branches that check it
            // skip their toast while it stays true.
            Utils.messageShown = true;
            try {
                // The link and clipboard are cleared only when the recorded path exists. After a
                // failed download fileName is "", so the check is against the bare folder path.
                if (new File(Fragment_Instagram.this.downloadFolder + Fragment_Instagram.this.fileName).exists()) {
                    Fragment_Instagram.this.linkEditText.setText("");
                    Fragment_Instagram.this.clipboardManager.setText("");
                }
                // The media scan is requested for the recorded path whether or not a file was
                // saved.
                Fragment_Instagram.this.appContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Fragment_Instagram.this.downloadFolder + Fragment_Instagram.this.fileName))));
                if (!Fragment_Instagram.this.fileName.equals("")) {
                    Fragment_Instagram.this.previewLayout.setVisibility(0);
                    Fragment_Instagram fragment_Instagram2 = Fragment_Instagram.this;
                    fragment_Instagram2.savedFilePath = fragment_Instagram2.downloadFolder + Fragment_Instagram.this.fileName;
                    if (!TextUtils.isEmpty(Fragment_Instagram.this.savedFilePath)) {
                        Glide.with(Fragment_Instagram.this.appContext).load(Fragment_Instagram.this.savedFilePath).into(Fragment_Instagram.this.previewImage);
                    }
                    Fragment_Instagram.this.previewNameText.setText(Fragment_Instagram.this.fileName);
                    if (Fragment_Instagram.this.fileName.contains(".mp4")) {
                        Fragment_Instagram.this.playIcon.setVisibility(0);
                    } else {
                        Fragment_Instagram.this.playIcon.setVisibility(8);
                    }
                } else {
                    Fragment_Instagram.this.previewLayout.setVisibility(8);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Downloads every queue entry in order into Utils.downloadPath. It stops at the first non-200
     * reply or exception, and then fileName names the last file fully written. The post-execute
     * step matches SingleDownloadTask's, except that the dialog is dismissed only while the
     * activity is not finishing.
     */
    public final class MultiDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public InputStream inputStream;
        public FileOutputStream outputStream;
        public HttpURLConnection connection;

        @Override 
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(Fragment_Instagram.this.appContext);
            this.progressDialog.setMessage("Downloading, Please Wait...");
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCanceledOnTouchOutside(false);
            // The maximum is the number of queued entries, so progress is measured in files, not
            // percent.
            this.progressDialog.setMax(Fragment_Instagram.this.downloadQueue.size());
            this.progressDialog.setCancelable(false);
            try {
                // The dialog is shown only while d0().isFinishing() is false; otherwise the
                // download still runs without it.
                if (!Fragment_Instagram.this.d0().isFinishing()) {
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... strArr) {
            Fragment_Instagram instagram = Fragment_Instagram.this;
            try {
                for (int i = 0; i < instagram.downloadQueue.size(); i++) {
                    try {
                        String path = instagram.downloadQueue.get(i).getPath();
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(path).openConnection());
                        connection.connect();
                        if (connection.getResponseCode() != 200) {
                            // Entries after a failing one are never requested; downloadFolder and
                            // fileName still name the last file written before it.
                            return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                        }
                        int contentLength = connection.getContentLength();
                        inputStream = connection.getInputStream();
                        outputStream = new FileOutputStream(Utils.downloadPath + instagram.downloadQueue.get(i).getName(), false);
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            if (isCancelled()) {
                                inputStream.close();
                                return null;
                            }
                            // Progress counts finished files, not bytes
                            if (contentLength > 0) {
                                publishProgress(i);
                            }
                            outputStream.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        return e.toString();
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException ignored) {
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    // Updated after each completed file, so once the loop ends they name the last
                    // file written.
                    instagram.downloadFolder = Utils.downloadPath;
                    instagram.fileName = instagram.downloadQueue.get(i).getName();
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            if (Fragment_Instagram.this.downloadQueue.size() != 0) {
                Fragment_Instagram.this.downloadQueue.clear();
                Fragment_Instagram.this.photoUrl = "";
                Fragment_Instagram.this.videoUrl = "";
            }
            Fragment_Instagram.this.requestInProgress = false;
            Utils.messageShown = true;
            try {
                if (!Fragment_Instagram.this.caption.equals("")) {
                    Fragment_Instagram.this.hashtagText.setText(Fragment_Instagram.this.caption);
                } else {
                    Fragment_Instagram.this.profilesLayout.setVisibility(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Dismissed only while the activity is not finishing, and only if the dialog is
                // showing.
                if (!Fragment_Instagram.this.d0().isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            try {
                if (new File(Fragment_Instagram.this.downloadFolder + Fragment_Instagram.this.fileName).exists()) {
                    Fragment_Instagram.this.linkEditText.setText("");
                    Fragment_Instagram.this.clipboardManager.setText("");
                }
                Fragment_Instagram.this.appContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(Fragment_Instagram.this.downloadFolder + Fragment_Instagram.this.fileName))));
                if (!Fragment_Instagram.this.fileName.equals("")) {
                    Fragment_Instagram.this.previewLayout.setVisibility(0);
                    Fragment_Instagram fragment_Instagram = Fragment_Instagram.this;
                    fragment_Instagram.savedFilePath = fragment_Instagram.downloadFolder + Fragment_Instagram.this.fileName;
                    if (Fragment_Instagram.this.appContext != null && !TextUtils.isEmpty(Fragment_Instagram.this.savedFilePath)) {
                        Glide.with(Fragment_Instagram.this.appContext).load(Fragment_Instagram.this.savedFilePath).into(Fragment_Instagram.this.previewImage);
                    }
                    Fragment_Instagram.this.previewNameText.setText(Fragment_Instagram.this.fileName);
                    if (Fragment_Instagram.this.fileName.contains(".mp4")) {
                        Fragment_Instagram.this.playIcon.setVisibility(0);
                    } else {
                        Fragment_Instagram.this.playIcon.setVisibility(8);
                    }
                } else {
                    Fragment_Instagram.this.previewLayout.setVisibility(8);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
            // The value is the loop index of the file being read, set against the maximum equal to
            // the queue size.
            this.progressDialog.setProgress(numArr[0]);
        }
    }

}
