/*
 * Like the other favourites lists, but its items are UnfinishedItemState, not FavouriteItemState.
 * It has a loading flag, a title and an empty default array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class FavouriteUnfinishedItemsState : ScreenState() {
    @Value var isLoading: Boolean = false
    @Value var title: String = ""
    @JvmField @Value var itemStates: Array<UnfinishedItemState> = emptyArray()
}
