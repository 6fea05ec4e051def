/*
 * Buys a purchase option through Google Play using BillingHelper's purchase flow. pay installs a
 * dialogs listener on the shared BillingHelper, waits for version data, then starts the purchase
 * on the UI thread. The purchase callbacks and the unsupported-item dialog hook all report into
 * one PublishSubject, which is returned as the stream.
 */
package ru.valvonex.billing.brandnew.methods;

import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import ru.valvonex.billing.BaseBillingPurchaseFlow;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.billing.brandnew.entities.AbstractPurchaser;
import ru.valvonex.billing.brandnew.entities.PurchaseParams;
import ru.valvonex.billing.brandnew.entities.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PaymentException;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class GooglePlayPurchaser implements AbstractPurchaser<PurchaseParams> {
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final BillingHelper mBillingHelper;

    public GooglePlayPurchaser(VersionInfoProvider.Runner versionInfoProvider, BillingHelper billingHelper) {
        mVersionInfoProvider = versionInfoProvider;
        mBillingHelper = billingHelper;
    }

    @Override
    public final Observable<PurchaseResult> pay(final PurchaseParams assetHolder) {

        Assert.assertNotNull(assetHolder);
        Assert.assertNotNull(assetHolder.mPurchaseOption);

        // A missing option gives one failed result as an item, not an error.
        if (assetHolder == null || assetHolder.mPurchaseOption == null) {
            final PurchaseResult result = new PurchaseResult();
            result.mSuccess = false;
            return Observable.just(result);
        }

        final PublishSubject<PurchaseResult> subject = PublishSubject.create();
        // The listener is stored on the shared BillingHelper, so each pay call replaces the
        // previous one and an unsupported-item report fails only the newest call's stream.
        mBillingHelper.mShowDialogsListener = new BaseBillingPurchaseFlow.ShowDialogsListener() {
            @Override
            public final void showBuyNotSupported() {
                subject.onError(new PaymentException(new PurchaseError(-1, "Item is not supported")));
            }
        };

        return mVersionInfoProvider.fromVersion().flatMap(new Function<Pair<Integer, VersionInfo>, Observable<PurchaseResult>>() {
            @Override
            public final Observable<PurchaseResult> apply(final Pair<Integer, VersionInfo> result) {
                // No new purchase starts while BillingHelper's helper has an asynchronous
                // operation in progress; the subject is still returned, so this stream then emits
                // only what the dialogs listener reports.
                if (!mBillingHelper.mHelper.mAsyncInProgress) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Both halves of the version pair are passed to the purchase, which is
                            // started on the UI thread through ThreadUtils.
                            mBillingHelper.purchase(result.first, result.second, assetHolder.mPurchaseOption, new OnPurchasedListener() {

                                @Override
                                public final void onPurchased(int purchaseType, VersionInfo versionInfo, IPurchaseItem purchaseItem,
                                                              boolean needVerify, BillingPurchase purchase) {
                                    // A success item is emitted without completing the subject, so
                                    // subscribers get the purchase but no onComplete.
                                    final PurchaseResult result = new PurchaseResult();
                                    result.mSuccess = true;
                                    result.mBillingPurchase = purchase;
                                    subject.onNext(result);
                                }

                                @Override
                                public final void onPurchaseFailed(int purchaseType, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError error) {
                                    // The Play error is wrapped in a PaymentException and ends the
                                    // stream.
                                    subject.onError(new PaymentException(error));
                                }
                            });
                        }
                    });
                }
                // Returning the subject itself means only events pushed after subscription are
                // seen, since a PublishSubject does not replay earlier ones.
                return subject;
            }
        }, Integer.MAX_VALUE);

    }
}
