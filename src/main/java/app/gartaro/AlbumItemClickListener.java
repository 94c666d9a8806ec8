/*
 * Opens the photo-creation screen for a tapped album. The grid's item click reads the album at
 * that position in the fragment's albums list and passes its url as the "Name" extra.
 */
package app.gartaro;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final AlbumFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
        AlbumFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Intent i = new Intent(fragment.requireActivity(), Activity_MyPhotoCreation.class);
        // The click position indexes fragment.albums directly, so the grid's rows must stay in the
        // same order as that list.
        i.putExtra("Name", fragment.albums.get(position).url);
        fragment.startActivity(i);
    }

    public AlbumItemClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }
}
