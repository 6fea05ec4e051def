package ru.valvonex.client.player.audio

import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.models.content.VideoDescriptor

/**
 * Sends playback statistics payload for a freshly loaded descriptor and notifies link availability.
 *
 * `isSecondChanceDescriptor` is passed for both flags of `notifyLinksReceived`.
 */
internal fun AudioPlaybackDataMediatorImpl.reportDescriptorStatistics(
    descriptor: VideoDescriptor,
    isSecondChanceDescriptor: Boolean,
) {
    // The payload is set first, so it is in place before notifyLinksReceived is called.
    embeddedPlayerStatisticsController.setStatisticsPayload(
        EmbeddedPlayerStatisticsController.StatisticsPayload(
            objectId = descriptor.id,
            objectType = "content",
            watchId = descriptor.watchid,
            appPart = currentPlayerContext.toAppPart(),
        ),
    )
    embeddedPlayerStatisticsController.notifyLinksReceived(isSecondChanceDescriptor)
}
