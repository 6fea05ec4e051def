/*
 * Flow of episode click events that collects the upstream through
 * SubscribeScreenEventsFilterCollector on each collect. Only events with a non-negative position
 * reach the given collector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

public class SubscribeScreenEventsFilterFlow(private val upstream: Flow<EpisodeClickEvent>) : Flow<EpisodeClickEvent> {
    public override suspend fun collect(collector: FlowCollector<EpisodeClickEvent>) {
        upstream.collect(SubscribeScreenEventsFilterCollector(collector))
    }
}
