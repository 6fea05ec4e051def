/*
 * Holds a titled block of broadcast items, and every new instance starts with the same fixed
 * recomposeKey.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class BroadcastsBlockState : PapirusBlockState() {
    @Value var title = ""
    @Value var subtitle = ""
    @Value var broadcasts: Array<BroadcastItemState> = emptyArray()
    @Value var recomposeKey = "BroadcastsBlock"
}
