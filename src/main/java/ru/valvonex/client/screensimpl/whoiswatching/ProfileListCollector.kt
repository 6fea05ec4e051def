/*
 * Adapts a Boolean flow. Every emitted value, true or false, becomes a fresh default
 * ProfileListState sent downstream.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

internal class ProfileListCollector(
    private val collector: FlowCollector<ProfileListState>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(ProfileListState())
    }
}
