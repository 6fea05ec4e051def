/*
 * Runs the notification settings screen: it loads the subscription state once on init and lets the
 * user toggle single notification channels. The loaded state is kept in settingsState. The switch
 * handler reads the channel's current checked value from it, asks the interactor to set the
 * opposite subscription state, and writes back a toggled copy only when the interactor reports a
 * change. The canSendEvent flag lets only one toggle request run at a time, and each toggle is
 * also passed to rocketInteractor.
 */
package ru.valvonex.client.screensimpl.notificationsettings.presenter

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.notificationsettings.event.SwitchEvent
import ru.valvonex.client.screensimpl.notificationsettings.factory.NotificationsSettingsStateFactory
import ru.valvonex.client.screensimpl.notificationsettings.factory.copyWithSetCheckedChannel
import ru.valvonex.client.screensimpl.notificationsettings.interactor.NotificationsSettingsInteractor
import ru.valvonex.client.screensimpl.notificationsettings.interactor.NotificationsSettingsRocketInteractor
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.models.screen.state.notificationsettings.NotificationsSettingsState

@BasePresenterScope
internal class NotificationsSettingsScreenPresenter @Inject constructor(
    private val rocketInteractor: NotificationsSettingsRocketInteractor,
    private val settingsinteractor: NotificationsSettingsInteractor,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<NotificationsSettingsScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Each switch event reads this state and replaces it with an updated copy.
     */
    @Volatile
    private var settingsState = NotificationsSettingsState()

    // Blocks further switch requests until the previous one has been answered
    @Volatile
    private var canSendEvent = true

    override fun subscribeToScreenEvents(eventsFlowCollector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val backEvent = eventsFlowCollector.ofType<BackEvent>()
            .onEach {
                navigator.closeCurrent()
            }

        val switchEvent = eventsFlowCollector.ofType<SwitchEvent>()
            .onEach { event ->
                val changedSubscription = settingsState.subscriptions.find { it.id == event.subscriptionId }
                val changedChannel = changedSubscription?.children?.find { it.id == event.channelId }
                val type = changedChannel?.type
                val isChecked = changedChannel?.isChecked ?: false

                // Events that arrive while a request is pending are dropped, not queued.
                if (event.channelId == null || event.subscriptionId == null || !canSendEvent) {
                    return@onEach
                }

                // The gate closes before the request is built, so a second tap during the request
                // is ignored.
                canSendEvent = false

                val dopFlow = settingsinteractor.setSubscription(
                    singleSubscriptionId = event.subscriptionId,
                    channelId = event.channelId,
                    state = when {
                        // The state is inverted: a checked channel is unsubscribed, and an
                        // unchecked one is subscribed.
                        isChecked -> NotificationsSubscriptionState.UNSUBSCRIBED
                        else -> NotificationsSubscriptionState.SUBSCRIBED
                    }
                ).map { dataIsChanged ->
                    if (dataIsChanged) {
                        // This runs only when the interactor reports the change. Otherwise the
                        // unchanged previous state is emitted.
                        val state = NotificationsSettingsStateFactory.copyWithSetCheckedChannel(
                            state = settingsState,
                            idOfSubscription = event.subscriptionId,
                            idOfChannel = event.channelId,
                            isChecked = isChecked.not()
                        )
                        settingsState = state
                    }
                    // The gate reopens on each emission. onCompletion also reopens it if the flow
                    // ends without emitting or fails.
                    canSendEvent = true
                    settingsState
                }.onCompletion { canSendEvent = true }
                tryFireUseCase(dopFlow, NotificationsSettingsState::class.java)
                // This is skipped when the channel was not found. It receives the intended new
                // value, which may not be the confirmed one.
                if (type != null) {
                    rocketInteractor.onClick(
                        singleSubscriptionId = event.subscriptionId,
                        channelType = type,
                        isChecked = isChecked.not()
                    )
                }
            }

        return arrayOf(backEvent, switchEvent)
    }

    override fun onInited() {
        // Each emitted state replaces the stored one, and later switch events work on it.
        val flow = settingsinteractor.getSubscriptions()
            .onEach {
                settingsState = it
            }

        tryFireUseCase(flow, NotificationsSettingsState::class.java)
    }

    /**
     * Entering and leaving the screen do nothing. Data is loaded only in onInited.
     */
    override fun onEnter() {

    }

    override fun onLeave() {

    }
}
