/*
 * Plays a trailer through ExoPlayer from an LRU disk cache and skips its first and last
 * TRAILER_CLIP_DURATION ms. playVideoURI builds the player on demand and prepares the whole file
 * once to learn its duration. When the player first reaches READY, it swaps in a clipped source,
 * seeks and starts playback, then reports to OnProgressGrowUpListener each time playback really
 * runs. The player, surface, URI and cache are shared state that every public method touches on
 * the main thread, and destroy releases them all. currentPlayingMs converts a clipped position
 * back to a position in the full file.
 */
package ru.valvonex.client.screensimpl.content

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

class TrailerVideoController(private val mContext: Context, private val mCacheProvider: VideoCacheProvider) {
    private var mExoPlayer: SimpleExoPlayer? = null
    private var mOnVideoSizeChangedListener: VideoListener? = null
    /**
     * Told false when a player is created and true once the clipped video is ready and actually
     * playing.
     */
    private var mGrowUpListener: OnProgressGrowUpListener? = null
    private var mCache: Cache? = null
    private var mVideoUri: Uri? = null
    /**
     * Start position in ms within the clipped source, applied after the clipped source is
     * prepared; 0 means no seek.
     */
    private var mSeekTo: Long = 0
    private var mSurface: Surface? = null

    fun setGrowUpListener(growUpListener: OnProgressGrowUpListener) {
        mGrowUpListener = growUpListener
    }

    @SuppressLint("Recycle")
    fun applySurface(surfaceTexture: SurfaceTexture?) {
        ThreadUtils.assertMainThread()
        // The new surface is given to the player before the old one is released, so the player
        // never renders into a released surface; a null texture detaches the video output.
        val oldSurface = mSurface
        mSurface = if (surfaceTexture != null) Surface(surfaceTexture) else null
        if (mExoPlayer != null) {
            mExoPlayer!!.setVideoSurface(mSurface)
        }
        oldSurface?.release()
    }

