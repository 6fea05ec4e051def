/*
 * Wraps a flow of background expand-trailer clicks so that collecting it runs the upstream flow
 * through a TrailerExpandClickCollector built from the downstream collector and the interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent

internal class TrailerBlockInteractorSubscribeScreenEventsFilter(
    private val flow: Flow<BackgroundExpandTrailerClickEvent>,
    private val interactor: TrailerBlockInteractor,
) : Flow<BackgroundExpandTrailerClickEvent> {

    override suspend fun collect(collector: FlowCollector<BackgroundExpandTrailerClickEvent>) {
        // A new collector is made on each collect call, so each subscriber gets its own.
        flow.collect(TrailerExpandClickCollector(collector, interactor))
    }
}
