/*
 * Wraps an upstream of focus-flag and list-state pairs. Each pair goes through
 * ProfileListMapCollector, which emits only the list state downstream.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.state.ProfileListState

class ProfileListMapFlow(private val upstream: Flow<Pair<Boolean, ProfileListState>>, private val presenter: ru.valvonex.client.screensimpl.profile.ProfileScreenPresenter)
    : Flow<@JvmSuppressWildcards ProfileListState> {

    /**
     * Nothing runs until the flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards ProfileListState>) {
        ProfileListMapCollector(collector, presenter)
                .let { upstream.collect(it) }
    }

}
