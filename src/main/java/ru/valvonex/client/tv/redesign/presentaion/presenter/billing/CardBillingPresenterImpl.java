/*
 * Drives a card payment screen: initialize builds the header state and a JavaScript bridge for the
 * card template, attaches the web view and starts a purchase request on a background thread. The
 * purchase result either finishes the flow, opens the returned redirect page in the web view, or
 * shows an error through the navigator. When the bridge reports success, the presenter checks the
 * credit status of the stored purchase and, on OK, picks the next screen from the kind of purchase
 * option. mTemplateViewModel, mJavascriptBridge and mBillingPurchase are set by earlier steps and
 * read by later ones, so initialize must run before a purchase result arrives. onStart sends
 * analytics impressions and retries the purchase when a matching screen result is waiting.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import android.content.Context;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.CardTemplateJavascriptBridge;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.presentation.model.LocalCardTemplateModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocket;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ThreadUtils;

/**
 * Listens both to the card template's JavaScript bridge (success, error, repeat) and to web view
 * load events, so the page and the bridge report back to this one object.
 */
public final class CardBillingPresenterImpl extends CardBillingPresenter implements CardTemplateJavascriptBridge.OnRequestListener, WebViewOnLoadListener {

    final CheckCreditStatusUseCase mCheckCreditStatusUseCase;
    final PurchaseUseCase mPurchaseUseCase;
    final StringResourceWrapper mStrings;
    final VersionInfoProvider.Runner mVersionProvider;
    final IContent mIContent;
    final CollectionInfo mCollectionInfo;
    final Purchaser mPurchaser;
    final Context mContext;
    final WebViewWrapper mWebViewWrapper;
    /**
     * Explicit payment option; when null, tryPurchase falls back to the card option of
     * mPurchaseOption.
     */
    final PaymentOption mPaymentOption;
    /**
     * The option being bought; initialize, tryPurchase and the observers read it without a null
     * check.
     */
    final PurchaseOption mPurchaseOption;
    private final ScreenResultProvider mResultProvider;
    private final BillingRocket mBillingRocket;
    final GetSubscriptionInfoUseCase mSubscriptionInfoUseCase;
    final ProductOptionsUseCase mProductOptionsUseCase;
    final Navigator mNavigator;
    /**
     * Header state built in initialize and shown again when a redirect page is opened.
     */
    BillingTemplateState mTemplateViewModel;
    /**
     * Created in initialize and handed to the web view together with a redirect url.
     */
    CardTemplateJavascriptBridge mJavascriptBridge;
    /**
     * Last purchase result, stored by PurchaseObserver and read in onRequestSuccess for its credit
     * id.
     */
    BillingPurchase mBillingPurchase;

    CardBillingPresenterImpl(final Navigator navigator,
                             final VersionInfoProvider.Runner versionProvider,
                             final Purchaser purchaser,
                             final StringResourceWrapper strings,
                             final WebViewWrapper webViewWrapper,
                             final ScreenResultProvider resultProvider,
                             final Context context,
                             final Rocket rocket,
                             final CheckCreditStatusUseCase checkCreditStatusUseCase,
                             final PurchaseUseCase purchaseUseCase,
                             final ProductOptionsUseCase productOptionsUseCase,
                             final GetSubscriptionInfoUseCase subscriptionInfoUseCase,
                             final IContent iContent,
                             final CollectionInfo collectionInfo,
                             final PurchaseOption purchaseOption,
                             final PaymentOption paymentOption) {
        mNavigator = navigator;
        mVersionProvider = versionProvider;
        mPurchaser = purchaser;
        mStrings = strings;
        mWebViewWrapper = webViewWrapper;
        mResultProvider = resultProvider;
        mContext = context;
        mCheckCreditStatusUseCase = checkCreditStatusUseCase;
        mPurchaseUseCase = purchaseUseCase;
        mProductOptionsUseCase = productOptionsUseCase;
        mSubscriptionInfoUseCase = subscriptionInfoUseCase;
        mIContent = iContent;
        mCollectionInfo = collectionInfo;
        mPurchaseOption = purchaseOption;
        mPaymentOption = paymentOption;
        // The analytics helper is given a content id derived from whichever of content or
        // collection is present.
        mBillingRocket = new BillingRocket(rocket, mStrings, BillingRocketHelper.getContentId(mIContent, mCollectionInfo));
    }

