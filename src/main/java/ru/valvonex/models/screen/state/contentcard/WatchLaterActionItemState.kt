package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Same fields and defaults as NotificationActionItemState.
 */
@Immutable
class WatchLaterActionItemState : ScreenState() {
    @Value
    var isChecked: Boolean = false

    @Value
    var isInvisible: Boolean = false

    @Value
    var iconName: String = ""

    @Value
    var text: String = ""

    /** The graphic the new content card's button shows (set or not set). */
    var icon: SoleaTypedItem = SoleaTypedItem.NOTHING
}
