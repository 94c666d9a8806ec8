/*
 * Turns a pasted post link into a saved file and shows Facebook stories for a logged-in session.
 * Download path: UrlFetchTask fetches the page in the background and pulls out SD and HD video
 * links or the og:image. onPostExecute then opens a quality dialog, downloads the image through
 * downloadMedia, or asks the user to log in. PRDownloader writes the file, and onDownloadSuccess
 * shows a preview. Stories path: the tray adapter calls onStoryClick, StoryLoader runs on a worker
 * thread, and lists arriving through EventBus reach onComplete on the main thread. The view must
 * register with EventBus in onCreateView and unregister in onDestroyView, as a pair.
 */
package app.facebook;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.apache.commons.lang3.StringUtils;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;

// =======================================================
// FacebookFragment — main fragment for Facebook media
// =======================================================
public class FacebookFragment extends Fragment implements StoryListener {

    public RelativeLayout frameLayout;
    /**
     * Set in onAttach and used by every helper and view built in onCreateView, so view creation
     * relies on attach having run first.
     */
    public Context context;

    public SessionPrefs sessionManager;
    public MediaHelper mediaHelper;
    /**
     * onStoryClick ignores loadBucket's return value; the loaded stories are shown when onComplete
     * receives them.
     */
    public StoryLoader storyLoader;

    // UI
    public ProgressBar loadingBar;
    public RecyclerView userStoriesList;
    /**
     * Starts false and becomes true once a tray owner is tapped. onComplete fills the story grid
     * only while it is true.
     */
    public boolean userStoriesShown;

    public TextView fileNameText;
    public ImageView saveImage, playImage;
    public LinearLayout saveLayout;

    public LottieAnimationView progressAnimation;
    public RoundCornerProgressBar downloadProgress;
    public TextView statusText;
    public Dialog progressDialog;

    public EditText urlEditText;
    public ClipboardManager clipboardManager;
    public LinearLayout storyLayout;
    public RecyclerView storyList;
    public StoryAdapter storyAdapter;
    public Switch loginSwitch;
    public TextView noDataText;
    /**
     * Empty until the first successful download. onResume treats empty as "nothing saved yet";
     * otherwise it checks that the file is still on disk.
     */
    public String savedFilePath = "";
    public String lastUrl;
    /**
     * Trimmed input text of the last image download that was started. onPostExecute returns early
     * when the same text comes back and the file is not yet on disk, so a second tap does not
     * queue a duplicate download.
     */
    public String lastRequestedUrl = "";
    public String pendingUrl = "";

    public boolean isLoading = false;
    public boolean noInternetDialogShown = false;
    public String clipText;

