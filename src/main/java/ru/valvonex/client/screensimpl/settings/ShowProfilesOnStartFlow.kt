/*
 * Builds a flow of ShowProfilesOnStartState from a Boolean flow. Each collect call collects the
 * upstream again through a new ShowProfilesOnStartCollector, which may write a preference for each
 * value.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

class ShowProfilesOnStartFlow(
    private val upstream: Flow<Boolean>,
    private val presenter: SettingsScreenPresenter,
    private val skipWhoIsWatching: Boolean
) : Flow<ShowProfilesOnStartState> {
    override suspend fun collect(collector: FlowCollector<ShowProfilesOnStartState>) {
        upstream.collect(
            ShowProfilesOnStartCollector(collector, presenter, skipWhoIsWatching)
        )
    }
}
