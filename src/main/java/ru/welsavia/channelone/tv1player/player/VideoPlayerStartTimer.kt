/*
 * Sends the current playback position as an absolute timestamp by adding the current window's
 * start time.
 */
package ru.welsavia.channelone.tv1player.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline

fun VideoPlayer.sendCurrentTimestampFromTimeline() {

    val windowStartTimeMs = exoPlayer
        ?.currentTimeline
        ?.getWindow(currentWindowIndex, Timeline.Window(), 0L)
        ?.windowStartTimeMs
        ?.takeIf { it != C.TIME_UNSET }
        ?: 0L

    // For example, a window start of 1000000 plus a position of 5000 gives 1005000.
    val currentTimestamp = currentPosition + windowStartTimeMs

    sendCurrentTimestamp(currentTimestamp)

}
