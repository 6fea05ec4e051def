/*
 * Presenter for the TV subscription management screen of one subscription (mSubscriptionId). It
 * turns billing calls into navigation and view rows. onStart picks one of three paths: resume a
 * product chosen before authorization, enable auto-renewal when the pincode flag is set, or load
 * the screen state. Each loaded GupState is stored in mScreenState, which the button handlers
 * read. The observers reload that state through getScreenState after an action completes, so the
 * view is rebuilt from fresh data. Every user action also sends an analytics event through
 * mRocketInteractor, some of them before the action's own checks.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlin.math.max

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.presentation.view.subscription.ManagingSubscriptionView
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PincodeType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.ForceRenewResultInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData
import ru.valvonex.models.screen.state.GupState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

/**
 * mSubscriptionId fixes which subscription every request targets. When mPincodeEnableSubscription
 * is true, onStart runs the auto-renewal request instead of a plain state load.
 */
class ManagingSubscriptionPresenterImpl @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mNavigator : Navigator,
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController,
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper,
    private val mGetSubscriptionManagementStateInteractor: GetSubscriptionManagementStateInteractor,
    private val mRocketInteractor: SubscriptionManagementRocketInteractor,
    private val mSubscriptionId: Int,
    private val mPincodeEnableSubscription: Boolean?,
    private val mPlayChangeSubscriptionInteractor: PlayChangeSubscriptionInteractor,
    private val mTimeProvider: TimeProvider
): ManagingSubscriptionPresenter() {

    @Volatile private var mScreenState: GupState? = null
    /**
     * Set only when a user who is not isCurrentUserIvi taps a period option and is sent to
     * authorization. onStart consumes it and clears it, so the purchase flow resumes at most once
     * per tap.
     */
    private var mLastSelectedProductID: String? = null

    override fun initialize() {}
    /**
     * The branches are exclusive: a pending product id always wins over the pincode flag. The
     * screen state is loaded here only when neither applies.
     */
    override fun onStart() {
        mNavigator.setReturnCurrentFragment()
        val url = mLastSelectedProductID
        if (url != null) {
            // If the user is still not isCurrentUserIvi when the screen returns, no screen opens,
            // but the pending id is still cleared below.
            if (mUserController.isCurrentUserIvi) {
                // If the subscription has already become active, the finish-purchase screen shows
                // it. Otherwise the user picks a payment method for the remembered product.
                if (mSubscriptionController.hasActiveSubscriptionById(mSubscriptionId)) {
                    mNavigator.showFinishPurchaseFragment(null, null as PaymentOption?, mSubscriptionController.getActiveSubscriptionById(mSubscriptionId), true)
                } else {
                    mNavigator.showChoosePaymentFragment(mSubscriptionId, mLastSelectedProductID, false)
                }
            }
            mLastSelectedProductID = null
        } else {
            // The purchase id is fetched first and fed into renewAutoprolong.
            // EnableSubscriptionAutoRenewalObserver then loads the screen state when this chain
            // completes.
            if (mPincodeEnableSubscription != null && mPincodeEnableSubscription) {
                fireUseCase(mGetSubscriptionManagementStateInteractor.getSubscriptionPurchase(mSubscriptionId)
                        .flatMap { renewPurchaseId -> mBillingRepository.renewAutoprolong(renewPurchaseId) },
                        EnableSubscriptionAutoRenewalObserver())
            } else {
                getScreenState()
            }
        }
    }

    /**
     * This is the only way the screen state is loaded. The onComplete of each action observer
     * calls it to refresh the rows after a change.
     */
    private fun getScreenState() {
        fireUseCase(mGetSubscriptionManagementStateInteractor.getSubscriptionManagementState(mSubscriptionId), SubscriptionStatusObserver())
    }

    override fun dispose() {
    }

    /**
     * The analytics event is sent even when no state is loaded. The purchase id falls back to 0
     * when the state has no purchase.
     */
    override fun cancelAutoRenewalButtonClicked() {
        mRocketInteractor.handleSubscriptionManageButtonClickEvent("disable_autorenew", mStrings.getString(R.string.cancel_auto_renewal_title))
        val state = mScreenState
        if (state != null) {
            val subscriptionPurchase: IviPurchase? = state.purchase
            fireUseCase(mBillingRepository.purchaseRenewCancel(subscriptionPurchase?.id ?: 0, false)
                .doOnNext { result ->
                    val isOverdue = mScreenState?.purchase?.is_overdue == true
                    var isInTrimInterval = false
                    var subscriptionEndTime: Long = 0
                    if (mScreenState != null) {
                        val now = mTimeProvider.serverTime
                        val trimTime: Long? = mScreenState?.purchase?.trim_subscription_time
                        // The screen counts as in the trim interval only for a positive trim time
                        // that has passed. For example, trimTime 1000 with now 1200 gives true,
                        // and a trimTime of 0 never does.
                        if (trimTime != null && trimTime > 0 && now >= trimTime) {
                            isInTrimInterval = true
                        }
                        val purchase = mScreenState?.purchase
                        if (purchase != null) {
                            // A positive trim time takes precedence as the end time. For example,
                            // trim_subscription_time 0 with finish_time 1700 gives 1700.
                            subscriptionEndTime = if (purchase.trim_subscription_time > 0) purchase.trim_subscription_time else purchase.finish_time.toLong()
                        }
                    }
                    val subscriptionName = mScreenState?.subscriptionName ?: ""
                    mNavigator.showCancelAutoRenewalResult(CancelAutoRenewalResultInitData(
                        isOverdue,
                        isInTrimInterval,
                        subscriptionEndTime,
                        subscriptionName,
                        mSubscriptionId,
                        mRocketInteractor.pageUiId,
                        mRocketInteractor.pageUiTitle,
                        false))
                },
                object : RetryObserver<RequestResult<*>>() {
                    // A failed cancellation only reaches Assert.fail with the error message. No
                    // result screen is shown and the state is not reloaded.
                    override fun onError(e: Throwable) {
                        Assert.fail("Can't cancel autoprolong by: " + e.message)
                    }
                })
        } else {
            Assert.fail("SubscriptionPurchase or screen state null!")
        }
    }

    /**
     * When a pincode is required, renewal is deferred to the pincode screen, which gets this
     * subscription id and PincodeType.ENABLE_SUBSCRIPTION. Otherwise mScreenState must already be
     * loaded.
     */
    override fun renewClicked() {
        mRocketInteractor.handleSubscriptionManageButtonClickEvent("enable_autorenew", mStrings.getString(R.string.renew_auto_renewal_title))
        if (mNavigator.needShowPincode()) {
            mNavigator.showPincodeScreen(SubscriptionManagementInitData(mSubscriptionId, PincodeType.ENABLE_SUBSCRIPTION))
        } else {
            val subscriptionPurchase: IviPurchase? = mScreenState!!.purchase
            fireUseCase(mBillingRepository.renewAutoprolong(subscriptionPurchase?.id ?: 0), EnableSubscriptionAutoRenewalObserver())
        }
    }

    /**
     * The click is ignored, with no analytics event, unless the loaded state reports a change-card
     * purchase option.
     */
    override fun changeCardClicked() {
        val state = mScreenState
        if (state != null && state.hasChangeCardPurchaseOption) {
            mRocketInteractor.paymentManageButtonClicked("change_card", mStrings.getString(R.string.im_change_card_title))
            mNavigator.showChoosePaymentFragment(mSubscriptionId, true, false)
        }
    }

    /**
     * A new CARD payment option is built from the state's change-card purchase option, and both
     * are passed to the card billing screen. Nothing happens when either is missing.
     */
    override fun bindCardClicked() {
        val state = mScreenState
        if (state != null) {
            val options = state.productOptionsState
            val purchaseOption = options?.changeCardPurchaseOption
            if (purchaseOption != null) {
                mRocketInteractor.paymentManageButtonClicked("bind_card", mStrings.getString(R.string.im_bind_card_title))
                val newPaymentOption = purchaseOption.getNewPaymentOption(PsMethod.CARD)
                mNavigator.showCardBillingFragment(newPaymentOption, purchaseOption)
            }
        }
    }

    /**
     * The request uses the purchase's renewal_id rather than its id. The analytics event is sent
     * even when no purchase is loaded.
     */
    override fun forceRenewClicked() {
        val subscriptionPurchase: IviPurchase? = mScreenState?.purchase
        if (subscriptionPurchase != null) {
            fireUseCase(mBillingRepository.forceRenew(subscriptionPurchase.renewal_id), ForceRenewObserver())
        }

        mRocketInteractor.handleForceRenewButtonClickEvent()
    }

    override fun onAboutSubscriptionButtonClick() {
        val data = LandingInitData.create(NavigationContext.LANDING_FROM_SUBSCRIPTION)
        data.subscriptionId = mSubscriptionId
        mNavigator.showLanding(data)
        mRocketInteractor.handleAboutSubscriptionButtonClickEvent()
    }

    /**
     * Taps on anything that is not a PurchaseOptionState, or on the current option, are dropped
     * before any analytics event. Other taps lead to authorization, an in-place plan change, or
     * the payment choice screen.
     */
    override fun longSubscriptionClicked(tag: Any?) {
        if (tag !is PurchaseOptionState || tag.isCurrent) {
            return
        }
        if (!mUserController.isCurrentUserIvi) {
            mLastSelectedProductID = tag.purchaseOption?.product_identifier
            mNavigator.showAuthFragment(AuthContext(AuthSourceAction.PROFILE_SUBSCRIBE), false)
        } else {
            val subscriptionPurchase: IviPurchase? = mScreenState!!.purchase
            // An in-place change is possible only for an ANDROID purchase with an active
            // subscription. Any other purchase goes to the payment choice screen for the tapped
            // product.
            if (subscriptionPurchase != null && PsMethod.ANDROID == subscriptionPurchase.psMethod && subscriptionPurchase.hasActiveSubscription()) {
                // A tap on an option whose duration equals the current renew period fires no
                // request. For example, both at 2592000 seconds only logs the analytics event
                // below.
                if (tag.duration != (mScreenState?.purchase?.renew_period_seconds ?: 0)) {
                    val purchaseOption = tag.purchaseOption!!
                    // A fresh option list is fetched, and the tapped option is matched against it
                    // on seven fields. The match therefore comes from current server data rather
                    // than from the state that was rendered.
                    fireUseCase(mBillingRepository.getSubscriptionProductOptions(false, true,
                            PsMethod.ANDROID == mScreenState?.purchase?.psMethod)
                        .flatMap { options ->
                            var foundedOption: PurchaseOption? = null
                            if (!ArrayUtils.isEmpty(options.purchase_options)) {
                                for (purchase_option in options.purchase_options) {
                                    if (purchaseOption.duration == purchase_option.duration && purchaseOption.quality == purchase_option.quality &&
                                        purchaseOption.object_id == purchase_option.object_id && purchaseOption.ownership_type == purchase_option.ownership_type &&
                                        purchaseOption.object_type == purchase_option.object_type && purchaseOption.trial == purchase_option.trial &&
                                        purchaseOption.packageOption == purchase_option.packageOption
                                        ) {
                                        foundedOption = purchase_option
                                        break
                                    }
                                }
                            }
                            // When nothing matches, a single UNSUCCESS PurchaseResult is emitted,
                            // so ChangeSubscriptionObserver still receives a result.
                            if (foundedOption != null) {
                                mPlayChangeSubscriptionInteractor.doBusinessLogic(mScreenState!!.purchase?.product_id, foundedOption)
                            } else {
                                Observable.just(PurchaseResult(PurchaseResult.Status.UNSUCCESS))
                            }
                        },
                        ChangeSubscriptionObserver()
                    )
                }
            } else {
                mNavigator.showChoosePaymentFragment(mSubscriptionId, tag.purchaseOption?.product_identifier, false)
            }
        }
        // This analytics event runs for every accepted tap, including one that was redirected to
        // authorization.
        val duration = tag.purchaseOption!!.duration
        // The month count uses integer division with a floor of 1. For example, 7776000 seconds
        // gives 3 months, and 1296000 seconds gives 0, which is raised to 1.
        val quantityString = mStrings.getQuantityString(R.plurals.month, tag.purchaseOption!!.let { max(it.renewal_initial_period / MONTH, 1) })
        val title = mScreenState?.subscriptionOptionsTitle
        mRocketInteractor.handleSvodPeriodButtonClickEvent(duration, quantityString, title)
    }

    /**
     * Maps the force-renew answer to a result screen. A ServerAnswerError gives FAIL with its
     * error code and message, a SuccessResult gives SUCCESS, and any other result type navigates
     * nowhere.
     */
    private inner class ForceRenewObserver : RetryObserver<RequestResult<*>>() {
        override fun onNext(requestResult: RequestResult<*>) {
            var value: ForceRenewResultInitData.Type = ForceRenewResultInitData.Type.UNKNOWN
            // Without a server error, errorCode stays -1 and message stays null in the navigation
            // data.
            var errorCode = -1
            var message: String? = null
            if (requestResult is ServerAnswerError<*>) {
                value = ForceRenewResultInitData.Type.FAIL
                val errorContainer = requestResult.mErrorContainer
                errorCode = errorContainer.mError.ErrorCode
                message = errorContainer.mErrorObject.message
            } else if (requestResult is SuccessResult<*>) {
                value = ForceRenewResultInitData.Type.SUCCESS
            }
            if (value !== ForceRenewResultInitData.Type.UNKNOWN) {
                val data = ForceRenewResultInitData()
                data.type = value
                data.navigationContext = NavigationContext.SUBSCRIPTION_FORCE_RENEW_FROM_SUBSCRIPTION
                data.parentPageUiId = mRocketInteractor.pageUiId
                data.parentPageUiTitle = mRocketInteractor.pageUiTitle
                data.subscriptionName = mScreenState?.subscriptionName
                // Uses integer division by MONTH. For example, a renew period of 7776000 gives 3,
                // and any period under 2592000 gives 0.
                data.monthQuantity = (mScreenState?.purchase?.renew_period_seconds ?: 0) / MONTH
                data.purchaseId = mScreenState?.purchase?.id ?: 0
                data.duration = mScreenState?.purchase?.renew_period_seconds ?: 0
                data.isTrial = mScreenState?.purchase?.is_trial_active == true
                data.subscriptionId = mSubscriptionId
                data.errorMessage = message
                data.errorCode = errorCode
                mNavigator.showForceRenewResult(data)
            }
        }

        /**
         * The state is reloaded after completion whatever the answer was, so the screen reflects
         * the renewal once the user returns.
         */
        override fun onComplete() {
            getScreenState()
        }
    }

    /**
     * Values emitted by the renewal request are not used. Only completion matters, because it
     * triggers the reload. Errors go to showErrorWithRetry.
     */
    private inner class EnableSubscriptionAutoRenewalObserver : RetryObserver<IviPurchase>() {
        override fun onComplete() {
            getScreenState()
        }

        override fun retryWhen(e: Throwable) = showErrorWithRetry(e)
    }

    /**
     * Receives each loaded GupState, stores it for the click handlers, reports it to analytics and
     * rebuilds the view rows from it.
     */
    private inner class SubscriptionStatusObserver: RetryObserver<GupState>() {
        public override fun onNext(state: GupState) {
            mScreenState = state
            // The screen closes when there are no options and no purchase id, with a missing
            // purchase counted as id 0. For example, optionCount 0 with a null purchase closes it.
            // Rendering still continues after the close call.
            if (state.optionCount < 1 && (state.purchase?.id ?: 0L) == 0L) {
                mNavigator.closeGupFragment()
            }
            mRocketInteractor.init(mSubscriptionId, state.subscriptionName,
                    state.hasActiveSubscription(),
                state.purchase != null && state.purchase?.renew_enabled == true,
                state.purchase != null && state.purchase?.is_overdue == true,
                state.psMethodTitle)
            // mRocketInteractor.init receives the new state before page() is read for the
            // impression and before the per-element impressions below.
            mRocket.pageImpression(mRocketInteractor.page())
            // The infoblock, the buttons the state shows, price selection and (for active or
            // overdue subscriptions) the renew method block, in that order.
            mRocketInteractor.handleSubscriptionStateImpressions(state, state.subscriptionOptionsTitle)
            if (mScreenState != null) {
                (view as ManagingSubscriptionView).addTitleRow(mScreenState?.title)
            }
            // The text comes from the purchase's first COMMENT page element. It is null without a
            // purchase and empty when there is no such element.
            var commentText = mScreenState!!.purchase?.let {ArrayUtils.find(it.page_elements, { elem ->
                elem.element_type == ElementType.COMMENT
            })?.text ?: "" } ?: null
            // The status row appears only for non-blank comment text. Otherwise row 1 is removed,
            // and rows 2 and 3 are always removed next.
            if (StringUtils.nonBlank(commentText)) {
                (view as ManagingSubscriptionView).addSubscriptionStatusRow(mScreenState)
            } else {
                (view as ManagingSubscriptionView).removeRow(1)
            }

            (view as ManagingSubscriptionView).removeRow(2)
            (view as ManagingSubscriptionView).removeRow(3)
            (view as ManagingSubscriptionView).setBackgroundColor(R.color.transparent)
            // Rows 2 and 3 were just removed and the background reset, so they come back only when
            // this condition holds. That requires subscription options, or an active ANDROID
            // purchase, which allows a plan change.
            val productOptionsState = mScreenState?.productOptionsState
            if (productOptionsState != null && (ArrayUtils.notEmpty(productOptionsState.subscriptionOptions)
                    || mScreenState?.purchase?.let { it.psMethod == PsMethod.ANDROID && it.hasActiveSubscription() } == true
                    )
            ) {
                (view as ManagingSubscriptionView).addLongSubscriptionsRow(mScreenState)
                commentText = mScreenState!!.purchase?.let {ArrayUtils.find(it.page_elements, { elem ->
                    elem.element_type == ElementType.COMMENT
                })?.text } ?: ""
                // A blank comment marks the current subscription as long, and the footer receives
                // that flag.
                val isCurrentSubscriptionLong = !StringUtils.nonBlank(commentText)
                // The footer text depends only on the first subscription option. Its payment
                // options are searched for the ps_key checked below, which selects the first
                // comment string, and any other case selects the second.
                val paymentOption = productOptionsState!!.subscriptionOptions.firstOrNull()?.purchaseOption?.let {
                    ArrayUtils.find(it.payment_options) { it.ps_key == PsKey.DOMRU }
                }
                val cancellationComment = if (paymentOption != null) mStrings.getString(R.string.cancel_subscription_first_comment) else mStrings.getString(
                    R.string.cancel_subscription_second_comment)
                VendorUtils.isDomRu()
                (view as ManagingSubscriptionView).addFooterRow(isCurrentSubscriptionLong, false, cancellationComment)
                (view as ManagingSubscriptionView).setBackgroundColor(if (mScreenState!!.hasActiveSubscription()) R.drawable.btn_bg_translucent else R.color.transparent)
            }
        }

        override fun retryWhen(e: Throwable) = showErrorWithRetry(e)
    }

    /**
     * Reloads the state when the change reports success or carries no exception. Otherwise the
     * screen stays as it is, and stream errors go to showErrorWithRetry.
     */
    private inner class ChangeSubscriptionObserver : RetryObserver<PurchaseResult>() {
        override fun onNext(result: PurchaseResult) {
            if (result.isSuccess || result.mException == null) {
                getScreenState()
            }
        }

        override fun retryWhen(e: Throwable) = showErrorWithRetry(e)
    }

    companion object {
        // Seconds in a 30-day month
        private const val MONTH = 2592000
    }

}
