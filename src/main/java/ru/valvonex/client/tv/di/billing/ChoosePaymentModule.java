/*
 * Carries the payment choice screen arguments, fixed at construction, and exposes each one as a
 * presenter-scoped binding, plus a binding of ChoosePaymentPresenter to
 * ChoosePaymentPresenterImpl. Content, collection and product identifier may be null. The
 * subscription id and change-card flag are primitives, so they always have a value.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChoosePaymentPresenterImpl;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

@dagger.Module
public class ChoosePaymentModule {

    private final IContent mIContent;
    private final CollectionInfo mCollectionInfo;

    private final String mProductIdentifier;
    private final int mSubscriptionId;
    private final boolean mChangeCard;
    public ChoosePaymentModule(IContent iContent, CollectionInfo collectionInfo, String productIdentifier, int subscriptionId, boolean changeCard) {
        mIContent = iContent;
        mCollectionInfo = collectionInfo;
        mProductIdentifier = productIdentifier;
        mSubscriptionId = subscriptionId;
        mChangeCard = changeCard;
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
    @Nullable
    public String provideProductIdentifier() {
        return mProductIdentifier;
    }

    /**
     * Bound as a bare int with no qualifier, so any other unqualified int binding in the same
     * component would be a duplicate binding. The same holds for the boolean below.
     */
    @PresenterScope
    @Provides
    public int provideSubscriptionId() {
        return mSubscriptionId;
    }

    @PresenterScope
    @Provides
    public boolean provideChangeCard() {
        return mChangeCard;
    }

    @PresenterScope
    @Provides
    public ChoosePaymentPresenter provideChoosePaymentPresenter(ChoosePaymentPresenterImpl presenter){
        return presenter;
    }

}
