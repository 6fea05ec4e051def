package ru.valvonex.client.player.audio

import ru.valvonex.models.content.VideoDescriptor

/**
 * Rebuilds and updates the "content end" screen data for the descriptor
 * using the currently stored next-video data.
 */
internal suspend fun AudioPlaybackDataMediatorImpl.loadDataForContentEndScreenUpdate(descriptor: VideoDescriptor) {
    // Uses the stored vhsForNextVideo, so the screen shows the last loaded next video.
    buildAndUpdateContentEndScreenData(descriptor, vhsForNextVideo)
}
