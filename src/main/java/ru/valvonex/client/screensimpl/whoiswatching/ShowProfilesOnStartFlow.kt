/*
 * Collecting this flow collects the wrapped Boolean flow through ShowProfilesOnStartCollector.
 * Nothing runs and no preference is written until something collects it.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ShowProfilesOnStartState

internal class ShowProfilesOnStartFlow(
    private val flow: Flow<Boolean>,
    private val presenter: WhoIsWatchingPresenter,
    private val skipWhoIsWatching: Boolean
) : Flow<ShowProfilesOnStartState> {

    override suspend fun collect(collector: FlowCollector<ShowProfilesOnStartState>) {
        flow.collect(ShowProfilesOnStartCollector(collector, presenter, skipWhoIsWatching))
    }
}
