/*
 * Wraps a flow of season tab click events so that collecting it passes each upstream value through
 * an EpisodesBlockInteractorGetScreenEventsInlinedFilter1Collector built from the downstream
 * collector and interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent

public class EpisodesBlockInteractorGetScreenEventsInlinedFilter1(
    private val upstream: Flow<SeasonTabClickEvent>,
    private val interactor: EpisodesBlockInteractor
) : Flow<SeasonTabClickEvent> {
    override suspend fun collect(
        collector: FlowCollector<SeasonTabClickEvent>
    ) {
        // Each collect starts a new upstream collection with a fresh collector.
        upstream.collect(EpisodesBlockInteractorGetScreenEventsInlinedFilter1Collector(collector, interactor))
    }
}
