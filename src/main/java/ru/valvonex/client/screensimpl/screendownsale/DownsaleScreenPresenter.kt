/*
 * Runs a downsale offer screen, where the user either accepts a downsale or turns off
 * auto-renewal. It fires an initial state from the init data and turns back, close, activate and
 * warning-sheet button events into analytics calls on the rocket interactor followed by state
 * changes. Accepting calls the downsale command and, on an OK status, loads subscription info to
 * build the success popup text. Disabling optionally sends a poll result and then a renew-cancel
 * request, which shows a feedback popup on success or an error screen whose result retries the
 * cancel. Flags kept in initData and tryAgainFlowStarted carry state from one event to the next,
 * so the warning sheet must be opened before its close button has any effect.
 */
package ru.valvonex.client.screensimpl.screendownsale

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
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
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleActivateOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleActivatePrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningCloseButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.event.DownsaleWarningPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleNavigationInteractor
import ru.valvonex.client.screensimpl.screendownsale.interactor.DownsaleRocketInteractor
import ru.valvonex.constants.PopupTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.DownsalePurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.Status
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.downsale.DownsaleHideWarningState
import ru.valvonex.models.screen.state.downsale.DownsaleLoadingState
import ru.valvonex.models.screen.state.downsale.DownsaleShowWarningState
import ru.valvonex.models.screen.state.downsale.DownsaleState
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.rx.BillingRepository as RxBillingRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

/**
 * The same rocket interactor instance is handed to the base class and kept here, where it also
 * sends this screen's explicit click, impression and cancel events.
 */
