/*
 * Plays a looping onboarding video in a TextureView and falls back to a static poster image when
 * playback fails. applyViews must run first: it stores the views and context and installs the
 * surface listener, which wraps the texture in a Surface for the current or a later player.
 * showVideo sizes the container and calls playOrShowPoster, which builds and prepares a new
 * MediaPlayer; once the player is prepared, the poster hides and playback seeks to the segment for
 * the speed state. seekVideo moves between segments afterwards, and onError either retries
 * playback or shows the poster. Most methods assert that they run on the main thread.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate

import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import java.io.IOException

import ru.valvonex.screenonboardingupdate.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerWithPosterController {
    lateinit var mVideoView: TextureView
    lateinit var mPoster: ImageView
    lateinit var mVideoViewContainer: View
    lateinit var mVideoUri: Uri
    @JvmField var mMediaPlayer: MediaPlayer? = null
    /**
     * Set by showPoster and cleared when a prepared player hides the poster; while it is true,
     * seekVideo only swaps the poster image.
     */
    @JvmField var mIsPosterShowing: Boolean = false
    /**
     * Last speed state given to seekVideo; onError retries and VideoContainerMeasuredListener
     * reuse it.
     */
    @Volatile
    @JvmField var mLastSpeedState: Int = 0
    lateinit var mContext: Context

    /**
     * Position in ms that stopVideo saved from a playing player; -1 means none.
     */
    private var mLastPosition = -1L
    /**
     * Surface for the current texture, kept so that a player created later can attach to it.
     */
    private var mSurface: Surface? = null

    private val mSurfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            applySurface(texture)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            applySurface(texture)
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            if (mSurface == null) {
                applySurface(texture)
            }
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            return false
        }
    }

    @Throws(IOException::class)
    private fun playVideo(speedState: Int) {
        ThreadUtils.assertMainThread()
        // The old player is stopped, which saves its position for the new player's seek, and
        // released before the new one is created.
        if (mMediaPlayer != null) {
            stopVideo()
            mMediaPlayer!!.release()
        }
        val mediaPlayer = MediaPlayer()
        mMediaPlayer = mediaPlayer
        mediaPlayer.setDataSource(mContext, mVideoUri)
        mediaPlayer.isLooping = true
        // Errors from a stale player count as handled without calling onError; for the current
        // player, onError decides.
        mediaPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { player, what, extra ->
            player != mediaPlayer || onError(what, extra)
        })
        // If no texture is available yet, applySurface attaches the surface later.
        if (mSurface != null) {
            mediaPlayer.setSurface(mSurface)
        }
        mediaPlayer.setOnInfoListener { _, what, _ -> what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START }
        // Only the current player hides the poster, and it starts and seeks only if it is not
        // already playing.
        mediaPlayer.setOnPreparedListener { player ->
            if (player == mediaPlayer) {
                hidePoster()
                if (!player.isPlaying) {
                    player.start()
                    seekToState(speedState, player)
                }
            }
        }
        // Exceptions from setDataSource or prepare propagate to playOrShowPoster, which shows the
        // poster instead.
        mediaPlayer.prepare()
    }

    private fun showPoster(speedState: Int) {
        ThreadUtils.assertMainThread()
        mIsPosterShowing = true
        setPosterImage(speedState)
        ViewUtils.hideView(mVideoView)
        ViewUtils.showView(mPoster)
        ViewUtils.fadeIn(mPoster, 250)
    }

    /**
     * Leaves the player reset but not released, and clears its listeners so that it sends no
     * further callbacks here.
     */
    fun stopVideo() {
        ThreadUtils.assertMainThread()
        val mediaPlayer = mMediaPlayer
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) {
                mLastPosition = mediaPlayer.currentPosition.toLong()
            }
            mediaPlayer.pause()
            mediaPlayer.reset()
            mediaPlayer.setOnErrorListener(null)
            mediaPlayer.setOnInfoListener(null)
            mediaPlayer.setOnPreparedListener(null)
        }
    }

    private fun seekToState(speedState: Int, mediaPlayer: MediaPlayer) {
        ThreadUtils.assertMainThread()
        // Seeking happens only while playing, so callers start the player first. Any state other
        // than 0 or 1 maps to 30000 ms.
        if (mediaPlayer.isPlaying) {
            // start position of the video segment for each speed state, in ms
            val position = when (speedState) {
                0 -> 0
                1 -> 17000
                else -> 30000
            }
            // Example: stopped at 22000 ms, state 1 (17000) resumes at 22000 and clears the saved
            // value; state 2 (30000) ignores it and keeps it.
            if (mLastPosition > position) {
                mediaPlayer.seekTo(mLastPosition.toInt())
                mLastPosition = -1
            } else {
                mediaPlayer.seekTo(position)
            }
        }
    }

    private fun setPosterImage(speedState: Int) {
        ThreadUtils.assertMainThread()
        // States outside 0 to 2 leave the current image unchanged.
        when (speedState) {
            0 -> mPoster.setImageResource(R.drawable.on_boarding_poster_1)
            1 -> mPoster.setImageResource(R.drawable.on_boarding_poster_2)
            2 -> mPoster.setImageResource(R.drawable.on_boarding_poster_3)
        }
    }

    @JvmName("playOrShowPoster")
    internal fun playOrShowPoster(speedState: Int) {
        // Any Throwable, not only IOException, shows the poster for this state and is reported
        // through Assert.fail.
        try {
            playVideo(speedState)
        } catch (e: Throwable) {
            showPoster(speedState)
            Assert.fail(e)
        }
    }

    fun seekVideo(speedState: Int) {
        ThreadUtils.assertMainThread()
        mLastSpeedState = speedState
        val mediaPlayer = mMediaPlayer
        // With no player or with the poster showing, only the poster image follows the state.
        if (mediaPlayer != null && !mIsPosterShowing) {
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
            seekToState(speedState, mediaPlayer)
        } else {
            setPosterImage(speedState)
        }
    }

    private fun onError(what: Int, extra: Int): Boolean {
        ThreadUtils.assertMainThread()
        // Codes -38 and -19 rebuild the player with the last speed state and count as handled; any
        // other code is reported as non-fatal, shows the poster and returns false.
        if (what == -38 || extra == -38 || extra == -19) {
            playOrShowPoster(mLastSpeedState)
            return true
        } else {
            val message = "Can not play on boarding update screen video! error code: $what, $extra"
            Assert.nonFatal(message)
            showPoster(mLastSpeedState)
            return false
        }
    }

    private fun hidePoster() {
        ThreadUtils.assertMainThread()
        mIsPosterShowing = false
        ViewUtils.fadeOut(mPoster, 250)
        ViewUtils.hideView(mPoster)
        ViewUtils.showView(mVideoView)
    }

    @JvmName("showVideo")
    internal fun showVideo(context: Context, containerWidth: Int, containerHeight: Int, speedState: Int) {
        ThreadUtils.assertMainThread()
        // The URI comes from a string resource formatted with the package name and the raw video's
        // id.
        mVideoUri = Uri.parse(
            context.resources.getString(
                R.string.on_boarding_update_screen_raw_resource,
                context.packageName,
                R.raw.on_boarding_update_video
            )
        )
        // Only the width is set, from the video size that DeviceUtils fits to the measured
        // container; the params must be LinearLayout params or the cast throws.
        val params = mVideoViewContainer.layoutParams as LinearLayout.LayoutParams
        val containerSize = Point(containerWidth, containerHeight)
        params.width = DeviceUtils.getVideoViewSize(context, mVideoUri, containerSize).x
        mVideoViewContainer.layoutParams = params
        mVideoView.isEnabled = true
        playOrShowPoster(speedState)
    }

    /**
     * Takes the screen's views: the video's texture view, its container (sized by showVideo) and
     * the poster over it. The texture's surface reaches the player once it is available.
     */
    fun applyViews(videoView: TextureView, videoViewContainer: View, poster: ImageView) {
        ThreadUtils.assertMainThread()
        mContext = videoView.context
        mVideoView = videoView
        mVideoViewContainer = videoViewContainer
        mPoster = poster
        videoView.surfaceTextureListener = mSurfaceListener
    }

    private fun applySurface(texture: SurfaceTexture) {
        ThreadUtils.assertMainThread()
        // A new Surface wraps the texture when it becomes available or changes size; a frame
        // update only applies one when none is set yet.
        val surface = Surface(texture)
        val previous = mSurface
        mSurface = surface
        val mediaPlayer = mMediaPlayer
        // The player moves to the new surface before the previous surface is released.
        mediaPlayer?.setSurface(surface)
        previous?.release()
    }

    companion object
}
