package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class CollectionSortDataState : ScreenState() {
    /**
     * Hidden and empty until sort options are supplied.
     */
    @Value var isVisible: Boolean = false
    @Value var items: Array<String> = emptyArray()
    /**
     * Position in [items] of the sort the screen opened with; null until it is known.
     */
    @Value var initialSortPosition: Int? = null
}
