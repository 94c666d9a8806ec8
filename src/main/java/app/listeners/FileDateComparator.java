/*
 * Orders File objects by last-modified time, newest first, through one shared raw Comparator
 * instance; any argument that is not a File fails the cast.
 */
package app.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {
    public static final FileDateComparator instance = new FileDateComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // Newest file first
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
