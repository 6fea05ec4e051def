/*
 * Turns a stream of subscription flags into episodes block states. Each collection wraps the
 * downstream collector in a SubscribeStateMappedCollector, so the mapping and cache update run
 * once per flag, per collector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal class SubscribeStateMappedFlow(
    private val upstream: Flow<Boolean>,
    @PublishedApi
    internal val interactor: NewEpisodesBlockInteractor
) : Flow<NewEpisodesBlockState> {

    override suspend fun collect(collector: FlowCollector<NewEpisodesBlockState>) {
        upstream.collect(SubscribeStateMappedCollector(collector, interactor))
    }
}
