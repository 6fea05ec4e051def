/*
 * Flow collector that filters expand-trailer clicks. An item is forwarded only when the cast
 * helper reports no connected device; otherwise the click is dropped without a trace.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent

// Passes expand clicks on only while no cast device is connected
internal class TrailerExpandClickCollector(private val collector: FlowCollector<BackgroundExpandTrailerClickEvent>, private val interactor: TrailerBlockInteractor) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!interactor.castBlockInteractor.castUiSdkHelper.hasConnectedDevice()) {
            // Any item that is not a BackgroundExpandTrailerClickEvent makes this cast throw.
            collector.emit(value as BackgroundExpandTrailerClickEvent)
        }
    }
}
