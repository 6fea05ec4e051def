/*
 * Runs a card payment screen for a purchase option: it starts a purchase, and if the server asks
 * for a redirect it loads a page in a web view and reacts to that page's bridge callbacks. Control
 * goes initialize → tryPurchase → PurchaseObserver. Then either the purchase is settled at once,
 * or the page reports back through mTemplateBridgeListener, which checks the credit status once
 * (onSuccess) or polls it (onCheckPayment). Every successful status goes through the same routing:
 * refresh the subscription, reload the content's product options, or go straight to
 * doSomethingAfterPurchase. mBillingPurchase is shared state: PurchaseObserver sets it, and the
 * later credit checks read its credit_id.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.card.TemplateBridge
import ru.valvonex.billing.card.TemplateBridgeListener
import ru.valvonex.billing.card.TemplateWebViewListener
import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.billing.CheckCreditStatusUseCase
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase
import ru.valvonex.client.tv.domain.usecase.billing.PurchaseUseCase
import ru.valvonex.client.tv.presentation.presenter.billing.rocket.BillingRocket
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.BillingTemplateState
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.utils.BillingViewModelUtils
import ru.valvonex.client.tv.presentation.view.billing.CardBillingView
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingObjectStatus
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.BillingStatus
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.ThreadUtils

class CardBillingPresenterImpl @Inject constructor(
    private val mNavigator: Navigator,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mStrings: StringResourceWrapper,
    private val mTemplateWebViewWrapper: TemplateWebViewWrapper,
    private val mResultProvider: ScreenResultProvider,
    rocket: Rocket,
    private val mCheckCreditStatusUseCase: CheckCreditStatusUseCase,
    private val mPurchaseUseCase: PurchaseUseCase,
    private val mProductOptionsUseCase: ProductOptionsUseCase,
    private val mContent: IContent?,
    private val mCollectionInfo: CollectionInfo?,
    private val mPurchaseOption: PurchaseOption,
    private val mPaymentOption: PaymentOption?,
    private val mSubscriptionController: SubscriptionController,
    private val mBillingRepository: BillingRepository,
    private val mResources: ResourcesWrapper,
    private val mTimeProvider: TimeProvider,
) : CardBillingPresenter() {

    /**
     * Set by PurchaseObserver.onNext. Until then it is null, so onCheckPayment polls with credit
     * id -1 and onSuccess does nothing.
     */
    private var mBillingPurchase: BillingPurchase? = null
    /**
     * Built once by viewModelInit inside initialize and reused whenever the template is shown
     * again after a redirect.
     */
    private var mTemplateViewModel: BillingTemplateState? = null
    /**
     * Created in initialize before tryPurchase runs, so on that path the redirect branch of
     * PurchaseObserver finds it non-null.
     */
    private var mTemplateBridge: TemplateBridge? = null
    /**
     * The analytics id falls back from the content id to the collection id to -1, so a purchase
     * with neither still gets a helper.
     */
    private val mBillingRocket = BillingRocket(rocket, mStrings, mContent?.getId() ?: mCollectionInfo?.id ?: -1)

    /**
     * Cancels the three use cases first, then the subscriptions started through fireUseCase, such
     * as the polling stream and the subscription refresh.
     */
    override fun dispose() {
        mCheckCreditStatusUseCase.dispose()
        mPurchaseUseCase.dispose()
        mProductOptionsUseCase.dispose()
        disposeSubscriptions()
    }

    /**
     * Chooses where to go once a payment is confirmed. A card change only pops back. Content,
     * season and broadcast purchases open the finish screen with mContent, collections open it
     * with mCollectionInfo, and any other object type pops back.
     */
    fun doSomethingAfterPurchase() {
        val isChangeCard = mPurchaseOption.isChangeCard
        if (isChangeCard) {
            mNavigator.popupTo()
        } else {
            val objectType = mPurchaseOption.object_type
            val isContent = objectType == ObjectType.CONTENT
            if (isContent || objectType == ObjectType.SEASON || objectType == ObjectType.BROADCAST) {
                mNavigator.showFinishPurchaseFragment(
                    mPurchaseOption,
                    mPaymentOption,
                    mContent,
                    false,
                )
            } else if (objectType == ObjectType.COLLECTION) {
                mNavigator.showFinishPurchaseFragment(
                    mPurchaseOption,
                    mPaymentOption,
                    mCollectionInfo,
                    false,
                )
            } else {
                mNavigator.popupTo()
            }
        }
    }

    /**
     * Receives callbacks from the page loaded in the web view. Each error-style callback checks
     * mIsBinded and hides both the template and the progress, so a callback that arrives after the
     * view is gone changes nothing on screen.
     */
    private val mTemplateBridgeListener = object : TemplateBridgeListener {
        override fun on3ds() {
        }

        // Only the error text is shown; the description argument is not used.
        override fun onCardError(error: String?, description: String?) {
            (view as CardBillingView).showNotification(error)
        }

        override fun onCardWarning(warning: String?, description: String?) {
            (view as CardBillingView).showNotification(warning)
        }

        // Polls the credit status until it reports OK or the poll times out. Each interval tick
        // triggers one status request. takeWhile drops a non-OK answer and ends that request's
        // stream without emitting, so polling goes on. take(1) ends the whole chain at the first
        // OK status, which goes to CheckCreditStatusObserver.
        override fun onCheckPayment() {
            val creditId = mBillingPurchase?.credit_id ?: -1
            fireUseCase(mVersionInfoProvider.fromVersion()
                .flatMap { versionInfo ->
                    // polls every 5 seconds, gives up after 60 ticks
                    return@flatMap Observable.interval(5, TimeUnit.SECONDS)
                        .takeUntil {
                            // interval emits tick 0 after 5 seconds, so tick 60 arrives after
                            // about 305 seconds. takeUntil still passes that tick downstream (so
                            // one last status check is made) and then ends the stream, and the
                            // error screen is shown on the UI thread.
                            if (it >= 60) {
                                ThreadUtils.runOnUiThread {
                                    if (mIsBinded) {
                                        mNavigator.showFinishPurchaseError(
                                            mPurchaseOption,
                                            mContent,
                                            mCollectionInfo,
                                            3,
                                            mStrings.getString(R.string.billing_error_3ds_common_status),
                                        )
                                        (view as CardBillingView).hidePurchaseTemplate()
                                        (view as CardBillingView).hideBillingProgress()
                                    }
                                }
                                true
                            } else {
                                false
                            }
                        }
                        .flatMap {
                            return@flatMap mBillingRepository
                                .checkCreditStatus(creditId, versionInfo.first)
                                .takeWhile { it.status == BillingObjectStatus.OK }
                        }
                        .take(1)
                }, CheckCreditStatusObserver())
        }

        // Shows the same error as onRepeatPurchase, using the repeat message.
        override fun onFail() {
            ThreadUtils.runOnUiThread {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        3,
                        mStrings.getString(R.string.billing_error_3ds_repeat),
                    )
                    (view as CardBillingView).hidePurchaseTemplate()
                    (view as CardBillingView).hideBillingProgress()
                }
            }
        }

        override fun onGrootPaymentInitiateClick() {
        }

        override fun onReady() {
        }

        override fun onRepeatPurchase() {
            ThreadUtils.runOnUiThread {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        3,
                        mStrings.getString(R.string.billing_error_3ds_repeat),
                    )
                    (view as CardBillingView).hidePurchaseTemplate()
                    (view as CardBillingView).hideBillingProgress()
                }
            }
        }

        // Shows progress and makes one status check, not a poll. The result goes to
        // TransactionSuccessObserver. If no purchase has been stored yet, only the progress is
        // shown.
        override fun onSuccess() {
            ThreadUtils.runOnUiThread {
                if (mIsBinded) {
                    (view as CardBillingView).showBillingProgress()
                    val billingPurchase = mBillingPurchase
                    if (billingPurchase != null) {
                        mVersionInfoProvider.withVersion { result, _ ->
                            mCheckCreditStatusUseCase.execute(
                                TransactionSuccessObserver(),
                                CheckCreditStatusUseCase.Params(billingPurchase.credit_id, result)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Everything runs inside the withVersion callback. The view model and the bridge must exist
     * before showPurchaseTemplate and tryPurchase read them. The bridge gets the title string, an
     * empty string, and the price text: the parsed user_price rounded with the currency symbol, or
     * an empty string when there is no payment option.
     */
    override fun initialize() {
        mVersionInfoProvider.withVersion { _, _ ->
            viewModelInit()
            mTemplateBridge = TemplateBridge(
                mTemplateBridgeListener,
                mStrings.getString(R.string.template_3ds_title),
                "",
                mPaymentOption?.let {
                    CurrencyUtils.getRoundedPriceWithCurrency(
                        ParseUtils.tryParseFloat(it.user_price),
                        it.currency_symbol)
                } ?: ""
            )

            with(view as CardBillingView) {
                showPurchaseTemplate(mTemplateViewModel)
                addViewPurchaseTemplate(mTemplateWebViewWrapper.webView)
                tryPurchase()
            }
        }
    }


    /**
     * Runs each time the screen starts. A pending purchase-error result closes this screen and
     * skips the analytics and any retry. Both screen results are consumed, so each one acts only
     * once.
     */
    override fun onStart() {
        val error = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_PURCHASE_ERROR)
        if (error != null) {
            mNavigator.closeCurrentFragment()
            return
        }

        val purchaseOption = mPurchaseOption
        val paymentOption = mPaymentOption

        // Sends the payment-form page impression before the section impression, which reuses the
        // same page.
        purchaseOption.also {
            mBillingRocket.getPaymentFormPage(paymentOption, purchaseOption).let {
                mBillingRocket.mRocket.pageImpression(it)
            }
        }

        // True when the purchase option offers a new card payment option.
        val hasNewCard = purchaseOption?.getNewPaymentOption(PsMethod.CARD) != null
        // An existing card counts only when the injected option is a card with a saved account and
        // the purchase option also lists a card payment option.
        val hasExistingCard = purchaseOption != null && paymentOption?.let {
            it.ps_method == PsMethod.CARD && it.payment_system_account != null &&
                    ArrayUtils.find(purchaseOption.payment_options) { opt ->
                        opt.ps_method == it.ps_method
                    } != null
        } ?: false
        // Same test for the second saved-account method, but done with filter instead of find.
        val hasExistingSberPay = purchaseOption != null && paymentOption?.let {
            it.ps_method == PsMethod.SBERPAY && it.payment_system_account != null &&
                    ArrayUtils.filter(purchaseOption.payment_options) { opt ->
                        opt.ps_method == it.ps_method
                    } != null
        } ?: false

        // Saved methods win over a new card. Example: a saved card with a matching card option
        // gives "existing_card", even when a new card option also exists. With no match, no
        // section impression is sent.
        val section = when {
            hasExistingCard -> "existing_card"
            hasExistingSberPay -> "existing_sberpay"
            hasNewCard -> "new_card"
            else -> null
        }
        if (section != null) {
            mBillingRocket.mRocket.sectionImpression(
                RocketUiFactory.paymentForm(
                    section,
                    purchaseOption.object_id,
                    purchaseOption.object_type,
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mBillingRocket.getPaymentFormPage(paymentOption, purchaseOption),
            )
        }

        // Another screen can ask for a retry through this result, and the purchase then runs again
        // when this screen comes back.
        val isNeedTryPurchase = mResultProvider
            .consumeScreenResult(ScreenResultKeys.TV_TRY_PURCHASE) != null
        if (isNeedTryPurchase) {
            tryPurchase()
        }
    }


    /**
     * The injected payment option wins over the purchase option's own card option. If neither
     * exists, nothing happens and no progress is shown.
     */
    fun tryPurchase() {
        val purchaseOption = mPurchaseOption
        val paymentOption = purchaseOption.getPaymentOption(PsMethod.CARD)
        val finalPaymentOption = mPaymentOption ?: paymentOption
        if (finalPaymentOption != null) {
            with(view as CardBillingView) {
                showBillingProgress()
            }

            mPurchaseUseCase.execute(
                PurchaseObserver(),
                PurchaseUseCase.Params(finalPaymentOption)
            )
        }
    }

    /**
     * Picks the template text. Content and collection purchases show a success title with the
     * item's title. A card change shows the transaction-error strings. Otherwise the active
     * subscription title and extra are shown, and only this branch sets the last flag to true.
     */
    private fun viewModelInit() {
        mTemplateViewModel = if (mContent != null) {
            BillingTemplateState(
                mStrings.getString(R.string.billing_success),
                BillingViewModelUtils.getContentTitle(mStrings, mContent),
                BillingViewModelUtils.getContentDescription(mPurchaseOption, mStrings),
                false,
            )
        } else if (mCollectionInfo != null) {
            BillingTemplateState(
                mStrings.getString(R.string.billing_success),
                mCollectionInfo.title,
                BillingViewModelUtils.getContentDescription(mPurchaseOption, mStrings),
                false,
            )
        } else {
            val purchaseOption = mPurchaseOption
            if (purchaseOption.isChangeCard) {
                BillingTemplateState(
                    mStrings.getString(R.string.billing_title_params_transaction_error),
                    null,
                    mStrings.getString(R.string.billing_text_params_transaction_error),
                    false,
                )
            } else {
                // The subscription's finish_time is passed only when the purchase option is a
                // subscription; other types pass null.
                val resources: ResourcesWrapper = mResources
                val now: Long = mTimeProvider.getServerTime()
                val subscription = mSubscriptionController
                    .getActiveSubscriptionById(purchaseOption.object_id)
                BillingTemplateState(
                    resources.getString(
                        R.string.billing_active_subscription_title,
                        purchaseOption.object_title
                    ),
                    null,
                    BillingUtils.getSubscriptionExtra(
                        resources,
                        now,
                        if (purchaseOption.isSubscription()) subscription?.finish_time else null,
                        purchaseOption
                    ),
                    true,
                )
            }
        }
    }

    /**
     * Handles the result of PurchaseUseCase. Status OK settles the purchase at once. Any other
     * status either opens the redirect page or ends in an error screen.
     */
    private inner class PurchaseObserver : DefaultObserver<BillingPurchase>() {
        override fun onNext(billingPurchase: BillingPurchase) {
            // здесь сохраняем информацию о платеже для будущих проверок
            mBillingPurchase = billingPurchase
            // Also stored on the purchase option, so screens that receive mPurchaseOption later
            // carry the purchase too.
            mPurchaseOption.billing_purchase = billingPurchase

            // Same routing as TransactionSuccessObserver and CheckCreditStatusObserver.
            // Subscriptions wait for a refresh, and temporal purchases reload product options
            // before navigating. A temporal purchase without content makes no call at all.
            if (billingPurchase.status == Status.OK) {
                val purchaseOption = mPurchaseOption
                if (purchaseOption.isChangeCard) {
                    doSomethingAfterPurchase()
                } else if (purchaseOption.isSubscription()) {
                    val uc = mSubscriptionController.refresh()
                    fireUseCase(uc, RefreshBillingInfoObserver())
                } else if (purchaseOption.isTemporal()) {
                    val content = mContent
                    if (content != null) {
                        mProductOptionsUseCase.execute(
                            ProductOptionsObserver(),
                            ProductOptionsUseCase.Params(content, null))
                    }
                } else {
                    doSomethingAfterPurchase()
                }
            } else {
                // With a redirect URL the payment goes on in the web view, and the bridge
                // callbacks take over. Progress is hidden here; onLoadStarted shows it again while
                // the page loads.
                val redirectUrl = billingPurchase.redirect_url
                if (redirectUrl != null) {
                    mTemplateWebViewWrapper
                        .loadUrl(redirectUrl, mTemplateWebViewListener, mTemplateBridge!!)
                    val viewModel = mTemplateViewModel
                    if (mIsBinded) {
                        with(view as CardBillingView) {
                            showPurchaseTemplate(viewModel)
                            hideBillingProgress()
                        }
                    }
                } else {
                    if (mIsBinded) {
                        mNavigator.showFinishPurchaseError(
                            mPurchaseOption,
                            mContent,
                            mCollectionInfo,
                            1,
                            null
                        )
                        with(view as CardBillingView) {
                            hidePurchaseTemplate()
                            hideBillingProgress()
                        }
                    }
                }
            }
        }

        /**
         * API errors with the TRY_LATER code go to the finish-error screen with code 2. Other API
         * errors use code 3 with the server message, and non-API errors use code 3 with no
         * message.
         */
        override fun onError(throwable: Throwable) {
            if (throwable is ApiException
                && throwable.errorCode === RequestRetrier.MapiError.TRY_LATER)
            {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        2,
                        throwable.message
                    )
                    with(view as CardBillingView) {
                        hidePurchaseTemplate()
                        hideBillingProgress()
                    }
                }
            } else if (throwable is ApiException) {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        3,
                        throwable.message
                    )
                    with(view as CardBillingView) {
                        hidePurchaseTemplate()
                        hideBillingProgress()
                    }
                }
            } else {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        3,
                        null
                    )
                    with(view as CardBillingView) {
                        hidePurchaseTemplate()
                        hideBillingProgress()
                    }
                }
            }
        }
    }

    /**
     * Runs after a subscription refresh. On completion it asks the controller for the now-active
     * subscription, so the finish screen shows the refreshed data. Errors go to
     * showErrorWithRetry, whose source decides when to resubscribe.
     */
    private inner class RefreshBillingInfoObserver : RetryObserver<Int?>() {
        override fun onComplete() {
            mNavigator.showFinishPurchaseFragment(
                mPurchaseOption,
                mPaymentOption,
                mSubscriptionController.getActiveSubscriptionById(mPurchaseOption.object_id),
                false
            )
        }

        override fun retryWhen(throwable: Throwable): ObservableSource<*> {
            return showErrorWithRetry(throwable)
        }
    }

    /**
     * Stores the new product options on the content object before navigating, so the finish screen
     * receives the updated content.
     */
    private inner class ProductOptionsObserver : DefaultObserver<ProductOptions>() {
        override fun onNext(productOptions: ProductOptions) {
            mContent?.productOptions = productOptions
            doSomethingAfterPurchase()
        }
    }

    /**
     * Follows the redirect page's loading. Start and finish only toggle progress, while a load
     * error ends the flow with code 1 and the web view's description.
     */
    private val mTemplateWebViewListener: TemplateWebViewListener =
        object : TemplateWebViewListener {
            override fun onLoadError(
                errorCode: Int?,
                description: String?,
            ) {
                if (mIsBinded) {
                    mNavigator.showFinishPurchaseError(
                        mPurchaseOption,
                        mContent,
                        mCollectionInfo,
                        1,
                        description
                    )
                    with(view as CardBillingView) {
                        hidePurchaseTemplate()
                        hideBillingProgress()
                    }
                }
            }

            override fun onLoadFinished() {
                with(view as CardBillingView) { hideBillingProgress() }
            }

            override fun onLoadStarted() {
                with(view as CardBillingView) { showBillingProgress() }
            }
        }

    /**
     * Handles the single status check made by onSuccess. Any error ends in the finish-error
     * screen. A non-OK status does nothing, so the progress shown by onSuccess stays visible.
     */
    private inner class TransactionSuccessObserver : DefaultObserver<BillingStatus>() {
        override fun onError(throwable: Throwable) {
            if (mIsBinded) {
                mNavigator.showFinishPurchaseError(
                    mPurchaseOption,
                    mContent,
                    mCollectionInfo,
                    1,
                    null
                )
                with(view as CardBillingView) {
                    hidePurchaseTemplate()
                    hideBillingProgress()
                }
            }
        }

        override fun onNext(billingStatus: BillingStatus) {
            if (billingStatus.status == BillingObjectStatus.OK) {
                val purchaseOption = mPurchaseOption
                if (purchaseOption.isChangeCard) {
                    doSomethingAfterPurchase()
                } else if (purchaseOption.isSubscription()) {
                    val uc = mSubscriptionController.refresh()
                    fireUseCase(uc, RefreshBillingInfoObserver())
                } else if (purchaseOption.isTemporal()) {
                    val content = mContent
                    if (content != null) {
                        mProductOptionsUseCase.execute(
                            ProductOptionsObserver(),
                            ProductOptionsUseCase.Params(content, null))
                    }
                } else {
                    doSomethingAfterPurchase()
                }
            }
        }
    }

    /**
     * Receives at most one status from the onCheckPayment poll, and it is always OK, because
     * takeWhile removes the others. If the poll times out, only completion arrives, and the
     * takeUntil branch has already shown the error.
     */
    private inner class CheckCreditStatusObserver : DefaultObserver<BillingStatus>() {
        override fun onNext(billingStatus: BillingStatus) {
            if (billingStatus.status == BillingObjectStatus.OK) {
                val purchaseOption = mPurchaseOption
                if (purchaseOption.isChangeCard) {
                    doSomethingAfterPurchase()
                } else if (purchaseOption.isSubscription()) {
                    val uc = mSubscriptionController.refresh()
                    fireUseCase(uc, RefreshBillingInfoObserver())
                } else if (purchaseOption.isTemporal()) {
                    val content = mContent
                    if (content != null) {
                        mProductOptionsUseCase.execute(
                            ProductOptionsObserver(),
                            ProductOptionsUseCase.Params(content, null))
                    }
                } else {
                    doSomethingAfterPurchase()
                }
            }
        }
    }
}
