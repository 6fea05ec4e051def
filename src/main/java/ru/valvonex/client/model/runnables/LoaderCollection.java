/*
 * Hands a CollectionInfo and a page number to Requester.loadCollectionPage, then posts message
 * 1206 with that same CollectionInfo. Any exception posts message 1207 with the object instead and
 * is logged, so the view gets a message for the collection either way.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderCollection implements Runnable {
    private final int mAppVersion;
    private final CollectionInfo mCollectionInfo;
    private final int mPage;

    public LoaderCollection(int appVersion, CollectionInfo collectionInfo, int page) {
        mAppVersion = appVersion;
        mCollectionInfo = collectionInfo;
        mPage = page;
    }

    @Override
    public final void run() {
        try {
            Requester.loadCollectionPage(mCollectionInfo, mPage, mAppVersion, PersistCache.getInstance());
            EventBus.getInst().sendViewMessage(1206, mCollectionInfo);
        } catch (Exception exc) {
            EventBus.getInst().sendViewMessage(1207, mCollectionInfo);
            L.e(exc);
        }
    }
}
