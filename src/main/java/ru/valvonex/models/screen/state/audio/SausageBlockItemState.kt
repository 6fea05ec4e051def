/*
 * Single entry of a sausage block: a title, defaulting to empty, plus an optional recompose key.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SausageBlockItemState(
    @Value var title: String = "",
    @Value var recomposeKey: String? = null,
) : ScreenState()
