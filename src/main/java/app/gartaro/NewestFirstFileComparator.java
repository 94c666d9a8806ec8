/*
 * Raw Comparator over File objects that sorts by lastModified descending, the same order as
 * NewestFirstComparator. Non-File elements throw ClassCastException.
 */
package app.gartaro;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstFileComparator implements Comparator {
    public static final NewestFirstFileComparator INSTANCE = new NewestFirstFileComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return Long.valueOf(file2.lastModified()).compareTo(file.lastModified());
    }
}
