/*
 * Loads one page of ids for a purchasable collection and reports whether another page is needed.
 * The result goes out as message 3021, keyed by the collection's hashCode. It carries Requester's
 * boolean on success, or false after an IOException. Only IOException is caught, so other
 * exceptions leave run uncaught.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class LoaderCollectionIds implements Runnable {
    private final int mAppVersion;
    private final int mPage;
    private final CollectionInfo mCollectionInfo;

    public LoaderCollectionIds(int appVersion, int page, CollectionInfo collectionInfo) {
        // Only purchasable collections are accepted, and the check runs when the task is built,
        // before it is queued.
        Assert.assertTrue(collectionInfo.purchasable);
        mAppVersion = appVersion;
        mPage = page;
        mCollectionInfo = collectionInfo;
    }

    @Override
    public final void run() {
        try {
            boolean isNeedNextPage = Requester.loadCollectionIds(mCollectionInfo, mPage, mAppVersion, PersistCache.getInstance());
            // The hashCode tells receivers which CollectionInfo the message is about; the third
            // argument is the next-page flag.
            EventBus.getInst().sendViewMessage(3021,
                    mCollectionInfo.hashCode(), 0, isNeedNextPage);
        } catch (IOException exc) {
            L.e(exc);
            // On a failed request paging stops and the view still gets the ids loaded so far.
            mCollectionInfo.CanLoadElse = false;
            EventBus.getInst().sendViewMessage(3021,
                    mCollectionInfo.hashCode(), 0, false);
        }
    }
}
