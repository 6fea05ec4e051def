package ru.valvonex.player.adapter

import androidx.media3.common.C.DATA_TYPE_MEDIA
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import java.io.IOException
import ru.valvonex.logging.L
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.player.error.CommonDrmError
import ru.valvonex.player.error.ExoPlayerError
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.session.PlaybackSessionController
import ru.valvonex.tools.EventBus
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ReflectUtils

/**
 * Receives the player's load, state, DRM, decoder and bandwidth callbacks and folds them into the
 * adapter held in mAdapter. Each handler that touches the adapter first reads mAdapter once into a
 * local. When the field is null, that handler leaves the adapter alone, so clearing the field
 * detaches this listener from the adapter.
 */
@UnstableApi
open class ExoPlayerInnerListener(
    @Volatile
    @JvmField
    var mAdapter: ExoPlayerAdapter?
) : ExoPlayerListener {

    /**
     * Running sum of the format bitrate of each completed video media chunk. It is divided by
     * mVideoChunkCounter to give the adapter's average format bitrate.
     */
    @JvmField
    var mOverallFormatBitrate : Long = 0
    /**
     * Running sum of the bitrate estimates from bandwidth samples. onBandwidthSample divides it by
     * mBandwidthSampleCounter to give the adapter's average network bitrate.
     */
    @JvmField
    var mOverallNetworkBitrate : Long = 0
    /**
     * Number of bandwidth samples seen so far. It is incremented before each division, so the
     * divisor is at least 1.
     */
    @JvmField
    var mBandwidthSampleCounter: Int = 0
    /**
     * Set when STATE_READY arrives and never reset in this class. processOnPrepared requires it,
     * so a DRM keys callback that comes before readiness cannot mark the adapter prepared.
     */
    @Volatile
    @JvmField
    var mIsReady: Boolean = false
    /**
     * Index of the last video rendition parsed from a loading format id. It starts at -1, so the
     * first parsed index from 0 upward counts as a change.
     */
    @JvmField
    var mLastVideoIndex = -1
    /**
     * Audio counterpart of mLastVideoIndex, with the same -1 start.
     */
    @JvmField
    var mLastAudioIndex = -1
    /**
     * Count of completed video media chunks. The first three feed the download speed sample, and
     * later chunks report that sample.
     */
    @JvmField
    var mVideoChunkCounter = 0
    /**
     * Sum, in milliseconds, of the load durations of the first three completed video chunks.
     */
    @JvmField
    var mLoadDuration: Long = 0
    /**
     * Sum of the bytes loaded by the first three completed video chunks. Dividing it by
     * mLoadDuration gives a speed in bytes per millisecond.
     */
    @JvmField
    var mBytesLoaded: Long = 0
    /**
     * Total of dropped frames across all onDroppedFrames calls. It is copied into the adapter on
     * each call.
     */
    @JvmField
    var mTotalDroppedFramesCount = 0

    /**
     * On each load start, this refreshes the adapter's video size from the chunk's format. When
     * the format id marks a video or audio rendition, it also tracks that rendition's index for
     * adaptive quality reporting.
     */
    final override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, retryCount: Int) {
        val adapter: ExoPlayerAdapter = mAdapter ?: return
        adapter.assertExoThread()
        // Both dimensions must be positive, and each must differ from the adapter's stored value.
        // With 1920x1080 stored, a 1280x720 chunk updates the size, while a 1280x1080 chunk does
        // not, because its height matches.
        if (
            mediaLoadData.trackFormat != null &&
            mediaLoadData.trackFormat!!.width > 0 &&
            mediaLoadData.trackFormat!!.height > 0 &&
            adapter.mVideoWidth != mediaLoadData.trackFormat!!.width &&
            adapter.mVideoHeight != mediaLoadData.trackFormat!!.height &&
            !adapter.isReleased
        ) {
            adapter.updateVideoSize(mediaLoadData.trackFormat!!.width, mediaLoadData.trackFormat!!.height)
        }
        val trackFormat = mediaLoadData.trackFormat
        // Video ids are those containing "-v1-" and audio ids are those containing "-a1-". A
        // format id that matches neither leaves both last indices unchanged.
        if (
            trackFormat != null &&
            mediaLoadData.trackFormat!!.id != null &&
            mediaLoadData.trackFormat!!.id!!.indexOf("-v1-") >= 0
        ) {
            // The index is the numeric value of the id's second character, so an id such as
            // "q4-v1-x" gives 4. Per Character.getNumericValue, a letter there gives 10 to 35 and
            // other characters give -1.
            val index = if (trackFormat != null) Character.getNumericValue(mediaLoadData.trackFormat!!.id!![1]) else -1
            // Only a change from the last seen video index goes further, so repeated chunks of the
            // same rendition produce no event.
            if (index != mLastVideoIndex) {
                mLastVideoIndex = index
                val listener = adapter.mOnAbrQualityChangedListener
                if (listener != null) {
                    val controller: PlaybackSessionController = listener.sessionController
                    if (controller.mVideoUrl != null) {
                        // Events are produced only for automatic-quality content. A format name
                        // that fromFormatName does not map, or a fixed quality, returns from the
                        // whole callback.
                        val quality = ContentQuality.fromFormatName(controller.mVideoUrl!!.contentFormat)
                        if (quality == null || !quality.isAuto) {
                            return
                        }
                        val event = PlaybackEvent()
                        event.mName = PlaybackEvent.Name.ABR_QUALITY_CHANGED
                        event.mMeasuringMethod = PlaybackEvent.MeasuringMethod.NATIVE
                        // The event carries the controller's previous video index, its last stored
                        // audio index and the newly parsed video index.
                        val oldabrvideoquality: Int = controller.mLastAbrQualityVideoIndex
                        val additionalData = event.mPlaybackAdditionalData
                        additionalData.mOldAbrVideoSegmentQuality = oldabrvideoquality
                        additionalData.mAbrAudioSegmentQuality = controller.mLastAbrQualityAudioIndex
                        additionalData.mAbrVideoSegmentQuality = index
                        // The controller keeps its own last video index, which is updated before
                        // dispatch. handlePlaybackEvent is reached only when that stored value
                        // also differs from the new index.
                        if (oldabrvideoquality != index) {
                            controller.mLastAbrQualityVideoIndex = index
                            controller.handlePlaybackEvent(event)
                        }
                    }
                }
            }
        } else if (
            trackFormat != null &&
            mediaLoadData.trackFormat!!.id != null &&
            mediaLoadData.trackFormat!!.id!!.indexOf("-a1-") >= 0
        ) {
            val index = if (trackFormat != null) Character.getNumericValue(mediaLoadData.trackFormat!!.id!![1]) else -1
            // Same change filter as the video branch, applied to audio renditions.
            if (index != mLastAudioIndex) {
                mLastAudioIndex = index
                val listener = adapter.mOnAbrQualityChangedListener
                if (listener != null) {
                    val controller: PlaybackSessionController = listener.sessionController
                    if (controller.mVideoUrl != null) {
                        // The same automatic-quality gate applies to audio. Non-auto content
                        // returns before any controller state is touched.
                        val quality = ContentQuality.fromFormatName(controller.mVideoUrl!!.contentFormat)
                        if (quality == null || !quality.isAuto) {
                            return
                        }
                        val event = PlaybackEvent()
                        event.mName = PlaybackEvent.Name.ABR_QUALITY_CHANGED
                        event.mMeasuringMethod = PlaybackEvent.MeasuringMethod.NATIVE
                        val oldabrvideoquality: Int = controller.mLastAbrQualityVideoIndex
                        val additionalData = event.mPlaybackAdditionalData
                        additionalData.mOldAbrVideoSegmentQuality = oldabrvideoquality
                        additionalData.mAbrAudioSegmentQuality = index
                        additionalData.mAbrVideoSegmentQuality = oldabrvideoquality
                        // The stored audio index is what the next video-change event reports as
                        // its audio segment quality.
                        if (controller.mLastAbrQualityAudioIndex != index) {
                            controller.mLastAbrQualityAudioIndex = index
                        }
                    }
                }
            }
        }
    }

    /**
     * Accounts for completed video media chunks: it averages their format bitrate and derives a
     * download speed from the first three chunks.
     */
    final override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                                 loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val adapter = mAdapter

        if (mediaLoadData.dataType == DATA_TYPE_MEDIA &&
            adapter != null &&
            mediaLoadData.trackType == TRACK_TYPE_VIDEO
        ) {
            // Video media loads are expected to carry a format here. A null trackFormat throws at
            // this line.
            val bitrate = mediaLoadData.trackFormat!!.bitrate.toLong()
            ++mVideoChunkCounter
            mOverallFormatBitrate += bitrate
            // The average is written only once the sum is positive. For example, chunks at 2000000
            // and 3000000 give an average of 2500000 and a last bitrate of 3000000.
            if (mOverallFormatBitrate > 0) {
                adapter.mAvgFormatBitrate = if (mVideoChunkCounter > 0) mOverallFormatBitrate / mVideoChunkCounter else 0
                adapter.mLastFormatBitrate = bitrate
            }
            // The first three chunks accumulate time and bytes. From the fourth chunk on, every
            // completion sends the same fixed speed. For example, 3000000 bytes over 1500 ms gives
            // 2000, and a zero total duration gives 0.
            if (mVideoChunkCounter <= 3) {
                mLoadDuration += loadEventInfo.loadDurationMs
                mBytesLoaded += loadEventInfo.bytesLoaded
            } else {
                val speed = if (mLoadDuration > 0) (mBytesLoaded / mLoadDuration).toInt() else 0
                // The message is sent only when EventBus.sInstance is non-null. Otherwise nothing
                // is sent.
                EventBus.sInstance?.sendModelMessage(6146, speed)
            }
        }
        L.l8(loadEventInfo.dataSpec)
    }

    final override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                                loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        L.l5(TAG, "onLoadCanceled: ", loadEventInfo.dataSpec)
    }



    /**
     * Turns a failed media load into a LoadError event. An HTTP response-code failure is classed
     * as a missing segment, and any other IOException as a timeout. Non-media loads only reach the
     * trailing calls.
     */
    final override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                             loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData,
                             error: IOException, wasCanceled: Boolean) {
        val adapter = mAdapter
        if (mediaLoadData.dataType == DATA_TYPE_MEDIA && adapter != null) {
            adapter.assertExoThread()
            val eventData = ExoPlayerAdapter.LoadError()
            val url = adapter.mVideoUrl.url
            val exoPlayerError: ExoPlayerError = if (error is HttpDataSource.InvalidResponseCodeException) {
                ExoPlayerError(ExoPlayerError.TYPE_MISSING_SEGMENT)
            } else {
                ExoPlayerError(ExoPlayerError.TYPE_TIMEOUT)
            }
            eventData.type = exoPlayerError.type.text
            // The failing segment's URI goes into the video or audio field according to the track
            // type. Other track types set neither field.
            when (mediaLoadData.trackType) {
                TRACK_TYPE_VIDEO -> {
                    val bitrate = mediaLoadData.trackFormat!!.bitrate
                    eventData.videoSegmentUrl = loadEventInfo.dataSpec.uri.toString()
                }
                TRACK_TYPE_AUDIO -> {
                    val bitrate = mediaLoadData.trackFormat!!.bitrate
                    eventData.audioSegmentUrl = loadEventInfo.dataSpec.uri.toString()
                }
            }
            // The full message chain and stack trace of the IOException are attached before the
            // event is posted on the shared EventBus, if one exists.
            eventData.errorMessage = ExceptionsUtils.getAllMessages(error)
            eventData.errorStackTrace = ExceptionsUtils.getStackTrace(error)
            val position = adapter.currentPositionMs
            val contentFormat = adapter.mVideoUrl.contentFormat
            EventBus.sInstance?.sendModelMessage(6145, eventData)
        }
        L.l5(TAG, "onLoadError: ", loadEventInfo.dataSpec)
        L.l5(TAG, "ExtractorMediaSource.onLoadError: ", error)
        L.l4(ReflectUtils.describeFields(mediaLoadData), if (error == null)  "" else ExceptionsUtils.getAllMessages(error), error)
    }

    /**
     * The empty overrides below satisfy ExoPlayerListener for events this class does not act on.
     */
    final override fun onLoadingChanged(isLoading: Boolean) { /* Not Implemented */ }

    final override fun onPlayerStateChanged(playWhenReady: Boolean, newState: Int) { /* Not Implemented */ }

    final override fun onRepeatModeChanged(newRepeatMode: Int) { /* Not Implemented */ }

    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { /* Not Implemented */ }

    final override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        L.l5(TAG, "onTimelineChanged", timeline, reason)
    }

    final override fun onTracksChanged(tracks: Tracks) {
        L.l5(TAG, "onTracksChanged", "Tracks { groups.size: ${tracks.groups.size}, " +
                "isAtLeastOneTrackSupported: ${tracks.groups.any { it.isSupported() }} }")
    }

    final override fun onIsLoadingChanged(isLoading: Boolean) { /* Not Implemented */ }

    final override fun onIsPlayingChanged(isPlaying: Boolean) { /* Not Implemented */ }

    final override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { /* Not Implemented */ }

    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { /* Not Implemented */ }

    final override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { /* Not Implemented */ }

    /**
     * Pushes each reported size to the adapter unless the adapter is released. Unlike
     * onLoadStarted, there is no comparison with the stored size.
     */
    final override fun onVideoSizeChanged(videoSize: VideoSize) {
        L.l6(videoSize.width, videoSize.height)
        val adapter = mAdapter
        if (adapter != null && !adapter.isReleased) {
            adapter.assertExoThread()
            adapter.updateVideoSize(videoSize.width, videoSize.height)
        }
    }

    final override fun onRenderedFirstFrame(output: Any, renderTimeMs: Long) { /* Not Implemented */ }

    /**
     * Maps player states onto adapter transitions under adapter.mLock. JVM monitors are reentrant,
     * so processOnPrepared taking the same lock inside the READY branch simply nests.
     */
    final override fun onPlaybackStateChanged(playbackState: Int) {
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    L.l6("buffering")
                    synchronized(adapter.mLock) {
                        // Buffering start is reported once per buffering period, and only after
                        // preparation. processOnPrepared clears mIsBuffering and reports the
                        // matching end.
                        if (!adapter.mIsBuffering && adapter.mIsPrepared) {
                            adapter.mIsBuffering = true
                            if (!adapter.isReleased) {
                                adapter.processBufferingStart()
                            }
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    L.l6("ended")
                    synchronized(adapter.mLock) {
                        // Completion is reported on every STATE_ENDED while the adapter is live.
                        if (!adapter.isReleased) {
                            adapter.processCompletion()
                        }
                    }
                }
                Player.STATE_READY -> {
                    L.l6("ready", adapter)
                    synchronized(adapter.mLock) {
                        // mIsReady is set even for a released adapter, but preparation runs only
                        // on a live one.
                        mIsReady = true
                        if (!adapter.isReleased) {
                            processOnPrepared()
                        }
                    }
                }
                Player.STATE_IDLE -> {
                    L.l6("idle")
                }
            }
        }

        L.l5(TAG, "onPlayerStateChanged: ", playbackState)
    }

    /**
     * Forwards the player exception together with the adapter's custom error parameters. This is
     * skipped once the adapter is released.
     */
    final override fun onPlayerError(error: PlaybackException) {
        L.l4(error)
        L.l4(ReflectUtils.describeFields(error))
        L.l4(ExceptionsUtils.getStackTrace(error))
        val adapter = mAdapter
        if (adapter != null && !adapter.isReleased) {
            adapter.assertExoThread()
            adapter.processPlayerException(error, adapter.createErrorEventCustomParams())
        }
        L.l5(TAG, "onPlayerError: ", error)
    }

    final override fun onPositionDiscontinuity(reason: Int) {
        L.l5(TAG, "onPositionDiscontinuity", reason)
    }

    /**
     * Stores the new speed on the adapter and, when a speed listener is set, sends it a
     * PLAYBACK_SPEED_CHANGE event carrying that speed.
     */
    final override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        L.l5(TAG, "onPlaybackParametersChanged speed = ", playbackParameters.speed, " pitch = ", playbackParameters.pitch)
        val adapter = mAdapter
        if (adapter != null) {
            val playbackSpeed: Float = playbackParameters.speed
            adapter.mPlaybackSpeed = playbackSpeed
            val listener = adapter.mOnPlaybackSpeedChangedListener
            if (listener != null) {
                val event = PlaybackEvent()
                event.mName = PlaybackEvent.Name.PLAYBACK_SPEED_CHANGE
                event.mPlaybackSpeed = playbackSpeed
                listener.onPlaybackEvent(event)
            }
        }
    }

    final override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { /* Not Implemented */ }

    /**
     * A DRM key load is a second trigger for preparation. If the keys arrive before STATE_READY,
     * processOnPrepared does nothing, and the later READY call completes preparation instead.
     */
    final override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            synchronized(adapter.mLock) {
                if (!adapter.isReleased) {
                    processOnPrepared()
                }
            }
        }
        L.l5(TAG, "onDrmKeysLoaded")
    }

    /**
     * Wraps the DRM exception's message in a CommonDrmError of the exception type. It adds a "drm"
     * entry to the adapter's custom parameters before handing both to processPlayerError.
     */
    final override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        Analytics.logcat(ExceptionsUtils.getStackTrace(error))
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            val map = adapter.createErrorEventCustomParams()
            map["drm"] = "session manager error"
            adapter.processPlayerError(CommonDrmError(CommonDrmError.TYPE_EXCEPTION, error.message), map)
        }
        L.l5(TAG, "onDrmSessionManagerError: ", error)
        L.l4(error)
        L.l4(ExceptionsUtils.getStackTrace(error))
    }

    final override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { /* Not Implemented */ }

    final override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { /* Not Implemented */ }

    final override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { /* Not Implemented */ }

    /**
     * The adapter's audio-enabled flag follows this callback and onAudioDisabled.
     */
    final override fun onAudioEnabled(decoderCounters: DecoderCounters) {
        L.l4()
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mIsAudioEnabled = true
        }
    }

    /**
     * Records the audio decoder name on the adapter.
     */
    final override fun onAudioDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        L.l4(decoderName)
        L.l5(TAG, decoderName)
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mAudioDecoderName = decoderName
        }
        L.l5(TAG, "onAudioDecoderInitialized: ", decoderName)
    }

    /**
     * Builds a description of the new audio format and the decoder reuse decision, via
     * getDecoderReuseEvaluationLogString.
     */
    final override fun onAudioInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        L.l4(format)
        L.l5(TAG, "$format")
        L.l5(TAG, getDecoderReuseEvaluationLogString(decoderReuseEvaluation))
    }

    final override fun onAudioDisabled(decoderCounters: DecoderCounters) {
        L.l4(decoderCounters)
        L.l4(ReflectUtils.describeFields(decoderCounters))
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mIsAudioEnabled = false
        }
    }

    final override fun onAudioPositionAdvancing(playoutStartSystemTimeMs: Long) { /* Not Implemented */ }

    final override fun onAudioUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) { /* Not Implemented */ }

    /**
     * The adapter's video-enabled flag follows this callback and onVideoDisabled.
     */
    final override fun onVideoEnabled(decoderCounters: DecoderCounters) {
        L.l4()
        L.l5(TAG, decoderCounters)
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mIsVideoEnabled = true
        }
    }

    /**
     * Records the video decoder name on the adapter.
     */
    final override fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        L.l4(decoderName)
        L.l5(TAG, decoderName)
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mVideoDecoderName = decoderName
        }
        L.l5(TAG, "onVideoDecoderInitialized: ", decoderName)
    }

    /**
     * Passes the new format's dimensions straight to the adapter, without the positivity,
     * difference or release checks that onLoadStarted and onDownstreamFormatChanged apply.
     */
    final override fun onVideoInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        L.l4(format)
        L.l5(TAG, "$format")
        L.l5(TAG, getDecoderReuseEvaluationLogString(decoderReuseEvaluation))

        val adapter = mAdapter
        if (adapter != null) {
            adapter.updateVideoSize(format.width, format.height)
        }
        L.l5(TAG, "onVideoInputFormatChanged: ", format.toString())
    }

    final override fun onVideoDisabled(decoderCounters: DecoderCounters) {
        L.l4(decoderCounters)
        L.l4(ReflectUtils.describeFields(decoderCounters))
        L.l5(TAG, decoderCounters)
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mIsVideoEnabled = false
        }
    }

    final override fun onVideoFrameProcessingOffset(totalProcessingOffsetUs: Long, frameCount: Int) { /* Not Implemented */ }

    /**
     * Per-call dropped counts are summed. For example, calls reporting 3 and then 5 leave 8 both
     * here and on the adapter. The local total grows even while no adapter is attached.
     */
    final override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        mTotalDroppedFramesCount += count
        val adapter = mAdapter
        if (adapter != null) {
            adapter.assertExoThread()
            adapter.mTotalDroppedFramesCount = mTotalDroppedFramesCount
        }
    }

    /**
     * The average network bitrate is the sum of the estimates divided by the number of samples.
     * For example, estimates of 4000000 and 6000000 give 5000000. It is written only while the sum
     * is positive.
     */
    final override fun onBandwidthSample(totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        L.d(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        L.l5(TAG, "onBandwidthSample: ", totalLoadTimeMs, " ", totalBytesLoaded, " ", bitrateEstimate)
        ++mBandwidthSampleCounter
        mOverallNetworkBitrate += bitrateEstimate
        val adapter = mAdapter
        if (adapter != null && mOverallNetworkBitrate > 0) {
            adapter.mAvgNetworkBitrate = mOverallNetworkBitrate / mBandwidthSampleCounter
        }
    }

    final override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {
        L.l5(TAG, "onUpstreamDiscarded: ", mediaLoadData.trackType)
    }

    /**
     * Uses the same size rule as onLoadStarted: both dimensions must be positive and each must
     * differ from the stored value.
     */
    final override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val adapter = mAdapter
        if (adapter != null && mediaLoadData.trackFormat != null &&
            mediaLoadData.trackFormat!!.width > 0 && mediaLoadData.trackFormat!!.height > 0 &&
            adapter.mVideoWidth != mediaLoadData.trackFormat!!.width && adapter.mVideoHeight != mediaLoadData.trackFormat!!.height &&
            !adapter.isReleased
        ) {
            adapter.updateVideoSize(mediaLoadData.trackFormat!!.width, mediaLoadData.trackFormat!!.height)
        }
        L.l5(TAG, "onDownstreamFormatChanged: ", mediaLoadData.trackFormat)
    }

    /**
     * Marks the adapter prepared and ends any pending buffering once the player is ready and both
     * renderers exist. It is called from the STATE_READY branch and from onDrmKeysLoaded.
     */
    fun processOnPrepared() {
        val adapter = mAdapter
        L.l4(adapter, mIsReady)
        if (adapter != null) {
            adapter.assertExoThread()
            L.l4(adapter.mVideoRenderer, adapter.mAudioRenderer, adapter.mIsPrepared, adapter.mIsBuffering)
            synchronized(adapter.mLock) {
                if (mIsReady &&
                    adapter.mVideoRenderer != null &&
                    adapter.mAudioRenderer != null && !adapter.isReleased
                ) {
                    // processPrepared runs only while the adapter is not yet prepared, so repeated
                    // READY and key-load calls do not prepare it twice.
                    if (!adapter.mIsPrepared) {
                        adapter.processPrepared()
                    }
                    // Closes a buffering period opened in onPlaybackStateChanged, clearing the
                    // flag first so that the next STATE_BUFFERING can report a new start.
                    if (adapter.mIsBuffering) {
                        adapter.mIsBuffering = false
                        adapter.processBufferingEnd()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ExoPlayerAdapter"

        /**
         * Builds a one-line description of a decoder reuse evaluation, listing its decoder name,
         * old and new formats, result and discard reasons, or the word null when there is none.
         */
        @JvmStatic
        fun getDecoderReuseEvaluationLogString(reason: DecoderReuseEvaluation?): String {
            return with(StringBuilder("decoderReuseEvaluation: ")) {
                if (reason == null) {
                    append("null")
                } else {
                    append("decoderName = ")
                    append(reason.decoderName)
                    append(", oldFormat = ")
                    append(reason.oldFormat)
                    append(", newFormat = ")
                    append(reason.newFormat)
                    append(", result = ")
                    append(reason.result)
                    append(", discardReasons = ")
                    append(reason.discardReasons)
                }
                    .toString()
            }
        }
    }
}
