/*
 * Starts a card-billing purchase. The caller packs the app version, payment option, SKU details
 * and app start data into Params. buildUseCaseObservable unpacks them and returns the repository's
 * doPurchase$10280c14 observable, which the UseCase base class runs.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.utils.Assert;

public final class GetBillingPurchaseUseCase
extends UseCase {
    private final CardBillingRepository mCardBillingRepository;

    /**
     * Takes the thread first and the repository second, the reverse of
     * GetActualProductOptionsUseCase. The factory passes them in this order.
     */
    public GetBillingPurchaseUseCase(PostExecutionThread postExecutionThread, CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        this.mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        // Anything other than a Params object fails this cast with ClassCastException.
        Params params = (Params)object;
        Assert.assertNotNull(params);
        int appVersion = params.mAppVersion;
        PaymentOption paymentOption = params.mPaymentOption;
        SkuDetails skuDetails = params.mSkuDetails;
        AppStartData appStartData = params.mAppStartData;
        return this.mCardBillingRepository.doPurchase$10280c14(appVersion, paymentOption, skuDetails, appStartData);
    }

    public static final class Params {
        private final PurchaseOption mPurchaseOption;
        final PaymentOption mPaymentOption;
        final AppStartData mAppStartData;
        final SkuDetails mSkuDetails;
        /**
         * These package-private final fields are fixed at construction and read directly by
         * buildUseCaseObservable.
         */
        final int mAppVersion;

        public Params(int appVersion, PaymentOption paymentOption, PurchaseOption purchaseOption, SkuDetails skuDetails, AppStartData appStartData) {
            this.mAppVersion = appVersion;
            this.mPaymentOption = paymentOption;
            this.mPurchaseOption = purchaseOption;
            this.mSkuDetails = skuDetails;
            this.mAppStartData = appStartData;
        }
    }

}
