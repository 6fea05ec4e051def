/*
 * Runs a card payment screen from start to finish. initialize waits for version info, builds the
 * header and progress view models for the kind of purchase, creates the JavaScript bridge and then
 * starts a purchase request. TempleUrlObserver either completes at once or loads the returned
 * redirect URL into the card-entry WebView. The bridge's success callback then checks credit
 * status, refreshes the user and shows a success screen that closes itself after five seconds.
 * mBillingState is shared by all these callbacks and controls back-press handling, and every error
 * goes through showBillingError with an action code that onErrorClicked later interprets.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import android.content.Context;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.dialog.dialogcontroller.BaseWebViewWrapper;
import ru.valvonex.client.dialog.dialogcontroller.CardTemplateJavascriptBridge;
import ru.valvonex.client.dialog.dialogcontroller.WebViewOnLoadListener;
import ru.valvonex.client.dialog.dialogcontroller.WebViewWrapper;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.tv.domain.usecase.auth.UpdateUserUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.ContentProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.PurchaseUseCase;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.model.LocalBillingModel;
import ru.valvonex.client.tv.presentation.model.LocalCardTemplateModel;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.BillingTempleViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.client.tv.utils.BillingViewModelUtils;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Presenter for the card form; it also receives the bridge's submit results and the WebView's load
 * events.
 */
public final class CardBillingPresenterImpl extends CardBillingPresenter implements CardTemplateJavascriptBridge.OnRequestListener, WebViewOnLoadListener {

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that creates the
     * presenter, so the delayed auto-navigation runs on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Kept as one field so the same instance can be posted and later removed by handleBackPressed
     * and dispose.
     */
    private final Runnable mAutoContentNavigationRunnable = this::makeSuccessNavigation;

    /**
     * Holds one of the BillingState values; back-press handling reads it, and the error and
     * success paths write it.
     */
    int mBillingState = BillingState.INPUTTING;

    /**
     * Created in initialize before the version callback, so it exists before TempleUrlObserver can
     * load a redirect URL into it.
     */
    WebViewWrapper mCardEditWebViewWrapper;
    final CheckCreditStatusUseCase mCheckCreditStatusUseCase;
    final PurchaseUseCase mPurchaseUseCase;
    private final Navigator mNavigator;
    final VersionInfoProvider.Runner mVersionProvider;
    final Purchaser mPurchaser;
    final BillingGroot mBillingGroot;
    final StringResourceWrapper mResourcesWrapper;
    final Context mContext;

    /**
     * Set from the init data; which of mIContent and mCollectionInfo is non-null decides the
     * header texts and the success screen shown.
     */
    IContent mIContent;

    PurchaseOption mPurchaseOption;
    /**
     * May be null; tryPurchase then falls back to the card payment option of mPurchaseOption.
     */
    PaymentOption mPaymentOption;
    CollectionInfo mCollectionInfo;

    /**
     * Built inside the version callback in initialize; the retry path and onRequestSuccess show it
     * again, so it must exist before either can run.
     */
    BillingProgressViewModel mBillingProgressViewModel;
    BillingTempleViewModel mTemplateViewModel;

    private DialogsController mDialogsController;
    final ContentProductOptionsUseCase mContentProductOptionsUseCase;
    final UpdateUserUseCase mUpdateUserUseCase;

    CardTemplateJavascriptBridge mJavascriptBridge;
    /**
     * Stored by TempleUrlObserver.onNext; onRequestSuccess reads its credit_id, and the success
     * branches pass it to analytics.
     */
    BillingPurchase mBillingPurchase;

    CardBillingPresenterImpl(DialogsController dialogscontroller, Navigator navigator,
            VersionInfoProvider.Runner versionprovider, Purchaser purchaser, BillingGroot billinggroot,
            StringResourceWrapper resourceswrapper, Context context,
            CheckCreditStatusUseCase usecase, PurchaseUseCase purchaseusecase,
            ContentProductOptionsUseCase contentproductoptionsusecase, UpdateUserUseCase updateuserusecase) {
        mDialogsController = dialogscontroller;
        mNavigator = navigator;
        mVersionProvider = versionprovider;
        mPurchaser = purchaser;
        mBillingGroot = billinggroot;
        mResourcesWrapper = resourceswrapper;
        mContext = context;
        mCheckCreditStatusUseCase = usecase;
        mPurchaseUseCase = purchaseusecase;
        mContentProductOptionsUseCase = contentproductoptionsusecase;
        mUpdateUserUseCase = updateuserusecase;
    }

