/*
 * Holds one flag for whether picture-in-picture can be entered, false unless it is passed to the
 * constructor.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class StreamPipState(
    @Value @JvmField var canEnterPip: Boolean = false,
) : ScreenState()
