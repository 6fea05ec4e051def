/*
 * Loads collections described by a LoaderInfo and serves as the listener that
 * Requester.getCollections calls back. run picks the paid types and starts the request. Each
 * collection arrives through proceedOnCollectionLoaded, which posts message 1203, and the full set
 * arrives through onAllCollectionsLoaded, which posts message 1204. Setting the public volatile
 * mIsStopped from another thread stops both callbacks from posting and is exposed to Requester
 * through isStopped.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.LoaderInfo;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.EventBus;

public final class LoaderCollectionsPage implements Runnable, Requester.CollectionLoadedListener {
    /**
     * This constant is null, so an out-of-range paidTypesIndex sends null paid types to
     * getCollections.
     */
    private static final ContentPaidType[] FREE_PAID_TYPES = null;

    private final int mAppVersion;
    private final LoaderInfo mInfo;
    /**
     * Declared volatile so that a stop set on another thread is seen by the loading thread without
     * locking.
     */
    public volatile boolean mIsStopped;

    public LoaderCollectionsPage(int appVersion, LoaderInfo loaderInfo) {
        mAppVersion = appVersion;
        mInfo = loaderInfo;
    }

    @Override
    public boolean isStopped() {
        return mIsStopped;
    }

    @Override
    public boolean proceedOnCollectionLoaded(CollectionInfo collectionInfo) {
        // Once stopped, this returns false and posts nothing.
        if (mIsStopped) return false;
        EventBus.getInst().sendViewMessage(1203,
                mInfo.category, mInfo.paidTypesIndex, collectionInfo);
        return true;
    }

    @Override
    public void onAllCollectionsLoaded(CollectionInfo[] collectionInfo) {
        if (mIsStopped) return;
        // The first argument prefers contentId, then compilationId, then category, with -1 meaning
        // unset. For example, contentId -1 and compilationId 7 give 7.
        EventBus.getInst().sendViewMessage(1204,
                (mInfo.contentId != -1) ? mInfo.contentId : ((mInfo.compilationId != -1) ? mInfo.compilationId : mInfo.category),
                mInfo.paidTypesIndex, collectionInfo);
    }

    @Override
    public void run() {
        try {
            ContentPaidType[] paidTypes;
            // build flavor check: the "comigo" flavor uses its own paid types
            if ("mobile".equals("comigo")) {
                paidTypes = Constants.COLLECTION_PAID_TYPES_FOR_COMIGO;
            } else if (mInfo.paidTypesIndex >= 0 && mInfo.paidTypesIndex < Constants.COLLECTIONS_PAID_TYPES.length) {
                paidTypes = Constants.COLLECTIONS_PAID_TYPES[mInfo.paidTypesIndex];
            } else {
                paidTypes = FREE_PAID_TYPES;
            }
            Requester.getCollections(mAppVersion, mInfo.scenario, mInfo.catalogSortType, mInfo.category,
                    mInfo.genres, paidTypes, PersistCache.getInstance(), this, mInfo.pageSize,
                    mInfo.catalogSortType, mInfo.contentId, mInfo.compilationId, mInfo.isPurchasable);
        } catch (Exception exc) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(exc);
        }
    }
}
