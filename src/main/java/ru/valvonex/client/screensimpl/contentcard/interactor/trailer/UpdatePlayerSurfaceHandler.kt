/*
 * Passes the surface carried by each video surface event to the interactor's updatePlayerSurface.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent

internal fun UpdatePlayerSurfaceHandler(interactor: TrailerBlockInteractor): suspend (event: VideoSurfaceEvent) -> Unit = { event ->
    with(interactor) {
        updatePlayerSurface(event.surface)
    }
}
