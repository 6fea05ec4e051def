/*
 * Screen event that carries a video surface view for the player screen. The view may be null, and
 * equality depends on it alone.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.player.model.VideoSurfaceView

class PlayerSurfaceEvent(val surfaceView: VideoSurfaceView?): ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSurfaceEvent) return false

        // Surfaces are compared with ==, which calls equals on the surface view, so two null
        // surfaces count as a match.
        if (surfaceView != other.surfaceView) return false

        return true
    }

    override fun hashCode(): Int {
        // A null surface hashes to 0, which matches the equals rule that makes two null-surface
        // events equal.
        return surfaceView?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PlayerSurfaceEvent(surfaceView=$surfaceView)"
    }
}
