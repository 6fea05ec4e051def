/*
 * Cloud block state for a collection, carrying its items, a chosen index, loading and error flags,
 * and the texts shown with them.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.processor.Value

@Immutable
class InfinityCloudCollection : InfinityCloudBlockState() {

    /**
     * Starts at -1, which is outside the valid index range 0 until collectionItems.size.
     */
    @Value
    var collectionIndex: Int = -1

    @Value
    var collectionItems: Array<CollectionItemState> = emptyArray()

    @Value
    var isLoading: Boolean = false

    @Value
    var errorTitle: String = ""

    @Value
    var errorButtonText: String = ""

    @Value
    var isError: Boolean = false

    @Value
    var selectedTitle: String = ""

    @Value
    var chooseAnotherButtonText: String = ""
}
