/*
 * Mutable state for a block that lists broadcasts: a loading flag, heading texts and an array of
 * item states.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamBroadcastsBlockState : ScreenState() {
    @Value
    var isLoading: Boolean = false

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    /**
     * Starts as an empty array, so the field is never null before broadcasts are assigned.
     */
    @Value
    var broadcasts: Array<LiveStreamBroadcastItemState> = emptyArray()

    @Value
    var recomposeKey: String = "BroadcastsBlock"
}
