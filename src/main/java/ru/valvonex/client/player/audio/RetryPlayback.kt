/*
 * Reloads the current or last-requested content with isReset set, resuming at the stored position;
 * it does nothing when no id is known or playback is already running.
 */
package ru.valvonex.client.player.audio

private suspend inline fun AudioPlaybackDataMediatorImpl.retryPlayback(scope: AudioPlaybackDataMediatorImpl.PlayerScope) {
    // Prefer re-requesting current content if present; otherwise the last-requested id
    val targetContentId = currentDescriptor?.id ?: requestedContentId ?: return

    if (scope.player.isPlaying) return

    val resumeAtSec = getCurrentAudioStateData().positionSec

    loadDataForContent(
        contentId = targetContentId.toInt(),
        startPositionSec = resumeAtSec,
        isReset = true,
    )
}
