/*
 * Declares only signatures, so each implementation decides the actual behavior. The host passes a
 * PlayerDataSource to start, reads playback state through the properties, and receives events
 * through the listeners it registers with the setter methods. Nullability in the signatures marks
 * which values may be absent.
 */
package ru.welsavia.channelone.tv1player.player

import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Date
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.VideoPlayer.ContentType
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnBufferingChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnDurationChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnErrorListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnMetadataChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnQualityChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnSubtitlesAvailableListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnSubtitlesChangeListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnVolumeChangedListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.State
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.VolumeState
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

/**
 * The channel player as its host drives it (ValvoroTVPlayer is the one): what it plays and how
 * far, quality, subtitles and volume, playback control, and the listeners of its events.
 */
interface ValvoroTvPlayerApi {
    val bitrate: Int
    val contentType: ContentType
    val currentBandwidth: Long
    val currentPlaybackPosition: Long
    /**
     * Unlike the numeric position and duration, this is nullable, so callers must handle a missing
     * date.
     */
    val currentTime: Date?
    val currentWindowIndex: Int
    val duration: Long
    val fullScreenState: Boolean
    val playingVideoFormat: String
    val quality: Quality
    val seekState: Boolean
    val state: State
    val summaryWatchTime: Int
    val timeFromStartWatching: Int
    val title: String
    val videoId: Int
    val volumeState: VolumeState

    /**
     * The timestamp is in milliseconds, the same unit as broadcastTimestampMs in
     * AdPlayer.windupPreloadMidRoll.
     */
    fun checkTimestampAndStartMidRollIfNeed(broadcastTimestampMs: Long, isUsingAdInjections: Boolean)

    /**
     * Both subtitle calls return a Boolean result. enableSubtitles also accepts null, and what a
     * null subtitle means is up to the implementation.
     */
    fun disableSubtitles(): Boolean

    fun enableSubtitles(subtitles: Subtitle?): Boolean

    fun pause()

    fun resume()

    fun seekTo(pos: Long)

    fun stop()

    fun showMainVideo(autoPlayback: Boolean, needNewPlayerInstance: Boolean)

    /**
     * Takes a nullable Quality and returns a Boolean, so callers should check the result rather
     * than assume the change took effect.
     */
    fun setQuality(quality: Quality?): Boolean

    fun setVolumeEnabled(enabled: Boolean)

    fun setDisplay(surfaceHolder: StyledPlayerView)

    fun setBufferingPlayerListener(bufferingPlayerListener: BufferingPlayerListener)

    fun setCallbacksListener(listener: PlayerCallbacks)

    fun setToolbarListener(listener: ValvoroPlayerToolbarListener)

    fun setOnBufferingChangedListener(listener: OnBufferingChangedListener)

    fun setOnCaptionsChangeListener(listener: OnSubtitlesChangeListener)

    fun setOnDurationChangeListener(listener: OnDurationChangeListener)

    fun setOnErrorListener(listener: OnErrorListener)

    /**
     * This setter, setOnQualityChangeListener and setOnSubtitlesAvailableListener accept null. The
     * other listener setters take only a non-null listener.
     */
    fun setOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?)

    fun setOnMetadataChangeListener(listener: OnMetadataChangeListener)

    fun setOnQualityChangeListener(listener: OnQualityChangeListener?)

    fun setOnStateChangedListener(listener: OnStateChangedListener)

    fun setOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?)

    fun setOnVolumeChangedListener(listener: OnVolumeChangedListener)

    /**
     * Only the statistics tracker and the EPG provider may be null. The data source and the hidden
     * flag are always required.
     */
    fun start(
        playerDataSource: PlayerDataSource,
        isPlayerHidden: Boolean,
        valvoroStatisticTracker: ValvoroStatisticTracker?,
        epgProvider: EpgProvider?
    )

    fun setAdEventsListener(adEventsListener: AdEventsListener)

    fun onVideoResolutionChangedListener(listener: VideoPlayer.OnVideoResolutionChangedListener)

    /**
     * This volume is a Float level, separate from the ENABLED or MUTED volumeState that
     * setVolumeEnabled deals with.
     */
    fun getVolume(): Float

    fun setVolume(volume: Float)
}
