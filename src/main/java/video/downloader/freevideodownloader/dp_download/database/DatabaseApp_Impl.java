package video.downloader.freevideodownloader.dp_download.database;

import android.content.Context;

import j.t.h_2;
import j.t.j_2;
import app.db.user.UserDao;
import app.db.user.UserDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DatabaseApp_Impl extends DatabaseApp {
    public volatile UserDao userDao;

    @Override
    public j.v.a.c d(j.t.c configuration) {
        j.v.a.c.c_2 factory = configuration.a;
        Context context = configuration.b;
        String name = configuration.c;
        // This identity string must match the one written into room_master_table below; the two
        // copies are compared to detect schema changes.
        j_2 openHelperCallback = new j_2(configuration, new j_2.a(8) {
            @Override
            public void c(j.v.a.b db) {
                if (DatabaseApp_Impl.this.g != null) {
                    int size = DatabaseApp_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(DatabaseApp_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void d(j.v.a.b db) {
                // The database is stored before h(db) and the callbacks run, so they can already
                // see it.
                DatabaseApp_Impl.this.a_4 = db;
                DatabaseApp_Impl.this.h(db);
                if (DatabaseApp_Impl.this.g != null) {
                    int size = DatabaseApp_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseApp_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public void a(j.v.a.b db) {
                // Columns here must match the expected map in h(); id is the only non-null
                // text-free key and autoincrements.
                db.o("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f312b79bf3260ccf9f1354659b94ab88\")");
            }

            @Override
            public void b(j.v.a.b db) {
                db.o("DROP TABLE IF EXISTS `User`");
            }

            @Override
            public void h(j.v.a.b db) {
                HashMap<String, j.t.o.c.a> hashMap = new HashMap<>(9);
                hashMap.put("description", new j.t.o.c.a("description", "TEXT", false, 0));
                hashMap.put("dp", new j.t.o.c.a("dp", "TEXT", false, 0));
                hashMap.put("hd_dp", new j.t.o.c.a("hd_dp", "TEXT", false, 0));
                // id is the only primary-key column, at position 1; every other column has
                // position 0.
                hashMap.put("id", new j.t.o.c.a("id", "INTEGER", true, 1));
                hashMap.put("is_private", new j.t.o.c.a("is_private", "INTEGER", true, 0));
                hashMap.put("is_verified", new j.t.o.c.a("is_verified", "INTEGER", true, 0));
                hashMap.put("name", new j.t.o.c.a("name", "TEXT", false, 0));
                hashMap.put("user_id", new j.t.o.c.a("user_id", "TEXT", false, 0));
                hashMap.put("username", new j.t.o.c.a("username", "TEXT", false, 0));
                j.t.o.c expected = new j.t.o.c("User", hashMap, new HashSet<>(0), new HashSet<>(0));
                j.t.o.c existing = j.t.o.c.a(db, "User");
                // Any difference between the stored User table and this description throws when
                // the database is opened, so a schema change needs a matching migration.
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.candy.instaprofile.models.User).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
            }
        }, "f312b79bf3260ccf9f1354659b94ab88");
        // The null check runs only after the callback has been built, so a null context still
        // fails before anything is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return factory.a(new j.v.a.c.b(context, name, openHelperCallback, false));
    }

    @Override
    public h_2 c() {
        Object ignored = h_2.k;
        HashMap<String, String> map = new HashMap<>();
        Map<String, Set<String>> setMap = Collections.emptyMap();
        // Only the User table is tracked here.
        return new h_2(this, map, setMap, new String[]{"User"});
    }

    /**
     * Double-checked locking: the volatile field lets the fast path return a fully built DAO, and
     * the lock ensures only one UserDaoImpl is created.
     */
    @Override
    public UserDao getUserDao() {
        UserDao userDao;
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
