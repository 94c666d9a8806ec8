/*
 * Downloads the media attached to a tweet into a fixed folder on external storage, then previews
 * the last file saved. onCreateView builds the screen, requests a native ad, initializes the
 * Twitter SDK and fills the URL box from shared text. parseTweetId turns a pasted link into a
 * numeric id, and downloadTweetMedia fetches that tweet and fills the shared downloadItems list
 * with one video or one or more photos. It then starts DownloadTask or MultiDownloadTask, which
 * stream the queued URLs to disk, record saveDirectory and fileName, and on completion clear the
 * queue and show the preview panel. downloadItems must be filled before a task is executed,
 * because both tasks read it only in doInBackground.
 */
package app.twitter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetEntities;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.ModelDownload;

/**
 * Fragment whose public fields are the state shared by the tweet lookup callback, the two download
 * tasks and the click listeners and runnables it builds with a reference to itself.
 */
public class TwitterDownloadFragment extends Fragment {
    public EditText urlInput;
    public ProgressBar progressBar;
    /**
     * filePath, saveDirectory and fileName stay empty until a download completes. The tasks write
     * them, and onResume and onPostExecute read them.
     */
    public String filePath = "";
    /**
     * Preview panel (R.id.dialog) that the tasks' onPostExecute show after a save and hide when no
     * file name was recorded.
     */
    public LinearLayout dialogLayout;
    public String saveDirectory = "";
    public String fileName = "";
    public String lastUrl = "";

    /**
     * Every download is written here, and each "Already downloaded" check looks here. onCreateView
     * creates the folder when it is missing.
     */
    public final File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Saver For Instagram/Twitter_Saver");

    /**
     * Queue of items to fetch, filled by downloadTweetMedia. DownloadTask reads only index 0 and
     * MultiDownloadTask reads every index in order. It is cleared in each task's onPostExecute, or
     * at once when the target file already exists.
     */
    public final ArrayList<ModelDownload> downloadItems = new ArrayList<>();

    public ClipboardManager clipboardManager;

    public View rootView;

    public LottieAnimationView loadingAnimation;

    /**
     * Turns true when showAlertDialog shows a dialog, and while it is true no further alert is
     * shown.
     */
    public boolean dialogShown = false;
    /**
     * Released in onDestroy when set.
     */
    public NativeAd nativeAd;
    public RelativeLayout adFrame;
    /**
     * Captured in onAttach and used to build the ad loader. The ad request is skipped while it is
     * still null.
     */
    public Context context;