    @Override
    public void initialize(final Void params) {
        // Setup waits for version info because the subscription header reads versionInfo.paywall.
        mVersionProvider.withVersion((codeVersion, versionInfo) -> {
            // Header choice order is content, then collection, then card change, then
            // subscription; only the subscription case passes true as the last flag.
            if (mIContent != null) {
                mTemplateViewModel = new BillingTemplateState(mStrings.getString(R.string.billing_default_title),
                        BillingViewModelUtils.getContentTitle(mIContent, mStrings),
                        BillingViewModelUtils.getIcon(mPurchaseOption),
                        BillingViewModelUtils.getContentDescription(mPurchaseOption, mStrings),
                        false);
            } else if (mCollectionInfo != null) {
                mTemplateViewModel = new BillingTemplateState(mStrings.getString(R.string.billing_default_title),
                        mCollectionInfo.title,
                        BillingViewModelUtils.getIcon(mPurchaseOption),
                        BillingViewModelUtils.getContentDescription(mPurchaseOption, mStrings),
                        false);
            } else if (mPurchaseOption.isChangeCard) {
                // Binding a card has no content title, so the second argument is null and the
                // subtitle is a fixed string.
                mTemplateViewModel = new BillingTemplateState(mStrings.getString(R.string.billing_bind_card_title),
                        null,
                        BillingViewModelUtils.getIcon(mPurchaseOption),
                        mStrings.getString(R.string.billing_bind_card_subtitle),
                        false);
            } else {
                mTemplateViewModel = new BillingTemplateState(mStrings.getString(R.string.billing_svod_title),
                        null,
                        BillingViewModelUtils.getIcon(mPurchaseOption),
                        BillingViewModelUtils.getSubscriptionDescription(mPurchaseOption, mStrings, versionInfo.paywall),
                        true);
            }

            // Example: a card option with user_price "199" and an option price "299" shows "199";
            // with no card option or a null user_price the option's own price is used.
            PaymentOption paymentOption = mPurchaseOption.getPaymentOption(PsMethod.CARD);
            String price = ((paymentOption != null) && (paymentOption.user_price != null)) ? paymentOption.user_price : mPurchaseOption.price;
            // The model only gathers the values passed field by field into the bridge constructor
            // below.
            final LocalCardTemplateModel model = new LocalCardTemplateModel(CardTemplateJavascriptBridge.TemplateType.PAYMENT,
                    price,
                    mPurchaseOption.currency,
                    mPurchaseOption.trial,
                    mPurchaseOption.isChangeCard);
            mJavascriptBridge = new CardTemplateJavascriptBridge(mContext,
                    this,
                    model.mPaymentType,
                    model.mPrice,
                    model.mCurrency,
                    model.mIsTrial,
                    model.mIsChangeCard);

            // The header is shown and the web view attached before the purchase starts, so a
            // redirect page already has a place in the view.
            mView.showPurchaseTemplate(mTemplateViewModel);
            mView.addViewPurchaseTemplate(mWebViewWrapper.getView());

            // The first purchase attempt starts from inside the version callback, after the bridge
            // exists.
            tryPurchase();
        });
    }

    @Override
    public void dispose() {
        // Each of the four use cases this presenter executes is disposed here.
        mCheckCreditStatusUseCase.dispose();
        mPurchaseUseCase.dispose();
        mProductOptionsUseCase.dispose();
        mSubscriptionInfoUseCase.dispose();
    }

    void tryPurchase() {
        // Progress appears on the calling thread before the worker thread starts.
        mView.showBillingProgress();
        // getSkuDetails returns its value directly, so the lookup and the use case call run on a
        // separate thread.
        new Thread() {

            @Override
            public void run() {
                SkuDetails skuDetails = mPurchaser.getBillingHelper().getSkuDetails(mPurchaseOption.isSubscription(),
                        mPurchaseOption.product_identifier);
                // The explicit payment option wins; otherwise the card option of the purchase
                // option is used, which may be null.
                mPurchaseUseCase.execute(new PurchaseObserver(),
                        new PurchaseUseCase.Params((mPaymentOption != null) ? mPaymentOption : mPurchaseOption.getPaymentOption(PsMethod.CARD),
                                mPurchaseOption,
                                skuDetails,
                                GrootHelper.getAppStartData()));
            }
        }.start();
    }

