package video.downloader.freevideodownloader.dp_download.database;

import android.content.Context;

import j.t.i_2;
import app.db.user.UserDao;

public abstract class DatabaseApp extends i_2 {

    public static DatabaseApp instance;

    /**
     * Builds the database once and caches it in a static field; the application context is used so
     * no shorter-lived context is kept. "instadp" is the file name.
     */
    public static DatabaseApp getDatabase(Context context) {
        if (instance == null) {
            i_2.a builder = j.s.a.k(context.getApplicationContext(), DatabaseApp.class, "instadp");
            builder.i = false;
            builder.j_3 = true;
            builder.h = true;
            instance = (DatabaseApp) builder.b();
        }

        return instance;
    }

    public abstract UserDao getUserDao();


}
