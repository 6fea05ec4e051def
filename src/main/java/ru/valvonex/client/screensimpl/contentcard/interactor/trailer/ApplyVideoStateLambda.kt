/*
 * Builds a player model for a content card background video and applies it through the interactor.
 * The returned lambda takes the saved seek position for the background's additional_data_id and
 * the current mute state. It picks a file by format priority and builds a single-stream, DRM-free
 * model. If no model results, nothing happens. Otherwise it schedules a delayed start, posts the
 * apply action to the UI thread and sets the statistics payload.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.factory.ContentCardTrailerPlayerModelFactory
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerModel.Container
import ru.valvonex.client.player.EmbeddedPlayerModel.DrmType
import ru.valvonex.client.player.EmbeddedPlayerModel.PlayerStream
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController.StatisticsPayload
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

/**
 * Both lambda arguments are ignored. Every input comes from the interactor and the captured
 * background, so the result depends on interactor state at call time. A null saved position or a
 * null mute value (read as unmuted) is passed on as is.
 */
internal fun ApplyVideoStateLambda(
    interactor: TrailerBlockInteractor,
    background: ContentCardBackground, playWhenReady: Boolean,
): (Int, VersionInfo) -> Unit =
    { _, _ ->
        val resumePoint = interactor.mSavedSeekPositions[background.additional_data_id]
        val isMuteState = interactor.mContentCardMuteStateController.mMuteStateSubject.value == true
        // Picks the first video file matching the highest-priority format
        val playerModel = background.background_video
            ?.let { files ->
                ContentCardTrailerPlayerModelFactory.mFormatPriorities.firstNotNullOfOrNull { format ->
                    files.firstOrNull { it.content_format.equals(format, ignoreCase = true) }
                }
            }?.let { file ->
                EmbeddedPlayerModel(
                    playerStreamArray = arrayOf(
                        PlayerStream(
                            originalContentFormat = file.content_format,
                            container = when {
                                // Adaptive files play as DASH and all others as MP4. The cache key
                                // joins the background id and the format with no separator, so
                                // each format of one trailer gets its own cache entry.
                                file.is_adaptive -> Container.DASH
                                else -> Container.MP4
                            },
                            licenseUrl = null,
                            url = file.url,
                            drmType = DrmType.NONE,
                        )
                    ),
                    shouldStartWhenReady = playWhenReady,
                    seekToPositionMs = resumePoint,
                    isMuted = isMuteState,
                    customCacheKey = "${background.additional_data_id}${file.content_format}",
                )
            }
        playerModel?.apply {
            // The delayed starter is scheduled only when the state is not PAUSED. That keeps a
            // paused trailer from restarting by itself when the model is re-applied.
            if (interactor.mCurrentPlayerState != TrailerPlayerState.State.PAUSED) {
                interactor.mHandler.postDelayed(interactor.mDelayVideoStarter, 1500L)
            }
            // The model is handed over on the UI thread, while this lambda may run elsewhere.
            interactor.runOnUiThread(ApplyVideoStateAction(interactor, this))
            // The array always holds exactly one stream, so first() cannot fail here.
            interactor.mEmbeddedPlayerStatisticsController.setStatisticsPayload(
                statisticsPayload = StatisticsPayload(
                    objectId = interactor.mCurrentTrailerId,
                    url = playerStreamArray.first().url,
                    contentFormat = playerStreamArray.first().originalContentFormat,
                    objectType = "background"
                )
            )
        }
    }
