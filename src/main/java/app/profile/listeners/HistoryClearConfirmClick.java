/*
 * Positive-button handler of the clear-history confirmation dialog. It closes the dialog, runs the
 * DAO's prepared clear statement inside a Room transaction, and then reloads the history list.
 */
package app.profile.listeners;

import app.db.user.UserDaoImpl;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class HistoryClearConfirmClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // clears the saved profiles inside a transaction, then reloads the list
        UserDaoImpl userDaoImpl = (UserDaoImpl) activity.database.userDao();
        androidx.sqlite.db.SupportSQLiteStatement compiledStatement = userDaoImpl.clearStatement.acquire();
        androidx.room.RoomDatabase roomDatabase = userDaoImpl.database;
        // Room throws IllegalStateException here on the main thread unless the database was built
        // to allow main-thread queries. Dialog click callbacks run on the main thread.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            userDaoImpl.database.setTransactionSuccessful();
        } catch (Throwable error) {
            userDaoImpl.database.endTransaction();
            userDaoImpl.clearStatement.release(compiledStatement);
            throw error;
        }
        userDaoImpl.database.endTransaction();
        userDaoImpl.clearStatement.release(compiledStatement);
        // The list reloads only after the transaction has ended, so it shows the committed state.
        activity.loadProfiles();
    }
    public HistoryClearConfirmClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
