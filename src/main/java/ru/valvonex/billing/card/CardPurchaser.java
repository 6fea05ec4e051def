/*
 * Runs a card payment as an RxJava stream: pay checks the parameters, gets a version from the
 * version provider and calls the billing repository. When the returned purchase carries a redirect
 * URL, a WebView page is built on the UI thread with bridge and load listeners. Results reach the
 * caller from two merged sources: the repository's result, and a PublishSubject that the page
 * callbacks feed with a success result or errors. mBillingPurchase and mTemplateWebViewWrapper are
 * shared by the Rx chain, the UI thread and the page callbacks, which use them to find the
 * WebView, its FrameLayout parent, the loader and the enclosing RecyclerView.
 */
package ru.valvonex.billing.card;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import ru.valvonex.billing.Purchaser;
import ru.valvonex.billing.entities.PurchaseParams;
import ru.valvonex.billing.interactors.PaymentFirebaseSender;
import ru.valvonex.client.R;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.PurchaseException;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.ShellUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class CardPurchaser implements Purchaser {
    public final Activity mActivity;
    public final StringResourceWrapper mStrings;
    public final BillingRepository mBillingRepository;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final PaymentFirebaseSender mPaymentFirebaseSender;
    public final Auth mAuth;

    /**
     * Written on the Rx thread from each repository result and read by the bridge callbacks, hence
     * volatile; onSuccess copies its credit and purchase ids, so a success callback always uses
     * the purchase from the latest result.
     */
    public volatile BillingPurchase mBillingPurchase;
    /**
     * Replaced on the UI thread each time prepareWebview runs; getWebView and getLoader read it,
     * so both return null until the first page exists.
     */
    public volatile TemplateWebViewWrapper mTemplateWebViewWrapper;

    public CardPurchaser(final Activity activity,
                         final VersionInfoProvider.Runner versionInfoProvider,
                         final BillingRepository billingRepository,
                         final PaymentFirebaseSender paymentFirebaseSender,
                         final Auth auth,
                         final StringResourceWrapper stringResourceWrapper) {
        mActivity = activity;
        mBillingRepository = billingRepository;
        mVersionInfoProvider = versionInfoProvider;
        mPaymentFirebaseSender = paymentFirebaseSender;
        mAuth = auth;
        mStrings = stringResourceWrapper;
    }

    /**
     * extra must be a PurchaseParams. A missing purchase option or payment option short-circuits
     * to a single PurchaseResult with code 3, and the repository is not called. Otherwise the
     * purchase flow is merged with resultPublishSubject, so success or errors from the page arrive
     * in the same stream, and every emitted result is passed to sendBoughtIfNeeded.
     */
    @Override
    public final Observable pay(Object extra) {
        PurchaseParams purchaseParams = (PurchaseParams)extra;
        if (purchaseParams.mPurchaseOption == null || purchaseParams.mPaymentOption == null) {
            return Observable.just(new PurchaseResult(3));
        }

        final PaymentOption paymentOption = purchaseParams.mPaymentOption;
        Assert.assertNotNull(paymentOption);

        // Created per call, so the callbacks of one payment page feed only this call's stream; an
        // onError from the page ends the merged stream with that error.
        final PublishSubject<PurchaseResult> resultPublishSubject = PublishSubject.create();

        // The subject here receives onNext and onError but never onComplete, so the merged stream
        // ends through an error or through disposal by the subscriber.
        return Observable.merge(mVersionInfoProvider.fromVersion().flatMap((data) -> purchase(data.first, purchaseParams, resultPublishSubject)), resultPublishSubject)
                .doOnNext((result) -> mPaymentFirebaseSender.sendBoughtIfNeeded(result, purchaseParams));
    }

    /**
     * Calls the repository with the version and payment option, and refreshes subscription options
     * through mAuth for a successful result first. A result whose purchase has a non-blank
     * redirect_url is held until the WebView page has been created, then re-emitted unchanged
     * through CardPurchaserAdapter. Any other result passes straight through.
     */
    private Observable<PurchaseResult> purchase(final int version, final PurchaseParams purchaseParams, final PublishSubject<PurchaseResult> resultPublishSubject) {
        return mBillingRepository.doPurchase(version, purchaseParams.mPaymentOption).doOnNext((result) -> {
            if (result.isSuccess()) {
                mAuth.updateSubscriptionOptions();
            }

        }).flatMap((result) -> {
            // Stored even when null, replacing any earlier purchase, so the page callbacks read
            // the purchase belonging to this result.
            mBillingPurchase = result.mBillingPurchase;
            final String redirectUrl = mBillingPurchase != null ? mBillingPurchase.redirect_url : null;
            // A null redirect_url, or one that StringUtils.nonBlank rejects, skips the page
            // entirely.
            if (StringUtils.nonBlank(redirectUrl)) {
                return prepareWebview(purchaseParams, resultPublishSubject, redirectUrl)
                        .map(new CardPurchaserAdapter(result));
            }

            return Observable.just(result);
        });
    }

    /**
     * Searches the WebView's FrameLayout parent and its descendants for the view tagged "loader".
     * Returns null when no page exists yet, when the WebView has no parent, or when no view
     * carries the tag. The cast assumes the parent is a FrameLayout.
     */
    public final View getLoader() {
        WebView webView = getWebView();
        FrameLayout parent = webView != null ? (FrameLayout)webView.getParent() : null;
        return parent != null ? parent.findViewWithTag("loader") : null;
    }

    public final WebView getWebView() {
        return mTemplateWebViewWrapper != null ? mTemplateWebViewWrapper.mWebView : null;
    }

    /**
     * Builds the bridge listener and the load listener, then creates the wrapper and loads url on
     * the UI thread, because a WebView must be created and driven there. The BehaviorSubject keeps
     * the single wrapper it receives, so a subscriber that arrives after the UI task has run still
     * gets it. observeOn moves delivery to the IO scheduler for the rest of the purchase chain.
     */
    public final Observable<TemplateWebViewWrapper> prepareWebview(final PurchaseParams pp, final Observer<PurchaseResult> resultPublishSubject, final String url) {
        final TemplateBridgeListener templateBridgeListener = new TemplateBridgeListener() {
            @Override
            public void onReady() {
                final Resources resources = mActivity == null ? null : mActivity.getApplicationContext().getResources();
                final View webView = getWebView();
                final View loader = getLoader();
                // Takes the view two levels up from the WebView; the cast throws
                // ClassCastException if that ancestor is not a RecyclerView.
                RecyclerView recyclerView = (RecyclerView)(webView != null && webView.getParent() != null ? ((FrameLayout)webView.getParent()).getParent() : null);
                if (resources != null && webView != null && loader != null && recyclerView != null) {
                    recyclerView.post(new CardPurchaserScroll(recyclerView, (WebView)webView, resources, loader));
                }
            }

            @Override
            public void onCardError(String message) {
                final Resources resources = mActivity == null ? null : mActivity.getApplicationContext().getResources();
                final WebView webView = getWebView();
                final View loader = getLoader();
                RecyclerView recyclerView = (RecyclerView)(webView != null && webView.getParent() != null ? ((FrameLayout)webView.getParent()).getParent() : null);
                if (resources != null && webView != null && loader != null && recyclerView != null) {
                    recyclerView.post(new CardPurchaserScroll(recyclerView, webView, resources, loader));
                }
                ThreadUtils.runOnUiThread(new CardPurchaserNotifier(CardPurchaser.this, message, 0));
            }

            @Override
            public void onCheckPayment() {

            }

            @Override
            public void onCardWarning(String message) {
                final Resources resources = mActivity == null ? null : mActivity.getApplicationContext().getResources();
                final WebView webView = getWebView();
                final View loader = getLoader();
                RecyclerView recyclerView = (RecyclerView)(webView != null && webView.getParent() != null ? ((FrameLayout)webView.getParent()).getParent() : null);
                if (resources != null && webView != null && loader != null && recyclerView != null) {
                    recyclerView.post(new CardPurchaserScroll(recyclerView, webView, resources, loader));
                }
                ThreadUtils.runOnUiThread(new CardPurchaserNotifier(CardPurchaser.this, message, 0));
            }

            @Override
            public void on3ds() {
                final Resources resources = mActivity == null ? null : mActivity.getApplicationContext().getResources();
                final View webView = getWebView();
                final View loader = getLoader();
                if (resources != null && webView != null && loader != null) {
                    webView.post(new CardPurchaserJob(webView, resources, 0));

                    loader.post(() -> {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)loader.getLayoutParams();
                        lp.height = resources.getDimensionPixelSize(R.dimen.billing_3ds_height);
                        loader.setLayoutParams(lp);
                    });
                }
            }

            @Override
            public void onSuccess() {
                BillingPurchase purchase = new BillingPurchase();
                purchase.credit_id = CardPurchaser.this.mBillingPurchase.credit_id;
                purchase.purchase_id = CardPurchaser.this.mBillingPurchase.purchase_id;
                purchase.status = BillingObjectStatus.OK;
                PurchaseResult result = new PurchaseResult(2);
                result.mBillingPurchase = purchase;
                resultPublishSubject.onNext(result);
            }

            @Override
            public void onFail() {
                resultPublishSubject.onError(new PurchaseException("onFail"));
            }

            @Override
            public void onRepeatPurchase() {
                resultPublishSubject.onError(new PurchaseException("onRepeatPurchase"));
            }
        };

        final TemplateWebViewListener templateWebViewListener = new TemplateWebViewListener() {
            // The loader is shown while the page loads and set to GONE when loading finishes.
            @Override
            public void onLoadStarted() {
                View loader = getLoader();
                if (loader != null) {
                    ViewUtils.setViewVisible(loader, true, View.GONE);
                }
            }

            @Override
            public void onLoadFinished() {
                View loader = getLoader();
                if (loader != null) {
                    ViewUtils.setViewVisible(loader, false, View.GONE);
                }
            }

            @Override
            public void onLoadError(int errorCode, String errorDescription) {
                resultPublishSubject.onError(new PurchaseException("Error: " + errorCode + " " + errorDescription));
            }
        };

        // Formats the user price with its currency symbol for the template bridge, next to the
        // billing_template_pay string; the text is empty when there is no payment option.
        final String uip = pp.mPaymentOption == null ? "" : ShellUtils.getRoundedPriceWithCurrency(ParseUtils.tryParseFloat(pp.mPaymentOption.user_price), pp.mPaymentOption.currency_symbol);

        final TemplateBridge templateBridge = new TemplateBridge(templateBridgeListener, mStrings.getString(R.string.billing_template_pay), uip);

        final BehaviorSubject<TemplateWebViewWrapper> tmpWebviewSubject = BehaviorSubject.create();
        // The wrapper is stored in the field before loadUrl runs and before it is emitted, so
        // getWebView already sees it when any page callback fires.
        ThreadUtils.runOnUiThread(() -> {
            mTemplateWebViewWrapper = new TemplateWebViewWrapper(mActivity);
            mTemplateWebViewWrapper.loadUrl(url, templateWebViewListener, templateBridge);
            tmpWebviewSubject.onNext(mTemplateWebViewWrapper);
            tmpWebviewSubject.onComplete();
        });

        return tmpWebviewSubject.observeOn(RxUtils.IO_SCHEDULER);
    }
}
