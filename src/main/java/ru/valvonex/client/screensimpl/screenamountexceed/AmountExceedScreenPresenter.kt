/*
 * Presents a screen that shows a list of actions and reacts to the user's choice among them. On
 * enter, it fetches the actions from the actions interactor, builds an AmountExceedState whose
 * title depends on the init data type, and passes the result to the base class as a use case.
 * Screen events are filtered by type from a shared session. Back closes the screen, repeat re-runs
 * certificate activation, and three further events swap this screen for a bank card, SberPay or
 * SBP linking screen. Each of those linking screens receives the scenario, certificate and
 * stateForReplacement from the init data.
 */
package ru.valvonex.client.screensimpl.screenamountexceed

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.AmountExceedActionsInteractor
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewBankCardEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewSberPayEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedNewSbpEvent
import ru.valvonex.client.screensimpl.screenamountexceed.event.AmountExceedRepeatEvent
import ru.valvonex.client.screensimpl.screenamountexceed.interactor.AmountExceedRocketInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.AmountExceedState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Only the string wrapper and the two billing interactors are kept as fields. The other
 * constructor parameters are forwarded straight to BaseCoroutineScreenPresenter.
 */
@BasePresenterScope
class AmountExceedScreenPresenter @Inject constructor(
    mRocketInteractor: AmountExceedRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mAmountExceedActionsInteractor: AmountExceedActionsInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
    private val mCertificateActivationInteractor: CertificateActivationInteractor,
) : BaseCoroutineScreenPresenter<AmountExceedInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = mRocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = mNavigator,
) {

    /**
     * Nothing happens at init; all loading starts in onEnter.
     */
    override fun onInited() = Unit

    override fun onEnter() {
        // The flag is false only for NEW_PAYMENT_METHOD. EXISTING_PAYMENT_METHOD, a null type or
        // any other type all pass true.
        val actionsFlow = mAmountExceedActionsInteractor
            .getCertificateAmountExceedActions(initData.type != AmountExceedInitData.Type.NEW_PAYMENT_METHOD)
            .map { actions ->
                AmountExceedState().apply {
                    type = initData.type
                    // A NEW_PAYMENT_METHOD type gets the first-payment title and
                    // EXISTING_PAYMENT_METHOD gets the second-payment title. Any other type,
                    // including null, gets an empty title.
                    title = when (initData.type) {
                        AmountExceedInitData.Type.NEW_PAYMENT_METHOD -> mStrings.getString(R.string.amount_exceed_title_first_payment)
                        // orEmpty turns a null number into an empty format argument, so the string
                        // is still formatted rather than failing.
                        AmountExceedInitData.Type.EXISTING_PAYMENT_METHOD -> mStrings.getString(R.string.amount_exceed_title_second_payment, initData.number.orEmpty())
                        else -> ""
                    }
                    extra = mStrings.getString(R.string.amount_exceed_extra)
                    // The lambda parameter is also named actions, so the receiver qualifier is
                    // needed to assign the state property instead of the parameter to itself.
                    this.actions = actions
                }
            }
            .asFlow()

        // The Rx source has been converted to a Flow. It is handed to the base class with
        // AmountExceedState as the state type it produces.
        fireUseCase(actionsFlow, AmountExceedState::class.java)
    }

    /**
     * Each returned flow filters the session by one event class and performs its navigation in
     * onEach. Nothing runs until the caller collects the array.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        val back = session
            .ofType(BackEvent::class.java)
            .onEach {
                // Back only closes this screen; no result is produced here.
                mNavigator.closeCurrentFragment()
            }

        val repeat = session
            .ofType(AmountExceedRepeatEvent::class.java)
            .onEach {
                // Copying into a local lets the null check smart-cast. With no certificate in the
                // init data, the repeat event is silently ignored.
                val certificate = initData.certificate
                if (certificate != null) {
                    // The DEFAULT activation type is used here whatever the init data scenario.
                    val activateFlow = mCertificateActivationInteractor
                        .activate(
                            certificateActivationType = CertificateActivationType.DEFAULT,
                            certificate = certificate,
                            stateForReplacement = initData.stateForReplacement,
                            handleSuccess = { resultScreenData ->
                                mNavigator.doInOneTransaction { router ->
                                    router.closeCurrentFragmentWithPrevious()
                                    // On success, this screen and the one before it are closed,
                                    // and the activation result is shown in the same transaction.
                                    router.showCertificateActivationResult(resultScreenData)
                                }
                            },
                            handleAmountExceed = { screenData ->
                            },
                            handlePaymentMethodRequired = { screenData ->
                                mNavigator.doInOneTransaction { router ->
                                    router.closeCurrentFragment()
                                    // Only this screen is closed here, unlike the success and
                                    // error paths, before the payment method chooser opens.
                                    router.showChoosePaymentMethod(screenData)
                                }
                            },
                            handleError = { resultScreenData ->
                                mNavigator.doInOneTransaction { router ->
                                    router.closeCurrentFragmentWithPrevious()
                                    // Errors follow the same navigation as success, showing the
                                    // result screen with the error data.
                                    router.showCertificateActivationResult(resultScreenData)
                                }
                            }
                        )
                        .asFlow()

                    // Each repeat event starts a new activation use case typed as ScreenState.
                    fireUseCase(activateFlow, ScreenState::class.java)
                }
            }

        val newBankCard = session
            .ofType(AmountExceedNewBankCardEvent::class.java)
            .onEach {
                // Closing and opening are grouped in one transaction, so the linking screen
                // replaces this one as a single navigation step.
                mNavigator.doInOneTransaction { router ->
                    router.closeCurrentFragment()

                    router.showLinkBankCard(
                        LinkBankCardInitData().apply {
                            // The three known scenarios map one to one. A null or any other
                            // scenario becomes UNKNOWN.
                            type = when (initData.scenario) {
                                AmountExceedInitData.Scenario.LINK_ONLY -> LinkBankCardInitData.Type.LINK_ONLY
                                AmountExceedInitData.Scenario.CERTIFICATE_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                AmountExceedInitData.Scenario.SECRET_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                else -> LinkBankCardInitData.Type.UNKNOWN
                            }
                            // The certificate and replacement state are passed through unchanged,
                            // so the linking screen can continue the same activation.
                            certificate = initData.certificate
                            stateForReplacement = initData.stateForReplacement
                        }
                    )
                }
            }

        val newSberPay = session
            .ofType(AmountExceedNewSberPayEvent::class.java)
            .onEach {
                mNavigator.doInOneTransaction { router ->
                    router.closeCurrentFragment()

                    router.showLinkSberPay(
                        LinkSberPayInitData().apply {
                            // This uses the same scenario mapping as the bank card branch, but
                            // targets the SberPay init data types.
                            type = when (initData.scenario) {
                                AmountExceedInitData.Scenario.LINK_ONLY -> LinkSberPayInitData.Type.LINK_ONLY
                                AmountExceedInitData.Scenario.CERTIFICATE_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                AmountExceedInitData.Scenario.SECRET_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                else -> LinkSberPayInitData.Type.UNKNOWN
                            }
                            certificate = initData.certificate
                            stateForReplacement = initData.stateForReplacement
                        }
                    )
                }
            }

        val newSbp = session
            .ofType(AmountExceedNewSbpEvent::class.java)
            .onEach {
                mNavigator.doInOneTransaction { router ->
                    router.closeCurrentFragment()

                    router.showLinkSbp(
                        LinkSbpInitData().apply {
                            // This uses the same scenario mapping again, targeting the SBP init
                            // data types.
                            type = when (initData.scenario) {
                                AmountExceedInitData.Scenario.LINK_ONLY -> LinkSbpInitData.Type.LINK_ONLY
                                AmountExceedInitData.Scenario.CERTIFICATE_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                AmountExceedInitData.Scenario.SECRET_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                else -> LinkSbpInitData.Type.UNKNOWN
                            }
                            certificate = initData.certificate
                            stateForReplacement = initData.stateForReplacement
                        }
                    )
                }
            }

        // All five event flows are returned together, so each event type is handled independently
        // once the base class collects them.
        return arrayOf(back, repeat, newBankCard, newSberPay, newSbp)
    }

    /**
     * No cleanup is done on leave.
     */
    override fun onLeave() = Unit
}
