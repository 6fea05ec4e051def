/*
 * Builds a player-scope block that writes the duration in seconds and the current position into
 * the caller's Ref holders.
 */
package ru.valvonex.client.player.audio

import kotlin.jvm.internal.Ref
import ru.valvonex.models.content.Content

internal fun AudioPlaybackDataMediatorImpl.buildAndUpdateProgressDataBlock(
    overallDurationSec: Ref.IntRef,
    currentPlayingMs: Ref.LongRef,
): suspend AudioPlaybackDataMediatorImpl.PlayerScope.() -> Unit = {
    val contentDuration = currentDescriptor?.durationSeconds
    overallDurationSec.element = if (contentDuration != null && contentDuration > 0) {
        // A null or non-positive descriptor duration falls back to the player's own duration, so
        // 185500 ms becomes 185 s.
        contentDuration
    } else {
        (player.durationMs / 1000L).toInt()
    }
    currentPlayingMs.element = player.playerPosition
}
