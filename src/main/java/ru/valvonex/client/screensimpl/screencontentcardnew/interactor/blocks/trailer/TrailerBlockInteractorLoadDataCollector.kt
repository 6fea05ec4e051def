/*
 * Flow collector that casts each incoming item to ContentCardBackground, turns it into a
 * NewTrailerBlockState through the interactor's stateInteractor.createState, and emits that state
 * to the wrapped collector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState

internal class TrailerBlockInteractorLoadDataCollector(private val collector: FlowCollector<NewTrailerBlockState>, private val trailerBlockInteractor: TrailerBlockInteractor) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null item, or one of any other type, makes the cast throw, which ends the collection
        // with that exception.
        collector.emit(trailerBlockInteractor.stateInteractor.createState(value as ContentCardBackground))
    }
}