    @Override
    public final void initialize(LocalBillingModel initData) {
        // Copies the init data into fields that the later asynchronous observers read.
        final LocalBillingModel CardBillingInitParams = initData;
        mIContent = CardBillingInitParams.mIContent;
        mCollectionInfo = CardBillingInitParams.mCollectionInfo;
        mPurchaseOption = CardBillingInitParams.mPurchaseOption;
        mPaymentOption = CardBillingInitParams.mPaymentOption;
        mCardEditWebViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mContext);

        // Everything below waits for version info, because the plain-subscription texts need
        // versionInfo.paywall and the purchase request needs the version.
        mVersionProvider.withVersion((version, versionInfo) -> {
            // Branch order sets the priority: content first, then collection, then card change,
            // and otherwise a subscription.
            if (null != mIContent) {
                mBillingProgressViewModel = BillingProgressViewModel.createForContent(mIContent.getTitle(),
                        null != mIContent.getBackground() && null != mIContent.getBackground().path ? mIContent.getBackground().path : null);
                mTemplateViewModel = createBillingTemplateViewModelForContent(mResourcesWrapper, mIContent, mPurchaseOption);
            } else if (null != mCollectionInfo) {
                mBillingProgressViewModel = BillingProgressViewModel.createForContent(null != mCollectionInfo ? mCollectionInfo.title : null, null != mCollectionInfo ? mCollectionInfo.getImage() : null);
                mTemplateViewModel = createBillingTemplateViewModelForCollection(mResourcesWrapper, mCollectionInfo, mPurchaseOption);
            } else if (mPurchaseOption.isChangeCard) {
                mBillingProgressViewModel = BillingProgressViewModel.createForContent(mResourcesWrapper.getString(R.string.billing_bind_card_title), null);
                mTemplateViewModel = createBillingTemplateViewModelChangeCard(mResourcesWrapper, mPurchaseOption);
            } else {
                mBillingProgressViewModel = new BillingProgressViewModel();
                // With no content, no collection and no card change, a subscription offer is
                // assumed; the paywall flag chooses between the trial title variants.
                mTemplateViewModel = createBillingTemplateViewModel(mResourcesWrapper, mPurchaseOption, versionInfo.paywall);
            }

            // The bridge receives price, currency, trial and change-card flags from the purchase
            // option, always with the PAYMENT template type.
            final LocalCardTemplateModel cardTemplateModel = new LocalCardTemplateModel(CardTemplateJavascriptBridge.TemplateType.PAYMENT, mPurchaseOption.price, mPurchaseOption.currency,
                    mPurchaseOption.trial, mPurchaseOption.isChangeCard);

            mJavascriptBridge = new CardTemplateJavascriptBridge(mContext, this,
                    cardTemplateModel.mPaymentType,
                    cardTemplateModel.mPrice,
                    cardTemplateModel.mCurrency,
                    cardTemplateModel.mIsTrial,
                    cardTemplateModel.mIsChangeCard);

            // The template and the WebView view are added first, then progress is shown on top
            // while the purchase request runs; tryPurchase needs the view models built above.
            mView.showPurchaseTemple(mTemplateViewModel);
            mView.addViewPurchaseTemple(mCardEditWebViewWrapper.getView());
            mView.showBillingProgress(mBillingProgressViewModel);
            tryPurchase();
            mBillingGroot.trackPaymentFormOpen(mIContent, mPurchaseOption, "card", GrootConstants.From.CONTENT);
        });
    }

    /**
     * A temporal (rental) option gets the rule text with only the price; any other option also
     * gets its quality token, formatted with the price into the content subtitle.
     */
    private static BillingTempleViewModel createBillingTemplateViewModelForContent(StringResourceWrapper resourcesWrapper,
            IContent content, PurchaseOption purchaseOption) {
        final String title = null != content ? content.getTitle() : null;
        final String price = CurrencyUtils.getCurrencyPrice(resourcesWrapper, purchaseOption.price, purchaseOption.currency);
        if (purchaseOption.isTemporal()) {
            return BillingTempleViewModel.forContent(title,
                    resourcesWrapper.getString(R.string.billing_tvod_rule, price),
                    BillingViewModelUtils.getAgreementResId(purchaseOption));
        }
        return BillingTempleViewModel.forContent(title,
                String.format(resourcesWrapper.getString(R.string.billing_template_content_subtitle), purchaseOption.quality.getToken(), price),
                BillingViewModelUtils.getAgreementResId(purchaseOption));
    }

    /**
     * Same subtitle format as the non-temporal content case, but the title comes from the
     * collection.
     */
    private static BillingTempleViewModel createBillingTemplateViewModelForCollection(StringResourceWrapper resourcesWrapper,
            CollectionInfo collectionInfo, PurchaseOption purchaseOption) {
        final String title = null != collectionInfo ? collectionInfo.title : null;
        final String price = CurrencyUtils.getCurrencyPrice(resourcesWrapper, purchaseOption.price, purchaseOption.currency);
        return BillingTempleViewModel.forContent(title,
                String.format(resourcesWrapper.getString(R.string.billing_template_content_subtitle), purchaseOption.quality.getToken(), price),
                BillingViewModelUtils.getAgreementResId(purchaseOption));
    }

    /**
     * A card change has no price to show, so the subtitle is an empty string.
     */
    private static BillingTempleViewModel createBillingTemplateViewModelChangeCard(StringResourceWrapper resourcesWrapper,
            PurchaseOption purchaseOption) {
        return BillingTempleViewModel.forContent(resourcesWrapper.getString(R.string.billing_bind_card_title), "",
                BillingViewModelUtils.getAgreementResId(purchaseOption));
    }

    /**
     * Chooses the header in this order: long subscription, then trial, then plain subscription.
     * For example, a long subscription whose initial renewal period is 3 months is formatted with
     * the price, 3 and the plural form for 3.
     */
    private static BillingTempleViewModel createBillingTemplateViewModel(StringResourceWrapper resourcesWrapper,
            PurchaseOption purchaseOption, boolean paywall) {
        final String price = CurrencyUtils.getCurrencyPrice(resourcesWrapper, purchaseOption.price, purchaseOption.currency);
        final String title;
        final String subtitle;
        if (purchaseOption.isLongSubscription) {
            final int months = purchaseOption.getRenewalInitialPeriodInMonth();
            final String monthPeriod = resourcesWrapper.getQuantityString(R.plurals.month_period, months);
            title = resourcesWrapper.getString(R.string.billing_svod_title);
            subtitle = String.format(resourcesWrapper.getString(R.string.billing_svod_subtitle_long), price, months, monthPeriod);
        } else if (purchaseOption.trial) {
            final int days = purchaseOption.getRenewalInitialPeriodInDay();
            // Reads the same day count as days, used for the plural form so it agrees with the
            // number in the title.
            final String dayPeriod = resourcesWrapper.getQuantityString(R.plurals.day_period, purchaseOption.getRenewalInitialPeriodInDay());
            if (paywall) {
                title = String.format(resourcesWrapper.getString(R.string.billing_trial_title_paywall), days, dayPeriod);
                subtitle = BillingViewModelUtils.getTrialPricePaymentDescriptionPaywall(purchaseOption, resourcesWrapper);
            } else {
                title = String.format(resourcesWrapper.getString(R.string.billing_trial_title), days, dayPeriod);
                subtitle = BillingViewModelUtils.getTrialPricePaymentDescription(purchaseOption, resourcesWrapper);
            }
        } else {
            title = resourcesWrapper.getString(R.string.billing_svod_title);
            subtitle = String.format(resourcesWrapper.getString(R.string.billing_svod_subtitle), price);
        }
        return new BillingTempleViewModel(title, subtitle, true, BillingViewModelUtils.getAgreementResId(purchaseOption));
    }

    /**
     * Sends the purchase request with the version, a payment option, the store SKU details found
     * by subscription flag and product identifier, and app start data; TempleUrlObserver handles
     * the result.
     */
    final void tryPurchase() {
        mVersionProvider.withVersion((v, i) -> {
                mPurchaseUseCase.execute(new TempleUrlObserver(),
                        new PurchaseUseCase.Params(
                                v,
                                null != mPaymentOption ? mPaymentOption : mPurchaseOption.getPaymentOption(PsMethod.CARD),
                                mPurchaseOption,
                                mPurchaser.getBillingHelper().getSkuDetails(mPurchaseOption.isSubscription(), mPurchaseOption.product_identifier),
                                GrootHelper.getAppStartData()
                        )); });
    }

    /**
     * Tracks the form close, disposes all four use cases and removes the pending auto-navigation
     * so popupTo cannot fire after the screen is gone.
     */
    @Override
    public final void dispose() {
        mBillingGroot.trackPaymentFormClose(mIContent, mPurchaseOption, "card", GrootConstants.From.CONTENT);
        mCheckCreditStatusUseCase.dispose();
        mPurchaseUseCase.dispose();
        mContentProductOptionsUseCase.dispose();
        mUpdateUserUseCase.dispose();
        mHandler.removeCallbacks(mAutoContentNavigationRunnable);
    }

    @Override
    public final void onSuccessActionClicked$13462e() {
        makeSuccessNavigation();
    }

    /**
     * Shared by the success button, back press on success and the five-second timer.
     */
    final void makeSuccessNavigation() {
        mNavigator.popupTo();
    }

    /**
     * The view calls this with the action code stored in the ErrorViewModel it showed.
     */
    @Override
    public final void onErrorClicked(int action) {
        mView.hideBillingError();
        // actions 0 and 3 retry the purchase, 1 and 2 leave the screen
        switch (action) {
            case 0:
            case 3:
                mView.hidePurchaseTemple();
                mView.showBillingProgress(mBillingProgressViewModel);
                tryPurchase();
                // Resets the state so a later back press falls through to default handling instead
                // of success or error handling.
                mBillingState = BillingState.INPUTTING;
                break;
            case 1:
                mNavigator.onBackPressed();
                break;
            case 2:
                mNavigator.onBackPressed();
                break;
        }
    }

    @Override
    public final void onAgreementUrlClicked(final String url) {
        mDialogsController.showAgreementsDialog(url);
    }

    /**
     * Returns true when the press is consumed. On success it cancels the timer and navigates now,
     * so navigation cannot happen twice; while processing the press is ignored; in any other state
     * the caller handles it.
     */
    @Override
    public final boolean handleBackPressed() {
        switch (mBillingState) {
            case BillingState.SUCCESS:
                mHandler.removeCallbacks(mAutoContentNavigationRunnable);
                makeSuccessNavigation();
                return true;
            case BillingState.PROCESS:
                return true;
        }
        return false;
    }

    /**
     * Called by the bridge when the card form was submitted. It relies on mBillingPurchase, which
     * was stored before the form was loaded from its redirect URL.
     */
    @Override
    public final void onRequestSuccess() {
        if (null == mView) return;
        // View work is posted to the UI thread, whichever thread the bridge calls from.
        ThreadUtils.runOnUiThread(() -> {
            final BillingProgressViewModel billingProgressViewModel = mBillingProgressViewModel;

            mView.hidePurchaseTemple();
            mView.hideBillingSuccess();
            mView.showBillingProgress(billingProgressViewModel);
            mView.hideBillingError();

            mVersionProvider.withVersion((v, i) -> {
                    // The credit id is narrowed to int because the status request takes an int;
                    // TransactionSuccessObserver handles the answer.
                    mCheckCreditStatusUseCase.execute(new TransactionSuccessObserver(),
                            new CheckCreditStatusUseCase.Params((int) mBillingPurchase.credit_id, v)); });
        });
        mBillingGroot.trackPaymentInitiated(mIContent, mPurchaseOption, "card", GrootConstants.From.CONTENT);
    }

    /**
     * The bridge reports a failed submit; action 3 makes onErrorClicked retry the purchase, and
     * the bridge's error code goes into the error model.
     */
    @Override
    public final void onRequestError(final String errorCode) {
        if (mView == null) {
            return;
        }

        ThreadUtils.runOnUiThread(() -> {
            final String title = mResourcesWrapper.getString(R.string.error);
            final String tryAgainText = mResourcesWrapper.getString(R.string.retry);
            mBillingState = BillingState.ERROR;
            showBillingError(new ErrorViewModel(3, tryAgainText, title, errorCode));
        });

    }

    /**
     * A failed page load in the WebView gives a close-only internal error; the load error code is
     * not shown.
     */
    @Override
    public final void onLoadError(final String errorCode) {
        showBillingError(createErrorViewModel(1, R.string.close_button, R.string.error_internal_error));
    }

    /**
     * Hides the template, success and progress panels so only the error is visible.
     */
    final void showBillingError(final ErrorViewModel errorModel) {
        mView.hidePurchaseTemple();
        mView.hideBillingSuccess();
        mView.hideBillingProgress();
        mView.showBillingError(errorModel);
    }

    /**
     * Besides building the model, sets the state to ERROR; every error path that uses it gets that
     * state change. The title is always the generic error string.
     */
    final ErrorViewModel createErrorViewModel(final int action, int backButton, int errorMessage) {
        mBillingState = BillingState.ERROR;
        return BillingViewModelUtils.createErrorViewModel(mResourcesWrapper, action, backButton, R.string.error, errorMessage);
    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished() {

    }
    /**
     * Handles the credit status check that follows a submitted card form.
     */
    final class TransactionSuccessObserver extends DefaultObserver<BillingStatus> {
        @Override
        public final void onError(Throwable e) {
            // Any failure of the status check is shown as a close-only internal error.
            showBillingError(createErrorViewModel(1, R.string.close_button, R.string.error_internal_error));
        }

        @Override public final void onNext(BillingStatus value) {
            // Only an OK status moves the flow on: the state becomes SUCCESS and the user is
            // refreshed, and UpdateUserObserver then shows the success screen.
            if (value.status == BillingObjectStatus.OK) {
                mBillingState = BillingState.SUCCESS;
                mVersionProvider.withVersion((version, i) -> { mUpdateUserUseCase.execute(new UpdateUserObserver(), new UpdateUserUseCase.Params(version)); });
            }
        }
    }

    /**
     * Handles the purchase request started by tryPurchase, both on first open and on retry.
     */
    final class TempleUrlObserver extends DefaultObserver<BillingPurchase> {
        @Override
        public final void onError(Throwable e) {
            if (e instanceof ApiException) {
                ErrorViewModel errorViewModel;
                switch (((ApiException)e).mErrorCode) {
                    // TRY_LATER gets action 2, whose button is labelled with the payment options
                    // title and leads back; any other API error code, and any other exception,
                    // gets the close-only internal error.
                    case TRY_LATER:
                        errorViewModel = createErrorViewModel(2,
                                R.string.choose_payment_payment_options_title,
                                R.string.billing_error_1405);
                        break;
                    default:
                        errorViewModel = createErrorViewModel(1, R.string.close_button, R.string.error_internal_error);
                }
                showBillingError(errorViewModel);
            } else
                showBillingError(createErrorViewModel(1, R.string.close_button, R.string.error_internal_error));
        }

        /**
         * Three outcomes: an OK status finishes without the form (for example an already bound
         * card), a redirect URL loads the card form, and anything else is an internal error.
         */
        @Override
        public final void onNext(BillingPurchase billingPurchase) {
            mBillingPurchase = billingPurchase;
            if (billingPurchase.status == BillingObjectStatus.OK) {
                mBillingState = BillingState.SUCCESS;
                mVersionProvider.withVersion((version, i) -> { mUpdateUserUseCase.execute(new UpdateUserObserver(), new UpdateUserUseCase.Params(version)); });
            } else if (null != billingPurchase.redirect_url) {
                // Loads the form and registers this presenter for load events and the bridge under
                // the name "Java", so page scripts call back into onRequestSuccess and
                // onRequestError.
                mCardEditWebViewWrapper.start(billingPurchase.redirect_url,
                        CardBillingPresenterImpl.this,
                        mJavascriptBridge, "Java");
                mView.showPurchaseTemple(mTemplateViewModel);
                mView.hideBillingSuccess();
                mView.hideBillingProgress();
                mView.hideBillingError();
            } else {
                showBillingError(createErrorViewModel(1, R.string.close_button, R.string.error_internal_error));
            }
        }
    }

    /**
     * Runs after the user data refresh that follows a successful payment, and picks the success
     * screen by purchase kind.
     */
    final class UpdateUserObserver extends DefaultObserver<Object> {
        @Override
        public final void onNext(Object object) {
            // Card change is checked first and gets its own title with an empty description. Each
            // branch that shows a screen tracks the confirmed payment and posts auto-navigation
            // after 5000 ms, which is 5 seconds.
            if (mPurchaseOption.isChangeCard) {
                final SuccessViewModel successViewModel = SuccessViewModel.createSuccessForSubscription(mResourcesWrapper.getString(R.string.billing_bind_card_success_title), "", mResourcesWrapper.getString(R.string.continue_button));
                mView.hidePurchaseTemple();
                mView.showBillingSuccess(successViewModel);
                mView.hideBillingProgress();
                mView.hideBillingError();
                mBillingGroot.trackPaymentConfirmed(mIContent, mPurchaseOption, "card", mBillingPurchase, GrootConstants.From.CONTENT);
                mHandler.postDelayed(mAutoContentNavigationRunnable, 5000);
            } else if (mPurchaseOption.isSubscription()) {
                final SuccessViewModel successViewModel = SuccessViewModel.createSuccessForSubscription(mResourcesWrapper.getString(R.string.tv_payment_sms_success_svod_title), mResourcesWrapper.getString(R.string.tv_payment_sms_success_svod_desc), mResourcesWrapper.getString(R.string.continue_button));
                mView.hidePurchaseTemple();
                mView.showBillingSuccess(successViewModel);
                mView.hideBillingProgress();
                mView.hideBillingError();
                mBillingGroot.trackPaymentConfirmed(mIContent, mPurchaseOption, "card", mBillingPurchase, GrootConstants.From.CONTENT);
                mHandler.postDelayed(mAutoContentNavigationRunnable, 5000);
            } else if (mPurchaseOption.isTemporal()) {
                mVersionProvider.withVersion((v, i) -> { mContentProductOptionsUseCase.execute(new ProductOptionsObserver(), new ContentProductOptionsUseCase.Params(mIContent, v)); });
            } else if (mPurchaseOption.isCollection()) {
                // A collection purchase shows the collection title and image; the content branch
                // below uses mIContent, so one of the two must have been set.
                final SuccessViewModel successViewModel = SuccessViewModel.createSuccessForContent(mCollectionInfo.title, mResourcesWrapper.getString(R.string.billing_success_action_est), null, null != mCollectionInfo.getImage() ? mCollectionInfo.getImage() : null);
                mView.hidePurchaseTemple();
                mView.showBillingSuccess(successViewModel);
                mView.hideBillingProgress();
                mView.hideBillingError();
                mBillingGroot.trackPaymentConfirmed(mIContent, mPurchaseOption, "card", mBillingPurchase, GrootConstants.From.CONTENT);
                mHandler.postDelayed(mAutoContentNavigationRunnable, 5000);
            } else {
                final SuccessViewModel successViewModel = SuccessViewModel.createSuccessForContent(mIContent.getTitle(), mResourcesWrapper.getString(R.string.billing_success_action_est), null, null != mIContent.getBackground() ? mIContent.getBackground().path : null);
                mView.hidePurchaseTemple();
                mView.showBillingSuccess(successViewModel);
                mView.hideBillingProgress();
                mView.hideBillingError();
                mBillingGroot.trackPaymentConfirmed(mIContent, mPurchaseOption, "card", mBillingPurchase, GrootConstants.From.CONTENT);
                mHandler.postDelayed(mAutoContentNavigationRunnable, 5000);
            }
        }
    }

    /**
     * Shows the rental success screen with the date when access ends, then schedules the same
     * 5-second auto-navigation. It does not hide the template or track the payment.
     */
    final class ProductOptionsObserver extends DefaultObserver<ProductOptions> {
        @Override
        public final void onNext(ProductOptions productOptions) {
            mView.hideBillingProgress();
            mView.showBillingSuccess(SuccessViewModel.createSuccessForContent(mIContent.getTitle(),
                    mResourcesWrapper.getString(R.string.billing_success_action_tvod),
                    formattedBoughtSeason(productOptions.getPurchase().finish_time),
                    mIContent.getBackground() != null ? mIContent.getBackground().path : null));
            mHandler.postDelayed(mAutoContentNavigationRunnable, 5000);
        }

        /**
         * finishTime is treated as milliseconds since the epoch, as new Date(long) expects. It is
         * printed as a two-digit day, month and year separated by dots, using the Russian locale,
         * and placed into the temporal success text.
         */
        private String formattedBoughtSeason(long finishTime) {
            return String.format(mResourcesWrapper.getString(R.string.tv_payment_sms_success_temporal_desc),
                    new SimpleDateFormat("dd.MM.yy", DateUtils.RU_LOCALE).format(new Date(finishTime)));
        }
    }

    /**
     * Int constants for mBillingState; INPUTTING is the starting value and is restored on retry.
     */
    static final class BillingState {
        public static final int INPUTTING = 1;
        public static final int SUCCESS = 2;
        public static final int ERROR = 3;
        public static final int PROCESS = 4;
    }
}
