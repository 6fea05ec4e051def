/*
 * Wraps a flow of episode click events; collecting it runs upstream through a Filter2Collector,
 * which forwards only events whose position is zero or more.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

public class EpisodesBlockInteractorGetScreenEventsInlinedFilter2(
    private val upstream: Flow<EpisodeClickEvent>
) : Flow<EpisodeClickEvent> {
    override suspend fun collect(
        collector: FlowCollector<EpisodeClickEvent>
    ) {
        upstream.collect(EpisodesBlockInteractorGetScreenEventsInlinedFilter2Collector(collector))
    }
}
