package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

// Passes every ProfileListState of the source flow on through ProfilesListCollector, which stores it in the presenter first
class ProfilesListMappedFlow(
    private val source: Flow<ProfileListState>,
    private val presenter: WhoIsWatchingPresenter
) : Flow<ProfileListState> {

    /**
     * A new mapping collector is built on every collect call, so each subscriber gets its own and
     * re-collects the source.
     */
    override suspend fun collect(collector: FlowCollector<ProfileListState>) {
        val mappingCollector = ProfilesListCollector(collector, presenter)

        source.collect(mappingCollector)
    }
}
