/*
 * Ends a server session, then clears local data on the database executor and removes the saved
 * search history.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.PreferencesManager;

public final class LoaderLogout implements Runnable {
    private final int mAppVersion;
    private final String mOldSession;

    public LoaderLogout(int appVersion, String oldSession) {

        mAppVersion = appVersion;
        mOldSession = oldSession;
    }

    @Override
    public final void run() {
        try {
            // Local cleanup happens only after this request returns. An IOException skips the
            // cleanup and is only logged, with no message to the view.
            Requester.requestLogout(mAppVersion, mOldSession);
            Database instance = Database.getInstance();
            Database.DB_EXECUTOR.execute(instance::onLogout);
            PreferencesManager.getInst().remove("pref_history_search");
        } catch (IOException e) {
            L.e(e);
        }
    }
}
