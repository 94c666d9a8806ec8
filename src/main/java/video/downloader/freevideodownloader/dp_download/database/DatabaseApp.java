/*
 * Room database whose one instance is built on the first getDatabase call and reused afterward;
 * userDao is its only DAO accessor.
 */
package video.downloader.freevideodownloader.dp_download.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.user.UserDao;

public abstract class DatabaseApp extends RoomDatabase {

    public static DatabaseApp instance;

    public static DatabaseApp getDatabase(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<DatabaseApp> builder = Room.databaseBuilder(context.getApplicationContext(), DatabaseApp.class, "instadp");
            // When a schema version changes and no migration exists, tables are dropped and
            // recreated, losing stored rows.
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }

        return instance;
    }

    public abstract UserDao userDao();


}
