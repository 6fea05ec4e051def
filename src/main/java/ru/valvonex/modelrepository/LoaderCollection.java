/*
 * Loads one page of a CollectionInfo through Requester.loadCollectionPage, which gets the
 * collection object itself, and then posts view message 1206 with it. The callback passed in posts
 * 1207 with the same collection, and an exception also posts 1207 after it is logged.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderCollection implements Runnable {

    private final int mAppVersion;
    final CollectionInfo mCollectionInfo;
    private final int mPage;

    public LoaderCollection(int appVersion, CollectionInfo collectionInfo, int page) {
        mAppVersion = appVersion;
        mCollectionInfo = collectionInfo;
        mPage = page;
    }

    @Override
    public void run() {
        try {
            // When the callback runs is decided by loadCollectionPage; 1206 is still posted after
            // that call returns unless it throws.
            Requester.loadCollectionPage(mCollectionInfo, mPage, mAppVersion, PersistCache.getInstance(), () -> EventBus.getInst().sendViewMessage(1207, mCollectionInfo));
            EventBus.getInst().sendViewMessage(1206, mCollectionInfo);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1207, mCollectionInfo);
            L.e(e);
        }
    }
}
