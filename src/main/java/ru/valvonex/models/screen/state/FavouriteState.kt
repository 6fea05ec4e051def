/*
 * Describes the favourites screen, which starts out loading, with collection items, optional block
 * states, button texts, an auth flag and a timestamp.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class FavouriteState : ScreenState() {

    @Value
    var isEmptyTextVisible: Boolean = false

    @Value
    var isLoading = true

    @Value
    var collectionItems = emptyArray<CollectionItemState>()

    /**
     * Null rather than an empty array by default, so readers must handle a missing block list.
     */
    @Value
    var favouriteBlocks: Array<FavouriteItemsState>? = null

    @Value
    var goToCatalogButtonText: String = ""

    @Value
    var goUpButtonText: String = ""

    @Value
    var withAuth: Boolean = false

    @Value
    var timeStamp: Long = 0L

    override fun copy(): Any = throw NullPointerException()
}
