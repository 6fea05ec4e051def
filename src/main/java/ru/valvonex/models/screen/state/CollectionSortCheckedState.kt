/*
 * Holds which sort option is checked as a position, starting at 0, and an optional title.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class CollectionSortCheckedState : ScreenState() {
    @Value var selectedPosition: Int = 0
    @Value var title: String? = ""
}
