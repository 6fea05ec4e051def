/*
 * Sets up playback from a received broadcast stream descriptor. It updates the watch id and
 * statistics on the shared interactor and builds one TvStream per URL of the first stream. Unless
 * the screen is in an error state, it then builds a player model, caches it and may hand it to the
 * embedded player.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.factory.BroadcastPlayerModelFactory
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.version.VersionData
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.utils.DateUtils

/**
 * A handler of a received broadcast stream.
 *
 * @property interactor An entity to work with player and screen.
 */
class BroadcastStreamHandler(
    private val interactor: LiveStreamPlayerInteractor,
    private val broadcastId: Int,
    private val versionPair: VersionData,
) {
    operator fun invoke(data: BroadcastStream) {
        val streamData = data.streams?.getOrNull(0)
        val watermarkData = data.watermark?.getOrNull(0)
        // The count is raised first, so any descriptor after the first is reported as new to
        // notifyLinksReceived (count greater than 1).
        interactor.descriptorRequestedTimes++
        with(interactor) {
            hasSuccessfulResult = true
            // A changed watch id ends the previous statistics session before the new id is stored;
            // on the first call the id is null and this is skipped.
            if ((liveWatchId != null) && (liveWatchId != data.watchid)) {
                liveStatisticsController.stop(needNotifyStopped = true)
            }
            liveWatchId = data.watchid
            liveWatchIdDateTime = DateUtils.formatDate(
                DateUtils.SIMPLE_DATE_FORMAT,
                System.currentTimeMillis(),
            )
            liveStatistics.setWatchId(data.watchid)
            liveStatisticsController.mId = broadcastId
            pixelStatistics.setPixels(data.pixel_audits)
            // With no streams or an empty list, only the bookkeeping above runs and no player
            // model is built.
            if (streamData != null) {
                val tvStreams = arrayListOf<TvStream>()
                // Every URL shares the license, container, format, DRM and id of the first stream,
                // e.g. two URLs give two TvStream entries that differ only in url.
                streamData.urls.forEach { url ->
                    TvStream().also {
                        it.url = url
                        it.licenseServerUrl = streamData.license_url
                        it.container = streamData.container
                        it.content_format = streamData.content_format
                        it.drm_type = streamData.drm_type
                        it.id = streamData.id
                    }.run { tvStreams.add(this) }
                }
                if (!isErrorState) {
                    versionPair.second.parameters.let { versionParams ->
                        embeddedPlayerStatisticsController.notifyLinksReceived(
                            isNewDescriptor = descriptorRequestedTimes > 1
                        )
                        embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
                        // Defaults of 10 and 5 apply when version parameters are missing, and
                        // playback starts from the last seek position or 0.
                        val embeddedPlayerModel = BroadcastPlayerModelFactory.create(
                            broadcastStreams = tvStreams.toTypedArray(),
                            oneTryTimeoutMs = versionParams?.broadcasting_one_try_timeout ?: 10,
                            maxTries = versionParams?.broadcasting_max_number_of_tries ?: 5,
                            isPreview = !broadcastRecordAvailable,
                            isRecord = broadcastRecordAvailable,
                            isStartPlayback = !isPaused,
                            fromPositionMs = lastSeekPositionMs ?: 0L,
                        )
                        // When a record is available and the player has no model yet, the model is
                        // only cached here, not set.
                        if (!broadcastRecordAvailable ||
                            !embeddedPlayer.isPlayerModelEmpty
                        ) {
                            embeddedPlayer.setPlayerModel(
                                last = embeddedPlayerModel,
                                isStart = false,
                            )
                        }
                        cachedEmbeddedPlayerModel = embeddedPlayerModel

                        liveStreamPlayerRocketInteractor.onPlayerLaunched()

                        // The whole watermark is passed when its first entry has a file; with no
                        // watermark, entry or file it is cleared with null.
                        watermarkData?.files?.getOrNull(0)?.let {
                            interactor.showHideWatermark(watermark = watermarkData)
                        } ?: run {
                            interactor.showHideWatermark(watermark = null)
                        }
                        interactor.fireStreamControls()
                        keepScreenController.start()
                        // Playback is requested only for a non-record broadcast that is not
                        // paused.
                        togglePlayPause(
                            isPlaying = !isPaused && !broadcastRecordAvailable,
                            wasPausedByUser = false,
                        )
                    }
                }
            }
        }
    }
}
