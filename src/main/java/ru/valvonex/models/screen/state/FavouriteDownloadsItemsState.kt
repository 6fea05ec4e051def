package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class FavouriteDownloadsItemsState : ScreenState() {
    @Value var isLoading: Boolean = false
    @Value var title: String = ""
    /**
     * Starts visible, while isLoading starts false.
     */
    @Value var isVisible: Boolean = true
    @Value var itemStates: Array<FavouriteItemState> = emptyArray()
}
