package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class CollectionScreenItemsState : ScreenState() {
    /**
     * Starts empty, so the screen can render before any collection items are supplied.
     */
    @Value var items: Array<CollectionItemState> = emptyArray()
    /**
     * False by default; becomes true only when code elsewhere sets it.
     */
    @Value var changedAfterFilterAndSorting: Boolean = false
    /**
     * Whether the grid shows a loading stub after the items. Off by default: the presenter's
     * mapper puts its stub among the items while more pages remain.
     */
    @Value var addStub: Boolean = false
}
