/*
 * Implements UserDao by hand over a Room database. Inserts go through a prepared
 * EntityInsertionAdapter and deletes through a pooled SharedSQLiteStatement; each runs in its own
 * transaction, which is committed only if the statement completes. list runs a plain query and
 * copies each column, looked up by name, into a new Model_User_Profile. Booleans are stored as 0
 * or 1, and null strings as SQL NULL.
 */
package app.db.user;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import video.downloader.freevideodownloader.dp_download.models.Model_User_Profile;

public class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Model_User_Profile> insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // id 0 lets the table number the row.
        this.insertionAdapter = new EntityInsertionAdapter<Model_User_Profile>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that on a uniqueness conflict, such as a repeated key, the old
                // row is deleted and this one written in its place instead of the insert failing.
                return "INSERT OR REPLACE INTO `User` (`description`,`dp`,`hd_dp`,`id`,`is_private`,`is_verified`,`name`,`user_id`,`username`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Model_User_Profile profile) {
                bindText(stmt, 1, profile.getDescription());
                bindText(stmt, 2, profile.getDp());
                bindText(stmt, 3, profile.getHd_dp());
                // The id is always bound, even when it is 0. The nullif in the query does the NULL
                // substitution, so the statement has the same shape for every profile.
                stmt.bindLong(4, profile.getId());
                // Booleans are written as 1 or 0, and list reads them back with != 0.
                stmt.bindLong(5, profile.isIs_private() ? 1 : 0);
                stmt.bindLong(6, profile.isIs_verified() ? 1 : 0);
                bindText(stmt, 7, profile.getName());
                bindText(stmt, 8, profile.getUser_id());
                bindText(stmt, 9, profile.getUsername());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User`";
            }
        };
    }

    /**
     * Null strings are bound as SQL NULL through bindNull; every other value goes through
     * bindString.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }

    @Override
    public void insert(Model_User_Profile profile) {
        // Throws if called from inside a coroutine-based Room transaction, where this blocking
        // call is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(profile);
            // Without this mark endTransaction rolls the insert back, which is what happens when
            // insert throws before reaching it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
        SupportSQLiteStatement stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(stmt);
        }
    }

    @Override
    public List<Model_User_Profile> list() {
        List<Model_User_Profile> profiles = new ArrayList<>();
        // The query has no arguments and no transaction. try-with-resources closes the cursor even
        // when a column lookup throws.
        try (Cursor cursor = database.query("SELECT * FROM `User` ORDER BY `id` DESC", null)) {
            while (cursor.moveToNext()) {
                Model_User_Profile profile = new Model_User_Profile();
                // getColumnIndexOrThrow finds each column by name, so the column order of SELECT *
                // does not matter, but a missing column throws IllegalArgumentException.
                profile.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                profile.setDp(cursor.getString(cursor.getColumnIndexOrThrow("dp")));
                profile.setHd_dp(cursor.getString(cursor.getColumnIndexOrThrow("hd_dp")));
                profile.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                // Any nonzero stored value reads back as true.
                profile.setIs_private(cursor.getInt(cursor.getColumnIndexOrThrow("is_private")) != 0);
                profile.setIs_verified(cursor.getInt(cursor.getColumnIndexOrThrow("is_verified")) != 0);
                profile.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                profile.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow("user_id")));
                profile.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
                profiles.add(profile);
            }
        }
        // An empty table gives an empty list, never null.
        return profiles;
    }
}
