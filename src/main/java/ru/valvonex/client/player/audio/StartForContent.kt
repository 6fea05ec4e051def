/*
 * Starts playback for a content id by recording the context and skipping any reload when that
 * content is already loaded. Otherwise it stops playback, clears state and loads fresh data.
 */
package ru.valvonex.client.player.audio

private suspend fun AudioPlaybackDataMediatorImpl.startForContent(
    scope: AudioPlaybackDataMediatorImpl.PlayerScope,
    playerContext: AudioPlayerContext,
    contentId: Int,
    startFromSec: Int?,
) {
    innerSetPlayerContext(playerContext)

    // Avoid unnecessary reload if the same content is already loaded
    if (contentId == currentDescriptor?.id) return

    if (scope.player.isPlaying) {
        scope.stopPlayer()
    }

    executeOnWorker {
        resetStateFlows()
    }

    currentDescriptor = null

    // Drops the prepared next item when it matches this id but is restricted by subscription.
    vhsForNextVideo?.let {
        if (it.id == contentId) {
            if (isContentRestrictedWithSubscription(contentId)) {
                vhsForNextVideo = null
            }
        }
    }

    loadDataForContent(
        contentId = contentId,
        startPositionSec = startFromSec,
        isReset = false
    )
}
