/*
 * Tracks two video playback flags for a full-screen Super VPK player, failure and completion, and
 * both start false.
 */
package ru.valvonex.models.screen.state.supervpk

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class SuperVpkFullscreenWithVideoPlayerState : ScreenState() {
    @Value
    var isVideoFailed = false

    @Value
    var isVideoFinished = false
}
