/*
 * Converts each Boolean result into a ShowProfilesOnStartState carrying skipWhoIsWatching. On
 * true, it first writes the inverted flag to preferences.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

internal class ShowProfilesOnStartCollector(
    private val collector: FlowCollector<ShowProfilesOnStartState>,
    private val presenter: WhoIsWatchingPresenter,
    private val skipWhoIsWatching: Boolean
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // For example, skipWhoIsWatching true with a true result stores false.
            presenter.preferencesManager.put("PREF_WHO_IS_WATCHING_ENABLED", !skipWhoIsWatching)
        }
        collector.emit(ShowProfilesOnStartState(skipWhoIsWatching))
    }

}
