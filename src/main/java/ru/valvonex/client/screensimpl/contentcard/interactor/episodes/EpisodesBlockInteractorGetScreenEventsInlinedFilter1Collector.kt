/*
 * Filters season-tab clicks between an upstream flow and the downstream collector, using the
 * interactor's seasons data as the gate.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent

public class EpisodesBlockInteractorGetScreenEventsInlinedFilter1Collector(
    private val downstream: FlowCollector<SeasonTabClickEvent>,
    private val interactor: EpisodesBlockInteractor
) : FlowCollector<SeasonTabClickEvent> {
    /**
     * Only clicks on a season that is loaded go downstream.
     */
    override suspend fun emit(value: SeasonTabClickEvent) {
        // The tab's position is the key. A click refused here is dropped, not held until its data
        // loads.
        if (interactor.mSeasonsDataInteractor.hasData(value.position)) {
            downstream.emit(value)
        }
    }
}
