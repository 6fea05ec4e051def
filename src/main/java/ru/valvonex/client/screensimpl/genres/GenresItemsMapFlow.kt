/*
 * Cold flow that maps upstream content arrays into screen item states. Each collect call
 * subscribes upstream through a new GenresItemsMapCollector, which carries the presenter and the
 * changedAfterFilterAndSorting flag.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionScreenItemsState

class GenresItemsMapFlow(
    private val upstream: Flow<Array<LightContent>?>,
    private val presenter: GenresScreenPresenter,
    private val changedAfterFilterAndSorting: Boolean,
) : Flow<CollectionScreenItemsState> {
    override suspend fun collect(collector: FlowCollector<CollectionScreenItemsState>) {
        upstream.collect(GenresItemsMapCollector(collector, presenter, changedAfterFilterAndSorting))
    }
}
