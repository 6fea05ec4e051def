/*
 * Drives the screen shown after a subscription payment finishes, based on the init data it
 * receives. On entry it may post a successful-payment result for the player, builds the screen
 * state through the factory, sends a visit rocket event and publishes the state. Back press, the
 * close button and the primary button each send a rocket event and then leave through processExit.
 * processExit routes the navigation either through the SuperVpk interactor or straight to the
 * navigation interactor. The receipt button only checks for a credit id.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultInteractor
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event.PaymentSubscriptionResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event.PaymentSubscriptionResultShowReceiptClickEvent
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultNavigationInteractor
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultRocketInteractor
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.utils.PaymentSubscriptionResultScreenStateFactory
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * The base presenter receives the same screen result provider, rocket interactor and navigator
 * that this class also keeps for its own calls, plus the error handler.
 */
@BasePresenterScope
class PaymentSubscriptionResultScreenPresenter @Inject constructor(
    val rocketInteractor: PaymentSubscriptionResultRocketInteractor,
    val navigationInteractor: PaymentSubscriptionResultNavigationInteractor,
    val strings: StringResourceWrapper,
    val navigator: Navigator,
    val superVpkOnSubsResultInteractor: SuperVpkOnSubsResultInteractor,
    val screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PaymentSubscriptionResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Returning true marks every back press as handled. It takes the same path as the close
     * button: back rocket event, then exit with the last flag false.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        processExit {
            navigationInteractor.exitByNavigationContext(
                initData.type,
                initData.subscriptionId,
                initData.isTrial,
                initData.duration,
                initData.navigationContext,
                false
            )
        }
        return true
    }

    override fun onInited() {
    }

    override fun onEnter() {
        // Only successful results whose navigation context is one of the two player-landing
        // contexts post PLAYER_SUCCESSFUL_PAYMENT. The value is a bare Any(), so only the key's
        // presence carries meaning. Failures and all other contexts post nothing.
        if (initData.type.isSuccess()) {
            when (initData.navigationContext) {
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER,
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER -> {
                    screenResultProvider.setScreenResult(
                        ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT,
                        Any()
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
        // The state is built before the visit event because the event carries the primary button
        // caption. A null caption is sent as an empty string.
        val state = PaymentSubscriptionResultScreenStateFactory.getScreenState(strings, initData)
        rocketInteractor.sendVisitRocketEvent(state.primaryButtonCaption.orEmpty())
        fireState(state)
    }

    override fun onLeave() {
    }

    /**
     * Each flow handles one event type. The close and primary buttons differ only in the rocket
     * event they send and in the final exit flag: false for close, true for the primary button.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType<CloseButtonClickEvent>().onEach {
                rocketInteractor.sendBackRocketEvent()
                processExit {
                    navigationInteractor.exitByNavigationContext(
                        initData.type,
                        initData.subscriptionId,
                        initData.isTrial,
                        initData.duration,
                        initData.navigationContext,
                        false
                    )
                }
            },
            session.ofType<PaymentSubscriptionResultPrimaryButtonClickEvent>().onEach {
                rocketInteractor.sendPrimaryButtonClickRocketEvent()
                processExit {
                    navigationInteractor.exitByNavigationContext(
                        initData.type,
                        initData.subscriptionId,
                        initData.isTrial,
                        initData.duration,
                        initData.navigationContext,
                        true
                    )
                }
            },
            session.ofType<PaymentSubscriptionResultShowReceiptClickEvent>().onEach {
                rocketInteractor.sendShowReceiptClickRocketEvent()
                // Showing a receipt requires a credit id. When creditId is null, Assert.fail is
                // called with the message below.
                initData.creditId?.let {
                    Navigator.notImplementedAssert()
                    // TODO: открыть страницу с чеком
                } ?: Assert.fail("Null credit id in PaymentSubscriptionResult! Can't show receipt")
            },
        )

    /**
     * The navigation lambda runs directly unless the result is a success and the purchase has an
     * object_id. In that case it is passed to doBusinessLogic, and the result is mapped to an
     * empty ScreenState and turned into a Flow for fireUseCase. For example, a failed result, or a
     * success with a null purchase, navigates immediately.
     */
    fun processExit(useCaseCalls: () -> Unit) {
        val objectId = initData.purchase?.object_id
        if (initData.type.isSuccess() && objectId != null) {
            fireUseCase(
                superVpkOnSubsResultInteractor.doBusinessLogic(objectId, useCaseCalls)
                    .map { ScreenState() }
                    .asFlow(),
                this::class.java
            )
        } else {
            useCaseCalls.invoke()
        }
    }

}
