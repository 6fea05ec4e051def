/*
 * Adapts the Boolean flow from profile selection into a ProfileListState flow. Each upstream
 * value, true or false, emits one new ProfileListState, and the value itself is dropped.
 * Collection stays cold and runs in the collector's coroutine.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

internal class WhoIsWatchingProfileSwitchFlow(
    private val sourceFlow: Flow<Boolean>
) : Flow<ProfileListState> {

    override suspend fun collect(collector: FlowCollector<ProfileListState>) =
        sourceFlow
            .collect(Collector(collector))

    private class Collector(
        private val downstream: FlowCollector<ProfileListState>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) = downstream.emit(ProfileListState())
    }

}
