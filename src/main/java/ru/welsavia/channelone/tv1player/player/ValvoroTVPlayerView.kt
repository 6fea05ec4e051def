package ru.welsavia.channelone.tv1player.player

import com.google.android.exoplayer2.ui.StyledPlayerView

import java.util.Date

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.player.model.VolumeState
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

/**
 * Playback contract driven through start, which takes the data source plus an optional tracker and
 * EPG provider. setQuality and enableSubtitles accept null, and their Boolean results report
 * whether the change was applied. duration covers the advert while one plays, getSeekState is
 * false during an advert or after an error, and getCurrentTime may return null.
 */
interface ValvoroTVPlayerView {
    /**
     *
     *
     * Main method to start playback content
     *
     * @param dataSource   data source
     * @param isPlayerHidden `true` if the player is hidden
     * @param statisticTracker opt. for tracker
     * @param epgProvider      opt
     */
    fun start(
        dataSource:PlayerDataSource,
        isPlayerHidden: Boolean,
        statisticTracker: ValvoroStatisticTracker?,
        epgProvider: EpgProvider?
    )

    /**
     * Set the view onto which to render the video.
     *
     * @param surface The view to set.
     */
    fun setDisplay(surface: StyledPlayerView)

    /**
     * Resume a paused content.
     */
    fun resume()

    /**
     * Pause.
     */
    fun pause()

    /**
     * Seeks to a position.
     *
     * @param positionMs The seek position.
     */
    fun seekTo(positionMs: Long)

    /**
     * Stop playback.
     */
    fun stop()

    /**
     * Return `true` if player has start stream. Returned `false` when player start advert or error occurred
     *
     * @return `true` stream or `true` if advert is end, else `false`
     */
    fun getSeekState(): Boolean

    /**
     * @return [VolumeState] current volume state
     */
    fun getVolumeState(): VolumeState

    /**
     * Current volume.
     */
    var volume: Float

    /**
     *
     *
     * Returns the duration of the current content.
     *
     * @return duration of content or ad in current moment
     */
    val duration: Long

    /**
     * Returns the playback position in the current window.
     *
     * @return The position of the current window.
     */
    fun getCurrentPlaybackPosition(): Long

    /**
     * @return current period type in player.
     */
    fun getContentType(): VideoPlayer.ContentType

    /**
     * @return current play state in player.
     */
    fun getState(): VideoPlayer.State

    /**
     * Returns the current time, or `null` if it is not known
     *
     * @return current time
     */
    fun getCurrentTime(): Date?

    /**
     * Returns title of current program
     * @return title of current program
     */
    fun getTitle(): String

    /**
     * Returns true if state of player is `fullscreen`, else false.
     *
     * @return true if state of player is `fullscreen`
     */
    fun getFullScreenState(): Boolean

    /**
     * Returns current quality.
     */
    fun getQuality(): Quality

    /**
     * Sets current quality.
     * @return `true` if quality has set, `false` otherwise.
     */
    fun setQuality(quality: Quality?): Boolean

    /**
     * Returns current window index.
     * @return currentWindowIndex
     */
    fun getCurrentWindowIndex(): Int

    /**
     * Enable subtitles in player.
     * @param subtitles to enable.
     * @return `true` if subtitle has set, `false` otherwise.
     */
    fun enableSubtitles(subtitles: Subtitle?): Boolean

    /**
     * Disable current subtitles in player.
     * @return `true` if subtitle has disabled, `false` otherwise.
     */
    fun disableSubtitles(): Boolean

    /**
     * Switch on/off the audio
     * @param enable `true` to enable the audio
     */
    fun setVolumeEnabled(enable: Boolean)
}
