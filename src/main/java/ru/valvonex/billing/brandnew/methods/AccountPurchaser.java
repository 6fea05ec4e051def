/*
 * Runs the account payment method that ChatPurchaseFactory picks for IVI. pay chains three
 * asynchronous steps: it waits for version data, fetches SKU details for the option's product,
 * then sends the purchase request with the SKU's currency and maps the returned BillingPurchase
 * into a PurchaseResult. A SKU lookup failure travels as an error through the returned stream
 * rather than as a failed result.
 */
package ru.valvonex.billing.brandnew.methods;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.brandnew.entities.AbstractPurchaser;
import ru.valvonex.billing.brandnew.entities.PurchaseParams;
import ru.valvonex.billing.brandnew.entities.PurchaseResult;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PaymentException;
import ru.valvonex.modelrepository.rx.CardBillingRepositoryImpl;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;

public final class AccountPurchaser implements AbstractPurchaser<PurchaseParams> {
    private final CardBillingRepositoryImpl mPurchaseRepository;
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    final BillingHelper mBillingHelper;

    public AccountPurchaser(CardBillingRepositoryImpl purchaseRepository, VersionInfoProvider.Runner versionInfoProvider, BillingHelper billingHelper) {
        mPurchaseRepository = purchaseRepository;
        mVersionInfoProvider = versionInfoProvider;
        mBillingHelper = billingHelper;
    }

    @Override
    public final Observable<PurchaseResult> pay(final PurchaseParams assetHolder) {
        Assert.assertNotNull(assetHolder);
        Assert.assertNotNull(assetHolder.mPurchaseOption);
        Assert.assertNotNull(assetHolder.mPaymentOption);
        // Missing parameters give a single failed result instead of an error, so subscribers see
        // one item with mSuccess false and no purchase.
        if (assetHolder == null || assetHolder.mPurchaseOption == null || assetHolder.mPaymentOption == null) {
            final PurchaseResult result = new PurchaseResult();
            result.mSuccess = false;
            return Observable.just(result);
        }

        // The integer half of the version pair is captured here and passed as the first argument
        // to doPurchase; flatMap runs with unbounded concurrency, so every emission from
        // fromVersion starts its own purchase chain.
        return mVersionInfoProvider.fromVersion().flatMap(new Function<Pair<Integer, VersionInfo>, Observable<PurchaseResult>>() {
            @Override
            public final Observable<PurchaseResult> apply(final Pair<Integer, VersionInfo> locationPair) {
                // SKU details are fetched through a RequestRetrier whose doTrying returns the
                // details paired with an error container instead of throwing.
                return new RequestRetrier<android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer>>() {
                    @Override
                    public final android.util.Pair<SkuDetails, MapiErrorContainer> doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                        return mBillingHelper.getSkuDetails(assetHolder.mPurchaseOption.isSubscription(), assetHolder.mPurchaseOption.product_identifier);
                    }
                }.startAsyncRx().flatMap(new Function<android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer>, Observable<PurchaseResult>>() {
                    @Override
                    public final Observable<PurchaseResult> apply(android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer> skuDetailsMapiErrorContainerPair) throws Exception {
                        // An error reported in the container becomes a PaymentException, which
                        // ends the stream with onError and skips the purchase request.
                        if (skuDetailsMapiErrorContainerPair.second != null && skuDetailsMapiErrorContainerPair.second.hasError()) {
                            throw new PaymentException(skuDetailsMapiErrorContainerPair.second);
                        }
                        // The SKU's price currency code is sent when details came back; otherwise
                        // null is passed as the currency.
                        return CardBillingRepositoryImpl.doPurchase(locationPair.first, assetHolder.mPaymentOption, GrootHelper.getAppStartData(),
                                skuDetailsMapiErrorContainerPair.first == null ? null : skuDetailsMapiErrorContainerPair.first.price_currency_code).map(new Function<BillingPurchase, PurchaseResult>() {
                            @Override
                            public final PurchaseResult apply(BillingPurchase billingPurchase) {
                                final PurchaseResult result = new PurchaseResult();
                                // Success follows the server's status for the purchase; the
                                // BillingPurchase is attached either way so callers can inspect a
                                // failed status.
                                result.mSuccess = billingPurchase.status.isSuccessful();
                                result.mBillingPurchase = billingPurchase;
                                return result;
                            }
                        });
                    }
                });
            }
        }, Integer.MAX_VALUE);
    }
}
