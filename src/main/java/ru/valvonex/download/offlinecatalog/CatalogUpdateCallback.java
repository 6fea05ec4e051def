/*
 * Forwards the results of a content-info, purchase or history check for one file to the catalog
 * manager, along with the file and the latch that the manager's refresh loop waits on. The
 * manager's handler counts that latch down, which lets the loop move on to the next file.
 */
package ru.valvonex.download.offlinecatalog;

import java.util.concurrent.CountDownLatch;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.VideoWatchtime;

final class CatalogUpdateCallback
        implements  ContentInfoChecker.Listener,
        PurchaseChecker.Listener,
        HistoryChecker.Listener {

    private final OfflineCatalogManager manager;
    private final OfflineFile file;
    private final CountDownLatch latch;

    @Override
    public void updated(ProductOptions productOptions) {
        manager.onProductOptionsUpdated(file, latch, productOptions);
    }

    @Override
    public void updated(FilmSerialCardContent content) {
        manager.onContentInfoUpdated(file, latch, content);
    }

    @Override
    public void updated(VideoWatchtime videoWatchtime, long profileId) {
        manager.onHistoryUpdated(file, latch, videoWatchtime, profileId);
    }

    public CatalogUpdateCallback(OfflineCatalogManager manager, OfflineFile file, CountDownLatch latch) {
        this.manager = manager;
        this.file = file;
        this.latch = latch;
    }
}