@BasePresenterScope
class DownsaleScreenPresenter @Inject constructor(
    val mRocketInteractor: DownsaleRocketInteractor,
    val mNavigationInteractor: DownsaleNavigationInteractor,
    val mBillingRepository: BillingRepository,
    val mBillingRepositoryRx: RxBillingRepository,
    val mStrings: StringResourceWrapper,
    val mDisableSubscriptionAutoRenewalInteractor: DisableSubscriptionAutoRenewalInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
) : BaseCoroutineScreenPresenter<DownsaleInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator,
) {
    /**
     * Read and reset by handleDownsaleError. When it is true, the next downsale error closes the
     * screen instead of showing the error popup, and only that one error does so. Volatile makes a
     * write on one thread visible to readers on other threads.
     */
    @Volatile
    var tryAgainFlowStarted: Boolean = false


    override fun onInited() {
    }

    /**
     * Both the activate and warning sections are copied into the starting state. warningState may
     * be null, and then the activate-other button skips the warning sheet.
     */
    override fun onEnter() {
        val initialState = DownsaleState().apply {
            activateState = initData.activateState
            warningState = initData.warningState
        }
        fireState(initialState)
    }

    override fun onLeave() {
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val backEvents = session.ofType<BackEvent>().onEach {
            // Back only hides the sheet while it has been opened and not dismissed. Otherwise back
            // is logged and the screen closes.
            if (initData.isBottomSheetOpened && !initData.isWarningClosed) {
                fireState(DownsaleHideWarningState())
            } else {
                mRocketInteractor.sendBackRocketEvent()
                mNavigationInteractor.close()
            }
        }
        val closeClicks = session.ofType<CloseButtonClickEvent>().onEach {
            mRocketInteractor.sendCancelRocketEvent()
        }
        // Chaining onto closeClicks sends the cancel analytics event before the navigation
        // interactor handles the event. Only the chained flow is returned, so the flows are
        // collected once and each step runs once per event; the same pattern holds for the other
        // click pairs.
        val closeEvents = closeClicks.onEach { mNavigationInteractor.doBusinessLogic(it) }

        // The caption and subscription id come from the rocket interactor's initData, not from the
        // presenter's own initData property.
        val activatePrimaryClicks = session.ofType<DownsaleActivatePrimaryButtonClickEvent>().onEach {
            val caption = mRocketInteractor.initData.activateState.primaryButtonCaption
            val token = ObjectType.SUBSCRIPTION.token
            mRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                    mRocketInteractor.initData.subscriptionId,
                    "izi_ivi_downsale",
                    caption,
                    token,
                ),
                mRocketInteractor.provideRocketPage(),
                mRocketInteractor.provideRocketSection(),
            )
        }
        // Activation starts only after the click has been logged for this event.
        val activatePrimaryEvents = activatePrimaryClicks.onEach { activateDownsale() }

        val activateOtherClicks = session.ofType<DownsaleActivateOtherButtonClickEvent>().onEach {
            val caption = mRocketInteractor.initData.activateState.otherButtonCaption
            val token = ObjectType.SUBSCRIPTION.token
            mRocketInteractor.mRocket.click(
                RocketUiFactory.otherButton(
                    mRocketInteractor.initData.subscriptionId,
                    "disable_autorenew",
                    caption,
                    token,
                ),
                mRocketInteractor.provideRocketPage(),
                mRocketInteractor.provideRocketSection(),
            )
        }
        val activateOtherEvents = activateOtherClicks.onEach {
            // The sheet appears only when warning content exists and the user has not dismissed
            // it. After a dismissal, this button goes straight to disabling auto-renewal.
            if (initData.warningState != null && !initData.isWarningClosed) {
                // Setting this flag is what lets the back and warning-close handlers treat the
                // sheet as open.
                initData.isBottomSheetOpened = true
                mRocketInteractor.mRocket.sectionImpression(
                    mRocketInteractor.provideWarningRocketSection(),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
                fireState(DownsaleShowWarningState())
            } else {
                // isByUserAction true makes disableAutoRenewal also send the poll result.
                disableAutoRenewal(isByUserAction = true)
            }
        }

        val warningCloseEvents = session.ofType<DownsaleWarningCloseButtonClickEvent>().onEach {
            // A close event while the sheet was never opened is ignored. After closing,
            // isWarningClosed makes back close the screen and the other button skip the sheet.
            if (initData.isBottomSheetOpened) {
                initData.isWarningClosed = true
                mRocketInteractor.mRocket.cancel(
                    mRocketInteractor.provideWarningRocketSection(),
                    mRocketInteractor.provideRocketPage(),
                    mRocketInteractor.provideRocketSection(),
                )
                fireState(DownsaleHideWarningState())
            }
        }
        val warningPrimaryClicks = session.ofType<DownsaleWarningPrimaryButtonClickEvent>().onEach {
            // warningState is nullable, so the caption can be null. Unlike the activate clicks,
            // the warning section is passed as an extra argument.
            val caption = mRocketInteractor.initData.warningState?.primaryButtonCaption
            val token = ObjectType.SUBSCRIPTION.token
            mRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                    mRocketInteractor.initData.subscriptionId,
                    "izi_ivi_downsale",
                    caption,
                    token,
                ),
                mRocketInteractor.provideRocketPage(),
                mRocketInteractor.provideRocketSection(),
                mRocketInteractor.provideWarningRocketSection(),
            )
        }
        val warningPrimaryEvents = warningPrimaryClicks.onEach { activateDownsale() }

        val warningOtherClicks = session.ofType<DownsaleWarningOtherButtonClickEvent>().onEach {
            val caption = mRocketInteractor.initData.warningState?.otherButtonCaption
            val token = ObjectType.SUBSCRIPTION.token
            mRocketInteractor.mRocket.click(
                RocketUiFactory.otherButton(
                    mRocketInteractor.initData.subscriptionId,
                    "disable_autorenew",
                    caption,
                    token,
                ),
                mRocketInteractor.provideRocketPage(),
                mRocketInteractor.provideRocketSection(),
                mRocketInteractor.provideWarningRocketSection(),
            )
        }
        // This handler does not check the warning flags; it always starts the cancel with a poll
        // result.
        val warningOtherEvents = warningOtherClicks.onEach {
            disableAutoRenewal(isByUserAction = true)
        }

        return arrayOf(
            backEvents,
            closeEvents,
            activatePrimaryEvents,
            activateOtherEvents,
            warningCloseEvents,
            warningPrimaryEvents,
            warningOtherEvents,
        )
    }

    override fun consumeBackPress(): Boolean {
        // нажатие назад обрабатывается через BackEvent в subscribeToScreenEvents
        return true
    }

    /**
     * A loading state is fired first, then the downsale request runs. A server error is passed on
     * with its own code and message. A success with an OK status starts a second use case for
     * subscription info. Any other success is reported with code -1. Every emitted result maps to
     * DownsaleLoadingState(2) whatever the outcome.
     */
    fun activateDownsale() {
        fireState(DownsaleLoadingState(1))

        fireUseCase(mBillingRepository.downsaleForCustomErrorHandling().onEach { result ->
            if (result is ServerAnswerError<*>) {
                val error = result.mErrorContainer.mErrorObject
                handleDownsaleError(error.code, error.message)
            } else if (result is SuccessResult<*>) {
                // A null purchase leaves status null, which is not OK, so it ends in the -1 branch
                // with "null" in the message.
                val purchase = result.get() as DownsalePurchase?
                val status = purchase?.status
                if (status === Status.OK) {
                    fireUseCase(mBillingRepository.getSubscriptionsInfo().map {
                        // When the subscription list is null, or no non-null entry has object_id
                        // 113, no popup is shown and the map still emits a ScreenState.
                        val purchase = it.subscriptions?.filterNotNull()?.find {
                            it.object_id == 113
                        }

                        if (purchase != null) {
                            // Integer division truncates: a period of 604800 gives 7 and 100000
                            // gives 1. Both lines compute the same quotient. The first chooses the
                            // plural form and the second is formatted into it.
                            val days1 = purchase.renewal_initial_period / 86400
                            val days2 = purchase.renewal_initial_period / 86400
                            val message1 = mStrings.getQuantityString(2131820552, days1, days2)
                            val chargeDate = mStrings.getString(2131952950, message1)

                            // Day and month come from finish_time. The renew period in days serves
                            // as both plural count and argument. The price is formatted with the
                            // purchase's currency symbol.
                            val dateNextPayment = mStrings.getString(
                                2131952951,
                                DateUtils.getDayOfMonth(purchase.finish_time),
                                DateUtils.getMonthOfYear(purchase.finish_time),
                                mStrings.getQuantityString(
                                    2131820552,
                                    purchase.getRenewPeriodInDay(),
                                    purchase.getRenewPeriodInDay(),
                                ),
                                CurrencyUtils.getPriceWithCurrency(
                                    purchase.renewal_price,
                                    purchase.currencySymbol,
                                )
                            )

                            // payment_info may be null, in which case a null title is passed to
                            // the card masking.
                            val paymentMethod = mStrings.getString(
                                2131952952,
                                BillingUtils.getHiddenCardNumber(purchase.payment_info?.title, CardNumberVariant.LONG),
                            )

                            val additionalInfo = mStrings.getString(2131952953)

                            val disableAutoRenewal = mStrings.getString(2131952954)

                            // The first four parts are joined by single spaces, and the disable
                            // text goes on a new line. With parts A, B, C, D and E the result is
                            // "A B C D \nE", with a space before the line break.
                            val subtitle = "${chargeDate} ${dateNextPayment} ${paymentMethod} ${additionalInfo} \n${disableAutoRenewal}"

                            mNavigationInteractor.showDownsaleSuccessPopup(
                                PopupConstructorInitData.create(PopupTypes.DOWNSALE_SUCCESS_POPUP).also {
                                    it.data = PopupConstructorInitData.DownsaleSuccessPopupData(subtitle, initData.subscriptionId)
                                }
                            )
                        }

                        // Emitted for both outcomes, so the second use case completes its emission
                        // whether or not the popup was shown.
                        ScreenState()
                    }, BillingRepository::class.java)
                } else {
                    // -1 marks a failure found on the client rather than an error code sent by the
                    // server.
                    handleDownsaleError(-1, "incorrect status got by downsale command: $status")
                }
            }
        }.map { DownsaleLoadingState(2) }, DownsaleLoadingState::class.java)
    }

    /**
     * A loading state is fired, the poll result is sent only for user actions so that retries do
     * not resend it, and then the cancel request is made through the Rx repository. Each emission
     * of that request is turned into DownsaleLoadingState(4) after the side effects in doOnNext
     * have run.
     */
    fun disableAutoRenewal(isByUserAction: Boolean) {
        fireState(DownsaleLoadingState(3))
        if (isByUserAction) fireUseCase(
            mDisableSubscriptionAutoRenewalInteractor.sendPollResult(initData.pollData),
            ScreenState::class.java
        )
        fireUseCase(mBillingRepositoryRx
            .purchaseRenewCancel(
                initData.subscriptionPurchaseId,
                initData.pollData?.trimSubscriptionTime
            )
            .doOnNext {
                if (it is ServerAnswerError<*>) {
                    // The error screen is built from the error result by the factory. Its result
                    // callback retries the cancel.
                    startForResult(
                        ScreenResultKeys.SOMETHING_WENT_WRONG,
                        {
                            mNavigator.showSomethingWentWrong(
                                PurchaseRenewCancelFailFactory.getInitData(mStrings, it)
                            )
                        },
                        {
                            // The retry drops trimming. The repeated cancel request then goes out
                            // with trimSubscriptionTime false, and the feedback popup reports
                            // trimSubscriptionTime false.
                            initData.pollData?.trimSubscriptionTime = false
                            // A retry fires the loading state again and sends a new cancel request
                            // without a poll result. Each further failure opens the error screen
                            // again, and this code sets no limit on retries.
                            disableAutoRenewal(isByUserAction = false)
                        }
                    )
                } else if (it is SuccessResult<*>) {
                    // The feedback popup receives the subscription fields from initData.
                    // trimSubscriptionTime falls back to false when pollData is null.
                    mNavigationInteractor.showPopupCancelSubscriptionFeedback(
                        CancelAutoRenewalResultInitData(
                            initData.isRebilling,
                            initData.isInstantUnsubscribe,
                            initData.subscriptionFinishTime,
                            initData.subscriptionName,
                            initData.subscriptionId,
                            initData.parentPageUiId,
                            initData.parentPageUiTitle,
                            trimSubscriptionTime = initData.pollData?.trimSubscriptionTime ?: false,
                        )
                    )
                }
            }
            .asFlow()
            .map {
                DownsaleLoadingState(4)
            }, DownsaleLoadingState::class.java)
    }

    /**
     * Both branches end on the screen being closed: either at once, or after the error popup
     * returns a result.
     */
    fun handleDownsaleError(code: Int, message: String?) {
        if (tryAgainFlowStarted) {
            tryAgainFlowStarted = false
            mNavigationInteractor.close()
        } else {
            // The first lambda shows the unsuccess popup with the subscription id, code and
            // message. The second runs on the popup's result and closes the screen whatever the
            // answer.
            startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                {
                    mNavigationInteractor.showDownsaleErrorPopup(
                        PopupConstructorInitData.create(PopupTypes.DOWNSALE_UNSUCCESS_POPUP).also {
                            it.data = PopupConstructorInitData.DownsaleUnsuccessPopupData().apply {
                                subscriptionId = initData.subscriptionId
                                errorCode = code
                                errorMessage = message
                            }
                        }
                    )
                },
                {
                    mNavigationInteractor.close()
                },
            )
        }
    }
}
