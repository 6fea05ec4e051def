package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class WatchLaterScreenItemsState : ScreenState() {
    @JvmField
    @Value
    var isLoaded: Boolean = false

    @Value
    var isNewUi: Boolean = false

    @JvmField
    @Value
    var motivationState: UserlistMotivationState? = null

    @JvmField
    @Value
    var showStub: Boolean = false


    /**
     * Defaults to an empty array, so the list is never null.
     */
    @JvmField
    @Value
    var itemStates: Array<WatchLaterItemState> = emptyArray()

    /**
     * The list shows the go-up button only with more items than this; 0, unless the state's
     * builder sets it, shows it under any list.
     */
    @JvmField
    var goUpButtonVisibilityThreshold: Int = 0

    companion object {
    }
}
