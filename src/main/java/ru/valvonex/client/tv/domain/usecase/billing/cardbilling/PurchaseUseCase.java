/*
 * Starts a card purchase by passing the app version, payment option, SKU details and app start
 * data from Params to the card billing repository's doPurchase, then returns the resulting
 * Observable. The repository does the purchase work. This class only unpacks Params and hands the
 * PostExecutionThread to the UseCase base.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.utils.Assert;

public final class PurchaseUseCase extends UseCase {
    private final CardBillingRepository mCardBillingRepository;

    @Inject
    public PurchaseUseCase(PostExecutionThread postExecutionThread,
                            CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        final Params params = (Params) object;

        // Guards the cast result before any field is read. The cast itself throws
        // ClassCastException for a non-Params argument.
        Assert.assertNotNull(params);

        // Arguments follow doPurchase's order: version, payment option, SKU details, app start
        // data.
        return mCardBillingRepository.doPurchase(
                params.mAppVersion,
                params.mPaymentOption,
                params.mSkuDetails,
                params.mAppStartData);
    }

    /**
     * Holds the values as given, without copies or null checks.
     */
    public static final class Params {
        final int mAppVersion;
        final PaymentOption mPaymentOption;
        private final PurchaseOption mPurchaseOption;
        final SkuDetails mSkuDetails;
        final AppStartData mAppStartData;

        public Params(int appVersion,
                      PaymentOption paymentOption,
                      PurchaseOption purchaseOption,
                      SkuDetails skuDetails,
                      AppStartData appStartData) {
            mAppVersion = appVersion;
            mPaymentOption = paymentOption;
            mPurchaseOption = purchaseOption;
            mSkuDetails = skuDetails;
            mAppStartData = appStartData;
        }
    }
}
