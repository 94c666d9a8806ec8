package app.profile.listeners;

import app.db.user.UserDaoImpl;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class HistoryClearConfirmClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // The dialog closes first, so it is gone even when clearing throws.
        dialogInterface.cancel();
        // clears the saved profiles inside a transaction, then reloads the list
        UserDaoImpl userDaoImpl = (UserDaoImpl) activity.database.userDao();
        j.v.a.f compiledStatement = userDaoImpl.clearStatement.a();
        j.t.i_2 roomDatabase = userDaoImpl.database;
        roomDatabase.a();
        roomDatabase.f();
        try {
            compiledStatement.s();
            userDaoImpl.database.k();
        } catch (Throwable error) {
            // The end call runs on both paths; on failure the error is rethrown, so loadProfiles
            // is skipped and the shown list is not reloaded.
            userDaoImpl.database.g();
            userDaoImpl.clearStatement.d(compiledStatement);
            throw error;
        }
        userDaoImpl.database.g();
        j.t.m_2 roomSqLiteQuery = userDaoImpl.clearStatement;
        if (compiledStatement == roomSqLiteQuery.c) {
            roomSqLiteQuery.a_4.set(false);
        }
        activity.loadProfiles();
    }
    public HistoryClearConfirmClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
