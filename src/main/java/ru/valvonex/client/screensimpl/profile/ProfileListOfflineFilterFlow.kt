/*
 * Applies ProfileListOfflineFilterCollector to each upstream profile list state. Downstream sees
 * only the states that pass its session and screen check.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.state.ProfileListState

class ProfileListOfflineFilterFlow(private val upstream: Flow<ProfileListState>, private val presenter: ProfileScreenPresenter)
    : Flow<@JvmSuppressWildcards ProfileListState> {

    /**
     * Each collection gets its own filter collector.
     */
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards ProfileListState>) {
        ProfileListOfflineFilterCollector(collector, presenter)
                .let { upstream.collect(it) }
    }

}
