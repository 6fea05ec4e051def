/*
 * Wraps one offline watch-history upload as a PersistTask: the constructor stores the app version,
 * session and history entries, and execute sends them through Requester.sendWatchHistoryOffline.
 */
package ru.valvonex.statistics.tasks;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.WatchHistoryOffline;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.persisttask.PersistTask;

public class OfflineWatchHistoryAction implements PersistTask {
    /**
     * Set from System.nanoTime() when the object is built by either constructor, and returned by
     * getKey.
     */
    @Value
    public String mKey = String.valueOf(System.nanoTime());
    @Value
    public int appVersion;
    @Value
    public String session;
    @Value
    public WatchHistoryOffline[] history;

    public OfflineWatchHistoryAction() {
    }

    public OfflineWatchHistoryAction(final int appVersion, final String session,
                                     final WatchHistoryOffline[] history) {
        this.appVersion = appVersion;
        this.session = session;
        this.history = history;
    }

    @Override
    public boolean execute() {
        // Any exception is logged and turned into false, so execute reports failure rather than
        // throwing.
        try {
            return Requester.sendWatchHistoryOffline(appVersion, session, history);
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public void onAddedToDatabase() {}

    @Override
    public void onBeforeAddToDatabase() {}
}
