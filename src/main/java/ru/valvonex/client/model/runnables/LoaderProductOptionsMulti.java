/*
 * Fetches purchase options for many content ids in one request and posts them as message 3026. The
 * message is tagged with a collection hash code so the receiver can match the reply.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class LoaderProductOptionsMulti implements Runnable {
    private final int mAppVersion;
    private final int[] mContentIds;
    private final int mCollectionHashCode;
    private final boolean mNeedAllExceptBought;

    public LoaderProductOptionsMulti(final int appVersion, final int collectionHashCode, final int[] contentIds) {
        mAppVersion = appVersion;
        mCollectionHashCode = collectionHashCode;
        mContentIds = contentIds;
        mNeedAllExceptBought = true;
    }

    @Override
    public final void run() {
        // The ids must be non-null, and this is checked when the task runs, not in the
        // constructor.
        Assert.assertNotNull(mContentIds);

        try {
            final ProductOptions[] options = Requester.getContentPurchaseOptionsMulti(mAppVersion, mContentIds, mNeedAllExceptBought);
            EventBus.getInst().sendViewMessage(3026, mCollectionHashCode, 0, options);
        } catch (IOException e) {
            // A failure is only logged; neither 1092 nor 3026 is sent.
            L.e(e);
        }
    }
}
