/*
 * Waits for the rest of the start timeout, then plays the current block item.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.delay

internal class RenderedFirstFrameStart(
    private val controller: InfinityPlayerController,
    private val deltaMs: Long,
) {

    suspend operator fun invoke() {
        // A timeout of 3000 and a delta of 1200 give an 1800 ms wait; a delta larger than the
        // timeout gives no wait.
        val waitDurationMs = (controller.infinityStartHorizontalVideoTimeoutMs - deltaMs).coerceAtLeast(0)
        delay(waitDurationMs)
        controller.startPlayVideo(blockItemId = controller.currentBlockItemId)
    }
}
