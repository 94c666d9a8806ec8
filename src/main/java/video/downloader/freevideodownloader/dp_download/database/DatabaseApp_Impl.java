/*
 * Room implementation of DatabaseApp that opens the SQLite file through the configured helper
 * factory and lazily creates one shared UserDao. While the file is created, opened or migrated,
 * the delegate builds, validates or drops the User table. Room calls createOpenHelper and
 * createInvalidationTracker during initialization, before any DAO query runs.
 */
package video.downloader.freevideodownloader.dp_download.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.db.user.UserDao;
import app.db.user.UserDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseApp_Impl extends DatabaseApp {
    public volatile UserDao userDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        Context context = configuration.context;
        String name = configuration.name;
        // Room compares schema version 8 and the identity hash passed after the delegate with the
        // hash stored in the file to detect a changed schema.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (DatabaseApp_Impl.this.mCallbacks != null) {
                    int size = DatabaseApp_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks registered on the builder run here once a new file has been
                        // created.
                        DatabaseApp_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker starts and the callbacks run, so they can already
                // see it.
                DatabaseApp_Impl.this.mDatabase = db;
                DatabaseApp_Impl.this.internalInitInvalidationTracker(db);
                if (DatabaseApp_Impl.this.mCallbacks != null) {
                    int size = DatabaseApp_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseApp_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns here must match the expected map in validateMigration(); id is the only non-null
                // text-free key and autoincrements.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                // The master table holds a single row under a fixed id with the identity hash,
                // which is read back on later opens to check the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f312b79bf3260ccf9f1354659b94ab88\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only User is dropped; a destructive migration uses this to rebuild the schema.
                db.execSQL("DROP TABLE IF EXISTS `User`");
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // Each Column takes a name, a type, whether it is NOT NULL and its primary-key
                // position, where 0 means not in the key and id is position 1; capacity 9 fits the
                // nine columns.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                hashMap.put("dp", new TableInfo.Column("dp", "TEXT", false, 0));
                hashMap.put("hd_dp", new TableInfo.Column("hd_dp", "TEXT", false, 0));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0));
                hashMap.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                TableInfo expected = new TableInfo("User", hashMap, new HashSet<>(0), new HashSet<>(0));
                // Reads the live schema of User after a migration, so it can be compared with the
                // expected columns and the empty foreign-key and index sets.
                TableInfo existing = TableInfo.read(db, "User");
                // Any difference in a column's name, type, nullability or key position stops the
                // open, and the message shows both schemas.
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.candy.instaprofile.models.User).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "f312b79bf3260ccf9f1354659b94ab88");
        // A null context is rejected before the helper factory is asked to open the file.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, Set<String>> setMap = Collections.emptyMap();
        // Only the User table is observed, with no shadow tables or views, so queries watching it
        // are notified when it changes.
        return new InvalidationTracker(this, map, setMap, new String[]{"User"});
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted but the table and the master hash stay, so the schema needs no rebuild.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `User`");
    }

    @Override
    public UserDao userDao() {
        UserDao userDao;
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock keeps two threads from each creating a UserDaoImpl.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }
}
