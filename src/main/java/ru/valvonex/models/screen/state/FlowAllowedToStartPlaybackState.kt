/*
 * Pairs a flag saying whether playback may start with an index. Both take constructor defaults of
 * false and 0 and stay mutable afterwards.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Immutable
class FlowAllowedToStartPlaybackState(
    allowedToStartPlayback: Boolean = false,
    index: Int = 0,
) : ScreenState() {
    @JvmField @Value var allowedToStartPlayback: Boolean = allowedToStartPlayback
    @JvmField @Value var index: Int = index
}
