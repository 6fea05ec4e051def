/*
 * Adapts a collector of pairs so that each profile list state it receives is passed on paired with
 * the success value fixed at construction.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

class ChooseProfileMapCollector<T>(
    private val collector: FlowCollector<Pair<T, ProfileListState>>,
    private val success: T
) : FlowCollector<ProfileListState> {
    override suspend fun emit(profileListState: ProfileListState) {
        collector.emit((success to profileListState))
    }
}
