/*
 * Drops episode clicks with a negative position and passes the rest downstream unchanged.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

public class EpisodesBlockInteractorGetScreenEventsInlinedFilter2Collector(
    private val downstream: FlowCollector<EpisodeClickEvent>
) : FlowCollector<EpisodeClickEvent> {
    override suspend fun emit(value: EpisodeClickEvent) {
        // Example: position -1 is dropped, and position 0 is emitted.
        if (value.position >= 0) {
            downstream.emit(value)
        }
    }
}
