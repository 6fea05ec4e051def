/*
 * Pairs an item id, -1 when unset, with whether that video item currently has focus.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityVideoItemFocusedState(
    @Value var itemId: Int = -1,
    @Value var isFocused: Boolean = false
) : ScreenState()
