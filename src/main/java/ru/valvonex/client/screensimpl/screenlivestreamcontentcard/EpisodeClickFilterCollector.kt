package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

/**
 * Drops episode clicks with a negative position. Allows only correct positions
 * */
class EpisodeClickFilterCollector(
    private val downstream: FlowCollector<EpisodeClickEvent>,
) : FlowCollector<EpisodeClickEvent> {

    override suspend fun emit(value: EpisodeClickEvent) {
        // Position 0 passes. Negative positions such as -1 are dropped with no signal downstream.
        if (value.position >= 0) {
            downstream.emit(value)
        }
    }
}
