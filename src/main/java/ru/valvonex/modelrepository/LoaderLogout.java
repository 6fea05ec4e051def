/*
 * Ends the given session on the server, then clears the local watch history and the stored
 * search-history preference. Order matters here: if the logout request throws IOException, the two
 * local clears are skipped and the error is only logged.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.PreferencesManager;

public final class LoaderLogout implements Runnable {
    private final int mAppVersion;
    private final String mOldSession;

    public LoaderLogout(final int appVersion, final String oldSession) {
        mAppVersion = appVersion;
        mOldSession = oldSession;
    }

    @Override
    public void run() {
        try {
            Requester.requestLogout(mAppVersion, mOldSession);
            Database.getInstance().clearWatchHistory();
            PreferencesManager.getInst().remove("pref_history_search");
        } catch (IOException e) {
            L.e(e);
        }
    }
}
