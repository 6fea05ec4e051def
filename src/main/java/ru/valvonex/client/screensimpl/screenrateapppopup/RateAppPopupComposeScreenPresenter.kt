/*
 * Handles the rate-the-app popup's events. Each user action is filtered by type from the shared
 * event collector into its own flow. Each flow first reports an analytics event through the rocket
 * interactor. It then closes the popup, switches the shown state, opens the support chat or starts
 * the app rating. The flows are only built and returned here; the caller of
 * subscribeToScreenEvents decides when to collect them. The lifecycle hooks do nothing.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.AppRater
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenrateapppopup.events.RateValueClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.ReportClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.SuggestImprovementClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.rateapp.RateAppState
import ru.valvonex.models.screen.state.rateapp.RateAppStateType

/**
 * The same rocketInteractor is handed to the base presenter and also used here for the analytics
 * calls.
 */
@BasePresenterScope
class RateAppPopupComposeScreenPresenter @Inject constructor(
    val appBuildConfiguration: AppBuildConfiguration,
    val appRater: AppRater,
    val navigator: Navigator,
    val zenvirenChatController: ZenvirenChatController,
    val rocketInteractor: RateAppRocketInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun subscribeToScreenEvents(eventHolderCollector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Back and the close button act the same. Because onEach stages run in chain order for
        // each emission, the cancel event is sent before the popup closes.
        val backEventFlow = eventHolderCollector.ofType<BackEvent>()
            .onEach { rocketInteractor.sendCancelRocketEvent() }
            .onEach { navigator.closeCurrent() }

        val closeButtonClickEventFlow = eventHolderCollector.ofType<CloseButtonClickEvent>()
            .onEach { rocketInteractor.sendCancelRocketEvent() }
            .onEach { navigator.closeCurrent() }

        val rateValueClickEventFlow = eventHolderCollector.ofType<RateValueClickEvent>()
            .onEach {
                // Example: rate 3 sends sendRateClick(3), then the support event and the
                // NOT_SUCCESS state, and the popup stays open. Any value above 4, not only 5,
                // takes the last branch.
                val rate = it.rate
                // Every click is reported with its raw value before any branch is chosen.
                rocketInteractor.sendRateClick(rate)

                // Below 4 shows the support offer, 4 the thanks state, 5 starts the store review flow
                if (rate < 4) {
                    rocketInteractor.sendShowSupportSectionEvent()
                    fireState(RateAppState(RateAppStateType.NOT_SUCCESS))
                } else if (rate == 4) {
                    rocketInteractor.sectionHighRate()
                    fireState(RateAppState(RateAppStateType.SUCCESS))
                } else {
                    rocketInteractor.sectionHighRate()
                    // The popup is closed first, so appRater.point() runs after it is gone.
                    navigator.closeCurrent()

                    appRater.point()
                }
            }

        // Report and suggest differ only in the tag they send, and both close the popup before the
        // chat opens.
        val reportClickEventFlow = eventHolderCollector.ofType<ReportClickEvent>()
            .onEach { rocketInteractor.sendOtherButtonClick("app_problem") }
            .onEach {
                navigator.closeCurrent()
                zenvirenChatController.openChat()
            }

        val suggestImprovementClickEventFlow = eventHolderCollector.ofType<SuggestImprovementClickEvent>()
            .onEach { rocketInteractor.sendOtherButtonClick("app_improvement") }
            .onEach {
                navigator.closeCurrent()
                zenvirenChatController.openChat()
            }

        return arrayOf(
            backEventFlow,
            closeButtonClickEventFlow,
            rateValueClickEventFlow,
            reportClickEventFlow,
            suggestImprovementClickEventFlow
        )
    }

    /**
     * All behaviour comes from the event flows, so entering, initialising and leaving the screen
     * need no work.
     */
    override fun onEnter() = Unit
    override fun onInited() = Unit
    override fun onLeave() = Unit

    companion object
}
