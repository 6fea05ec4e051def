/*
 * Loads one page of ids for a purchasable collection into its CollectionInfo through
 * Requester.loadCollectionIds, then posts view message 3021 with the collection's hashCode and
 * whether loading finished.
 */
package ru.valvonex.modelrepository;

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
        // The purchasable check runs at construction, before the task is run.
        Assert.assertTrue(collectionInfo.purchasable);
        mAppVersion = appVersion;
        mPage = page;
        mCollectionInfo = collectionInfo;
    }

    /**
     * Загружает страницу id'шников подборки и сообщает, завершена ли загрузка
     */
    @Override
    public void run() {
        try {
            final boolean finished = Requester.loadCollectionIds(mCollectionInfo, mPage, mAppVersion, PersistCache.getInstance());
            // The hashCode identifies the collection in the message, and the finished flag travels
            // as the object argument.
            EventBus.getInst().sendViewMessage(3021, mCollectionInfo.hashCode(), 0, finished);
        } catch (IOException e) {
            L.e(e);
        }
    }
}
