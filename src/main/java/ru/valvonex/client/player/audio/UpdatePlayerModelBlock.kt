/*
 * Prepares statistics for a newly started audio item and then hands the model to the player. It
 * fills the embedded statistics payload, sets up pixel and live statistics with the descriptor's
 * watch id, fires the start event and flags buffering. The player call comes last, after all
 * statistics are set.
 */
package ru.valvonex.client.player.audio

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.utils.DateUtils

internal fun AudioPlaybackDataMediatorImpl.updatePlayerModelBlock(
    videoDescriptor: VideoDescriptor,
    embeddedPlayerModel: EmbeddedPlayerModel,
    playerModelData: AudioPlaybackDataMediatorImpl.PlayerScope,
) {
    // Only the first localization and its first quality's first file are used; any missing level
    // yields null.
    val localization = videoDescriptor.localizations?.getOrNull(0)
    val compressedFile = localization?.qualities?.getOrNull(0)?.files?.getOrNull(0)

    val watchId = videoDescriptor.watchid
    val contentId = videoDescriptor.id

    val playerStreamData = embeddedPlayerModel.playerStreamArray.firstOrNull()

    embeddedPlayerStatisticsController.setStatisticsPayload(
        EmbeddedPlayerStatisticsController.StatisticsPayload().apply {
            objectType = "content"
            objectId = contentId
            // Stream data from the model wins, and the descriptor's compressed file is the
            // fallback for url and format.
            url = playerStreamData?.url ?: compressedFile?.url
            contentFormat = playerStreamData?.originalContentFormat ?: compressedFile?.content_format
            this.watchId = watchId
            watchIdDateTime = DateUtils.formatDate(
                DateUtils.SIMPLE_DATE_FORMAT,
                System.currentTimeMillis(),
            )
            appPart = currentPlayerContext.toAppPart()
            playbackSpeed = playerModelData.player.currentSpeed
            objectLang = localization?.lang?.name
        },
        true,
    )

    audioPixelStatistics.pixelStatistics.apply {
        setWatchId(watchId)
        setPixels(videoDescriptor.pixelAudits)
    }
    audioPixelStatistics.liveStatistics.apply {
        this.contentId = contentId
        objectId = contentId
        setWatchId(watchId)
        setIsTv()
        setObjectType("content")
    }
    audioPixelStatistics.pixelStatistics.sendStartVideoReal()

    // Buffering is flagged both locally and in the statistics controller before the model is set.
    isBufferingInProcess = true
    embeddedPlayerStatisticsController.notifyBuffering(true)

    playerModelData.player.setPlayerModel(last = embeddedPlayerModel, isStart = true)
}
