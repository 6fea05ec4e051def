/*
 * Drives the renewal-result popup. On entry it builds one state from the init data and fires it to
 * the screen. After that it only reacts to the two click events. Close first sends a cancel event
 * through the rocket interactor. The main button first reports a primary-button click whose label
 * depends on the result type. Both paths end in closeScreen, which branches on the same type.
 * onInited and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.event.SubscriptionRenewResultButtonClickEvent
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.factory.SubscriptionRenewResultScreenStateFactory
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor.SubscriptionRenewResultRocketInteractor
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SubscriptionRenewResultScreenPresenter @Inject constructor(
    private val rocketInteractor: SubscriptionRenewResultRocketInteractor,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SubscriptionRenewResultInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    override fun onEnter() {
        // State is built once on entry and no event handler fires another, so the screen content
        // stays fixed until it closes.
        fireState(SubscriptionRenewResultScreenStateFactory.create(strings, initData))
    }

    override fun onInited() = Unit

    override fun onLeave() = Unit

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    // The cancel event is sent before navigating, so it goes out while this screen
                    // is still current.
                    rocketInteractor.sendCancelRocketEvent()
                    closeScreen()
                },
            collector.ofType(SubscriptionRenewResultButtonClickEvent::class.java)
                .onEach {
                    // The label, page and section come from the interactor's own init data and
                    // strings rather than from the presenter's.
                    val interactor = rocketInteractor
                    // Button caption depends on the renew result
                    interactor.rocket.click(
                        RocketUiFactory.primaryButton(
                            "continue",
                            interactor.strings.getString(
                                when (interactor.initData.type) {
                                    // A SUCCESS result picks one string resource and any other
                                    // type picks the other; the resolved text becomes the reported
                                    // button label.
                                    ResultType.SUCCESS -> 2131955317
                                    else -> 2131955314
                                }
                            ),
                        ),
                        interactor.provideRocketPage(),
                        interactor.provideRocketSection(),
                    )
                    closeScreen()
                },
        )
    }

    /**
     * Uses the same SUCCESS-versus-other split as the button label: a success goes to the main
     * page, while any other result only closes the current screen.
     */
    private fun closeScreen() {
        when (initData.type) {
            ResultType.SUCCESS -> navigator.showMainPage()
            else -> navigator.closeCurrent()
        }
    }
}
