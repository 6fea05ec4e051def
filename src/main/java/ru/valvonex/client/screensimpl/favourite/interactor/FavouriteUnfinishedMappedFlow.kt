/*
 * Turns the repository's untyped result stream into arrays of item states. Collecting it collects
 * the upstream through a new mapping collector tied to the interactor, so each upstream value is
 * mapped and then passed on in order.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.UnfinishedItemState

internal class FavouriteUnfinishedMappedFlow(
    private val upstream: Flow<Any?>,
    private val interactor: FavouriteUnfinishedInteractor,
) : Flow<Array<UnfinishedItemState>> {

    override suspend fun collect(collector: FlowCollector<Array<UnfinishedItemState>>) {
        upstream.collect(
            collector = FavouriteUnfinishedMappingCollector(
                downstream = collector,
                interactor = interactor,
            )
        )
    }
}
