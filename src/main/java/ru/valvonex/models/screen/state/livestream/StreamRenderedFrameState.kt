/*
 * Holds a single renderedFrame flag, false unless it is passed to the constructor, exposed as a
 * plain JVM field.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class StreamRenderedFrameState(
    @Value @JvmField var renderedFrame: Boolean = false,
) : ScreenState()
