/*
 * Holds the watch-later collection's items as an array, empty until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class WatchLaterCollectionItemsState : ScreenState() {
    @Value
    var items: Array<CollectionItemState> = emptyArray()
}
