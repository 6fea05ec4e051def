/*
 * Holds one mutable flag for whether the stream is muted, false by default and exposed as a plain
 * JVM field.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class StreamMuteState : ScreenState() {
    @Value @JvmField var isMuted: Boolean = false
}
