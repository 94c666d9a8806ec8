/*
 * Handles the Retrofit result of the category request by merging each category's id, name and
 * preview images into collections on MyApplicationClass, then rebuilding the MediaBucket lists
 * from them. Those collections outlive a single call, so ids are appended only when new and names
 * stay index-aligned with ids. The first pass merges the response into folderIds,
 * selectedImagePaths and cachedMedia. The second replaces cachedObjects and items with one bucket
 * per folder id and tells the activity the categories are ready. A failed call only hides the
 * loading view and shows a toast.
 */
package app.creator;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.creator.model.MediaBucket;
import app.creator.model.MediaItem;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;
import video.downloader.freevideodownloader.model.Creater_Model;

public class CreaterResponseCallback implements Callback<Creater_Model> {
    /**
     * Activity whose loading view is hidden once buckets are built and which is passed to
     * onCategoriesLoaded.
     */
    public final Activity_ScrollableTabs_Creater activity;

    public CreaterResponseCallback(Activity_ScrollableTabs_Creater scrollableTabs_creater) {
        this.activity = scrollableTabs_creater;
    }

    /**
     * On a network failure the loading view is hidden and the user is told to check the
     * connection; no buckets are built.
     */
    @Override
    public void onFailure(Call<Creater_Model> call, Throwable throwable) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<Creater_Model> call, Response<Creater_Model> response) {

        ArrayList<MediaItem> mediaList;
        try {
            // Only an HTTP 200 with a body whose status flag is true is processed; any other
            // response leaves the shared collections and the loading view unchanged.
            if (response.raw().code() == 200 && response.body() != null && response.body().isStatus()) {
                // Collect category ids, names and preview items from the response
                int i = 0;
                while (i < response.body().getData().size()) {
                    // The contains check keeps folderIds free of duplicates across repeated
                    // responses: if ids 5 and 7 are already stored, a second response with the
                    // same ids adds nothing.
                    if (!video.downloader.freevideodownloader.MyApplicationClass.folderIds.contains(String.valueOf((response.body().getData().get(i)).getId()))) {
                        video.downloader.freevideodownloader.MyApplicationClass.folderIds.add(String.valueOf((response.body().getData().get(i)).getId()));
                    }
                    // Stores the category's position in this response, not its id, and only once
                    // per value.
                    if (!video.downloader.freevideodownloader.MyApplicationClass.selectedImageIds.contains(i)) {
                        video.downloader.freevideodownloader.MyApplicationClass.selectedImageIds.add(i);
                    }
                    // Bucket names are read from selectedImagePaths at the same index as
                    // folderIds, so a name is added whenever its id was, even a repeated name.
                    if (video.downloader.freevideodownloader.MyApplicationClass.selectedImagePaths.size() < video.downloader.freevideodownloader.MyApplicationClass.folderIds.size()) {
                        video.downloader.freevideodownloader.MyApplicationClass.selectedImagePaths.add((response.body().getData().get(i)).getCat_name());
                    }
                    if (!video.downloader.freevideodownloader.MyApplicationClass.selectedPositions.contains(1)) {
                        video.downloader.freevideodownloader.MyApplicationClass.selectedPositions.add(Integer.valueOf(1));
                    }
                    ArrayList categoryItems = new ArrayList();
                    for (int imageIndex = 0; imageIndex < (response.body().getData().get(i)).getImage().size(); imageIndex++) {
                        MediaItem mediaItem = new MediaItem();
                        String.valueOf((response.body().getData().get(i)).getImage().get(imageIndex).getCat_id());

                        String cat_name = (response.body().getData().get(i)).getCat_name();


                        mediaItem.categoryName = cat_name;
                        mediaItem.selected = false;
                        mediaItem.previewUrl = (response.body().getData().get(i)).getImage().get(imageIndex).getPreview();
                        mediaList = categoryItems;
                        mediaList.add(mediaItem);
                        // The whole category list, not just this item, is stored under the image's
                        // cat_id, so each later image overwrites that entry with the same, longer
                        // list; the second pass reads it back by the category id string.
                        video.downloader.freevideodownloader.MyApplicationClass.cachedMedia.put(String.valueOf((response.body().getData().get(i)).getImage().get(imageIndex).getCat_id()), mediaList);

                    }
                    i++;
                }
                try {
                    // Rebuild one bucket per collected category
                    video.downloader.freevideodownloader.MyApplicationClass.cachedObjects = new ArrayList();
                    video.downloader.freevideodownloader.MyApplicationClass.items = new ArrayList();
                    this.activity.loadingView.setVisibility(View.GONE);
                    for (int folderIndex = 0; folderIndex < video.downloader.freevideodownloader.MyApplicationClass.folderIds.size(); folderIndex++) {
                        // Each bucket gets its own new list, which is filled from cachedMedia only
                        // after it has been handed to the bucket.
                        video.downloader.freevideodownloader.MyApplicationClass.pendingItems = new ArrayList();
                        // The bucket name is read from selectedImagePaths at the same index as the
                        // id, which relies on the alignment kept in the first pass.
                        MediaBucket mediaBucket = new MediaBucket(video.downloader.freevideodownloader.MyApplicationClass.selectedImagePaths.get(folderIndex), video.downloader.freevideodownloader.MyApplicationClass.pendingItems);
                        video.downloader.freevideodownloader.MyApplicationClass.cachedObjects.add(mediaBucket);
                        video.downloader.freevideodownloader.MyApplicationClass.items.add(mediaBucket);
                        String folderId = "" + video.downloader.freevideodownloader.MyApplicationClass.folderIds.get(folderIndex);

                        // A folder id with no cachedMedia entry gives zero iterations and so an
                        // empty bucket.
                        for (int itemIndex = 0; itemIndex < (video.downloader.freevideodownloader.MyApplicationClass.cachedMedia.get(folderId) != null ? video.downloader.freevideodownloader.MyApplicationClass.cachedMedia.get(folderId).size() : 0); itemIndex++) {
                            List<MediaItem> list = video.downloader.freevideodownloader.MyApplicationClass.pendingItems;
                            ArrayList<MediaItem> cachedList = video.downloader.freevideodownloader.MyApplicationClass.cachedMedia.get(folderId);
                            if (cachedList == null) {
                                mediaList = new ArrayList<>();
                            } else {
                                mediaList = cachedList;
                            }
                            list.add(mediaList.get(itemIndex));
                        }

                    }
                    // Called only after every bucket has been built, so the activity sees the
                    // complete items list.
                    Activity_ScrollableTabs_Creater.onCategoriesLoaded(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while building buckets still hides the loading view, but
                    // onCategoriesLoaded is then not called.
                    this.activity.loadingView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Errors while merging the response are only logged, and the loading view stays as it
            // was.
            e.printStackTrace();
        }
    }
}
