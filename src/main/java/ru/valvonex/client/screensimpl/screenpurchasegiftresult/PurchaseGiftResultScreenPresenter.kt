/*
 * Drives the gift purchase result popup. On entry it logs an impression and emits the screen's
 * text state. The close button, the main button and the back press each make an analytics call
 * through the rocket interactor and then return to the main page. The three exits differ only in
 * which rocket call they make.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult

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
import ru.valvonex.client.screensimpl.screenpurchasegiftresult.event.PurchaseGiftResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenpurchasegiftresult.factory.PurchaseGiftResultStateFactory
import ru.valvonex.client.screensimpl.screenpurchasegiftresult.interactor.PurchaseGiftResultRocketInteractor
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.billing.link.PurchaseGiftResultScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**@Used PurchaseGiftResultScreen*/
@BasePresenterScope
class PurchaseGiftResultScreenPresenter @Inject constructor(
    private val navigator: Navigator,
    private val rocketInteractor: PurchaseGiftResultRocketInteractor,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {

    override fun onInited() = Unit

    /**
     * These flows are lazy, so their onEach actions run only when the base presenter collects
     * them, once for each matching event.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType<CloseButtonClickEvent>()
            .onEach {
                // cancel takes section, details and page in that order, whereas click below takes
                // page before section. Keep each call's own argument order.
                rocketInteractor.rocket.cancel(
                    rocketInteractor.provideRocketSection(),
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.provideRocketPage()
                )
                navigator.showMainPage()
            },
        collector.ofType<PurchaseGiftResultButtonClickEvent>()
            .onEach {
                // The click is logged as a primary button with the fixed id confirm and the
                // caption held by the interactor.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton("confirm", rocketInteractor.buttonCaption),
                    rocketInteractor.provideRocketPage(),
                    rocketInteractor.provideRocketSection()
                )
                navigator.showMainPage()
            }
    )

    /**
     * The back press is logged through handleBackEvent and then leaves the screen the same way as
     * the close button. Returning true reports the press as consumed.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.handleBackEvent()
        navigator.showMainPage()
        return true
    }

    override fun onEnter() {
        rocketInteractor.sendButtonSectionImpression()
        // The state is built only from string resources, not from the PopupScreenInitData.
        fireState(PurchaseGiftResultStateFactory.create(strings))
    }

    override fun onLeave() = Unit
}
