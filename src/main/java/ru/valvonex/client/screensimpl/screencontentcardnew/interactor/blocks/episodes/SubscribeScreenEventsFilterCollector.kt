/*
 * Passes an episode click event downstream only when its position is zero or more. Events with a
 * negative position are dropped.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent

public class SubscribeScreenEventsFilterCollector(private val downstream: FlowCollector<EpisodeClickEvent>) : FlowCollector<EpisodeClickEvent> {
    public override suspend fun emit(value: EpisodeClickEvent) {
        if (value.position >= 0)
            downstream.emit(value)
    }
}
