/*
 * Forwards embedded-player callbacks from the base statistics controller to a live statistics sink
 * and a pixel statistics sink. A new source is registered under mId with its URL and format. Watch
 * seconds are thinned out before they reach the live sink, but every tick still goes to the pixel
 * sink and the optional consumer. Stream positions come from LiveStatisticsParamsProvider on each
 * call.
 */
package ru.valvonex.client.player

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.roundToInt
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.player.model.PlaybackEvent

@StabilityInferred(parameters = 0)
class LiveStatisticsController(
    @JvmField val mStatistics: LiveStatistics,
    @JvmField val mPixelStatistics: PixelStatistics,
    @JvmField val mLiveStatisticsParamsProvider: LiveStatisticsParamsProvider,
    @JvmField val mEmbeddedPlayerInfoProvider: EmbeddedPlayerInfoProvider,
) : BaseEmbeddedPlayerStatisticsController() {

    @JvmField
    var mId = 0

    @JvmField
    var mWatchingSecondsConsumer: ((Int) -> Unit)? = null

    override fun notifyNewSource(stream: EmbeddedPlayerModel.PlayerStream) {
        super.notifyNewSource(stream)
        mStatistics.setSource(
            mId,
            stream.url,
            stream.originalContentFormat
        )
    }

    override fun notifyPlayStarted(needNotify: Boolean) {
        super.notifyPlayStarted(true)
        mStatistics.notifyPlayerStartV2()
    }

    override fun sendFirstPlayEvents() {
        val startFrom =
            mLiveStatisticsParamsProvider.provideManifestStartTime()
        // The manifest start time is consumed before the real-start event is sent.
        mPixelStatistics.apply {
            consumeStartedPlayback(startFrom)
            sendStartVideoReal()
        }
    }

    override fun stop(needNotifyStopped: Boolean) {
        // Pixel statistics are reset only after the base class has handled the stop.
        super.stop(needNotifyStopped)
        mPixelStatistics.reset()
    }

    override fun consumeWatchSeconds(seconds: Int) {
        // time messages: every second up to 5 s, then every 3 s up to 15 s,
        // every 5 s up to 60 s and every minute after that
        if (seconds in 0..5 || seconds in 6..15 && seconds % 3 == 0
            || seconds in 16..60 && seconds % 5 == 0 || seconds > 60 && seconds % 60 == 0
        ) {
            // Second 0 passes the schedule test but is dropped here, as is any tick before the
            // counter has started. For example, 9 is sent (6..15 and divisible by 3), 10 is not,
            // and 90 is not while 120 is.
            if (seconds > 0 && mWatchingCounter.mIsStarted) {
                mStatistics.time(
                    mLiveStatisticsParamsProvider.provideFromStart(),
                    seconds
                )
            }
        }

        val startFrom =
            mLiveStatisticsParamsProvider.provideManifestStartTime()
        // Unlike the throttled time message, this runs on every tick.
        mPixelStatistics.consumeSeconds(startFrom)

        mWatchingSecondsConsumer?.invoke(seconds)
    }

    /** Reports a player error as a live playback problem, with the error's own stream and try. */
    fun notifyError(error: EmbeddedPlayerError) {
        mStatistics.sendPlaybackProblemEvent(
            error.severity,
            PlaybackEvent.Error.Origin.NATIVE,
            error.message,
            error.contentFormat,
            error.url,
            error.tryNumber,
            null
        )
    }

    /** Called when the viewer leaves the stream. */
    fun reportWatchEnded() {
        mWatchingCounter.run {
            // Sends the final accumulated watch time once, and only if the counter started and
            // counted at least one second.
            if (watchSeconds > 0 && mIsStarted) {
                mStatistics.time(
                    mLiveStatisticsParamsProvider.provideFromStart(),
                    watchSeconds
                )
            }
        }
    }

    override fun bufferingStarted() {
        // ignore, live statistics use buffering(Long)
    }

    override fun bufferingFromStart(durationMillis: Long) {
        val start: Int =
            mLiveStatisticsParamsProvider.provideFromStart()
        // Watch seconds, not a byte count, go as the second argument.
        val currentBytes = mWatchingCounter.getWatchSeconds()
        // Rounds half up to whole seconds: 1499 ms gives 1 and 1500 ms gives 2.
        val timeSeconds = (durationMillis / 1000f).roundToInt()
        mStatistics.bufFromStart(start, currentBytes, timeSeconds)
    }

    override fun buffering(durationMillis: Long) {
        val start: Int =
            mLiveStatisticsParamsProvider.provideFromStart()
        val currentBytes: Int =
            mWatchingCounter.getWatchSeconds()
        val timeSeconds = (durationMillis / 1000f).roundToInt()
        mStatistics.buffering(start, currentBytes, timeSeconds)
    }

    interface LiveStatisticsParamsProvider {
        fun provideFromStart(): Int
        fun provideManifestStartTime(): Long
    }
}