    public NativeAd nativeAd;
    /**
     * Replaced in onActivityResult by the list stored in SessionPrefs, which may be null.
     */
    public List<StoryItem> storyItems = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmentfb_main, container, false);
        frameLayout = rootView.findViewById(R.id.frmlay);
        sessionManager = new SessionPrefs(context);
        mediaHelper = new MediaHelper(context);
        storyLoader = new StoryLoader(context, new HostBinding(this));

        urlEditText = rootView.findViewById(R.id.et_pastlint);
        saveImage = rootView.findViewById(R.id.img_save);
        playImage = rootView.findViewById(R.id.play);
        fileNameText = rootView.findViewById(R.id.txtname);
        saveLayout = rootView.findViewById(R.id.rl_saveview);

        progressAnimation = rootView.findViewById(R.id.lottie_progress);
        // The animation plays from creation; UrlFetchTask only toggles its visibility around each
        // fetch.
        progressAnimation.setAnimation("loading.json");
        progressAnimation.playAnimation();

        loginSwitch = rootView.findViewById(R.id.SwitchLoginfb);
        storyLayout = rootView.findViewById(R.id.storyll);
        noDataText = rootView.findViewById(R.id.txt_nodata);
        loadingBar = rootView.findViewById(R.id.pr_loading_bar);

        storyList = rootView.findViewById(R.id.RVStoryList);
        // A horizontal tray of story owners. The adapter receives this fragment as its
        // StoryListener, so taps reach onStoryClick.
        storyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        storyAdapter = new StoryAdapter(context, this);
        storyList.setAdapter(storyAdapter);

        userStoriesList = rootView.findViewById(R.id.RVUserStories);
        // The grid's visibility and userStoriesShown start out matching (hidden and false);
        // onComplete makes the grid visible.
        userStoriesList.setVisibility(View.GONE);
        userStoriesShown = false;
        userStoriesList.setLayoutManager(new GridLayoutManager(context, 2));

        // The switch and tray follow the stored session at creation. onActivityResult repeats the
        // same check after a login screen returns.
        if (sessionManager.isLoggedIn()) {
            loginSwitch.setChecked(true);
            storyLayout.setVisibility(View.VISIBLE);
        } else {
            loginSwitch.setChecked(false);
            storyLayout.setVisibility(View.GONE);
        }

        // Runs on every view creation, so each time the fragment's view is rebuilt the tray is
        // requested again.
        storyLoader.refresh(true);

        // Native ad
        try {
            // Failures are caught here so an ad error cannot stop the rest of the view setup.
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.createSaveFolders();

        // Register EventBus
        EventBus.getDefault().register(this);

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Each click handler is its own class holding this fragment, so it can read and change the
        // public fields above.
        saveLayout.setOnClickListener(new OpenFileClick(this));
        rootView.findViewById(R.id.shareimg).setOnClickListener(new ShareFileClick(this));
        rootView.findViewById(R.id.btn_download).setOnClickListener(new DownloadButtonClick(this));
        rootView.findViewById(R.id.btn_past).setOnClickListener(new PasteClickListener(this));
        rootView.findViewById(R.id.btn_loginFB).setOnClickListener(new LoginOrDownloadClick(this));

        return rootView;
    }

    /**
     * Downloads media from URL.
     * Uses helper method to get the correct save directory based on media type.
     */
    @SuppressLint("SetTextI18n")
    public void downloadMedia(String url, String fileName, String type) {
        // Reduces the name to its last segment before it is used, both for the save directory
        // check and for the downloader.
        final String name = fileNameOnly(fileName);
        // The base folder is a fixed path under external storage's Download folder.
        // getSaveDirectory returns null for a video URL without ".mp4" or for a type other than
        // Video, Audio or Image, and that value goes straight to PRDownloader.
        String saveDir = getSaveDirectory(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Saver For Instagram/Facebook_Saver/"), url, name, type);

        DownloadRequestBuilder request = PRDownloader.download(url, saveDir, name);
        DownloadRequest downloadTask = request.build();
        // Start and progress updates go to listener classes holding this fragment, and pause goes
        // to a shared no-op instance. Completion and errors are handled inline below.
        downloadTask.setOnStartOrResumeListener(new DownloadStartListener(this));
        downloadTask.setOnPauseListener(EmptyPauseListener.INSTANCE);
        downloadTask.setOnProgressListener(new DownloadProgressListener(this));

        downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Passes the reduced name, so every path onDownloadSuccess builds joins it to
                // AppUtils.fbSaveDir.
                onDownloadSuccess(name);
            }

            @Override
            public void onError(Error downloadError) {
                // The alert uses the non-login layout. getActivity() can be null once the fragment
                // is detached; the exception that follows is caught, so the progress dialog is
                // only dismissed while an activity is present and not finishing.
                showAlertDialog("There is issue with this URL please try different URL.", false);
                try {
                    if (!getActivity().isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the last path segment of the given name, so the file is always
     * placed directly inside the save directory.
     */
    private static String fileNameOnly(String fileName) {
        // Keeps only the last path segment; for example "../x/clip.mp4" becomes "clip.mp4", so a
        // name cannot climb out of the save folder.
        String name = new File(fileName).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            // An empty name, "." or ".." would point at the folder itself or its parent, so a
            // millisecond timestamp is used as the name instead.
            return "" + System.currentTimeMillis();
        }
        return name;
    }

    /**
     * Returns the save directory path based on media type and removes an
     * existing file of the same name there. Videos are only saved for .mp4 URLs.
     */
    @Nullable
    private String getSaveDirectory(File baseDir, String url, String fileName, String type) {
        // Stays null unless a branch matches. Types are matched ignoring case, so "video" and
        // "VIDEO" both take the first branch.
        String saveDir = null;

        if (type.equalsIgnoreCase("Video")) {
            if (url.contains(".mp4")) {
                if (!baseDir.exists()) {
                    // mkdir creates only the last folder level; if the parent is missing, nothing
                    // is created.
                    baseDir.mkdir();
                }
                saveDir = baseDir.getAbsolutePath();
                File existingFile = new File(saveDir, fileName);
                if (existingFile.exists()) {
                    // Deletes an older file of the same name so the new download takes its place
                    // instead of colliding with it.
                    existingFile.delete();
                }
            }
        } else if (type.equalsIgnoreCase("Audio")) {
            if (!baseDir.exists()) {
                baseDir.mkdir();
            }
            saveDir = baseDir.getAbsolutePath();
            File existingFile = new File(saveDir, fileName);
            if (existingFile.exists()) {
                existingFile.delete();
            }
        } else if (type.equalsIgnoreCase("Image")) {
            if (!baseDir.exists()) {
                baseDir.mkdir();
            }
            saveDir = baseDir.getAbsolutePath();
            File existingFile = new File(saveDir, fileName);
            if (existingFile.exists()) {
                existingFile.delete();
            }
        }

        return saveDir;
    }

    /**
     * Handles successful download.
     */
    private void onDownloadSuccess(String fileName) {
        // This receives the bare name passed to the success callback; the scan gets its path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppUtils.fbSaveDir + fileName))));
        // Shows the saved-file row as soon as the download finishes, before the file check further
        // down.
        saveLayout.setVisibility(View.VISIBLE);
        Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();

        try {
            // Same guarded dismissal as the error path: no activity, or an activity that is
            // finishing, leaves the dialog alone.
            if (!getActivity().isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fileNameText.setText(new File(fileName).getName());
        // Kept so onResume can later hide the row if this file is deleted.
        savedFilePath = AppUtils.fbSaveDir + fileName;

        // Input and clipboard are cleared only when the file really exists at this path. Clearing
        // the activity's CopyIntent extra as well means neither source still holds the finished
        // link.
        if (new File(savedFilePath).exists()) {
            urlEditText.setText("");
            clipboardManager.setText("");
            if (getActivity() != null) getActivity().getIntent().putExtra("CopyIntent", "");
        }

        try {
            if (context != null) {
                RequestBuilder<Drawable> requestBuilder;
                // Audio files have no frame to show, so a ".mp3" path gets the headphone drawable.
                // Any other file is loaded by Glide itself, center-cropped with 16-pixel rounded
                // corners.
                if (savedFilePath.contains(".mp3")) {
                    requestBuilder = Glide.with(context)
                            .load(R.drawable.headphone)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16)))
                            .placeholder(R.drawable.headphone);
                } else {
                    requestBuilder = Glide.with(context)
                            .load(savedFilePath)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16)));
                }
                requestBuilder.into(saveImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The play icon shows for names containing ".mp4" or ".mp3"; "clip.mp4" shows it and
        // "pic.jpg" hides it.
        playImage.setVisibility(
                new File(fileName).getName().contains(".mp4") || new File(fileName).getName().contains(".mp3")
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a full-width, content-height, centered dialog with a transparent window background.
     * Any failure, such as having no activity, is caught and no dialog appears.
     */
    public void showAlertDialog(String message, boolean isLogin) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);

            // isLogin swaps the title and shows the login button in place of OK. The close button
            // dismisses the dialog in both modes.
            if (isLogin) {
                ((TextView) dialog.findViewById(R.id.title)).setText("Login instagram");
                dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);
            } else {
                ((TextView) dialog.findViewById(R.id.title)).setText("URL problem occur");
                dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.login).setVisibility(View.GONE);
            }
            ((TextView) dialog.findViewById(R.id.text1)).setText(message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only non-blank input starts a fetch. doInBackground reads the text field again and does not
     * use the string passed to execute.
     */
    public void fetchFromInput() {
        AppUtils.createSaveFolders();

        if (!urlEditText.getText().toString().trim().equals("")) {
            new UrlFetchTask().execute(urlEditText.getText().toString());
        }
    }

    /**
     * Opens a connection only to read its Content-Length, which HttpURLConnection reports as -1
     * when the header is missing. That raw value goes to formatFileSize. This is network I/O, so
     * it is called only from doInBackground.
     */
    public String getRemoteFileSize(String fileUrl) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.connect();
            return mediaHelper.formatFileSize(conn.getContentLength());
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is mapped to "Unknown"; other exceptions reach the caller, whose
            // catch clears the link.
            return "Unknown";
        }
    }

    public String getFileNameFromUrl(String urlString) {
        try {
            // getPath drops the query, so ".../v/abc.mp4?x=1" gives "abc.mp4".
            return new File(new URL(urlString).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Fall back to a timestamp as the file name
            return "" + System.currentTimeMillis();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class UrlFetchTask extends AsyncTask<String, Void, Document> {
        public String sdSize;
        public String sdUrl;
        public String hdUrl;
        public String thumbnailUrl;
        public String hdSize;

        @Override
        public Document doInBackground(String... strArr) {
            String pageHtml;
            try {
                String pageUrl = urlEditText.getText().toString().trim().replace("https://m.", "https://www.").replace("https://mbasic.", "https://www.");
                try {
                    // If the fetch fails, pageHtml stays null, so the URL extractions below
                    // throw and fall into their catches, which leave the field empty.
                    pageHtml = Executors.newSingleThreadExecutor().submit(mediaHelper.new DocumentFetcher(pageUrl)).get().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    pageHtml = null;
                }
                try {
                    // Skip past the key and the following ":" to the start of the value; a page
                    // without the key has no SD link.
                    if (pageHtml.indexOf("playable_url\"") < 0) throw new IllegalStateException("no SD link");
                    // "playable_url\"" is 13 characters, so adding 15 also skips the two
                    // characters that follow the key. The value then runs up to the next quote.
                    int sdStart = pageHtml.indexOf("playable_url\"") + 15;
                    sdUrl = pageHtml.substring(sdStart, pageHtml.indexOf("\"", sdStart)).replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    // A separate network request per found link fetches its size, run on this
                    // background thread.
                    sdSize = getRemoteFileSize(sdUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    sdUrl = "";
                    sdSize = "";
                }
                try {
                    if (pageHtml.indexOf("playable_url_quality_hd\":\"") < 0) throw new IllegalStateException("no HD link");
                    // This key already includes the ":" and opening quote, so its own length is
                    // the offset to the value.
                    int hdStart = pageHtml.indexOf("playable_url_quality_hd\":\"") + "playable_url_quality_hd\":\"".length();
                    hdUrl = pageHtml.substring(hdStart, pageHtml.indexOf("\"", hdStart)).replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    hdSize = getRemoteFileSize(hdUrl);
                } catch (Exception e) {
                    hdUrl = "";
                    hdSize = "";
                }
                try {
                    // Uses the last og:image meta tag. If that tag holds the generic site icon,
                    // thumbnailUrl stays unset (null), which onPostExecute treats the same as
                    // empty.
                    Document meta = Jsoup.parse(pageHtml);
                    if (!meta.select("meta[property=\"og:image\"]").last().attr("content").equals("https://www.facebook.com/images/fb_icon_325x325.png")) {
                        thumbnailUrl = meta.select("meta[property=\"og:image\"]").last().attr("content");
                    }
                } catch (Exception e) {
                    thumbnailUrl = "";
                    e.printStackTrace();
                }
            } catch (Exception ignored) {
            }
            // Always null; the result travels through the fields above.
            return null;
        }

        @Override
        public void onPostExecute(Document document) {
            progressAnimation.setVisibility(View.GONE);
            // Decision order: any ".mp4" link opens the quality dialog. Otherwise, no thumbnail
            // means an alert when logged in or the login sheet when not. A ".jpg" or ".png"
            // thumbnail is downloaded. Any other thumbnail does nothing.
            if (sdUrl.contains(".mp4") || hdUrl.contains(".mp4")) {
                showVideoDownloadDialog(sdSize, sdUrl, hdSize, hdUrl);
            } else if (thumbnailUrl == null || thumbnailUrl.equals("")) {
                if (sessionManager.isLoggedIn()) {
                    showAlertDialog("There is issue with this url please try different url.", false);
                } else {
                    showFacebookLoginSheet();
                }
            } else if (thumbnailUrl.contains(".jpg") || thumbnailUrl.contains(".png")) {
                // Turns percent escapes back into characters, then keeps the text between the last
                // "/" and the first "?". For example "a%2Fb%2Fpic.jpg%3Fx%3D1" gives
                // "a/b/pic.jpg?x=1" and the name "pic.jpg".
                String file = thumbnailUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                String filename = StringUtils.substringAfterLast(StringUtils.substringBefore(file, "?"), "/");
                progressAnimation.setVisibility(View.GONE);
                // Downloads only when no file with that name is in fbSaveDir.
                if (!new File(AppUtils.fbSaveDir + filename).exists()) {
                    if (!lastRequestedUrl.equals("")) {
                        if (lastRequestedUrl.equals(urlEditText.getText().toString().trim())) {
                            return;
                        }
                    }
                    lastRequestedUrl = urlEditText.getText().toString().trim();
                    downloadMedia(thumbnailUrl, filename, "Image");
                } else if (!AppUtils.isDownloading) {
                    // The "Already Downloaded" toast shows only while the shared flag is false,
                    // and showing it sets the flag, so repeats stay silent until other code clears
                    // it.
                    AppUtils.isDownloading = true;
                    Toast.makeText(getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work starts; onPostExecute hides it on every path.
            progressAnimation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reuses the shared login layout, hides its Instagram button and shows the Facebook one. Each
     * of the three handlers receives both this fragment and the sheet.
     */
    private void showFacebookLoginSheet() {
        View view = View.inflate(getActivity(), R.layout.dialog_logininsta, null);

        BottomSheetDialog sheet = new BottomSheetDialog(getActivity(), 0);

        ((TextView) view.findViewById(R.id.txt1)).setText(getResources().getString(R.string.login_info_fb));
        ((TextView) view.findViewById(R.id.txt2)).setText(getResources().getString(R.string.login_note_fb));
        ((TextView) view.findViewById(R.id.txt3)).setText(getResources().getString(R.string.login_infotxt_fb));

        view.findViewById(R.id.btn_logininsta).setVisibility(View.GONE);
        view.findViewById(R.id.btn_loginFacebook).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_ppc).setOnClickListener(new OpenHelpPageClick(this, sheet));
        view.findViewById(R.id.btn_whylogin).setOnClickListener(new WhyLoginClickListener(this, sheet));
        view.findViewById(R.id.btn_loginFacebook).setOnClickListener(new FacebookLoginClickListener(this, sheet));
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Not cancelable, so back presses and outside taps do not close it. A card is made visible
     * only when its link is non-empty, and Glide loads the video link itself as the preview image.
     */
    private void showVideoDownloadDialog(String sdSize, String sdUrl, String hdSize, String hdUrl) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_videodown_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.btn_close).setOnClickListener(view -> dialog.dismiss());
        CardView hdCard = dialog.findViewById(R.id.btn_hddownload);
        CardView sdCard = dialog.findViewById(R.id.btn_sddownload);
        String sdTitle = "";
        if (!Objects.equals(sdUrl, "")) {
            sdCard.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.txt_sddetails)).setText(sdSize);

            try {
                if (context != null) {
                    Glide.with(context.getApplicationContext()).load(Uri.parse(sdUrl)).placeholder(R.drawable.placeholder).into((ImageView) dialog.findViewById(R.id.img_sd));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Input from fb.watch keeps the raw file name; any other input gets %3A, %2F, %3F, %3D
            // and %26 turned back into characters, so "a%3Db.mp4" shows as "a=b.mp4".
            if (urlEditText.getText().toString().contains("fb.watch")) {
                sdTitle = getFileNameFromUrl(sdUrl);
                ((TextView) dialog.findViewById(R.id.txt_sdtitle)).setText(sdTitle);
            } else {
                sdTitle = getFileNameFromUrl(sdUrl).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                ((TextView) dialog.findViewById(R.id.txt_sdtitle)).setText(sdTitle);
            }
        }
        // Holds the HD title for the HD card's listener, just as sdTitle does for the SD card.
        String downloadName = "";
        if (!Objects.equals(hdUrl, "")) {
            hdCard.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.txt_hddetails)).setText(hdSize);

            try {
                if (context != null) {
                    Glide.with(context.getApplicationContext()).load(Uri.parse(hdUrl)).placeholder(R.drawable.placeholder).into((ImageView) dialog.findViewById(R.id.img_Hd));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (urlEditText.getText().toString().contains("fb.watch")) {
                downloadName = getFileNameFromUrl(hdUrl);
                ((TextView) dialog.findViewById(R.id.txt_hdtitle)).setText(downloadName);

            } else {
                downloadName = getFileNameFromUrl(hdUrl).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");

                ((TextView) dialog.findViewById(R.id.txt_hdtitle)).setText(downloadName);

            }
        }

        // Both cards get listeners even when a link is empty; a hidden card cannot be tapped.
        sdCard.setOnClickListener(
                new ConfirmDownloadClick(this, sdTitle, sdUrl, dialog));

        hdCard.setOnClickListener(
                new ConfirmDownloadClick(this, downloadName, hdUrl, dialog));


        dialog.show();
    }

    /**
     * Returns true only when an active network exists and reports connected. It needs an attached
     * activity to reach the connectivity service.
     */
    public final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard check runs 200 ms after resume, on the main looper this Handler is bound
        // to.
        new Handler().postDelayed(new ClipboardFbCheck(this), 200L);

        // Hides the saved-file row if the file was removed while the fragment was in the
        // background.
        if (!savedFilePath.equals("")) {
            saveLayout.setVisibility(new File(savedFilePath).exists() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled; resultCode and data are not read, because the stored
        // session is rechecked directly.
        if (requestCode == 100) {
            try {
                if (sessionManager.isLoggedIn()) {
                    loginSwitch.setChecked(true);
                    storyLayout.setVisibility(View.VISIBLE);
                } else {
                    loginSwitch.setChecked(false);
                    storyLayout.setVisibility(View.GONE);
                }
                // Requests the tray again after login, as onCreateView does.
                storyLoader.refresh(true);
                List<StoryItem> storyModelList = sessionManager.getStories();
                // The stored list is copied into the adapter's own list in place. A null result
                // leaves the adapter unchanged while storyItems becomes null.
                storyItems = storyModelList;
                if (storyModelList != null) {
                    storyAdapter.items.clear();
                    storyAdapter.items.addAll(storyModelList);
                    storyAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadNativeAd() {
        // Without a context, no ad is requested. The ad unit id comes from the application class,
        // and both listeners receive this fragment.
        if (context == null) return;
        String adUnitId = MyApplicationClass.getNativeAdId();
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forNativeAd(new NativeAdLoadListener(this));
        AdVisibilityListener adVisibilityListener = new AdVisibilityListener(this);
        builder.withAdListener(adVisibilityListener);
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view before setNativeAd, which comes last. A missing
     * body or call to action becomes INVISIBLE and keeps its space; a missing icon becomes GONE
     * and frees its space.
     */
    public final void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);

        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(headline);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);

        headline.setText(nativeAd.getHeadline());

        adView.setBodyView(body);

        if (nativeAd.getBody() == null) {
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }

        NativeAd.Image ad_icon = nativeAd.getIcon();
        if (ad_icon == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(ad_icon.getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy native ad
        if (nativeAd != null) {
            // Only the most recent ad stored in nativeAd is destroyed.
            nativeAd.destroy();
        }
        // Unregister EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A tap on a tray owner: loads that owner's stories off the main thread; onComplete shows them.
     */
    @Override
    public void onStoryClick(StoryItem item) {
        // Set before the thread starts, so onComplete already treats the next story list as grid
        // content.
        userStoriesShown = true;
        loadingBar.setVisibility(View.VISIBLE);
        // loadBucket runs on a plain new thread rather than the main thread.
        new Thread(() -> storyLoader.loadBucket(item.storyId)).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(ArrayList<MediaItem> mediaItems) {
        // While the user-stories grid is hidden, the list is dropped and only getStories() is
        // called, and its result is discarded. Tray pages come as lists too (of StoryItems); only
        // story files go to the grid.
        boolean trayPage = !mediaItems.isEmpty() && ((List<?>) mediaItems).get(0) instanceof StoryItem;
        if (userStoriesShown && !trayPage) {
            userStoriesList.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            try {
                if (mediaItems.size() != 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for each result. Setting host gives it a way back to this
                // fragment.
                UserStoriesAdapter mediaListAdapter = new UserStoriesAdapter(getActivity(), mediaItems);
                mediaListAdapter.host = this;

                userStoriesList.setAdapter(mediaListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sessionManager.getStories();
        }
    }
}
