/*
 * Lists status images and videos from the .Statuses media folder in a two-column grid. On API 29
 * and below, loadStatuses reads the folder through File. Above that it reads a document tree that
 * the user grants in the system folder picker; the tree URI and a check_permission flag are stored
 * in shared preferences and read back on create and resume. Listing runs in an AsyncTask: the
 * worker thread builds statuses, then onPostExecute sets a new adapter or shows the empty text.
 * The static refreshOnResume flag requests one reload on the next resume.
 */
package app.gartaro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.media.AppUtils;
import app.media.actions.WhatsappStatusAdapter;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

public class WhatsappStatusFragment extends Fragment {
    /**
     * Static, so it is shared by all instances. The next onResume of any instance clears it and
     * reloads once.
     */
    public static boolean refreshOnResume;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public WhatsappStatusAdapter statusAdapter;
    /**
     * Replaced rather than cleared on each load, so the adapter from the previous load keeps its
     * own list.
     */
    public ArrayList<ModelWhatsappStatus> statuses;
    /**
     * Tree URI string from the "whatsapp_pref" file, read again on create, on resume and after a
     * grant.
     */
    public String whatsappUri;
    public LinearLayout permissionLayout;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The "rate" preference file, which holds the check_permission flag. The tree URI is kept in a
     * separate file.
     */
    public SharedPreferences prefs;
    public ShimmerFrameLayout shimmerLayout;
    public FileObserver statusObserver;

    // Opens the system folder picker, pointed at the WhatsApp statuses folder where possible.
    public void requestFolderAccess() {
        Intent intent;
        StorageManager storageMan = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);
        String uriStr;