    @SuppressLint("DefaultLocale")
    fun playVideoURI(videoUri: Uri?, contentFormat: String?, contentId: Int, langShortName: String?, seekTo: Long, isMute: Boolean) {
        ThreadUtils.assertMainThread()
        // A non-null URI means a trailer is already loaded, so later calls are ignored until
        // destroy clears mVideoUri.
        if (mVideoUri != null) return
        if (mExoPlayer != null) {
            Assert.assertNotNull(mExoPlayer)
            mExoPlayer!!.stop()
            mExoPlayer!!.stop(true)
        } else run {
            Assert.assertNull(mExoPlayer)
            if (mExoPlayer == null) {
                createPlayer()
            }
        }
        Assert.assertNotNull(mExoPlayer)
        Assert.assertNotNull(videoUri)
        if (mSurface != null && mExoPlayer != null) {
            mExoPlayer!!.setVideoSurface(mSurface)
        }
        setMuted(isMute)
        mVideoUri = videoUri
        mSeekTo = seekTo
        val cacheKey: String
        // A valid id and format give a stable key: id 42, format "MP4" and language "ru" make
        // "42mp4ru", so the same trailer maps to the same cache entry whatever its URL. Otherwise
        // the URI string is the key.
        cacheKey = if (contentId > 0 && contentFormat != null) {
            contentId.toString() + contentFormat.toLowerCase() + if (langShortName != null) langShortName else ""
        } else {
            videoUri.toString()
        }
        // create a media source
        val userAgent = Util.getUserAgent(mContext, "MovieAndroid")
        val dsf = DefaultDataSourceFactory(mContext, userAgent)

        // The cache is borrowed under a key built from this object's hashCode, and destroy returns
        // it under the same key.
        mCache = mCacheProvider.getLRUCache(cacheUsageKey)
        val cache = mCache
        // Without a cache, no source is prepared, and the player stays created but idle.
        if (cache != null) {
            val cacheDataSourceFactory = CacheDataSourceFactory(
                    cache,
                    dsf,
                    FileDataSource.Factory(),
                    CacheDataSinkFactory(cache, CACHE_MAX_SIZE),
                    0,
                    null
            )
            val source = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .setCustomCacheKey(cacheKey)
                    .createMediaSource(mVideoUri)

            // The unclipped source is prepared only to learn its duration, so it must not start
            // playing yet.
            mExoPlayer?.playWhenReady = false
            mExoPlayer?.addListener(object : Player.EventListener {

                // This listener removes itself at the first READY, so the clipped source is built
                // and prepared only once.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (mExoPlayer != null && playbackState == Player.STATE_READY) {
                        mExoPlayer!!.removeListener(this)
                        val contentLengthMs = mExoPlayer!!.duration
                        // the first TRAILER_CLIP_DURATION ms of the video are skipped
                        val video = ClippingMediaSource(source, TRAILER_CLIP_DURATION * 1000L, 1000L * (contentLengthMs - TRAILER_CLIP_DURATION))
                        mExoPlayer!!.prepare(video)


                        Assert.assertNotNull(mExoPlayer)
                        if (mSeekTo != 0L) {
                            mExoPlayer?.seekTo(mSeekTo)
                        }
                        // now add watcher for progress first start
                        Assert.assertNotNull(mExoPlayer)
                        if (mExoPlayer != null && mVideoUri != null) {
                            // This listener is never removed, so it reports true again each time
                            // playback resumes while ready and not suppressed.
                            mExoPlayer!!.addListener(object : Player.EventListener {
                                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                    if (mExoPlayer != null && playbackState == Player.STATE_READY && playWhenReady && mExoPlayer!!.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                                        if (mGrowUpListener != null) mGrowUpListener!!.onProgressGrowUp(true)
                                    }
                                }
                            })
                            mExoPlayer!!.playWhenReady = true
                        }
                    }
                }
            })

            mExoPlayer?.prepare(source)
        }
    }

    private val cacheUsageKey: String
        get() = "TrailerVideoController LRU " + hashCode()

    /**
     * The player loops the clip, picks up a size listener registered before it existed, and resets
     * the progress listener to false.
     */
    private fun createPlayer() {
        val renderersFactory = DefaultRenderersFactory(mContext)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()
        val adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory(
                ADAPTIVE_EVALUATOR_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                ADAPTIVE_EVALUATOR_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                ADAPTIVE_EVALUATOR_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                ADAPTIVE_EVALUATOR_BANDWIDTH_FRACTION,
                ADAPTIVE_EVALUATOR_BUFFERED_FRACTION, ADAPTIVE_EVALUATOR_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS, Clock.DEFAULT
        )
        val trackSelector = DefaultTrackSelector(mContext, adaptiveTrackSelectionFactory)
        val loadControl = DefaultLoadControl()
        // SimpleExoPlayer creation
        mExoPlayer = SimpleExoPlayer.Builder(mContext, renderersFactory)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .setLoadControl(loadControl)
                .build()
        mExoPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
        if (mOnVideoSizeChangedListener != null && mExoPlayer != null) {
            mExoPlayer!!.addVideoListener(mOnVideoSizeChangedListener!!)
        }
        // Only a listener set before playVideoURI runs is reset here.
        if (mGrowUpListener != null) {
            mGrowUpListener!!.onProgressGrowUp(false)
        }
    }

    fun setMuted(isMute: Boolean) {
        ThreadUtils.assertMainThread()
        if (isMute) {
            if (mExoPlayer != null) mExoPlayer!!.setVolume(0f)
        } else {
            if (mExoPlayer != null) mExoPlayer!!.setVolume(1f)
        }
    }

    /**
     * A later playVideoURI builds a fresh player because mVideoUri is cleared here; the cache is
     * returned only if one was borrowed.
     */
    fun destroy() {
        ThreadUtils.assertMainThread()
        if (mExoPlayer != null) {
            mExoPlayer!!.release()
            mExoPlayer = null
            mVideoUri = null
        }
        mSurface?.release()
        mSurface = null
        if (mCache != null) {
            mCacheProvider.releaseLRUCache(cacheUsageKey)
            mCache = null
        }
    }

    /**
     * The listener is attached at once when a player exists; otherwise createPlayer attaches it
     * later.
     */
    fun setOnVideoSizeChangedListener(listener: VideoListener?) {
        ThreadUtils.assertMainThread()
        mOnVideoSizeChangedListener = listener
        if (mOnVideoSizeChangedListener != null && mExoPlayer != null) {
            mExoPlayer!!.addVideoListener(mOnVideoSizeChangedListener!!)
        }
    }

    /**
     * Reports 0 when no player exists; otherwise it is the position inside the clipped source.
     */
    val currentPosition: Long
        get() = if (mExoPlayer != null) mExoPlayer!!.currentPosition else 0

    /**
     * Adds back the skipped lead-in: a clipped position of 3000 ms maps to 18000 ms in the full
     * file.
     */
    val currentPlayingMs: Long
        get() = currentPosition + TRAILER_CLIP_DURATION

    fun play() {
        if (mExoPlayer != null) mExoPlayer!!.playWhenReady = true
    }

    fun pause() {
        if (mExoPlayer != null) mExoPlayer!!.playWhenReady = false
    }

    companion object {
        /**
         * Length in ms cut from both the start and the end of the trailer, and the offset added by
         * currentPlayingMs.
         */
        private const val TRAILER_CLIP_DURATION = 15000L
        /**
         * 200 MiB, or 209715200 bytes, passed to CacheDataSinkFactory as its fragment size.
         */
        private const val CACHE_MAX_SIZE = (200 * 1024 * 1024).toLong()
        /**
         * These tuning values are passed by position to AdaptiveTrackSelection.Factory in
         * createPlayer.
         */
        private const val ADAPTIVE_EVALUATOR_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 10000
        private const val ADAPTIVE_EVALUATOR_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 25000
        private const val ADAPTIVE_EVALUATOR_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000
        private const val ADAPTIVE_EVALUATOR_BANDWIDTH_FRACTION = 0.7f
        private const val ADAPTIVE_EVALUATOR_BUFFERED_FRACTION = 0.75f
        private const val ADAPTIVE_EVALUATOR_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS: Long = 2000
    }
}
