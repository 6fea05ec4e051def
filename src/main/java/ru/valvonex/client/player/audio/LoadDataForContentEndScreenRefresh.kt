package ru.valvonex.client.player.audio

import ru.valvonex.models.content.VideoDescriptor

/**
 * Rebuilds and updates the "content end" screen data for the descriptor
 * using the currently stored next-video data.
 */
internal suspend fun AudioPlaybackDataMediatorImpl.loadDataForContentEndScreenRefresh(descriptor: VideoDescriptor) {
    // Same as loadDataForContentEndScreenUpdate; both read the stored vhsForNextVideo.
    buildAndUpdateContentEndScreenData(descriptor, vhsForNextVideo)
}
