/*
 * Declares the contract for a video player. Read-only properties expose playback metrics, and
 * prepareVideo loads a source with DRM, buffering, timeout, optional peer-to-peer and DVR
 * settings. Further calls seek, change volume, subtitles, quality and bitrate caps, and release.
 * The nested types describe playback: State lists lifecycle stages, each ContentType kind carries
 * a mutable State, and ErrorCode names error areas.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.util.PlaybackPosition

interface VideoPlayer {

    val currentPosition: Long
    val duration: Long
    val bufferedPosition: Long

    val availableVideoProperties: List<VideoProperties>
    val selectedVideoProperties: VideoProperties?
    val currentState: State
    val contentType: ContentType
    val currentTimestamp: Long
    val currentWindowIndex: Int
    val bitrate: Int
    val bandwidth: Long
    val totalBufferedDuration: Long
    val resolution: VideoPlayerImpl.Resolution
    val bufferingSate: Boolean
    var volume: Float
    val availableSubtitles: List<Subtitle>
    /**
     * Takes a ContentType rather than a State, since each content type carries its own state
     * field; one argument thus holds both the kind of content and its stage.
     */
    fun setState(contentType: ContentType)

    /**
     * The two trailing parameters default to null, so callers without a peer-to-peer configuration
     * or DVR seek point can omit them; Kotlin applies these defaults to every override as well.
     */
    fun prepareVideo(
        context: Context,
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeout: Int,
        readTimeout: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration? = null,
        dvrSeekTimestamp: Long? = null
    )

    fun setUserAgent(externalUserAgent: String)
    fun setDisplay(holder: StyledPlayerView?)
    fun isBufferingActive(): Boolean
    fun seekTo(position: Long)
    fun seekTo(position: PlaybackPosition)
    fun seekToDvr(position: Long)
    fun muteVolume()
    fun restoreVolume()
    fun disableSubtitles(): Boolean
    /**
     * Accepts null as well as a Subtitle and, like disableSubtitles, returns a Boolean result.
     */
    fun enableSubtitles(subtitles: Subtitle?): Boolean
    fun selectQuality(quality: Quality): Boolean
    fun selectNextSubtitle()
    fun release()
    fun setMaxResolution(height: Int, width: Int)

    /**
     * Both capping setters take a nullable Int, so null is a valid argument here.
     */
    fun setAestheteCappingBitrate(bitrate: Int?)
    fun setForceCappingBitrate(bitrate: Int?)
    fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean)
    fun setTunnelingEnabled(isTunnelingEnabled: Boolean)

    /**
     * Every state but ERROR is a singleton object, so == compares identity. ERROR is a plain class
     * holding the exception, so two errors are equal only if they are the same instance, and a
     * when needs an is check to match it.
     */
    sealed class State {
        object NULL : State()
        object STOPPED : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object ENDED : State()

        class ERROR(val exception: Exception) : State()
    }

    /**
     * Each kind is a data class whose state defaults to State.NULL, and state takes part in
     * equals, so MAIN(STARTED) differs from MAIN(PAUSED). Because state is a var, an instance
     * shared between holders changes for all of them. copyWithState avoids that:
     * MAIN(STARTED).copyWithState(PAUSED) returns a new MAIN(PAUSED) and leaves the original at
     * STARTED.
     */
    sealed class ContentType {
        abstract var state: State

        data class NULL(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class GEO_BLOCKED(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class RESTRICTION(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class MAIN(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class ADVERT(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class VOD(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        data class DVR(
            override var state: State = State.NULL
        ) : ContentType() {
            override fun copyWithState(newState: State): ContentType = copy(state = newState)

            override fun fullCopy(): ContentType = copy()
        }

        abstract fun copyWithState(newState: State) : ContentType

        /**
         * Returns a new instance of the same kind with the same state. Sharing that State
         * reference is harmless because every State holds only vals.
         */
        abstract fun fullCopy() : ContentType
    }

    enum class ErrorCode {
        ADVERT,
        MAIN_VIDEO,
        NETWORK,
        LIVE_STREAM,
        REMOTE_CONFIG,
    }
}
