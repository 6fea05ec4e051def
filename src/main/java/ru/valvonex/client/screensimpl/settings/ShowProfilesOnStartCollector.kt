/*
 * Turns each upstream Boolean into a ShowProfilesOnStartState using the skipWhoIsWatching flag
 * fixed at construction. A true value also saves a preference before the state is emitted.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

class ShowProfilesOnStartCollector(
    private val downstream: FlowCollector<ShowProfilesOnStartState>,
    private val presenter: SettingsScreenPresenter,
    private val skipWhoIsWatching: Boolean
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // With skipWhoIsWatching true, an input of true stores false and emits false. An input of
        // false emits true and writes nothing.
        val state = if (value) {
            presenter.mPreferencesManager.put("PREF_WHO_IS_WATCHING_ENABLED", skipWhoIsWatching.not())
            ShowProfilesOnStartState(skipWhoIsWatching.not())
        } else {
            ShowProfilesOnStartState(skipWhoIsWatching)
        }
        downstream.emit(state)
    }
}
