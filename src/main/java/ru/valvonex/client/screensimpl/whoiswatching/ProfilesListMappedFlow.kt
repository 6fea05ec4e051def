package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

// Maps every value of the source flow to a ProfileListState through ProfilesListMappingCollector
class ProfilesListMappedFlow(
    private val source: Flow<*>,
    private val presenter: WhoIsWatchingPresenter
) : Flow<ProfileListState> {

    /**
     * A new mapping collector is built on every collect call, so each subscriber gets its own and
     * re-collects the source.
     */
    override suspend fun collect(collector: FlowCollector<ProfileListState>) {
        val mappingCollector = ProfilesListMappingCollector(collector, presenter)

        source.collect(mappingCollector)
    }
}
