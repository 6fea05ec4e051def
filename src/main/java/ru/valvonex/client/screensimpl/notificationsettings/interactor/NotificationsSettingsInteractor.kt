package ru.valvonex.client.screensimpl.notificationsettings.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.notificationsettings.factory.NotificationsSettingsStateFactory
import ru.valvonex.client.screensimpl.notificationsettings.repository.NotificationsSettingsRepository
import ru.valvonex.models.screen.state.notificationsettings.NotificationsSettingsState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NotificationsSettingsInteractor @Inject constructor(
    private val settingsRepository: NotificationsSettingsRepository,
    private val strings: StringResourceWrapper,
) {
    /**
     * A getter rather than a stored flow, so every read wraps the repository stream in a new map.
     * Each emission is rebuilt into a whole screen state, with text taken from strings.
     */
    val subscriptions: Flow<NotificationsSettingsState>
        get() = settingsRepository
            .subscriptions
            .map { subscriptions ->
                NotificationsSettingsStateFactory.create(subscriptions, strings)
            }
}
