/*
 * Logs each visibility event through Tracer, then forwards it unchanged to
 * videoOrchestrator.onItemVisibilityEvent.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.infinity.VideoItemVisibilityEvent
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.log

internal class VideoItemVisibilityHandler(
    private val playerController: InfinityPlayerController
) : suspend (VideoItemVisibilityEvent) -> Unit {

    override suspend fun invoke(event: VideoItemVisibilityEvent) {
        // Logged before forwarding, so the trace records the event even if handling fails.
        Tracer.log("Event received:", event)
        playerController.videoOrchestrator.onItemVisibilityEvent(event)
    }
}
