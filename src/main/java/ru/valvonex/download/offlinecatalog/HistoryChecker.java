package ru.valvonex.download.offlinecatalog;

import ru.valvonex.models.content.VideoWatchtime;

/**
 * Looks up the watch history of a downloaded content and reports it to the listener.
 */
public interface HistoryChecker {

    void checkHistory(int id, Listener listener);

    interface Listener {
        /** The watch time found for the content, and the profile it belongs to (-1 when none). */
        void updated(VideoWatchtime videoWatchtime, long profileId);
    }
}