    @Override
    public void onStart() {
        // Impressions are sent only when there is a purchase option.
        if (mPurchaseOption != null) {
            // A page impression and then a section impression are sent, both tied to the same
            // payment form page.
            mBillingRocket.mRocket.pageImpression(mBillingRocket.getPaymentFormPage(mPurchaseOption));

            String uiId = mPurchaseOption == null ? "new_card" : "existing_card";
            int contentId = mBillingRocket.mContentId;
            String objectType = mPurchaseOption.object_type.getToken();
            // The flyweight describes the payment form section; its ui id and one id field are
            // filled below.
            RocketUiFlyweight flyweight = RocketUiFlyweight.of(UIType.payment_form.name());
            flyweight.mUiId = uiId;
            // the content id goes to the field matching the purchased object type
            if (ObjectType.CONTENT.getToken().equals(objectType)) {
                flyweight.mContentId = contentId;
            } else if (ObjectType.SEASON.getToken().equals(objectType)) {
                flyweight.mSeasonId = contentId;
            } else if (ObjectType.COLLECTION.getToken().equals(objectType)) {
                // Any other object type leaves all three id fields unset.
                flyweight.mCollectionId = contentId;
            }
            // The section is sent with no child elements and empty details.
            mBillingRocket.mRocket.sectionImpression(flyweight, RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY,
                    mBillingRocket.getPaymentFormPage(mPurchaseOption));
        }
        // A non-null TV_TRY_PURCHASE screen result starts another purchase attempt, with progress
        // shown again.
        if (mResultProvider.consumeScreenResult(ScreenResultKeys.TV_TRY_PURCHASE) != null) {
            tryPurchase();
        }
    }

    @Override
    public void onRequestSuccess() {
        // Bridge callbacks are posted to the UI thread and ignored while no view is bound.
        if (isBinded()) {
            ThreadUtils.runOnUiThread(() -> {
                mView.showBillingProgress();
                mVersionProvider.withVersion((codeVersion, versionInfo) -> {
                    // The credit id comes from the purchase stored by PurchaseObserver, and the
                    // code version is passed along to the status check.
                    mCheckCreditStatusUseCase.execute(new TransactionSuccessObserver(),
                            new CheckCreditStatusUseCase.Params(mBillingPurchase.credit_id, codeVersion));
                });
            });
        }
    }

    @Override
    public void onRequestError(final String err) {
        if (isBinded()) {
            // Errors reported by the page are shown with code 3 and the page's own message.
            ThreadUtils.runOnUiThread(() -> showBillingError(3, err));
        }
    }

    /**
     * The bridge asks for a new purchase attempt after a failed 3-D Secure check: the screen shows
     * the repeat error, as the TV presenter (CardBillingPresenterImpl.kt) does.
     */
    @Override
    public void onRepeatPurchase() {
        if (isBinded()) {
            // Same error code as onRequestError, but with a fixed repeat message.
            ThreadUtils.runOnUiThread(() -> showBillingError(3, mStrings.getString(R.string.billing_error_3ds_repeat)));
        }
    }

    /**
     * Page start and finish need no handling; only load errors are acted on.
     */
    @Override
    public void onLoadStarted(final String url) {
    }

    @Override
    public void onLoadFinished(final String url) {
    }

    @Override
    public void onLoadError(final String url, final int errorCode, final String description) {
        // A page load failure is shown with code 1 and the web view's description.
        showBillingError(1, description);
    }

    /**
     * Opens the finish-error screen with the option, content, collection, code and message, then
     * hides the template and the progress.
     */
    void showBillingError(final int errorCode, final String message) {
        mNavigator.showFinishPurchaseError(mPurchaseOption, mIContent, mCollectionInfo, errorCode, message);
        mView.hidePurchaseTemplate();
        mView.hideBillingProgress();
    }

    /**
     * Card change, and any option that is not content, season or collection, pops back; content
     * and season finish with the content, collection with the collection info.
     */
    void makeSuccessNavigation() {
        if (mPurchaseOption.isChangeCard) {
            mNavigator.popupTo();
        } else if (mPurchaseOption.isContent() || mPurchaseOption.isSeason()) {
            mNavigator.showFinishPurchaseFragment(mPurchaseOption, mIContent, false);
        } else if (mPurchaseOption.isCollection()) {
            mNavigator.showFinishPurchaseFragment(mPurchaseOption, mCollectionInfo, false);
        } else {
            mNavigator.popupTo();
        }
    }

