/*
 * Routes the rating and watch-history answers for one file to the catalog manager's handlers.
 * Unlike CatalogUpdateCallback it carries no latch, so nothing waits for these answers.
 */
package ru.valvonex.download.offlinecatalog;

import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.VideoWatchtime;

final class FileWatchCallback
        implements  ContentRatingDataChecker.Listener,
        HistoryChecker.Listener {

    private final OfflineCatalogManager manager;
    private final OfflineFile file;

    @Override
    public void updated(ContentRatingData contentRatingData) {
        manager.onRatingChecked(file, contentRatingData);
    }

    @Override
    public void updated(VideoWatchtime videoWatchtime, long profileId) {
        manager.onHistoryChecked(file, videoWatchtime, profileId);
    }

    public FileWatchCallback(OfflineCatalogManager manager, OfflineFile file) {
        this.manager = manager;
        this.file = file;
    }
}
