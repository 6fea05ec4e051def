package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class FavouriteDownloadsItemsState : ScreenState() {
    @Value var isLoading: Boolean = false

    /** isLoading under the name the favourites factory writes (its JVM setter named apart from isLoading's). */
    @set:JvmName("setLoadingValue")
    var loading: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }
    @Value var title: String = ""
    /**
     * Starts visible, while isLoading starts false.
     */
    @Value var isVisible: Boolean = true
    @Value var itemStates: Array<FavouriteItemState> = emptyArray()
}
