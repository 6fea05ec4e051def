/*
 * List state for the watch-later favourites section: a loading flag, a section title and an array
 * of item states, initially empty.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class FavouriteWatchLaterItemsState : ScreenState() {
    @Value var isLoading: Boolean = false
    @Value var title: String = ""
    @JvmField @Value var itemStates: Array<FavouriteItemState> = emptyArray()
}
