/*
 * Runs card payments, which finish inside an in-app web page. pay picks one of three flows from
 * the parameters: linking a new card, changing the linked card, or buying a purchase option. Each
 * flow waits for version data, requests a link or purchase with a redirect URL, and when a URL
 * comes back opens it in a WebViewWrapper created on the UI thread. The returned stream merges the
 * immediate result, carrying that wrapper as payload, with a subject through which the page's
 * JavaScript bridge and load listener later report success or failure.
 */
package ru.valvonex.billing.brandnew.methods;

import android.app.Activity;
import android.support.v4.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ru.valvonex.billing.BaseWebViewWrapper;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.CardTemplateJavascriptBridge;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.billing.brandnew.entities.AbstractPurchaser;
import ru.valvonex.billing.brandnew.entities.PurchaseParams;
import ru.valvonex.billing.brandnew.entities.PurchaseResult;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PaymentException;
import ru.valvonex.modelrepository.rx.CardBillingRepositoryImpl;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public final class CardPurchaser implements AbstractPurchaser<PurchaseParams> {
    private final CardBillingRepositoryImpl mPurchaseRepository;
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final Activity mActivity;
    final BillingHelper mBillingHelper;
    /**
     * Last purchase object produced by a flow; the bridge's onRequestSuccess reads its credit_id,
     * so it is shared by all pay calls on this instance and a later call overwrites what an
     * earlier page will report.
     */
    BillingPurchase mBillingPurchase;

    public CardPurchaser(Activity activity, VersionInfoProvider.Runner versionInfoProvider, BillingHelper billingHelper, CardBillingRepositoryImpl purchaseRepository) {
        mActivity = activity;
        mPurchaseRepository = purchaseRepository;
        mVersionInfoProvider = versionInfoProvider;
        mBillingHelper = billingHelper;
    }

    /**
     * Passes the tag "CardPurchaser" and the text together as one array to L.d.
     */
    public static void l(String text) {
        L.d(new Object[]{"CardPurchaser", text});
    }

    @Override
    public final Observable<PurchaseResult> pay(final PurchaseParams assetHolder) {
        l("pay: ");

        // Plain purchases need both options, card changes need the payment option, and adding a
        // card needs neither; a missing required option yields one failed result instead of an
        // error. When both mIsAddCard and mIsChangeCard are set, only the change-card check runs
        // here, yet the add-card flow below is taken first.
        if (!assetHolder.mIsAddCard && !assetHolder.mIsChangeCard) {
            if (assetHolder.mPurchaseOption == null || assetHolder.mPaymentOption == null) {
                final PurchaseResult result = new PurchaseResult();
                result.mSuccess = false;
                return Observable.just(result);
            }
            Assert.assertNotNull(assetHolder.mPurchaseOption);
            Assert.assertNotNull(assetHolder.mPaymentOption);
        }

        if (assetHolder.mIsChangeCard) {
            if (assetHolder.mPaymentOption == null) {
                final PurchaseResult result = new PurchaseResult();
                result.mSuccess = false;
                return Observable.just(result);
            }
            Assert.assertNotNull(assetHolder.mPaymentOption);
        }

        // results and errors reported by the card web page are delivered through this subject
        final PublishSubject<PurchaseResult> resultPublishSubject = PublishSubject.create();
        // The subject is merged into the returned stream at subscription, so a subscriber gets the
        // flow's immediate result and then whatever the web page reports; an onError on the
        // subject ends the whole stream.
        return mVersionInfoProvider.fromVersion().flatMap(new Function<Pair<Integer, VersionInfo>, Observable<PurchaseResult>>() {
            @Override
            public final Observable<PurchaseResult> apply(final Pair<Integer, VersionInfo> result) {

                // Adding a card: the link URL is requested with the CARDS system token, and the
                // flow only opens the page, with no purchase request made.
                if (assetHolder.mIsAddCard) {
                    return CardBillingRepositoryImpl.getAddAccountToPaySystemUrl(result.first, PsKey.CARDS.Token).flatMap(new Function<String, Observable<PurchaseResult>>() {

                        @Override
                        public final Observable<PurchaseResult> apply(String url) {
                            // A fresh BillingPurchase holds just the URL; its credit_id is what
                            // onRequestSuccess later copies into the success result.
                            mBillingPurchase = new BillingPurchase();
                            mBillingPurchase.redirect_url = url;
                            // A non-blank URL yields a success result, emitted only once the web
                            // view has been created, with the wrapper set as payload.
                            if (StringUtils.nonBlank(url)) {
                                final PurchaseResult purchaseResult = new PurchaseResult();
                                purchaseResult.mBillingPurchase = mBillingPurchase;
                                purchaseResult.mSuccess = true;
                                return prepareWebview(assetHolder, resultPublishSubject, url)
                                        .map(new Function<WebViewWrapper, PurchaseResult>() {
                                            @Override
                                            public final PurchaseResult apply(WebViewWrapper webViewWrapper) {
                                                purchaseResult.mPayload = webViewWrapper;
                                                return purchaseResult;
                                            }
                                        });
                            }

                            // Blank or missing URL: the result keeps mSuccess false and carries a
                            // -1 error, emitted as an item rather than as onError.
                            final PurchaseResult failResult = new PurchaseResult();
                            failResult.mError = new PurchaseError(-1, "no redirect url");
                            return Observable.just(failResult);
                        }
                    }, Integer.MAX_VALUE);
                }

                // Changing the card: a purchase request is sent with a null currency, and the page
                // is opened only if the response has a redirect URL; otherwise the response alone
                // is the result.
                if (assetHolder.mIsChangeCard) {
                    return CardBillingRepositoryImpl.doPurchase(result.first, assetHolder.mPaymentOption, GrootHelper.getAppStartData(), null).flatMap(new Function<BillingPurchase, Observable<PurchaseResult>>() {

                        @Override
                        public final Observable<PurchaseResult> apply(BillingPurchase response) {
                            // Stored so that onRequestSuccess can report this response's
                            // credit_id.
                            mBillingPurchase = response;
                            final PurchaseResult purchaseResult = new PurchaseResult();
                            purchaseResult.mSuccess = response.status.isSuccessful();
                            purchaseResult.mBillingPurchase = response;
                            String redirect_url = response.redirect_url;
                            if (StringUtils.nonBlank(redirect_url)) {
                                return prepareWebview(assetHolder, resultPublishSubject, redirect_url)
                                        .map(new Function<WebViewWrapper, PurchaseResult>() {
                                            @Override
                                            public final PurchaseResult apply(WebViewWrapper webViewWrapper) {
                                                purchaseResult.mPayload = webViewWrapper;
                                                return purchaseResult;
                                            }
                                        });
                            }
                            return Observable.just(purchaseResult);
                        }
                    }, Integer.MAX_VALUE);
                }

                // Plain purchase: SKU details are fetched first, as in AccountPurchaser, then the
                // purchase request is sent with their currency.
                return new RequestRetrier<android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer>>() {
                    @Override
                    public final android.util.Pair<SkuDetails, MapiErrorContainer> doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                        return mBillingHelper.getSkuDetails(assetHolder.mPurchaseOption.isSubscription(), assetHolder.mPurchaseOption.product_identifier);
                    }
                }.startAsyncRx().doOnNext(new Consumer<android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer>>() {
                    @Override
                    public final void accept(android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer> skuDetailsMapiErrorContainerPair) {
                        // A SKU error is pushed into the shared subject instead of being thrown,
                        // which fails the merged stream the caller sees.
                        if (skuDetailsMapiErrorContainerPair.second != null && skuDetailsMapiErrorContainerPair.second.hasError()) {
                            resultPublishSubject.onError(new PaymentException(skuDetailsMapiErrorContainerPair.second));
                        }
                    }
                }).flatMap(new Function<android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer>, Observable<BillingPurchase>>() {
                    @Override
                    public final Observable<BillingPurchase> apply(android.util.Pair<SkuDetails, RequestRetrier.MapiErrorContainer> skuDetailsMapiErrorContainerPair) {
                        // Currency is the SKU's price currency code, or null when no details came
                        // back.
                        return CardBillingRepositoryImpl.doPurchase(result.first, assetHolder.mPaymentOption, GrootHelper.getAppStartData(),
                                skuDetailsMapiErrorContainerPair.first == null ? null : skuDetailsMapiErrorContainerPair.first.price_currency_code);
                    }
                }, Integer.MAX_VALUE).flatMap(new Function<BillingPurchase, Observable<PurchaseResult>>() {

                    @Override
                    public final Observable<PurchaseResult> apply(BillingPurchase response) {
                        // Kept for onRequestSuccess; mSuccess mirrors the server status, and a
                        // redirect URL means the payment continues in the web page, so the result
                        // is emitted after the wrapper exists.
                        mBillingPurchase = response;
                        final PurchaseResult purchaseResult = new PurchaseResult();
                        purchaseResult.mSuccess = response.status.isSuccessful();
                        purchaseResult.mBillingPurchase = response;
                        String redirect_url = response.redirect_url;
                        if (StringUtils.nonBlank(redirect_url)) {
                            return prepareWebview(assetHolder, resultPublishSubject, redirect_url)
                                    .map(new Function<WebViewWrapper, PurchaseResult>() {
                                        @Override
                                        public final PurchaseResult apply(WebViewWrapper webViewWrapper) {
                                            purchaseResult.mPayload = webViewWrapper;
                                            return purchaseResult;
                                        }
                                    });
                        }
                        return Observable.just(purchaseResult);
                    }

                }, Integer.MAX_VALUE);

            }
        }, Integer.MAX_VALUE).mergeWith(resultPublishSubject);
    }

    /**
     * Builds the web view for url and wires its callbacks into resultPublishSubject. The bridge
     * gets the LINK template when adding a card or when mIsTitleLinkCard is set, otherwise
     * PAYMENT; price and currency come from the payment option or are empty strings. The trial
     * flag is true only when a purchase option exists and is a trial, and the last flag is true
     * when there is no purchase option or it is a change card, so adding a card with no option
     * passes false and true.
     */
    private Observable<WebViewWrapper> prepareWebview(final PurchaseParams assetHolder,final PublishSubject<PurchaseResult> resultPublishSubject,
                                                      final String url) {

        WebViewOnLoadListener listener = new NotifyOnLoadErrorListener(resultPublishSubject);
        final PurchaseOption purchaseOption = assetHolder.mPurchaseOption;
        final PaymentOption paymentOption = assetHolder.mPaymentOption;
        final CardTemplateJavascriptBridge javascriptBridge = new CardTemplateJavascriptBridge(mActivity, new CardTemplateJavascriptBridge.OnRequestListener() {
            @Override
            public final void onRequestSuccess() {
                l("onRequestSuccess: ");
                final BillingPurchase billingPurchase = new BillingPurchase();
                billingPurchase.credit_id = mBillingPurchase.credit_id;
                billingPurchase.status = BillingObjectStatus.OK;
                final PurchaseResult result = new PurchaseResult();
                result.mBillingPurchase = billingPurchase;
                result.mSuccess = true;
                resultPublishSubject.onNext(result);
            }

            @Override
            public final void onRequestError(String text) {
                l("onRequestError: " + text);
                final PurchaseError purchaseError = new PurchaseError();
                purchaseError.code = -1;
                purchaseError.message = text;
                resultPublishSubject.onError(new PaymentException(purchaseError));
            }

            @Override
            public final void onRepeatPurchase() {
                l("onRepeatPurchase: ");
            }
        }, assetHolder.mIsAddCard || assetHolder.mIsTitleLinkCard ? CardTemplateJavascriptBridge.TemplateType.LINK :
                CardTemplateJavascriptBridge.TemplateType.PAYMENT,
                paymentOption == null ? "" : paymentOption.user_price,
                paymentOption == null ? "" : paymentOption.currency,
                !(purchaseOption == null || !purchaseOption.trial), purchaseOption == null || purchaseOption.isChangeCard);
        BehaviorSubject<WebViewWrapper> webViewSubject = BehaviorSubject.create();

        // Creating, preparing and starting the wrapper is posted to the UI thread, as Android
        // views must be built there; the subject then emits the wrapper once and completes.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                final WebViewWrapper webViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
                webViewWrapper.prepare(url, listener, javascriptBridge, "Java");
                webViewWrapper.start(url);
                webViewSubject.onNext(webViewWrapper);
                webViewSubject.onComplete();
            }
        });

        // The wrapper is delivered downstream on the scheduler from RxUtils.io() rather than on
        // the thread that emitted it.
        return webViewSubject.observeOn(RxUtils.io());
    }

    /**
     * Turns web view load errors into a PaymentException on the shared subject, keeping the web
     * view's own error code and text; start and finish events are only logged.
     */
    static final class NotifyOnLoadErrorListener implements WebViewOnLoadListener {

        private final PublishSubject<PurchaseResult> mResultPublishSubject;

        private NotifyOnLoadErrorListener(PublishSubject<PurchaseResult> publishSubject) {
            mResultPublishSubject = publishSubject;
        }

        @Override
        public final void onLoadStarted() {
            l("onLoadStarted: ");
        }

        @Override
        public final void onLoadFinished() {
            l("onLoadFinished: ");
        }

        @Override
        public final void onLoadError(int errorCode, String text) {
            l("onLoadError: ");
            final PurchaseError purchaseError = new PurchaseError();
            purchaseError.code = errorCode;
            purchaseError.message = text;
            mResultPublishSubject.onError(new PaymentException(purchaseError));
        }
    }
}
