package ru.valvonex.download.offlinecatalog;

import ru.valvonex.models.OfflineFile;

public interface ContentInfoChecker {
    interface Listener {
    }

    /**
     * Checks content info for one offline file and reports to resultCallback.
     */
    void checkContentInfo(OfflineFile file, Listener resultCallback);
}
