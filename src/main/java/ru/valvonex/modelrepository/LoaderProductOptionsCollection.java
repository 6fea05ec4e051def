/*
 * Loads purchase options for a collection and stores them on the given CollectionExtraInfo. It
 * then posts message 2157 with no payload.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.tools.EventBus;

@Deprecated
public final class LoaderProductOptionsCollection implements Runnable {
    private final CollectionExtraInfo mCollectionInfo;
    private final int mAppVersion;

    public LoaderProductOptionsCollection(int appVersion, CollectionExtraInfo collectionInfo) {
        mAppVersion = appVersion;
        mCollectionInfo = collectionInfo;
    }

    @Override
    public final void run() {
        int appVersion = mAppVersion;
        CollectionExtraInfo collectionInfo = mCollectionInfo;
        try {
            // On IOException the old productOptions value stays in place and the error is only
            // logged. Message 2157 is still sent, so receivers must read
            // collectionInfo.productOptions themselves to see whether it changed.
            ProductOptions productOptions = Requester.getCollectionsPurchaseOptions(appVersion, collectionInfo.id);
            collectionInfo.productOptions = productOptions;
        } catch (IOException e) {
            L.e(e);
        }
        EventBus.getInst().sendViewMessage(2157);
    }
}
