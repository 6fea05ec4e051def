package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

/**
 * Cold flow that re-collects `upstream` on each `collect`, pairing every state with `success`.
 */
class ChooseProfileFlow<T>(
    private val upstream: Flow<ProfileListState>,
    private val success: T
) : Flow<Pair<T, ProfileListState>> {
    override suspend fun collect(collector: FlowCollector<Pair<T, ProfileListState>>) {
        upstream.collect(
            collector = ChooseProfileMapCollector(
                collector = collector,
                success = success
            )
        )
    }
}
