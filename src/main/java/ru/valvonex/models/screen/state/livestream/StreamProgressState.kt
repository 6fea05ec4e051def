/*
 * Mutable playback progress for the stream: position and duration in milliseconds as Int, a Float
 * progress, display texts, and live and seek flags.
 */
package ru.valvonex.models.screen.state.livestream

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class StreamProgressState : ScreenState() {
    @Value var playerCurrentPositionMs: Int = 0
    @Value var playerOverallDurationMs: Int = 0
    /**
     * Stored alongside the millisecond fields and not computed from them here.
     */
    @Value var playerProgress: Float = 0f
    @Value var playerPositionText: String = ""
    @Value var isCurrentlyWatchingLive: Boolean = false
    @Value var timeLineLiveText: String = ""
    @Value var isSeekEnabled: Boolean = false
}
