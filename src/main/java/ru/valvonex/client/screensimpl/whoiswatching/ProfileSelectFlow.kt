package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

internal class ProfileSelectFlow(
    private val source: Flow<Boolean>,
) : Flow<ProfileListState> {
    override suspend fun collect(collector: FlowCollector<ProfileListState>) {
        // Each value from source becomes a ProfileListState through ProfileListCollector before it
        // reaches collector.
        source.collect(ProfileListCollector(collector))
    }
}
