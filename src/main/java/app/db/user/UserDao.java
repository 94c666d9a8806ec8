/*
 * Declares how to save one profile, delete every saved profile, and read them all back with the
 * highest id first.
 */
package app.db.user;

import java.util.List;

import video.downloader.freevideodownloader.dp_download.models.Model_User_Profile;

/**
 * The saved profiles of the "User" table (database "instadp").
 */
public interface UserDao {
    void insert(Model_User_Profile profile);

    void clear();

    /** Newest first. */
    List<Model_User_Profile> list();
}
