/*
 * Presenter for a full-screen notification screen driven entirely by `initData.notification`. On
 * enter it builds the screen state with `SuperVpkFullScreenFactory`, fires it, and queues
 * prefetching of both background images. Each button or link click rebuilds its control from the
 * same notification, reports the click to the rocket interactor, closes the screen and posts the
 * control's action. `onDestroy` posts the notification's close action unless a control action was
 * already posted, a decision carried by the `needToSendCloseAction` flag.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.supervpkfullscreen.event.SuperVpkFullScreenScreenEvents
import ru.valvonex.client.screensimpl.supervpkfullscreen.factory.SuperVpkFullScreenControlFactory
import ru.valvonex.client.screensimpl.supervpkfullscreen.factory.SuperVpkFullScreenFactory
import ru.valvonex.client.screensimpl.supervpkfullscreen.interactor.SuperVpkFullScreenRocketInteractor
import ru.valvonex.models.ActionParams
import ru.valvonex.models.Control
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SuperVpkFullScreenScreenPresenter @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    private val prefetcher: Prefetcher,
    private val rocketInteractor: SuperVpkFullScreenRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Written in `controlClick` and read in `onDestroy`, which may run on different threads. It
     * becomes false only when a clicked control carries an action, so that screen does not also
     * emit its close action.
     */
    @Volatile
    private var needToSendCloseAction = true

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(

        collector.ofType<BackEvent>()
            .onEach {
                // Unlike the toolbar path, this handler only cancels the rocket and does not call
                // `closeCurrent`.
                rocketInteractor.cancelRocket()
            },

        collector.ofType<ToolBarBackClickEvent>()
            .onEach {
                rocketInteractor.cancelRocket()
                navigator.closeCurrent()
            },

        collector.ofType<SuperVpkFullScreenScreenEvents.PrimaryButtonClick>()
            .onEach {
                // The factory may return null. In that case the click is dropped entirely: no
                // interactor call, no navigation and no action.
                SuperVpkFullScreenControlFactory.createPrimaryButton(initData.notification)
                    ?.let { control ->
                        rocketInteractor.clickPrimaryButton()
                        controlClick(control)
                    }
            },

        collector.ofType<SuperVpkFullScreenScreenEvents.SecondaryButtonClick>()
            .onEach {
                SuperVpkFullScreenControlFactory.createSecondaryButton(initData.notification)
                    ?.let { control ->
                        rocketInteractor.clickSecondaryButton()
                        // Same sequence as the primary button: report the click first, then close
                        // the screen and forward the action.
                        controlClick(control)
                    }
            },

        collector.ofType<SuperVpkFullScreenScreenEvents.LinkTextClick>()
            .onEach {
                SuperVpkFullScreenControlFactory.createLinkText(initData.notification)
                    ?.let { control ->
                        rocketInteractor.clickLinkText()
                        controlClick(control)
                    }
            },

        )

    // Closes the screen and forwards the control's action, suppressing the close action
    private fun controlClick(control: Control) {
        // The screen closes even when the control has no action. That case leaves
        // `needToSendCloseAction` true, so `onDestroy` still posts the close action.
        navigator.closeCurrent()
        // A missing `action_params` is replaced by an empty `ActionParams()` rather than passed as
        // null.
        control.action?.let { action ->
            needToSendCloseAction = false
            appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(action, control.action_params ?: ActionParams())
                )
            )
        }
    }

    override fun onInited() {
    }

    override fun onEnter() {
        val svpkNotification = initData.notification
        val initialState = SuperVpkFullScreenFactory.create(svpkNotification)

        // The state's class is passed together with the instance.
        fireState(initialState, SuperVpkFullScreenState::class.java)

        // Both the mobile and tablet background URLs are prefetched whatever the device, each as
        // its own batch with a null first argument.
        prefetcher.registerBatch(null, initialState.backgroundMobileUrl)
        prefetcher.registerBatch(null, initialState.backgroundTabletUrl)
    }

    override fun onLeave() {

    }

    override fun onDestroy() {
        // If any link in the chain is null, `closeAction` is null and nothing is sent.
        val closeAction = initData.notification?.data?.closeAction?.action
        val actionParams = initData.notification?.data?.closeAction?.actionParams

        // For example, a link click whose control has an action sets the flag false, so only that
        // action is emitted. A toolbar back press leaves the flag true, so the close action goes
        // out here.
        if (needToSendCloseAction && closeAction != null) {
            appStatesGraph.notifyEvent(
                MapiActionEvent(MapiActionEventData(closeAction, actionParams))
            )
        }
    }
}
