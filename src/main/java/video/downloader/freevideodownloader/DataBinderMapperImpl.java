/*
 * Supplies Android data binding's mapper, whose collectDependencies returns a one-element list
 * holding the base-adapters library's mapper, so binding lookups also reach that library.
 */
package video.downloader.freevideodownloader;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
