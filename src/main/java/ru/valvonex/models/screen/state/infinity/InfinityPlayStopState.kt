/*
 * Pairs an item id, -1 when unset, with whether that item is playing or stopped.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityPlayStopState(
    @Value var itemId: Int = -1,
    @Value var isPlay: Boolean = false
) : ScreenState()
