/*
 * Reruns the collection screen's content: invoking it calls Screen with the same five state
 * holders it captured, so the rerun reads their current values.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState

/** Runs the screen's `Screen` composable again with the same states when its scope is recomposed. */
internal class ScreenRecompose(
    private val screen: CollectionScreen,
    private val header: State<CollectionHeaderState>,
    private val collectionItems: State<CollectionScreenItemsState>,
    private val filtersInfo: State<CollectionFiltersInfoState>,
    private val sortSelection: State<CollectionSortCheckedState>,
    private val sortItems: State<CollectionSortDataState>,
) : @Composable () -> Unit {
    /**
     * Must stay composable, because Screen can only be called from a composable context.
     */
    @Composable
    override fun invoke() {
        // Arguments go in Screen's order: header, items, filters info, sort selection, sort items.
        screen.Screen(header, collectionItems, filtersInfo, sortSelection, sortItems)
    }
}
