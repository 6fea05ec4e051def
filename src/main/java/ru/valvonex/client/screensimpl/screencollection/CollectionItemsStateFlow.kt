package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionScreenItemsState

/**
 * Преобразовывает [Array<LightContent>] в [CollectionScreenItemsState].
 */
internal class CollectionItemsStateFlow(
    private val source : Flow<Array<LightContent>>,
    private val presenter : CollectionScreenPresenter,
    private val changedAfterFilterAndSorting : Boolean
) : Flow<CollectionScreenItemsState> {

    /**
     * Each collect wraps the collector in a new mapper with the same changedAfterFilterAndSorting
     * flag, so every emitted state carries that one value.
     */
    override suspend fun collect(collector : FlowCollector<CollectionScreenItemsState>) {
        source.collect(CollectionItemsStateMapper(collector, presenter, changedAfterFilterAndSorting))
    }


}
