package app.gartaro;

import android.os.FileObserver;

public class MediaFileObserver extends FileObserver {
    public final WhatsappStatusFragment owner;
    public MediaFileObserver(WhatsappStatusFragment owner, String path) {
        super(path);
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String path) {
        // Only MOVED_TO events count. An empty list reloads at once; otherwise loadStatuses runs
        // once for each status whose path lacks the event path, so it can run several times.
        if(event == FileObserver.MOVED_TO){
            if (path != null && owner.statuses.size() == 0) owner.loadStatuses();
            for (int i = 0; i < owner.statuses.size(); i++)
                if (path != null)
                    if (!owner.statuses.get(i).getPath().contains(path))
                        owner.loadStatuses();
        }
    }
}
