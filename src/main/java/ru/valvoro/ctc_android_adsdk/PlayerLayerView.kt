/*
 * Wraps an ExoPlayer in a FrameLayout that inflates a StyledPlayerView, and turns player callbacks
 * and periodic polling into PlayerState and time reports on a PlayerLayerViewDelegate. prepareUrl
 * or prepareCacheUrl builds the player, registers this view as its listener, starts a 100 ms
 * main-thread polling loop, then sets a progressive source read from the network or through the
 * preloading service's cache. Each tick reports position and duration, feeds the position to the
 * TrackAction handlers and derives state from whether the position advanced. Seeks issued before
 * the player is ready are held until the READY callback, and only releasePlayer cancels the loop.
 */
package ru.valvoro.ctc_android_adsdk

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize

import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvoro.ctc_android_adsdk.cache.VideoPreLoadingService
import ru.valvoro.ctc_android_adsdk.view.TrackAction

/**
 * Most Player.Listener callbacks here are empty; state comes from onPlayerStateChanged,
 * onPlayerError, onLoadingChanged and the polling loop.
 */
@Deprecated(message = "PlayerLayerView is deprecated")
class PlayerLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    /**
     * Set to NotSetURL in init and afterwards changed only through setState, which compares
     * against it.
     */
    private var state: PlayerState;
    private val playerViewV: StyledPlayerView
    /**
     * Null until a prepare call, so play and pause before that only change isPlaying.
     */
    private var player: ExoPlayer? = null
    /**
     * Content position in milliseconds from the previous poll; updateStatus compares against it to
     * tell progress from a stall.
     */
    var lastContentPosition: Long = 0
    private var nextMedia: MediaSource? = null;
    var listener: PlayerLayerViewDelegate? = null;
    var isPlaying: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                listener?.playerIsPlaying(this, value)
            }
        }
    /**
     * Pending seek target in milliseconds, meaningful only while shouldSeekComplete is non-null.
     */
    private var shouldSeekTo: Double = 0.0;
    /**
     * Non-null means a seek is waiting for STATE_READY; a second early seek overwrites both
     * fields, so the first callback never runs.
     */
    private var shouldSeekComplete: (() -> Unit)? = null
    /**
     * Lets moviePlayDidEnd report once per end; updateStatus clears it whenever the player is not
     * ENDED.
     */
    private var playDidEnd: Boolean = false;
    private var timerJob: Job? = null

    init {
        // Inflates with attachToRoot true, which must happen before findViewById can find
        // playerViewV.
        LayoutInflater.from(context).inflate(R.layout.view_player_layer_v, this, true)
        playerViewV = findViewById(R.id.playerViewV)
        isFocusable = false
        state = PlayerState.NotSetURL
    }

    var pointsHandlers: ArrayList<TrackAction> = ArrayList()

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading or a paused player is treated as not playing, and the isPlaying setter notifies
        // only when the value actually flips.
        isPlaying = !isLoading && player?.playWhenReady == true
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * setState already notifies when the state changes. This explicit call reaches the listener
     * only when the state was already Error, so each error is reported once.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (state == PlayerState.Error) listener?.playerStateDidChanged(this, PlayerState.Error)
        setState(PlayerState.Error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // STATE_IDLE matches no branch and leaves the state as it is.
        when (playbackState) {
            Player.STATE_BUFFERING -> setState(PlayerState.Buffering)
            Player.STATE_READY -> {
                setState(PlayerState.ReadyToPlay)
                // The pending callback is cleared before seek runs so a later READY does not
                // repeat it; since the player is READY here, seek applies the stored position at
                // once.
                shouldSeekComplete?.let { onComplete ->
                    shouldSeekComplete = null
                    seek(shouldSeekTo, onComplete)
                }
            }
            Player.STATE_ENDED -> setState(PlayerState.PlayedToTheEnd)
        }
    }

    /**
     * Called by updateStatus on every tick while the player is ENDED; only the first call after an
     * end reports time and runs the handlers, later calls change nothing.
     */
    private fun moviePlayDidEnd() {
        if (!playDidEnd) {
            // Position and duration are passed here in milliseconds, and as 0.0 when there is no
            // player.
            listener?.playerPlayTimeDidChange(
                this,
                player?.contentPosition?.toDouble() ?: 0.0,
                player?.contentDuration?.toDouble() ?: 0.0
            )

            // Calls each handler's process with the duration in seconds, so 30000 ms gives 30.0;
            // pointsHandlers keeps the same entries afterwards.
            pointsHandlers.filter {
                it.process((player?.contentDuration ?: 0) / 1000.0)
            }
        }
        setState(PlayerState.PlayedToTheEnd)
        isPlaying = false
        playDidEnd = true
    }

    override fun onPlayerErrorChanged(playbackError: PlaybackException?) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Prefers extension decoders over platform ones, and with decoder fallback on, the next
     * decoder is tried if one fails to initialise.
     */
    private fun newSoftwareRenderFactory(): DefaultRenderersFactory {
        val renderFactory = DefaultRenderersFactory(context.applicationContext)
        renderFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        renderFactory.setEnableDecoderFallback(true)
        // The list order decides which decoder is tried first; every MIME type except video/avc
        // keeps the platform order.
        renderFactory.setMediaCodecSelector { mimeType, secureDecoder, tunneling ->
            var decoder = MediaCodecUtil.getDecoderInfos(mimeType, secureDecoder, tunneling)
            // H.264 decoders are tried in reverse order
            if ("video/avc" == mimeType) {
                decoder = decoder.reversed()
            }
            decoder
        }
        return renderFactory;
    }

    private fun onPlayerItemChange() {

    }

    /**
     * Each call builds a new player, binds it to playerViewV and starts a new polling loop whose
     * Job replaces timerJob.
     */
    private fun preparePlayer(
        softwareRender: Boolean, preLoadingService: VideoPreLoadingService? = null
    ): ExoPlayer {
        val playerBuilder = ExoPlayer.Builder(context)

        if (softwareRender) {
            val renderFactory = newSoftwareRenderFactory()
            playerBuilder.setRenderersFactory(renderFactory)
        }

        // With a preloading service, the builder's media source factory reads through its cache
        // data source factory; otherwise the default is kept.
        preLoadingService?.let {
            playerBuilder.setMediaSourceFactory(DefaultMediaSourceFactory(it.cacheDataSourceFactory))
        }

        val player = playerBuilder.build()

        // Registered before any media is set, so state callbacks from prepare reach this view.
        player.addListener(this)

        playerViewV.player = player
        playerViewV.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // Polls playback progress every 100 ms on the main thread
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Times go out in seconds, so 2500 ms becomes 2.5.
                listener?.playerPlayTimeDidChange(
                    this@PlayerLayerView,
                    player.contentPosition / 1000.0,
                    player.contentDuration / 1000.0
                )
                // Only handlers whose process returns true are kept, so returning false drops a
                // handler from all later ticks.
                pointsHandlers =
                    pointsHandlers.filter { it.process(player.contentPosition / 1000.0) }
                        .toCollection(
                            ArrayList()
                        )
                // End-of-play detection and the call to moviePlayDidEnd run from here on each
                // tick.
                updateStatus()
                delay(100)
            }
        }

        return player
    }

    /**
     * Reads url over the network with a user agent built from the app_name string and a bandwidth
     * meter.
     */
    fun prepareUrl(url: String, softwareRender: Boolean) {
        player = preparePlayer(softwareRender)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter
        )

        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)

        val mediaSource =
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        setNextMedia(mediaSource)

        if (nextMedia == null) {
            listener?.playerStateDidChanged(this, PlayerState.Error)
            return
        }

        player?.setMediaSource(nextMedia!!)
        player?.prepare()
    }

    /**
     * Same flow as prepareUrl, but bytes come through the preloading service's cache data source
     * factory, which is also given to preparePlayer.
     */
    fun prepareCacheUrl(
        url: String, softwareRender: Boolean, preLoadingService: VideoPreLoadingService
    ) {
        player = preparePlayer(softwareRender, preLoadingService)

        // The source checks whether to keep loading after every 512 bytes read.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(preLoadingService.cacheDataSourceFactory).also { factory->
            factory.setContinueLoadingCheckIntervalBytes(512)
        }

        val mediaSource =
            mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        setNextMedia(mediaSource)

        if (nextMedia == null) {
            listener?.playerStateDidChanged(this, PlayerState.Error)
            return
        }

        player?.setMediaSource(nextMedia!!)
        player?.prepare()
    }

    /**
     * isPlaying becomes true at once, before the player actually starts, so the listener hears
     * true even while buffering.
     */
    fun play() {
        player?.play()
        isPlaying = true
    }

    fun pause() {
        player?.pause()
        isPlaying = false
    }

    /**
     * The position is rounded and passed to seekTo as milliseconds, so 1500.6 becomes 1501.
     * onComplete runs only when the player is READY. Otherwise the position and onComplete are
     * stored and applied once the player becomes ready.
     */
    fun seek(position: Double, onComplete: () -> Unit = {}) {
        if (player?.playbackState == Player.STATE_READY) {
            player?.seekTo(position.roundToLong())
            onComplete()
        } else {
            shouldSeekTo = position;
            shouldSeekComplete = onComplete
        }
    }

    /**
     * The loop is cancelled first so it stops reading the player, and the listener is removed
     * before release so no callbacks arrive during it.
     */
    fun releasePlayer() {
        timerJob?.cancel()
        player?.removeListener(this)
        listener = null
        player?.release()
    }

    private fun setNextMedia(media: MediaSource) {
        nextMedia = media;
        onPlayerItemChange()
    }

    /**
     * Notifies only when the value differs, so the 100 ms loop can call this every tick without
     * repeating reports.
     */
    private fun setState(value: PlayerState) {
        if (state != value) {
            state = value;
            listener?.playerStateDidChanged(this, state)
        }
    }

    /**
     * Outside ENDED, 2000 ms then 2100 ms gives BufferFinished; an unchanged position gives Error
     * if the player holds an error, else Buffering, which also covers a paused player.
     */
    private fun updateStatus() {
        if (player?.playbackState != Player.STATE_ENDED) setState(
            if ((player?.contentPosition ?: 0) > lastContentPosition) {
                PlayerState.BufferFinished
            } else {
                if (player?.playerError != null) {
                    PlayerState.Error
                } else {
                    PlayerState.Buffering
                }
            }
        )
        // Stored after the comparison so the next tick compares against this one; 0 when there is
        // no player.
        lastContentPosition = player?.contentPosition ?: 0;

        if (player?.playbackState == Player.STATE_ENDED) {
            moviePlayDidEnd()
        } else {
            // Any state other than ENDED, such as after seeking back, re-arms the end report.
            playDidEnd = false
        }
    }

    /**
     * Returns milliseconds as a Double, or 0.0 before a player exists.
     */
    fun getDuration(): Double {
        return player?.contentDuration?.toDouble() ?: 0.0
    }
}
