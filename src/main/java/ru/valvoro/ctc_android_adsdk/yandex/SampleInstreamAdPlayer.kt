/*
 * Adapts one ExoPlayer to the Yandex InstreamAdPlayer contract: the SDK calls prepareAd, then
 * playAd, pauseAd and resumeAd, and ends with stopAd, skipAd or releaseAd, while the ExoPlayer
 * listener turns playback changes into SDK callbacks about currentAd. The adPrepared and adStarted
 * flags are reset for each prepared creative, so onAdPrepared and onAdStarted each fire once per
 * creative. Callbacks reach the SDK only after setInstreamAdPlayerListener, and release frees the
 * player for good.
 */
package ru.valvoro.ctc_android_adsdk.yandex

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError
import com.yandex.mobile.ads.video.playback.model.VideoAd

/**
 * Plays the Yandex creatives on its own ExoPlayer inside the given view and reports the playback to
 * the SDK. currentAd is the creative last handed to prepareAd.
 */
class SampleInstreamAdPlayer(private val exoPlayerView: PlayerView) : InstreamAdPlayer {

    private val adPlayer: ExoPlayer = ExoPlayer.Builder(exoPlayerView.context).build()
    private val mediaSourceCreator = MediaSourceCreator(exoPlayerView.context)
    private var adPlayerListener: InstreamAdPlayerListener? = null
    private var adPrepared = false
    private var adStarted = false

    var currentAd: VideoAd? = null
        private set

    init {
        exoPlayerView.player = adPlayer
        adPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Player events that come before any prepareAd are dropped.
                val ad = currentAd ?: return
                when (playbackState) {
                    // READY comes back after every rebuffer, so the flag keeps onAdPrepared to the
                    // first one.
                    Player.STATE_READY -> if (!adPrepared) {
                        adPrepared = true
                        adPlayerListener?.onAdPrepared(ad)
                    }
                    Player.STATE_ENDED -> adPlayerListener?.onAdCompleted(ad)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val ad = currentAd ?: return
                when {
                    // The first switch to playing reports a start, later ones a resume; stopping
                    // while READY is a pause, whereas stopping because of buffering or the end
                    // reports nothing.
                    isPlaying && !adStarted -> {
                        adStarted = true
                        adPlayerListener?.onAdStarted(ad)
                    }
                    isPlaying -> adPlayerListener?.onAdResumed(ad)
                    adPlayer.playbackState == Player.STATE_READY -> adPlayerListener?.onAdPaused(ad)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                val ad = currentAd ?: return
                adPlayerListener?.onError(ad, InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error))
            }
        })
    }

    override fun prepareAd(videoAd: VideoAd) {
        currentAd = videoAd
        adPrepared = false
        adStarted = false
        // Preparing must not start playback; it waits until playAd sets playWhenReady.
        adPlayer.playWhenReady = false
        adPlayer.setMediaSource(mediaSourceCreator.createMediaSource(videoAd.mediaFile.url))
        adPlayer.prepare()
    }

    override fun playAd(videoAd: VideoAd) {
        // Starting and resuming differ only in which callback the listener picks, based on
        // adStarted.
        adPlayer.playWhenReady = true
    }

    override fun pauseAd(videoAd: VideoAd) {
        adPlayer.playWhenReady = false
    }

    override fun resumeAd(videoAd: VideoAd) {
        adPlayer.playWhenReady = true
    }

    override fun stopAd(videoAd: VideoAd) {
        adPlayer.stop()
        adPlayerListener?.onAdStopped(videoAd)
    }

    override fun skipAd(videoAd: VideoAd) {
        adPlayer.stop()
        adPlayerListener?.onAdSkipped(videoAd)
    }

    override fun releaseAd(videoAd: VideoAd) {
        adPlayer.stop()
        // Sends no callback; the player stays usable for the next prepareAd.
        adPlayer.clearMediaItems()
    }

    override fun setVolume(videoAd: VideoAd, volume: Float) {
        adPlayer.volume = volume
    }

    override fun getVolume(videoAd: VideoAd): Float = adPlayer.volume

    /**
     * ExoPlayer reports a negative unset duration until the media is known, which is shown as 0.
     */
    override fun getAdDuration(videoAd: VideoAd): Long = adPlayer.duration.coerceAtLeast(0)

    override fun getAdPosition(videoAd: VideoAd): Long = adPlayer.currentPosition

    override fun isPlayingAd(videoAd: VideoAd): Boolean = adPlayer.isPlaying

    override fun setInstreamAdPlayerListener(listener: InstreamAdPlayerListener?) {
        adPlayerListener = listener
    }

    fun release() {
        // Detaches the view before the player is freed; the object cannot be used again
        // afterwards.
        exoPlayerView.player = null
        adPlayer.release()
    }
}