    /**
     * Binds a loaded native ad to the template's views. Missing body or call-to-action text is
     * hidden with INVISIBLE, which keeps its layout space, while a missing icon uses GONE, which
     * collapses it. The view for each asset is registered with the ad view before setNativeAd, so
     * the SDK knows which views belong to the ad.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView unifiedNativeAdView) {
        TextView tv_headline = unifiedNativeAdView.findViewById(R.id.ad_headline);
        TextView tv_sub_headline = unifiedNativeAdView.findViewById(R.id.ad_body);
        TextView tv_cta = unifiedNativeAdView.findViewById(R.id.ad_call_to_action);
        ImageView iv_ad_icon = unifiedNativeAdView.findViewById(R.id.ad_app_icon);

        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));

        unifiedNativeAdView.setHeadlineView(tv_headline);
        unifiedNativeAdView.setCallToActionView(tv_cta);
        unifiedNativeAdView.setIconView(iv_ad_icon);

        tv_headline.setText(nativeAd.getHeadline());

        unifiedNativeAdView.setBodyView(tv_sub_headline);
        if (nativeAd.getBody() == null) {
            tv_sub_headline.setVisibility(View.INVISIBLE);
        } else {
            tv_sub_headline.setVisibility(View.VISIBLE);
            tv_sub_headline.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            tv_cta.setVisibility(View.INVISIBLE);
        } else {
            tv_cta.setVisibility(View.VISIBLE);
            tv_cta.setText(nativeAd.getCallToAction());
        }
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iv_ad_icon.setVisibility(View.GONE);
        } else {
            iv_ad_icon.setImageDrawable(icon.getDrawable());
            iv_ad_icon.setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been assigned and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_twitter, container, false);

        // The tasks open FileOutputStreams directly in this folder, so it must exist before any
        // download starts.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        loadingAnimation = rootView.findViewById(R.id.animationView);
        adFrame = rootView.findViewById(R.id.frmad);
        // The loading animation plays from view creation. downloadTweetMedia and the tasks later
        // hide or show it.
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();

        dialogLayout = rootView.findViewById(R.id.dialog);
        urlInput = rootView.findViewById(R.id.et_text);

        rootView.findViewById(R.id.shareimg).setOnClickListener(new ShareClickListener(this));

        // Request a native ad
        try {
            // onAttach runs before onCreateView in the fragment lifecycle, so context is normally
            // set here. The null check guards the ad request anyway.
            if (this.context != null) {
                String nativeAdMain = MyApplicationClass.getNativeAdId();
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this.context, nativeAdMain);
                adLoaderBuilder.forNativeAd(new NativeAdLoader(this));
                adLoaderBuilder.withAdListener(new AdVisibilityListener(this));
                AdLoader adLoader = adLoaderBuilder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The SDK must be initialized before downloadTweetMedia calls TwitterCore.getInstance().
        // This runs every time the view is created.
        TwitterConfig config = new TwitterConfig.Builder(requireActivity())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET"))
                .debug(true)
                .build();
        Twitter.initialize(config);
        Intent extras = requireActivity().getIntent();

        String action = extras.getAction();
        String type = extras.getType();
        // Only a plain-text SEND intent pre-fills the URL box.
        if ("android.intent.action.SEND".equals(action) && "text/plain".equals(type)) {
            String s = extras.getStringExtra("android.intent.extra.TEXT");
            if (s != null) {
                try {
                    // The text is split on single spaces. Text with spaces uses the fifth token:
                    // "a b c d link" yields "link". Text without spaces is used whole. When there
                    // are fewer than five tokens, the exception is swallowed and the box stays
                    // empty.
                    if(s.split("\\ ").length > 1){
                        urlInput.setText(s.split("\\ ")[4]);
                    } else {
                        urlInput.setText(s.split("\\ ")[0]);
                    }
                } catch (Exception ignored) {
                }
            }
        }


        // Built in code rather than found in the layout. downloadTweetMedia only toggles its
        // visibility.
        progressBar = new ProgressBar(requireActivity());
        rootView.findViewById(R.id.btn_paste).setOnClickListener(new PasteButtonClickListener(TwitterDownloadFragment.this));
        rootView.findViewById(R.id.btn_download).setOnClickListener(new SearchClickListener(TwitterDownloadFragment.this));
        rootView.findViewById(R.id.dialog).setOnClickListener(new OpenMediaClickListener(TwitterDownloadFragment.this));
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // A no-argument Handler posts to the current thread's looper, so the runnable runs on the
        // main thread 200 ms after resume.
        new Handler().postDelayed(new ClipboardPasteRunnable(TwitterDownloadFragment.this), 200);
        try {
            // An empty filePath means nothing has finished downloading in this fragment, and the
            // preview is then left as it is.
            if (!this.filePath.equals("")) {
                // Shows the preview only while the last saved file is still on disk, so deleting
                // the file elsewhere hides it on return.
                if (new File(this.filePath).exists()) {
                    this.rootView.findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                } else {
                    this.rootView.findViewById(R.id.dialog).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh, untitled, full-width dialog on each call. isLogin chooses whether the login
     * control or the OK button is visible, and both OK and close use the dismiss listener.
     */
    public void showAlertDialog(String message, boolean isLogin) {
        try {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);

            if (isLogin) {
                dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.login).setVisibility(View.GONE);
            }

