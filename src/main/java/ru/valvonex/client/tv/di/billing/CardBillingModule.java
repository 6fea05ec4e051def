/*
 * Holds the card billing screen arguments passed to the constructor and exposes them as
 * presenter-scoped bindings. It also makes a TemplateWebViewWrapper from the stored Context and
 * binds the CardBillingPresenter interface to CardBillingPresenterImpl. The values are fixed at
 * construction, so each different purchase needs a new module instance.
 */
package ru.valvonex.client.tv.di.billing;

import android.content.Context;

import androidx.annotation.Nullable;

import dagger.Provides;

import ru.valvonex.billing.card.TemplateWebViewWrapper;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.CardBillingPresenterImpl;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

@dagger.Module
public class CardBillingModule {

    private final Context mContext;
    private final IContent mIContent;
    private final CollectionInfo mCollectionInfo;
    private final PurchaseOption mPurchaseOption;
    private final PaymentOption mPaymentOption;

    public CardBillingModule(Context context, IContent iContent, CollectionInfo collectionInfo, PurchaseOption purchaseOption, PaymentOption paymentOption) {
        mContext = context;
        mIContent = iContent;
        mCollectionInfo = collectionInfo;
        mPurchaseOption = purchaseOption;
        mPaymentOption = paymentOption;
    }

    @PresenterScope
    @Provides
    public PurchaseOption providePurchaseOption() {
        return mPurchaseOption;
    }

    @PresenterScope
    @Provides
    @Nullable
    public PaymentOption providePaymentOption() {
        return mPaymentOption;
    }

    @PresenterScope
    @Provides
    @Nullable
    public CollectionInfo provideCollectionInfo(){
        return mCollectionInfo;
    }

    @PresenterScope
    @Provides
    @Nullable
    public IContent provideIContent(){
        return mIContent;
    }

    @PresenterScope
    @Provides
    public TemplateWebViewWrapper provideTemplateWebViewWrapper(){
        // Under @PresenterScope, one wrapper is built on first request and shared for the life of
        // a component instance.
        return new TemplateWebViewWrapper(mContext);
    }

    @PresenterScope
    @Provides
    public CardBillingPresenter provideCardBillingPresenter(CardBillingPresenterImpl cardBillingPresenter){
        return cardBillingPresenter;
    }

}
