package ru.valvonex.client.tv.presentation.model;

import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

/**
 * Holds the content, collection, purchase option and payment option together. The fields are
 * final, but the referenced objects are stored as given.
 */
public final class LocalBillingModel {

    public final IContent mIContent;
    public final CollectionInfo mCollectionInfo;
    public final PurchaseOption mPurchaseOption;
    public final PaymentOption mPaymentOption;

    /**
     * Create instance with attached {@code iContent}, {@code purchaseOption}, {@code paymentOption}
     * and {@code collectionInfo}
     *
     * @param iContent       IContent instance
     * @param collectionInfo CollectionInfo instance
     * @param purchaseOption PurchaseOption instance
     * @param paymentOption  PaymentOption instance
     */
    public LocalBillingModel(final IContent iContent,
                             final CollectionInfo collectionInfo,
                             final PurchaseOption purchaseOption,
                             final PaymentOption paymentOption) {
        mIContent = iContent;
        mCollectionInfo = collectionInfo;
        mPurchaseOption = purchaseOption;
        mPaymentOption = paymentOption;
    }
}
