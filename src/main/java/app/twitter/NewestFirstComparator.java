/*
 * Orders files by last-modified time, newest first. The comparison swaps its arguments, so a file
 * modified at 200 sorts before one modified at 100.
 */
package app.twitter;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator<File> {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    @Override
    public final int compare(File f1, File f2) {
        return Long.valueOf(f2.lastModified())
                   .compareTo(f1.lastModified());
    }
}
