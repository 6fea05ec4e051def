/*
 * Mutable state for a block of collection items with a title and a loading flag. The item array
 * and the title start empty.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamWatchAlsoBlockState : ScreenState() {
    @Value var isLoading: Boolean = false

    @Value var states: Array<CollectionItemState> = emptyArray()

    @Value var title: String = ""

    /**
     * This default key differs from the keys of the other block states.
     */
    @Value var recomposeKey: String = "WatchAlsoBlock"
}
