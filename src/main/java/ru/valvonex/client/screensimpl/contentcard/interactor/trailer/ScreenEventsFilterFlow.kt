/*
 * A cold Flow that adds no events of its own. Each collect call starts a new collection of
 * upstream, filtered through ScreenEventsFilterCollector, so clicks reach the collector only while
 * no cast device is connected.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent

internal fun ScreenEventsFilterFlow(
    upstream: Flow<BackgroundExpandTrailerClickEvent>,
    interactor: TrailerBlockInteractor,
): Flow<BackgroundExpandTrailerClickEvent> = object : Flow<BackgroundExpandTrailerClickEvent> {
    override suspend fun collect(collector: FlowCollector<BackgroundExpandTrailerClickEvent>) {
        upstream
            .collect(ScreenEventsFilterCollector(collector, interactor))
    }
}
