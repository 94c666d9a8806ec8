/*
 * Click handler that saves the profile on screen to the local database and then opens the image
 * screen for it. It reads the profile from the static Activity_LowQualityProfiles.instance and
 * puts it into the "user" extra as JSON. It converts the profile to the stored user model, inserts
 * it through the Room DAO's insertion adapter inside a transaction, then starts the image screen
 * and finishes the current activity.
 */
package app.profile.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.db.user.UserDao;
import app.db.user.UserDaoImpl;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;
import video.downloader.freevideodownloader.dp_download.models.Model_User_Profile;

public final class SaveProfileAndOpenImageClickListener implements View.OnClickListener {
    public final Activity_LowQualityProfiles activity;

    public SaveProfileAndOpenImageClickListener(Activity_LowQualityProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intent intent = new Intent(Activity_LowQualityProfiles.instance, Activity_ShowImage.class);
        intent.putExtra("user", new com.google.gson.Gson().toJson(Activity_LowQualityProfiles.instance.profile));
        UserDao userDao = Activity_LowQualityProfiles.instance.appDatabase.userDao();
        Model_User_Profile profile = Model_User_Profile.convert(Activity_LowQualityProfiles.instance.profile);
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        // Store the profile inside a database transaction
        androidx.room.RoomDatabase database = userDaoImpl.database;
        // Room throws IllegalStateException here on the main thread unless the database was built
        // to allow main-thread queries. A click handler runs on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        // endTransaction in finally always closes the transaction. If insert throws,
        // setTransactionSuccessful is skipped, the insert is rolled back and the exception goes
        // on, so the image screen is not opened.
        try {
            userDaoImpl.insertionAdapter.insert(profile);
            userDaoImpl.database.setTransactionSuccessful();
        } finally {
            userDaoImpl.database.endTransaction();
        }
        // The next screen is started before this one finishes, so the intent is sent from a live
        // activity.
        Activity_LowQualityProfiles.instance.startActivity(intent);
        activity.finish();
    }
}
