/*
 * Fetches purchase options for a batch of content ids and posts them under message 3026. The reply
 * is tagged with the caller's collection hash code so the receiver can tell which collection it
 * belongs to. An IOException is logged and no message is sent.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class LoaderProductOptionsMulti implements Runnable {
    private final int[] mContentIds;
    private final boolean mNeedAllExceptBought;
    private final int mAppVersion;
    private final int mCollectionHashCode;

    public LoaderProductOptionsMulti(final int appVersion, final int collectionHashCode, final int[] ids) {
        mAppVersion = appVersion;
        mCollectionHashCode = collectionHashCode;
        mContentIds = ids;
        // The only constructor sets this to true, so getContentPurchaseOptionsMulti always
        // receives true for this flag.
        mNeedAllExceptBought = true;
    }

    @Override
    public void run() {

        // The id array is checked here, before any request is made.
        Assert.assertNotNull(mContentIds);
        try {
            final ProductOptions[] result = Requester.getContentPurchaseOptionsMulti(mAppVersion, mContentIds, mNeedAllExceptBought);

            // Посылаем данные
            EventBus.getInst().sendViewMessage(3026,
                    mCollectionHashCode,
                    0,
                    result);
        } catch (IOException e) {
            L.e(e);
        }
    }
}