    /**
     * Used for subscriptions: the finish screen receives both the old and the new subscription
     * from the result.
     */
    final class SubscriptionInfoObserver extends DefaultObserver<GetSubscriptionInfoUseCase.SubscriptionData> {

        @Override
        public void onNext(final GetSubscriptionInfoUseCase.SubscriptionData data) {
            mNavigator.showFinishPurchaseFragment(mPurchaseOption, data.oldSubscription, data.newSubscription, false);
        }
    }

    /**
     * Used for temporal purchases: refreshed product options are stored on the content before
     * navigating.
     */
    final class ProductOptionsObserver extends DefaultObserver<ProductOptions> {

        @Override
        public void onNext(final ProductOptions productOptions) {
            mIContent.setProductOptions(productOptions);
            makeSuccessNavigation();
        }
    }

    /**
     * Handles the credit status check started in onRequestSuccess, with the same success branching
     * as PurchaseObserver's OK case.
     */
    final class TransactionSuccessObserver extends DefaultObserver<BillingStatus> {

        @Override
        public void onNext(final BillingStatus billingStatus) {
            // Only an OK status continues; other statuses lead to no call here.
            if (billingStatus.status == BillingObjectStatus.OK) {
                mVersionProvider.withVersion((codeVersion, versionInfo) -> {
                    // Card change navigates at once; otherwise a subscription loads subscription
                    // info, a temporal option refreshes product options, and anything else
                    // navigates directly.
                    if (!mPurchaseOption.isChangeCard) {
                        if (mPurchaseOption.isSubscription()) {
                            mSubscriptionInfoUseCase.execute(new SubscriptionInfoObserver(), null);
                        } else if (mPurchaseOption.isTemporal()) {
                            mProductOptionsUseCase.execute(new ProductOptionsObserver(),
                                    ProductOptionsUseCase.Params.create(mIContent));
                        } else {
                            makeSuccessNavigation();
                        }
                    } else {
                        makeSuccessNavigation();
                    }
                });
            }
        }

        @Override
        public void onError(final Throwable e) {
            // A failed status check shows code 1 with no message.
            showBillingError(1, null);
        }
    }

    final class PurchaseObserver extends DefaultObserver<BillingPurchase> {

        @Override
        public void onNext(final BillingPurchase billingPurchase) {
            mBillingPurchase = billingPurchase;
            // An OK purchase follows the same success branching as TransactionSuccessObserver.
            if (mBillingPurchase.status == BillingObjectStatus.OK) {
                mVersionProvider.withVersion((codeVersion, versionInfo) -> {
                    if (!mPurchaseOption.isChangeCard) {
                        if (mPurchaseOption.isSubscription()) {
                            mSubscriptionInfoUseCase.execute(new SubscriptionInfoObserver(), null);
                        } else if (mPurchaseOption.isTemporal()) {
                            mProductOptionsUseCase.execute(new ProductOptionsObserver(),
                                    ProductOptionsUseCase.Params.create(mIContent));
                        } else {
                            makeSuccessNavigation();
                        }
                    } else {
                        makeSuccessNavigation();
                    }
                });
            } else {
                // A non-OK purchase with a redirect url loads that page; without one it fails with
                // code 1.
                if (mBillingPurchase.redirect_url != null) {
                    // The web view gets the url, this presenter as load listener, the bridge and
                    // the name "Java".
                    mWebViewWrapper.start(mBillingPurchase.redirect_url,
                            CardBillingPresenterImpl.this,
                            mJavascriptBridge,
                            "Java");
                    // The template is shown again and the progress hidden so the loaded page is
                    // visible.
                    mView.showPurchaseTemplate(mTemplateViewModel);
                    mView.hideBillingProgress();
                } else {
                    showBillingError(1, null);
                }
            }
        }

        @Override
        public void onError(final Throwable error) {
            // An ApiException with TRY_LATER gives code 2, any other ApiException gives code 3,
            // both with the exception message; other throwables give code 3 with no message.
            if (error instanceof ApiException) {
                if (((ApiException) error).mErrorCode == RequestRetrier.MapiError.TRY_LATER) {
                    showBillingError(2, error.getMessage());
                } else {
                    showBillingError(3, error.getMessage());
                }
            } else {
                showBillingError(3, null);
            }
        }
    }
}
