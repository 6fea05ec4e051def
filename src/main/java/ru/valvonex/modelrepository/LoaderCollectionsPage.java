/*
 * Requests collections through Requester.getCollections and passes itself as the
 * CollectionLoadedListener. Each collection is posted as view message 1203, and the full array as
 * 1204. Once mIsStopped is set, both messages are dropped and proceedOnCollectionLoaded returns
 * false. run picks the paid types from the comigo flag or from an index into
 * COLLECTIONS_PAID_TYPES, and any exception posts 1092.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.EventBus;

public final class LoaderCollectionsPage implements Runnable, Requester.CollectionLoadedListener {
    private final int mAppVersion;
    private final LoaderInfo mInfo;
    private final boolean mIsComigo;

    public LoaderCollectionsPage(int appVersion, LoaderInfo info, boolean isComigo) {
        mAppVersion = appVersion;
        mInfo = info;
        mIsComigo = isComigo;
    }

    /**
     * Volatile so a stop written by another thread is seen by the thread delivering callbacks;
     * isStopped exposes it to Requester.
     */
    public volatile boolean mIsStopped = false;

    /**
     * The null paid-type set, used when the index is out of range and the comigo flag is off.
     */
    private static final ContentPaidType[] FREE_PAID_TYPES = null;

    @Override
    public boolean isStopped() {
        return mIsStopped;
    }

    @Override
    public boolean proceedOnCollectionLoaded(CollectionInfo collectionInfo) {
        // The false return passes the stop on to the caller of this listener.
        if(mIsStopped) {
            return false;
        }
		EventBus.getInst().sendViewMessage(1203, mInfo.category, mInfo.paidTypesIndex, collectionInfo);
        return true;
    }

    @Override
    public void onAllCollectionsLoaded(CollectionInfo[] collectionInfos) {
        if(mIsStopped) {
            return;
        }
        // Picks the message key: contentId if it is not -1, else compilationId if not -1, else
        // category, e.g. contentId -1 and compilationId 7 give 7.
        EventBus.getInst().sendViewMessage(1204, mInfo.contentId != -1 ? mInfo.contentId : (mInfo.compilationId != -1 ? mInfo.compilationId : mInfo.category), mInfo.paidTypesIndex, collectionInfos);
    }

    @Override
    public void run() {
        try {
            ContentPaidType[] paidTypes = FREE_PAID_TYPES;

            if (mIsComigo) {
                paidTypes = ContentPaidType.COLLECTION_PAID_TYPES_FOR_COMIGO;
            } else {
                final int paidTypeIndex = mInfo.paidTypesIndex;
                // An index such as -1 or one past the end keeps FREE_PAID_TYPES.
                if (paidTypeIndex >= 0 && paidTypeIndex < ContentPaidType.COLLECTIONS_PAID_TYPES.length) {
                    paidTypes = ContentPaidType.COLLECTIONS_PAID_TYPES[mInfo.paidTypesIndex];
                }
            }
            Requester.getCollections(mAppVersion, mInfo.scenario, mInfo.catalogSortType,
                    mInfo.category, mInfo.genres, paidTypes, PersistCache.getInstance(), this,
                    mInfo.pageSize, mInfo.catalogSortType, mInfo.contentId, mInfo.compilationId, mInfo.isPurchasable);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
