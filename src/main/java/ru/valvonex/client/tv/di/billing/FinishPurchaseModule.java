/*
 * Carries the outcome of a finished or failed purchase into the dependency graph: the constructor
 * stores nine values, and each provider method returns one of them unchanged. The component wraps
 * every value binding in a memoizing provider, so the presenter sees exactly what was passed in.
 * provideFinishPurchasePresenter binds the presenter interface to its implementation under the
 * same scope, and the two boolean flags are told apart only by their Named qualifiers.
 */
package ru.valvonex.client.tv.di.billing;

import androidx.annotation.Nullable;

import dagger.Provides;

import javax.inject.Named;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.FinishPurchasePresenterImpl;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

@dagger.Module
public class FinishPurchaseModule {
    private final PurchaseOption mPurchaseOption;
    private final PaymentOption mPaymentOption;
    private final IviPurchase mIviPurchase;
    private final boolean mWasSubscription;
    private final IContent mIContent;
    private final CollectionInfo mCollectionInfo;
    private final boolean mWasPurchased;
    private final int mErrorCode;
    private final String mErrorMessage;

    /**
     * No argument is checked: any reference may be null, and errorCode and errorMessage are stored
     * as given with no value treated specially here.
     */
    public FinishPurchaseModule(final PurchaseOption purchaseOption,
                                final PaymentOption paymentOption,
                                final IviPurchase iviPurchase,
                                final boolean wasSubscription,
                                final IContent iContent,
                                final CollectionInfo collectionInfo,
                                final boolean wasPurchased,
                                final int errorCode,
                                final String errorMessage) {
        mPurchaseOption = purchaseOption;
        mPaymentOption = paymentOption;
        mIviPurchase = iviPurchase;
        mWasSubscription = wasSubscription;
        mIContent = iContent;
        mCollectionInfo = collectionInfo;
        mWasPurchased = wasPurchased;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /**
     * Binds the interface to the implementation the component builds; scoping makes the
     * implementation a single instance per component.
     */
    @Provides
    @PresenterScope
    public FinishPurchasePresenter provideFinishPurchasePresenter(final FinishPurchasePresenterImpl finishPurchasePresenterImpl) {
        return finishPurchasePresenterImpl;
    }

    /**
     * Marked Nullable because the constructor accepts null and this returns the field unchanged;
     * the other Nullable providers follow the same rule.
     */
    @Provides
    @PresenterScope
    @Nullable
    public PurchaseOption providePurchaseOption() {
        return mPurchaseOption;
    }

    @Provides
    @PresenterScope
    @Nullable
    public PaymentOption providePaymentOption() {
        return mPaymentOption;
    }

    @Provides
    @PresenterScope
    @Nullable
    public IviPurchase provideIviPurchase() {
        return mIviPurchase;
    }

    /**
     * The Named qualifier is required because provideWasPurchased also binds boolean; without
     * distinct names the two bindings would clash.
     */
    @Provides
    @Named("WasSubscription")
    @PresenterScope
    public boolean provideWasSubscription() {
        return mWasSubscription;
    }

    @Provides
    @PresenterScope
    @Nullable
    public IContent provideIContent() {
        return mIContent;
    }

    @Provides
    @PresenterScope
    @Nullable
    public CollectionInfo provideCollectionInfo() {
        return mCollectionInfo;
    }

    @Provides
    @Named("WasPurchased")
    @PresenterScope
    public boolean provideWasPurchased() {
        return mWasPurchased;
    }

    /**
     * Returns the stored code as an int; the component boxes it to Integer for the presenter.
     */
    @Provides
    @PresenterScope
    public int provideErrorCode() {
        return mErrorCode;
    }

    @Provides
    @PresenterScope
    @Nullable
    public String provideErrorMessage() {
        return mErrorMessage;
    }

}
