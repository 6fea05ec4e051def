/*
 * Builds a player model for the current vertical-series item from the qualities of its chosen
 * localization. It then does one of three things: resumes the identical model already loaded,
 * falls back to the player's default model, or stops playback and loads the new model. Before
 * loading, it fills the statistics payload, the pixel-audit statistics and the live statistics,
 * then fires the current-item and rendered-frame states. It reads and then resets presenter fields
 * such as isLanguageChangedAfterLanding and savedLastPositionSec, so callers must set the
 * language-change flags before calling.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.factory.VerticalSeriesModelFactory
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.models.content.AuditParams
import ru.valvonex.models.content.PixelAudit
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesCurrentItemState

internal suspend fun VerticalSeriesPlayerScreenPresenter.updateCurrentPlayerModel(
        scope: VerticalSeriesPlayerScreenPresenter.PlayerScope,
        currentItem: VerticalSeriesResponseItem,
        shouldStartWhenReady: Boolean
) {
    // Set first, so it is true on every exit, including both early returns; nothing in this
    // function clears it.
    isBufferingInProcess = true
    val vertSeriesConfig = scope.getVersionInfo()?.parameters?.vert_config
    val appropriateLocalization = localizationSelector.pickAppropriateLocalizationAndSubtitle(
            currentItem.video?.localizations ?: emptyArray()
    )

    val codecsInfoData = scope.player.codecsInfoData
    // When true, this also turns off the minimum bitrate (initialBitrate becomes -1) and
    // shouldBlacklistLowQualities.
    val needRemoveQuality =
            (vertSeriesConfig?.useMtkCodecsLogic == true)
                    && (codecsInfoData.hasMtkCodecs || codecsInfoData.hasSecureMtkCodecs)
    // Yields null when the localization or its qualities are null. An empty qualities array with
    // no removal still produces a model with zero streams and numberOfTries 0. Each remaining
    // quality contributes only its first file, and qualities without files are dropped.
    val playerModel = appropriateLocalization.localization?.qualities
            ?.let { qualities ->
                if (needRemoveQuality) {
                    // Example: qualities [A, B] where both contain a restricted marker filter to
                    // an empty array, so only the last quality [B] is kept. If qualities is empty,
                    // lastOrNull gives null and the whole model becomes null.
                    qualities.filterNot { curQuality ->
                        VerticalSeriesModelFactory.QUALITIES_FOR_REMOVE_IN_RESTRICTIONS.any { restricted ->
                            curQuality?.quality?.contains(restricted) == true
                        }
                    }.toTypedArray().takeIf { it.isNotEmpty() }
                            ?: qualities.lastOrNull()?.let { arrayOf(it) }
                } else {
                    qualities
                }
            }
            ?.mapNotNull { it?.files?.getOrNull(0) }
            ?.map {
                // Any non-empty licence URL makes the stream MDRM. The container is DASH only when
                // content_format contains "VODDASH" and MP4 otherwise.
                val drmType =
                        if (it.licence_server_url.isNullOrEmpty()) EmbeddedPlayerModel.DrmType.NONE
                        else EmbeddedPlayerModel.DrmType.MDRM
                val container =
                        if (it.content_format?.contains("VODDASH") == true) EmbeddedPlayerModel.Container.DASH
                        else EmbeddedPlayerModel.Container.MP4
                // The last argument is built only for MDRM streams, for example content id 42 and
                // localization id 7 give "42_7"; a null id is written into the string as "null".
                EmbeddedPlayerModel.PlayerStream(
                        it.content_format ?: "",
                        container,
                        drmType,
                        it.licence_server_url,
                        it.url,
                        appropriateLocalization.subtitle?.url,
                        if (drmType == EmbeddedPlayerModel.DrmType.MDRM) "${currentItem.content_info?.id}_${appropriateLocalization.localization?.id}" else null
                )
            }?.toTypedArray()
            ?.let { playerStreamArray ->
                EmbeddedPlayerModel(
                        playerStreamArray = playerStreamArray,
                        oneTryTimeoutSec = vertSeriesConfig?.timeoutForOneItemSec ?: 5,
                        numberOfTries = playerStreamArray.size,
                        shouldClip = false,
                        isLive = false,
                        shouldStartWhenReady = shouldStartWhenReady && !isLanguageChangedAfterLanding,
                        seekToPositionMs = if (isLanguageChanged) savedLastPositionSec * 1000 else {
                            // On a language change playback resumes at the saved position, for
                            // example 12 s becomes 12000 ms. Otherwise only the episode named in
                            // the init data starts at its watchTime, and every other episode
                            // starts at 0. Requires initData to be VerticalSeriesPlayerInitData.
                            if ((initData as VerticalSeriesPlayerInitData).episodeId == currentItem.content_info?.id) {
                                (initData as VerticalSeriesPlayerInitData).watchTime?.toLong()?.times(1000)
                                        ?: 0L
                            } else 0L
                        },
                        isMuted = false,
                        initialBitrate = if (needRemoveQuality) -1 else (vertSeriesConfig?.minimumVideoBitrate
                                ?: -1).toLong(),
                        shouldBlacklistLowQualities = (vertSeriesConfig?.useHighestBitratePossible == true) && !needRemoveQuality,
                        trackSelectionParams = EmbeddedPlayerModel.TrackSelectionParams(
                                minDurationForQualityIncreaseMs = 4000,
                                maxDurationForQualityDecreaseMs = 8000,
                                minDurationToRetainAfterDiscardMs = 8000,
                                bandwidthFraction = 0.75f
                        ),
                        bufferParams = EmbeddedPlayerModel.BufferParams(
                                bufferForPlaybackMs = 2000,
                                bufferForPlaybackAfterRebufferMs = 4000
                        ),
                        useExtendedReleaseTimeout = false,
                        useCacheAwareTrackSelection = true,
                        handleAudioBecomingNoisy = false,
                        itemMetadata = EmbeddedPlayerModel.ItemMetadata(
                                title = currentItem.content_info?.compilation?.title,
                                subtitle = currentItem.content_meta?.primary_meta,
                                posterUrl = currentItem.content_info?.title_image?.getOrNull(0)?.url
                        )
                )
            }



    // If the rebuilt model equals the one the player last received, no stop, statistics or state
    // is sent, and a paused player is only resumed.
    if (playerModel != null && playerModel == scope.player.last) {
        if (!isPlaying) scope.player.resume()
        return
    }

    // When the language changes, no stop-watching event is sent, so the same viewing session
    // continues into the reload.
    if (isPlaying || anotherEpisodePicked || isLanguageChanged) {
        scope.stopPlayer(sendStopWatching = !isLanguageChanged)
    }


    // Runs after any stop, so a null model leaves the player on its default model and skips all
    // statistics and states.
    if (playerModel == null) {
        scope.player.setDefaultPlayerModel()
        return
    }


    // Taken from the unfiltered first localization and first quality, and used only when the model
    // has no first stream to supply url or format.
    val firstFile = currentItem.video?.localizations?.getOrNull(0)?.qualities?.getOrNull(0)?.files?.getOrNull(0)

    val watchId = currentItem.video?.watchid
    val isTrailer = currentItem.video_type == VerticalSeriesVideoType.TRAILER
    val contentId = currentItem.objectId
    val objectType = if (isTrailer) "trailer" else "content"
    // On a language change the payload is replaced without starting a new playback context.
    embeddedPlayerStatisticsController.setStatisticsPayload(
            EmbeddedPlayerStatisticsController.StatisticsPayload().apply {
                this.objectType = objectType
                this.objectId = contentId
                this.url = playerModel.playerStreamArray
                        .firstOrNull()
                        ?.url ?: firstFile?.url
                this.contentFormat =
                        playerModel.playerStreamArray.firstOrNull()?.originalContentFormat
                                ?: firstFile?.content_format
                this.watchId = watchId
                this.watchIdDateTime = currentItem.watchIdDateTime
                this.appPart = null
                this.playerType = EmbeddedPlayerStatisticsController.PlayerType.SHOT_PLAYER
                playbackSpeed = currentPlaybackSpeed?.speedValue
            },
            newPlaybackContext = !isLanguageChanged
    )

    verticalSeriesPlayerPixelStatistics.apply {
        // Trailers report a fixed audit content id instead of the item's object id.
        val auditContentId = if (isTrailer) 7029 else contentId
        // Copies the item's pixel-audit entries into PixelAudit objects; this is null when the
        // item has none.
        val pixels = currentItem.video?.pixelaudit?.map {
            PixelAudit().apply {
                link = it.link
                title = it.title
                method = it.method
                params = it.params?.map { e ->
                    AuditParams().apply {
                        key = e.key
                        value = e.value
                        type = e.type
                    }
                }?.toTypedArray()
            }
        }?.toTypedArray()
        pixelStatistics.apply {
            setWatchId(watchId)
            setPixels(pixels)
        }
        liveStatistics.apply {
            setContentId(auditContentId)
            setObjectId(contentId)
            setWatchId(watchId)
            setIsTv()
            setObjectType(objectType)
        }
        // Sent only after both statistics objects have been configured for this item.
        pixelStatistics.sendStartVideoReal()
    }

    // Buffering is reported only when a new playback context was started above.
    if (!isLanguageChanged) {
        embeddedPlayerStatisticsController.notifyBuffering(true)
    }
    fireState(
            VerticalSeriesCurrentItemState(
                    isTrailer = isTrailer,
                    needShowOverlay = needShowOverlay(currentItem),
                    isFirstElement = currentItem.isFirstElement,
                    isLastElement = currentItem.isLastElement
            ),
            VerticalSeriesCurrentItemState::class.java
    )
    // renderedFrame is true only on a language change, paired with the current index.
    fireState(
            FlowRenderedFrameState(
                    renderedFrame = isLanguageChanged,
                    index = currentIndex
            ),
            FlowRenderedFrameState::class.java
    )
    // These values were consumed above by shouldStartWhenReady, seekToPositionMs and the
    // statistics, so they are cleared before loading and the next call starts fresh;
    // isLanguageChanged itself is not reset here.
    isLanguageChangedAfterLanding = false
    savedLastPositionSec = 0L
    playerStartedSent = false
    // The model is loaded last, after statistics and states are in place, and the same instance is
    // kept in cachedEmbeddedPlayerModel.
    scope.player.setPlayerModel(playerModel, true)
    cachedEmbeddedPlayerModel = playerModel
}
