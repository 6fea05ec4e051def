/*
 * Holds a notification action item's checked and invisible flags and its icon name, all false or
 * empty by default.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class NotificationActionItemState : ScreenState() {
    @Value
    var isChecked: Boolean = false

    @Value
    var isInvisible: Boolean = false

    @Value
    var iconName: String = ""
}
