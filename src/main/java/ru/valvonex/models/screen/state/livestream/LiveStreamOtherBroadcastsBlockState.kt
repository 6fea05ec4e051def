/*
 * Mutable state for a second broadcast list block; it has the same fields as
 * LiveStreamBroadcastsBlockState and differs only in its default recomposeKey.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class LiveStreamOtherBroadcastsBlockState : ScreenState() {
    @Value
    var isLoading: Boolean = false

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    /**
     * Each entry reuses LiveStreamBroadcastItemState.
     */
    @Value
    var broadcasts: Array<LiveStreamBroadcastItemState> = emptyArray()

    @Value
    var recomposeKey: String = "OtherBroadcastsBlock"
}