            ((TextView) dialog.findViewById(R.id.text1)).setText(message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.findViewById(R.id.close).setOnClickListener(new DismissDialogClickListener(dialog));
            // A dialog built on this call is never showing yet, so dialogShown alone decides. Once
            // one alert has been shown, later calls build a dialog but do not display it.
            if (!dialog.isShowing() && !dialogShown) {
                dialog.show();
                dialogShown = true;
            }

            // The dismiss listener is attached after show(), and it takes effect when the dialog
            // is later dismissed.
            dialog.setOnDismissListener(new DialogDismissListener(TwitterDownloadFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared alert for any link that parseTweetId or the tweet lookup cannot use.
     */
    public final void showUrlError() {
        showAlertDialog("Something went wrong with this URL.", false);
    }

    /**
     * Shows the loaders, then asks the statuses/show endpoint for the tweet asynchronously. The
     * callback decides from the tweet's media entities what goes into downloadItems and which task
     * runs. Every error branch hides the loaders and shows an alert.
     */
    public final void downloadTweetMedia(Long tweetId, final String fileName) {
        progressBar.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.VISIBLE);

        TwitterCore.getInstance().getApiClient().getStatusesService().show(tweetId, null, null, null).enqueue(new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                String photoUrl = null;
                TweetEntities extendedEntities = result.data.extendedEntities;
                // A tweet with neither extended nor basic media entities has nothing to download.
                if (extendedEntities == null && result.data.entities.media == null) {
                    loadingAnimation.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    showAlertDialog("Something went wrong with this URL.", false);

                } else if (extendedEntities != null) {
                    int size = extendedEntities.media.size();
                    if (size <= 0) {
                        loadingAnimation.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        showAlertDialog("Not Supported", false);

                    } else if (result.data.extendedEntities.media.get(0).type.equals("video") || result.data.extendedEntities.media.get(0).type.equals("animated_gif")) {

                        // Used only for the .m3u8 case below. The .mp4 case names the file from
                        // its URL instead.
                        String fName = fileName + ".mp4";

                        // The first variant's URL picks the path. A URL without "video" ends the
                        // callback with nothing queued.
                        String url = result.data.extendedEntities.media.get(0).videoInfo.variants.get(0).url;
                        if (!url.contains("video")) {
                            return;

                        } else if (url.contains(".mp4")) {
                            try {
                                if (result.data.extendedEntities.media.get(0).videoInfo.variants.get(0) != null) {
                                    String path = result.data.extendedEntities.media.get(0).videoInfo.variants.get(0).url;
                                    ModelDownload modelDownload = new ModelDownload();
                                    modelDownload.setPath(path);
                                    // The file name is the last path segment with any query string
                                    // removed: ".../vid/abc.mp4?tag=12" becomes "abc.mp4". The
                                    // existence check below uses the same name.
                                    modelDownload.setName(StringUtils.substringBefore(StringUtils.substringAfterLast(path, "/"), "?"));
                                    modelDownload.setType("video");
                                    downloadItems.add(modelDownload);
                                    loadingAnimation.setVisibility(View.GONE);
                                    if (!new File(downloadDir + "/" + StringUtils.substringBefore(StringUtils.substringAfterLast(path, "/"), "?")).exists()) {
                                        new DownloadTask().execute(new String[0]);
                                    } else {
                                        downloadItems.clear();
                                        Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                loadingAnimation.setVisibility(View.GONE);
                            }

                        } else if (url.contains(".m3u8") && result.data.extendedEntities.media.get(0).videoInfo.variants.get(1) != null) {
                            String path = result.data.extendedEntities.media.get(0).videoInfo.variants.get(1).url;
                            ModelDownload modelDownload2 = new ModelDownload();
                            modelDownload2.setPath(path);
                            modelDownload2.setName(fName);
                            modelDownload2.setType("video");
                            downloadItems.add(modelDownload2);
                            loadingAnimation.setVisibility(View.GONE);
                            new DownloadTask().execute(new String[0]);
                        }
                    } else if (result.data.extendedEntities.media.get(0).type.equals("photo")) {
                        // Collects every photo of the tweet in order, each named by the last
                        // segment of its URL. The counter moves on only after an item has been
                        // queued.
                        int i = 0;
                        while (true) {
                            try {
                                if (size <= i) {
                                    break;
                                }
                                if (result.data.extendedEntities.media.get(i).mediaUrlHttps != null) {
                                    photoUrl = result.data.extendedEntities.media.get(i).mediaUrlHttps;
                                    ModelDownload modelDownload = new ModelDownload();
                                    modelDownload.setPath(photoUrl);
                                    modelDownload.setName(StringUtils.substringAfterLast(photoUrl, "/"));
                                    modelDownload.setType("photo");
                                    downloadItems.add(modelDownload);
                                    loadingAnimation.setVisibility(View.GONE);
                                    i++;
                                }
                            } catch (IndexOutOfBoundsException e) {
                                loadingAnimation.setVisibility(View.GONE);
                            }
                        }
                        // Only the last photo's name is checked. With photos a.jpg and b.jpg, an
                        // existing b.jpg skips the whole set and shows the toast.
                        String filePath = downloadDir + "/" + StringUtils.substringAfterLast(photoUrl, "/");
                        if (!new File(filePath).exists()) {
                            // Several photos go to MultiDownloadTask and a single photo goes to
                            // DownloadTask, which reads only the first queued item.
                            if (downloadItems.size() > 1) {
                                new MultiDownloadTask().execute(new String[0]);
                            } else {
                                new DownloadTask().execute(new String[0]);
                            }
                        } else {
                            downloadItems.clear();
                            Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        loadingAnimation.setVisibility(View.GONE);
                        showAlertDialog("Not Supported", false);

                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    loadingAnimation.setVisibility(View.GONE);
                    showAlertDialog("Not Supported", false);

                }
            }

            @Override
            public void failure(TwitterException exception) {
                loadingAnimation.setVisibility(View.GONE);
                showAlertDialog("Check internet connection", false);

                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public final Long parseTweetId(String url) {
        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            showUrlError();
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Created in onPreExecute. It is set to null once dismissed, which stops later progress
         * updates.
         */
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... strs) {
            OutputStream output = null;
            InputStream input = null;
            HttpURLConnection connection = null;
            try {
                boolean completed = false;
                try {
                    // The connection is wrapped by Firebase Performance so the request is
                    // recorded. The download itself is unchanged.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(downloadItems.get(0).getPath()).openConnection());
                    connection.connect();
                    if (connection.getResponseCode() == 200) {
                        // getContentLength returns -1 when the server sends no length, and
                        // progress is then not published.
                        int totalSize = connection.getContentLength();
                        input = connection.getInputStream();
                        // An existing file of the same name is overwritten, not appended to.
                        output = new FileOutputStream(downloadDir + "/" + downloadItems.get(0).getName(), false);
                        byte[] data = new byte[4096];
                        long total = 0;
                        while (true) {
                            int count = input.read(data);
                            if (count == -1) {
                                completed = true;
                                break;
                            } else if (isCancelled()) {
                                input.close();
                                break;
                            } else {
                                total += (long) count;
                                if (totalSize > 0) {
                                    // The multiply happens in long arithmetic, so large files do
                                    // not overflow int. For example, 2048 of 8192 bytes gives 25.
                                    publishProgress((int) ((100 * total) / totalSize));
                                }
                                output.write(data, 0, count);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // a failed download leaves the saved name unchanged
                } finally {
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // saveDirectory and fileName are set only after a full download, and onPostExecute
                // works from them. After a failure they stay empty.
                if (completed) {
                    saveDirectory = downloadDir + "/";
                    fileName = downloadItems.get(0).getName();
                }
            } catch (Exception e) {
                // Reached only by an exception outside the download block. The dialog is dismissed
                // and its reference dropped, and onPostExecute then skips the dismiss.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
            // onPostExecute does not read the result. It works only from saveDirectory and
            // fileName.
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setProgress(numArr[0]);
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A download that fails leaves no earlier file to confirm or preview.
            saveDirectory = "";
            fileName = "";
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public void onPostExecute(String result) {
            try {
                if (new File(saveDirectory + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // Clearing the queue lets the next tweet start from index 0.
                if (downloadItems.size() != 0) {
                    downloadItems.clear();
                }
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored2) {
                } finally {
                    progressDialog = null;
                }
            } catch (Exception e3) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
            AppUtils.isPaused = true;
            try {
                // The media scanner broadcast lets gallery apps find the new file. filePath is
                // updated even after a failure, when both parts are empty, so onResume then leaves
                // the preview as it is.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDirectory + fileName))));
                filePath = saveDirectory + fileName;
                if (new File(filePath).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // The preview appears only when a name was recorded. Glide loads the local path
                // into the thumbnail, and the play icon marks names containing ".mp4".
                if (!fileName.equals("")) {
                    dialogLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(saveDirectory + fileName)) {
                        Glide.with(TwitterDownloadFragment.this).load(saveDirectory + fileName).into((ImageView) rootView.findViewById(R.id.img));
                    }
                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    if (fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    }
                } else {
                    dialogLayout.setVisibility(View.GONE);
                }
            } catch (Exception e5) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
                e5.printStackTrace();
            }
        }
    }

    /**
     * Downloads every queued item in order over one connection per item. It stops at the first
     * non-200 status or exception and returns a message string, which onPostExecute does not read.
     */
    public class MultiDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        /**
         * The streams and connection live in fields so the finally block of each round can close
         * them.
         */
        public InputStream inputStream;
        public OutputStream outputStream;
        public HttpURLConnection connection;

        public MultiDownloadTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            int position = 0;
            while (true) {
                try {
                    if (position >= downloadItems.size()) {
                        return null;
                    }
                    try {
                        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(downloadItems.get(position).getPath()).openConnection());
                        this.connection.connect();
                        if (this.connection.getResponseCode() != 200) {
                            // Returning here skips the saveDirectory and fileName update, so the
                            // preview shows the last file that did succeed.
                            return "Server returned HTTP " + this.connection.getResponseCode() + " " + this.connection.getResponseMessage();
                        }
                        int totalSize = this.connection.getContentLength();
                        this.inputStream = this.connection.getInputStream();
                        this.outputStream = new FileOutputStream(downloadDir + "/" + downloadItems.get(position).getName(), false);
                        byte[] data = new byte[4096];
                        while (true) {
                            int count = this.inputStream.read(data);
                            if (count == -1) {
                                break;
                            } else if (isCancelled()) {
                                this.inputStream.close();
                                return null;
                            } else {
                                // progress counts files, not bytes
                                if (totalSize > 0) {
                                    // The dialog's maximum is the item count, so with three photos
                                    // the bar reads 0, then 1, then 2 and never reaches 3.
                                    publishProgress(position);
                                }
                                this.outputStream.write(data, 0, count);
                            }
                        }
                    } catch (Exception e) {
                        return e.toString();
                    } finally {
                        try {
                            if (this.outputStream != null) {
                                this.outputStream.close();
                            }
                            if (this.inputStream != null) {
                                this.inputStream.close();
                            }
                        } catch (IOException ignored) {
                        }
                        if (this.connection != null) {
                            this.connection.disconnect();
                        }
                    }
                    // Recorded after each file, so when the loop ends these name the last item
                    // saved.
                    saveDirectory = downloadDir + "/";
                    fileName = downloadItems.get(position).getName();
                    position++;
                } catch (Exception ignored) {
                    return null;
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
            progressDialog.setProgress(numArr[0]);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A download that fails leaves no earlier file to confirm or preview.
            saveDirectory = "";
            fileName = "";
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMax(downloadItems.size());
            progressDialog.setCancelable(false);
            try {
                if (!requireActivity().isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPostExecute(String result) {
            if (downloadItems.size() != 0) {
                downloadItems.clear();
            }
            AppUtils.isPaused = true;
            loadingAnimation.setVisibility(View.GONE);
            try {
                if (!requireActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored2) {
            }
            try {
                // The broadcast asks the media scanner to index only the last saved file.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDirectory + fileName))));
                if (new File(saveDirectory + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                if (!fileName.equals("")) {
                    dialogLayout.setVisibility(View.VISIBLE);
                    filePath = saveDirectory + fileName;
                    if (!TextUtils.isEmpty(filePath)) {
                        Glide.with(requireActivity()).load(filePath).into((ImageView) rootView.findViewById(R.id.img));
                    }
                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    if (fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    }
                } else {
                    dialogLayout.setVisibility(View.GONE);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }
}
