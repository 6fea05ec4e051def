package ru.valvonex.client.screensimpl.notificationsettings.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.notificationsettings.factory.NotificationsSettingsStateFactory
import ru.valvonex.client.screensimpl.notificationsettings.factory.create
import ru.valvonex.client.screensimpl.notificationsettings.repository.NotificationsSettingsRepository
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState
import ru.valvonex.models.screen.state.notificationsettings.NotificationsSettingsState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NotificationsSettingsInteractor @Inject constructor(
    private val settingsRepository: NotificationsSettingsRepository,
    private val strings: StringResourceWrapper,
) {
    /**
     * Every call wraps the repository stream in a new map. Each emission is rebuilt into a whole
     * screen state, with text taken from strings.
     */
    fun getSubscriptions(): Flow<NotificationsSettingsState> =
        settingsRepository
            .getSubscriptions()
            .map { subscriptions ->
                NotificationsSettingsStateFactory.create(subscriptions, strings)
            }

    /** Asks the server to (un)subscribe one channel of one subscription; emits whether it changed. */
    fun setSubscription(singleSubscriptionId: Long, channelId: Long, state: NotificationsSubscriptionState): Flow<Boolean> =
        settingsRepository.setSubscriptionState(singleSubscriptionId, channelId, state)
}
