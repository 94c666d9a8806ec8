/*
 * Orders ModelWhatsappStatus items newest first by getDate, because the arguments are swapped in
 * Long.compare: dates 5 and 9 give compare = 1, so 9 sorts ahead. Items of any other type fail the
 * cast.
 */
package app.gartaro;

import java.util.Comparator;

import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

public final class DateComparator implements Comparator {
    public static final DateComparator INSTANCE = new DateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ModelWhatsappStatus whatsappStatus = (ModelWhatsappStatus) obj;
        ModelWhatsappStatus whatsappStatus2 = (ModelWhatsappStatus) obj2;
        return Long.compare(whatsappStatus2.getDate(), whatsappStatus.getDate());
    }
}
