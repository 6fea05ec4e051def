/*
 * Open base state for a favourites block: loading flag, a block type starting at EMPTY, a title
 * and an item count.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.processor.Value

open class FavouriteItemsState : ScreenState() {

    @Value
    var isLoading = false

    @Value
    var type = FavouriteBlockType.EMPTY

    @Value
    var title: String = ""

    @Value
    var itemsSize = 0
}
