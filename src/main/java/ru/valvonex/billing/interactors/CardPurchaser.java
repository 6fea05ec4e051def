/*
 * Runs card payments and card linking through a web page loaded inside the app. pay validates the
 * parameters, then passes each version emission to PurchaseFlowFunction, which gets a redirect URL
 * from the repository and calls prepareWebview with it. Callbacks from the page bridge and from
 * the page loader push results or errors into a PublishSubject that pay merges with the flow's own
 * output. mBillingPurchase carries the purchase ids from the flow to the success callback, so it
 * must be set before the page can report success.
 */
package ru.valvonex.billing.interactors;

import android.app.Activity;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

import ru.valvonex.billing.CardTemplateJavascriptBridge;
import ru.valvonex.billing.Purchaser;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.Status;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public class CardPurchaser implements Purchaser<PurchaseParams> {

    public final Activity mActivity;
    public final BillingRepository mBillingRepository;
    /**
     * Not final: replaced by PurchaseFlowFunction on each flow run and read by onRequestSuccess,
     * so it must be non-null by the time the page reports success.
     */
    public BillingPurchase mBillingPurchase;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final PaymentFirebaseSender mPaymentFirebaseSender;

    @Inject
    public CardPurchaser(Activity activity,
                         VersionInfoProvider.Runner versionInfoProvider,
                         BillingRepository billingRepository, PaymentFirebaseSender paymentFirebaseSender) {
        mActivity = activity;
        mBillingRepository = billingRepository;
        mVersionInfoProvider = versionInfoProvider;
        mPaymentFirebaseSender = paymentFirebaseSender;
    }

    /**
     * Returns an observable of the prepared wrapper, which is built later on the UI thread; page
     * outcomes go to resultPublishSubject rather than to this returned stream.
     */
    public final Observable<WebViewWrapper> prepareWebview(PurchaseParams params, final PublishSubject<PurchaseResult> resultPublishSubject, final String url) {

        final CardTemplateJavascriptBridge.OnRequestListener onRequestListener = new CardTemplateJavascriptBridge.OnRequestListener() {
            @Override
            public void onRequestSuccess() {
                L.billing("onRequestSuccess: ");
                // The new purchase carries only the two ids from mBillingPurchase plus status OK,
                // so other fields of the stored purchase, such as redirect_url, are not passed on.
                BillingPurchase billingPurchase = new BillingPurchase();
                billingPurchase.credit_id = mBillingPurchase.credit_id;
                billingPurchase.purchase_id = mBillingPurchase.purchase_id;
                billingPurchase.status = Status.OK;
                resultPublishSubject.onNext(new PurchaseResult(PurchaseResult.Status.SUCCESS).setBillingPurchase(billingPurchase));
            }

            @Override
            public void onRequestError(String errorMessage) {
                L.billing("onRequestError: " + errorMessage);
                // onError terminates the subject, so after an error no later success from the page
                // reaches pay's subscribers.
                resultPublishSubject.onError(new PurchaseException(PurchaseException.Type.MAPI, errorMessage));
            }

            @Override
            public void onRepeatPurchase() {
                L.billing("onRepeatPurchase: ");

            }
        };

        final WebViewOnLoadListener webViewOnLoadListener = new NotifyOnLoadErrorListener(resultPublishSubject);

        CardTemplateJavascriptBridge cardTemplateJavascriptBridge;
        final PurchaseOption purchaseOption = params.purchaseOption;
        final PaymentOption paymentOption = params.paymentOption;
        // Adding or title-linking a card selects the LINK template, anything else PAYMENT. A
        // missing payment option gives an empty price and currency; a missing purchase option
        // gives trial false and change-card true.
        cardTemplateJavascriptBridge = new CardTemplateJavascriptBridge(mActivity,
                onRequestListener,
                params.isAddCard || params.isTitleLinkCard ? CardTemplateJavascriptBridge.TemplateType.LINK : CardTemplateJavascriptBridge.TemplateType.PAYMENT,
                paymentOption == null ? "" : paymentOption.user_price,
                paymentOption == null ? "" : paymentOption.currency,
                purchaseOption != null && purchaseOption.isTrial(),
                purchaseOption == null || purchaseOption.isChangeCard);

        // A BehaviorSubject keeps the wrapper for a subscriber that arrives after the UI thread
        // has already emitted it.
        final BehaviorSubject<WebViewWrapper> resWebViewSubject = BehaviorSubject.create();
        ThreadUtils.runOnUiThread(new DeferredTask(this, url, webViewOnLoadListener, cardTemplateJavascriptBridge, resWebViewSubject));
        // Downstream work on the wrapper moves off the UI thread to the IO scheduler.
        return resWebViewSubject.observeOn(RxUtils.IO_SCHEDULER);
    }

    @Override
    public Observable<PurchaseResult> pay(PurchaseParams params) {
        L.billing("pay: ");
        // Plain purchases need both options, a card change needs only the payment option, and
        // adding a card needs neither. A missing required option yields a single UNSUCCESS result
        // instead of an error; for example, isChangeCard with a null paymentOption returns
        // UNSUCCESS at once.
        if (!params.isAddCard && !params.isChangeCard) {
            if (params.purchaseOption == null || params.paymentOption == null) {
                return Observable.just(new PurchaseResult(PurchaseResult.Status.UNSUCCESS));
            }
            Assert.assertNotNull(params.purchaseOption);
            Assert.assertNotNull(params.paymentOption);
        }
        if (params.isChangeCard) {
            if (params.paymentOption == null) {
                return Observable.just(new PurchaseResult(PurchaseResult.Status.UNSUCCESS));
            }
            Assert.assertNotNull(params.paymentOption);
        }
        // Created per pay call so the page callbacks of one payment never reach another; mergeWith
        // subscribes to it together with the flow.
        final PublishSubject<PurchaseResult> resultPublishSubject = PublishSubject.create();//for webview
        return mVersionInfoProvider
                .fromVersion()
                .flatMap(new PurchaseFlowFunction(this, params, resultPublishSubject, 0))
                .mergeWith(resultPublishSubject)
                .doOnNext(result -> mPaymentFirebaseSender.sendBoughtIfNeeded((PurchaseResult) result, params))
                ;
    }

    /**
     * Loader listener that only logs load start and finish, and turns a load error into a MAPI
     * PurchaseException on the result subject, ending pay's stream with that error.
     */
    public static final class NotifyOnLoadErrorListener implements WebViewOnLoadListener {
        public final PublishSubject<PurchaseResult> mResultPublishSubject;

        public NotifyOnLoadErrorListener(PublishSubject<PurchaseResult> resultPublishSubject) {
            mResultPublishSubject = resultPublishSubject;
        }

        @Override
        public void onLoadStarted(String url) {
            L.billing("onLoadStarted: ");
        }

        @Override
        public void onLoadFinished(String url) {
            L.billing("onLoadFinished: ");
        }

        @Override
        public void onLoadError(String url, int errorCode, String description) {
            L.billing("onLoadError: ");
            mResultPublishSubject.onError(new PurchaseException(PurchaseException.Type.MAPI, "Error: " + errorCode + " " + description));
        }
    }
}
