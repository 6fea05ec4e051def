/*
 * Drives a screen that offers to activate a certificate in place of cancelling a subscription,
 * with every decision read from the screen's init data, so that data must be set before onEnter or
 * any event arrives. Entering shows a state carrying activateState, and back and close both send
 * an analytics event and then close. The primary button activates the certificate, then finds a
 * purchase option and a payment account from the current purchase, buys it, and shows either a
 * success result or a chat screen. The other button sends a poll result and cancels auto-renewal,
 * retrying once without trimming when the server answers with an error. Each chain is started with
 * fireUseCase, and most of them emit an empty ScreenState.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.factory.PurchaseRenewCancelFailFactory
import ru.valvonex.client.screensimpl.screenunsubscribegift.event.UnsubscribeGiftOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribegift.event.UnsubscribeGiftPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screenunsubscribegift.interactor.UnsubscribeGiftNavigationInteractor
import ru.valvonex.client.screensimpl.screenunsubscribegift.interactor.UnsubscribeGiftRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.modelrepository.rx.BillingRepository as BillingRepositoryRx

/**
 * Collaborators come from injection; four of them, together with the navigator, are passed to the
 * base presenter, and the rest are used directly by the handlers below.
 */
@BasePresenterScope
class UnsubscribeGiftScreenPresenter @Inject constructor(
    val mRocketInteractor: UnsubscribeGiftRocketInteractor,
    val mVersionInfo: VersionInfoProvider.Runner,
    val mNavigationInteractor: UnsubscribeGiftNavigationInteractor,
    val mBillingRepository: BillingRepository,
    val mBillingRepositoryRx: BillingRepositoryRx,
    val mStrings: StringResourceWrapper,
    val mDisableSubscriptionAutoRenewalInteractor: DisableSubscriptionAutoRenewalInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator
) : BaseCoroutineScreenPresenter<UnsubscribeGiftInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator
) {

    override fun onInited() {}

    /**
     * A fresh state is built on each entry, so only activateState comes from init data and every
     * other field keeps its default; initData!! throws here if init data was never set.
     */
    override fun onEnter() {
        val stateWithActivate = UnsubscribeGiftState().apply {
            activateState = initData!!.activateState
        }
        fireState(stateWithActivate)
    }

    override fun onLeave() {}

    /**
     * Always returning true reports every back press as consumed.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    /**
     * Each flow filters the shared session by one event class and does its work in onEach; the
     * array order does not link the handlers to each other.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach {
                    // The analytics event is sent before close so it goes out while this screen is
                    // still current.
                    mRocketInteractor.sendBackRocketEvent()
                    mNavigationInteractor.close()
                },

            session.ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    // Close mirrors back but reports a cancel event.
                    mRocketInteractor.sendCancelRocketEvent()
                    mNavigationInteractor.close()
                },

            session.ofType(UnsubscribeGiftPrimaryButtonClickEvent::class.java)
                .onEach {
                    mRocketInteractor.sendPrimaryButtonClickRocketEvent()
                    // A null anywhere in activateState, its action params or the certificate key
                    // falls through to the run block below, which reports a failure with code -1.
                    initData!!.activateState?.primaryButtonActionParams?.certificate_key?.let { key ->
                        fireUseCase(
                            mBillingRepository.activateCertificateForCustomErrorHandling(key)
                                .onEach { result ->
                                    if (result is SuccessResult<*>) {
                                        // The product-and-purchase chain is started only after a
                                        // SuccessResult; a ServerAnswerError goes to the failure
                                        // result, and any other result type does nothing.
                                        fireUseCase(
                                            mBillingRepository.getSubscriptionProductOptions(false, false)
                                                .flatMapMerge { productOptions ->
                                                    mVersionInfo.fromVersionFlow()
                                                        .flatMapMerge {
                                                            // With no upsale id, -1 is passed to look up
                                                            // purchase options.
                                                            val suggestUpsaleSubscriptionId =
                                                                initData!!.activateState?.upsaleSubscriptionId
                                                                    ?: -1
                                                            // The options are taken from the product options
                                                            // returned by the first request for each
                                                            // version-info emission.
                                                            val suggestedOptions =
                                                                productOptions.getSubscriptionPurchaseOptions(
                                                                    suggestUpsaleSubscriptionId
                                                                )
                                                            // The first option whose duration equals the
                                                            // screen's renewPeriod is chosen; if none matches,
                                                            // or the options list is null, this is null.
                                                            val purchaseOptionForPurchase = suggestedOptions
                                                                ?.firstOrNull { it.duration == initData!!.renewPeriod }
                                                            val subscriptionId = initData!!.subscriptionId
                                                            // The existing purchase is the one whose object_id
                                                            // equals the screen's subscriptionId, and it is used
                                                            // only to learn which account paid for it.
                                                            val purchase = ArrayUtils.find(
                                                                productOptions.purchases,
                                                                { p -> p.object_id == subscriptionId }
                                                            )

                                                            // Without a purchase or payment info, accountId
                                                            // stays null.
                                                            val accountId = purchase?.payment_info?.account_id
                                                            // The payment option is the first one whose payment
                                                            // system account matches accountId; a null accountId
                                                            // or a null chosen option leaves this null too.
                                                            val paymentOption = purchaseOptionForPurchase?.payment_options
                                                                ?.firstOrNull {
                                                                    // The accountId null check stops two null ids from
                                                                    // counting as a match.
                                                                    accountId != null && it.payment_system_account?.id == accountId
                                                                }
                                                            // Each purchase result is paired with the option
                                                            // chosen for it, so the failure branch can still
                                                            // read that option's object_id and duration.
                                                            mBillingRepositoryRx.doPurchase(paymentOption)
                                                                .map { Pair(it, purchaseOptionForPurchase) }
                                                                .asFlow()
                                                        }
                                                }
                                                .onEach { purchaseResultWithOption: Pair<PurchaseResult, PurchaseOption?> ->
                                                    fireUseCase(
                                                        mBillingRepository.getSubscriptionsInfo()
                                                            .map { subscriptionsInfo: SubscriptionsInfo ->
                                                                val subscription =
                                                                    subscriptionsInfo.subscriptions
                                                                        ?.firstOrNull { it != null && it.object_id == 6 }

                                                                // Only when the subscriptions list holds an entry
                                                                // with object_id 6 is the success result built and
                                                                // shown; otherwise the map still emits an empty
                                                                // ScreenState and nothing is shown.
                                                                subscription?.let { subscriptionInfo ->
                                                                    val renewPeriod = mStrings.getString(
                                                                        R.string.subscription_renew_period,
                                                                        mStrings.getQuantityString(
                                                                            R.plurals.days,
                                                                            subscriptionInfo.renewal_initial_period / 86400,
                                                                            subscriptionInfo.renewal_initial_period / 86400
                                                                        )
                                                                    )

                                                                    // The template is filled with the day and month of
                                                                    // finish_time, the renew period in days as a plural,
                                                                    // and the renewal price with its currency symbol.
                                                                    val tillTimeWithRenewPrice =
                                                                        mStrings.getString(
                                                                            R.string.till_data_template_with_renew_price,
                                                                            DateUtils.getDayOfMonth(
                                                                                subscriptionInfo.finish_time
                                                                            ),
                                                                            DateUtils.getMonthOfYear(
                                                                                subscriptionInfo.finish_time
                                                                            ),
                                                                            mStrings.getQuantityString(
                                                                                R.plurals.days,
                                                                                subscriptionInfo.getRenewPeriodInDay(),
                                                                                subscriptionInfo.getRenewPeriodInDay()
                                                                            ),
                                                                            CurrencyUtils.getPriceWithCurrency(
                                                                                subscriptionInfo.renewal_price,
                                                                                subscriptionInfo.getCurrencySymbol()
                                                                            )
                                                                        )

                                                                    // The card title is passed with the long (not short) variant to
                                                                    // getHiddenCardNumber, and the result fills the
                                                                    // current-payment-option string.
                                                                    val endCardNumber = mStrings.getString(
                                                                        R.string.current_payment_option,
                                                                        BillingUtils.getHiddenCardNumber(
                                                                            subscriptionInfo.payment_info?.title,
                                                                            CardNumberVariant.LONG
                                                                        )
                                                                    )
                                                                    // This and the next string are fixed texts that
                                                                    // close the description.
                                                                    val autoRenewTitle =
                                                                        mStrings.getString(R.string.auto_renew_on)
                                                                    val renewOnTitle =
                                                                        mStrings.getString(R.string.renew_on)

                                                                    // The parts are joined with single spaces, with a
                                                                    // line break before the last one, for example "P T C
                                                                    // A \nR".
                                                                    val description =
                                                                        "$renewPeriod $tillTimeWithRenewPrice $endCardNumber $autoRenewTitle \n$renewOnTitle"

                                                                    // The success result replaces this screen and
                                                                    // carries the built description, fixed gift and
                                                                    // premium titles, and the subscriptions-info id as
                                                                    // the purchase id.
                                                                    mNavigationInteractor.showResultAndCloseCurrent(
                                                                        UpsaleResultInitData().also { data ->
                                                                            data.type =
                                                                                UpsaleResultInitData.Type.GIFT_SUCCESS
                                                                            data.description = description
                                                                            data.subscriptionId =
                                                                                initData!!.subscriptionId
                                                                            data.purchaseId =
                                                                                subscriptionInfo.id
                                                                            data.subscriptionName =
                                                                                mStrings.getString(R.string.gift_title)
                                                                            data.newSubscriptionName =
                                                                                mStrings.getString(R.string.premium_title)
                                                                            // getPage is called once for the id and again for
                                                                            // the title; a null page leaves both null.
                                                                            data.parentPageUiId =
                                                                                mRocketInteractor.getPage()?.uiId
                                                                            data.parentPageUiTitle =
                                                                                mRocketInteractor.getPage()?.uiTitle
                                                                        }
                                                                    )
                                                                }
                                                                // Every emission maps to an empty ScreenState,
                                                                // whether or not the result screen was shown.
                                                                ScreenState()
                                                            }, BillingRepository::class.java)

                                                    // The subscriptions-info request is fired above for
                                                    // every purchase result, before this check; the chat
                                                    // screen opens when the purchase failed or its
                                                    // billing status is not OK.
                                                    if (!purchaseResultWithOption.first.isSuccess() || purchaseResultWithOption.first.mBillingPurchase.status != Status.OK) {
                                                        // The chat params use the chosen option's object_id,
                                                        // or the subscriptionId when no option was found,
                                                        // and its duration, or 0 when none was found.
                                                        val initData = ChatInitDataFactory.create(
                                                            NavigationContext.UPSALE_FROM_SUBSCRIPTIONS,
                                                            ChatInitData.PaymentSubscriptionParams(
                                                                purchaseResultWithOption.second?.object_id ?: initData!!.subscriptionId,
                                                                true,
                                                                purchaseResultWithOption.second?.duration ?: 0
                                                            ),
                                                            false
                                                        )
                                                        // The chat screen replaces this screen.
                                                        mNavigationInteractor.showChatAndCloseCurrent(
                                                            initData
                                                        )
                                                    }
                                                }.map { ScreenState() },
                                            UnsubscribeGiftState::class.java
                                        )
                                    } else if (result is ServerAnswerError<*>) {
                                        // The server's error code and message are passed straight
                                        // to the failure result.
                                        val errorContainer = result.mErrorContainer
                                        handleActivateCertificateError(
                                            errorContainer.mError.ErrorCode,
                                            errorContainer.mErrorObject?.message
                                        )
                                    }
                                }.map { ScreenState() },
                            UnsubscribeGiftState::class.java
                        )
                    } ?: run {
                        // Assert.fail reports the missing key, and the failure result is still
                        // shown afterwards with code -1.
                        Assert.fail("Empty certificate key in UnsubscribeGiftScreen!")
                        handleActivateCertificateError(-1, "empty certificate key got by landing")
                    }
                },

            session.ofType(UnsubscribeGiftOtherButtonClickEvent::class.java)
                .onEach {
                    // The analytics event comes first, then the cancel flow starts, and the poll
                    // result is sent along with it.
                    mRocketInteractor.sendOtherButtonClickRocketEvent()
                    disableAutoRenewal(true)
                }
        )

    /**
     * A failure result is built from the init data plus the given code and message, and it
     * replaces this screen; both the missing-key path and the server-error path use this.
     */
    fun handleActivateCertificateError(errorCode: Int, errorMessage: String?) {
        mNavigationInteractor.showResultAndCloseCurrent(UpsaleResultInitData().also { data ->
            data.type = UpsaleResultInitData.Type.GIFT_FAIL
            data.subscriptionId = initData!!.subscriptionId
            data.purchaseId = initData!!.subscriptionPurchaseId
            data.subscriptionFinishTime = initData!!.subscriptionFinishTime
            data.isRebilling = initData!!.isRebilling
            data.isInstantUnsubscribe = initData!!.isInstantUnsubscribe
            data.subscriptionName = initData!!.subscriptionName
            data.pollData = initData!!.pollData
            data.errorCode = errorCode
            data.errorMessage = errorMessage
            // Reading the page once keeps the id and the title from the same page object.
            val page = mRocketInteractor.getPage()
            data.parentPageUiId = page?.uiId
            data.parentPageUiTitle = page?.uiTitle
        })
    }

    /**
     * withPollResult is true only for the button press; the retry passes false so the poll result
     * is sent once.
     */
    fun disableAutoRenewal(withPollResult: Boolean) {
        if (withPollResult) {
            // The poll result is fired as its own use case and is not awaited, so the cancel
            // request below starts without waiting for it.
            fireUseCase(mDisableSubscriptionAutoRenewalInteractor.sendPollResult(initData!!.pollData), ScreenState::class.java)
        }

        // Trimming is requested only when poll data exists and asks for it; missing poll data
        // means false.
        val observable = mBillingRepositoryRx.purchaseRenewCancel(initData!!.subscriptionPurchaseId, initData!!.pollData?.trimSubscriptionTime ?: false)
            .doOnNext { result ->
                if (result is ServerAnswerError<*>) {
                    // On a server error, the Runnable opens the error screen built from this
                    // result under the SOMETHING_WENT_WRONG key, and the last lambda clears the
                    // trim flag and calls this method again with false.
                    startForResult(
                        ScreenResultKeys.SOMETHING_WENT_WRONG, Runnable {
                            mNavigator.showSomethingWentWrong(PurchaseRenewCancelFailFactory.getInitData(mStrings, result))
                        }, {
                            // Clearing the flag in the shared poll data means the retry, and any
                            // later success result, sees trimSubscriptionTime as false.
                            initData!!.pollData?.trimSubscriptionTime = false
                            disableAutoRenewal(false)
                        })
                } else if (result is SuccessResult<*>) {
                    // Null names and page ids become empty strings. A missing poll data yields
                    // trimSubscriptionTime false.
                    mNavigationInteractor.showCancelAutoRenewResultAndCloseCurrent(
                        CancelAutoRenewalResultInitData(
                            isRebilling = initData!!.isRebilling,
                            isInstantUnsubscribe = initData!!.isInstantUnsubscribe,
                            subscriptionFinishTime = initData!!.subscriptionFinishTime,
                            subscriptionName = initData!!.subscriptionName ?: "",
                            subscriptionId = initData!!.subscriptionId,
                            parentPageUiId = initData!!.parentPageUiId ?: "",
                            parentPageUiTitle = initData!!.parentPageUiTitle ?: "",
                            trimSubscriptionTime = initData!!.pollData?.trimSubscriptionTime ?: false
                        )
                    )
                }
            }

        // Each Rx emission becomes an empty ScreenState so the cancel chain runs as a use case of
        // this screen's state type.
        observable.asFlow().map { ScreenState() }
            .also { fireUseCase(it, UnsubscribeGiftState::class.java) }
    }
}
