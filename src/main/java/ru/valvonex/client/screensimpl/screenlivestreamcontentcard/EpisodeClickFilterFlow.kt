/*
 * Each collect call wraps the caller's collector in a new EpisodeClickFilterCollector and collects
 * upstream through it, so position -1 is dropped while 0 passes.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

/**
 * Passes on only the episode clicks with a non-negative position.
 * */
class EpisodeClickFilterFlow(
    private val upstream: Flow<EpisodeClickEvent>,
) : Flow<EpisodeClickEvent> {
    override suspend fun collect(collector: FlowCollector<EpisodeClickEvent>) {
        upstream.collect(EpisodeClickFilterCollector(collector))
    }
}
