/*
 * Orders files newest first by comparing the second file's lastModified against the first's. Equal
 * times compare as equal.
 */
package app.gartaro;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return Long.valueOf(file2.lastModified()).compareTo(file.lastModified());
    }
}
