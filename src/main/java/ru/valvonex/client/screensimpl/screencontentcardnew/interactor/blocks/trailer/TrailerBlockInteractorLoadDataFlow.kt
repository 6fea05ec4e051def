/*
 * Flow adapter that maps the items of original into NewTrailerBlockState. Each collect call
 * collects original again and routes its items through a new
 * TrailerBlockInteractorLoadDataCollector bound to the downstream collector.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState

internal class TrailerBlockInteractorLoadDataFlow(public val original: Flow<Any?>, public val trailerBlockInteractor: TrailerBlockInteractor) :
    Flow<NewTrailerBlockState> {
    override suspend fun collect(collector: FlowCollector<NewTrailerBlockState>) {
        original.collect(TrailerBlockInteractorLoadDataCollector(collector, trailerBlockInteractor))
    }
}