        String nativePath = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        File nomediaNativePath = new File(nativePath);
        // The scoped media location is preferred when it exists on disk. Otherwise the older
        // folder at the storage root is used.
        if (nomediaNativePath.isDirectory()) {
            uriStr = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            uriStr = "WhatsApp%2FMedia%2F.Statuses";
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and above, the picker's own initial root URI is rewritten to a document
            // URI. The encoded folder path is appended after %3A, the encoded colon, so the picker
            // opens at that folder.
            intent = storageMan.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            String scheme = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
            uriStr = scheme.replace("/root/", "/document/") + "%3A" + uriStr;
        } else {
            // Below API 29, only the encoded relative path is given as the initial URI.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        }
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uriStr));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            // 1011 is the request code onActivityResult checks. If no picker activity exists, the
            // failure is logged and nothing else happens.
            startActivityForResult(intent, 1011);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        statuses = new ArrayList<>();
        prefs = requireActivity().getSharedPreferences("rate", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        permissionLayout = rootView.findViewById(R.id.lay_permission);
        recyclerView = rootView.findViewById(R.id.rv_fileList);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        emptyText = rootView.findViewById(R.id.tv_NoResult);
        rootView.findViewById(R.id.btn_permission).setOnClickListener(new OwnerClickListener(this));
        // Above API 29 nothing loads until a folder grant is recorded; the permission layout and
        // its button show instead. Lower versions load at once.
        if (Build.VERSION.SDK_INT > 29) {
            if (prefs.getBoolean("check_permission", false)) {
                permissionLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
                whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
                loadStatuses();
                // The observer is started only on this path. A grant made later starts its own
                // observer in onActivityResult.
                statusObserver = new MediaFileObserver(this,
                        Environment.getExternalStorageDirectory() + "/" + "Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/");
                statusObserver.startWatching();
            } else {
                permissionLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
            }
        } else {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            loadStatuses();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusObserver != null) {
            // Stopped here so that file events no longer reach a destroyed fragment.
            statusObserver.stopWatching();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > 29) {
            // The permission layout follows the stored flag every time the fragment resumes.
            if (!prefs.getBoolean("check_permission", false)) {
                permissionLayout.setVisibility(View.VISIBLE);
            } else {
                permissionLayout.setVisibility(View.GONE);
            }
        }
        whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
        // Cleared before loading, so each setting of the flag causes one reload.
        if (refreshOnResume) {
            refreshOnResume = false;
            loadStatuses();
        }
    }

    @SuppressLint("ResourceType")
    public void loadStatuses() {
        // Each load fills a new list; the adapter keeps the list it was given until
        // onPostExecute hands it the new one.
        if (statuses.size() > 0) {
            statuses = new ArrayList<>();
        }
        String statusPath;

        File whatsappPath = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/");
        // Both the File mode and the tree mode need one of these folders to exist on disk. If
        // neither exists, only the empty text is shown.
        if (whatsappPath.exists()) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        } else {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
        }
        if (new File(statusPath).exists()) {
            File statusDirectory = new File(statusPath);
            // Listed on the calling thread before the task starts. The worker uses this listing
            // only below API 30.
            File[] statusFiles = statusDirectory.listFiles();
            // A one-element array lets the anonymous task write the value, since captured locals
            // must be effectively final.
            String[] statusUri = {""};
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // From Android 11 the statuses are read through the granted document tree.
                        try {
                            // Throws if the fragment is detached. The catch below then ends the
                            // load with the list as it stands.
                            requireActivity();
                            Uri initialUri = Uri.parse(whatsappUri);
                            // Turns the stored tree URI into the document URI of the tree's root
                            // folder, whose children collectStatuses lists.
                            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(
                                    initialUri, DocumentsContract.getTreeDocumentId(initialUri));
                            // Replaces the list wholesale. On an exception the new empty list
                            // remains, so the empty text is shown.
                            statuses = collectStatuses(WhatsappStatusFragment.this, docUri);
                            return null;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    } else if (statusFiles != null && statusFiles.length != 0) {
                        for (File statusFile : statusFiles) {
                            // Kept when the name ends in ".jpg", "gif" or ".mp4". For example,
                            // a.jpg and b.mp4 are kept and c.png is not.
                            if (statusFile.getName().endsWith(".jpg") ||
                                    statusFile.getName().endsWith("gif") ||
                                    statusFile.getName().endsWith(".mp4")) {
                                StringBuilder sb = new StringBuilder();
                                // new File drops the trailing slash of statusPath. For example,
                                // ".../.Statuses/" becomes ".../.Statuses", then "/" and "x.jpg"
                                // follow.
                                sb.append(new File(statusPath));
                                sb.append("/");
                                sb.append(statusFile.getName());

                                statusUri[0] = sb.toString();
                                ModelWhatsappStatus whatsappModel = new ModelWhatsappStatus(
                                        statusFile.getName(),
                                        Uri.fromFile(statusFile),
                                        statusUri[0],
                                        "",
                                        0
                                );
                                statuses.add(whatsappModel);
                            }
                        }
                        // Only reverses the order listFiles returned. This mode applies no date
                        // sort, unlike the tree mode.
                        Collections.reverse(statuses);
                        return null;
                    } else {
                        return null;
                    }
                }

                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // Runs on the main thread. A non-empty result gets a new adapter over the
                    // current statuses list; an empty one hides the grid and shows the empty text.
                    // The shimmer is stopped in both cases.
                    if (statuses.size() > 0) {
                        emptyText.setVisibility(View.GONE);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        statusAdapter = new WhatsappStatusAdapter(getActivity(), statuses);
                        recyclerView.setAdapter(statusAdapter);
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }.execute();
            return;
        }
        try {
            // Only the empty text changes here. The grid and the shimmer are left as the caller
            // set them.
            emptyText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent resultData) {
        Uri treeUri;
        // Handles only the picker result for request 1011, on API 30 and above, and only when the
        // user confirmed.
        if (Build.VERSION.SDK_INT > 29 && reqCode == 1011 && resCode == Activity.RESULT_OK) {
            treeUri = resultData.getData();
            // Accepted only for exactly this tree: the Android/media statuses folder on primary
            // storage. Picking any other folder, a subfolder included, shows the wrong-folder
            // toast.
            if (treeUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                try {
                    // Taking the persistable read permission keeps access across restarts. A
                    // failure is logged and setup continues.
                    requireActivity().getContentResolver().takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor editor = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                editor.putString("whatsapp", treeUri.toString());
                editor.apply();
                // check_permission is what onCreateView and onResume read to skip the permission
                // layout.
                prefsEditor.putBoolean("check_permission", true);
                prefsEditor.apply();
                permissionLayout.setVisibility(View.GONE);
                whatsappUri = requireActivity().getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
                // Setting isSharing stops collectStatuses from reopening the picker when a read
                // comes back empty.
                AppUtils.isSharing = true;
                loadStatuses();
                // Replaces whatever observer the field held. onEvent runs on the observer's own
                // thread, not the main thread.
                statusObserver = new FileObserver(Environment.getExternalStorageDirectory() + "/" + "Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/") {

                    @Override
                    public void onEvent(int event, String path) {
                        if (event == FileObserver.MOVED_TO) {
                            // With an empty list, any move into the folder reloads. Otherwise a
                            // reload runs for each listed status whose path lacks the moved name.
                            // For example, with 3 listed and one new file, loadStatuses runs 3
                            // times.
                            if (path != null && statuses.size() == 0) loadStatuses();
                            for (int i = 0; i < statuses.size(); i++) {
                                if (path != null && !statuses.get(i).getPath().contains(path)) {
                                    loadStatuses();
                                }
                            }
                        }
                    }
                };
                statusObserver.startWatching();
            } else {
                Toast.makeText(requireActivity(), "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Queries the children of the given tree document for id, name and modified time. It keeps
     * .png, .jpg and .mp4 entries whose URI has no .nomedia, then sorts them with DateComparator.
     * Each model is built from the document URI string and the parsed modified time. Exceptions
     * from the query propagate to the caller.
     */
    public static ArrayList collectStatuses(WhatsappStatusFragment whatsappFragment, Uri uri) {
        Objects.requireNonNull(whatsappFragment);
        ArrayList arrayList = new ArrayList();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        String[] projection = new String[]{"document_id", "_display_name", "last_modified"};
        try (Cursor cursor = whatsappFragment.requireActivity().getContentResolver().query(childrenUri, projection, null, null, null)) {
            while (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                // Read as a string, then parsed with Long.parseLong when the model is built.
                String lastModified = cursor.getString(2);
                Uri documentUri = DocumentsContract.
                        buildDocumentUriUsingTree(uri, documentId);
                // getLastPathSegment returns the decoded document id, for example
                // primary:.../.Statuses/abc.jpg, so the extension test sees the file name at its
                // end. Unlike the File mode, .png is kept and gif is not.
                if (!documentUri.toString().contains(".nomedia") &&
                        !documentUri.toString().equals("") &&
                        (documentUri.getLastPathSegment().endsWith(".png") ||
                                documentUri.getLastPathSegment().endsWith(".jpg") ||
                                documentUri.getLastPathSegment().endsWith(".mp4"))) {
                    arrayList.add(new ModelWhatsappStatus(documentUri.toString(),
                            documentUri, documentUri.toString(),
                            documentUri.toString(),
                            Long.parseLong(lastModified)));
                }
            }
        }
        // Sorted here before the empty check, so the order does not depend on what the provider
        // returns.
        Collections.sort(arrayList, DateComparator.INSTANCE);
        // Nothing readable in the granted tree: ask for folder access again.
        if (arrayList.size() == 0 && !AppUtils.isSharing) {
            whatsappFragment.requestFolderAccess();
        }
        return arrayList;
    }
}
