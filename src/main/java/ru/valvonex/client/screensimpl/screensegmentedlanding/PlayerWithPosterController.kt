/*
 * Plays a looping video in a TextureView with a poster image over it. The poster stays until the
 * first frame renders, and it comes back on errors. applyViews must run first so that the view,
 * context and size are known, and setUrls then stores the video once and starts playback. Every
 * playVideo call builds a new MediaPlayer, and the Surface from the texture listener is handed to
 * whatever player exists. The paused position and the last frame are kept, so a recreated view
 * shows that frame and playback resumes from there.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.widget.ImageView

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Uses a full restart of the MediaPlayer for every playback.
 */
@Deprecated("use new universal player by asmith")
class PlayerWithPosterController {
	private var mVideoView: TextureView? = null
	private var mPoster: ImageView? = null
	private var mVideoUrl: String? = null
	private var mPosterUrl: String? = null
	private var mMediaPlayer: MediaPlayer? = null
	private var mContext: Context? = null
	/**
	 * Set by applyViews and cleared by a destroy that is not paired with a recreation. The worker
	 * callback checks it before it touches the view.
	 */
	private var mIsViewReady = false
	/**
	 * Set when applyViews runs while the view is already ready, so that the next destroy, which
	 * belongs to the old view, leaves mIsViewReady set.
	 */
	private var mIsViewRecreated = false
	private var mWidth = 0
	private var mHeight = 0
	/**
	 * Playback position in milliseconds, saved by stopVideo. On prepare it is only restored when
	 * above zero, so the initial -1 and 0 both start from the beginning.
	 */
	private var mLastPosition = -1
	private var mSurface: Surface? = null
	private var mIsError = false
	private var mLastBitmap: Bitmap? = null

	fun applyViews(videoView: TextureView, poster: ImageView, width: Int, height: Int) {
		ThreadUtils.assertMainThread()
		mContext = videoView.context
		if (mLastBitmap != null) {
			poster.setImageBitmap(mLastBitmap)
		} else {
			ImageViewBindings.setImageUrl(poster, mPosterUrl)
		}
		mVideoView = videoView
		mPoster = poster

		videoView.surfaceTextureListener = mSurfaceListener

		if (mIsViewReady) {
			mIsViewRecreated = true
		}
		mIsViewReady = true
		mWidth = width
		mHeight = height

		showPoster()
	}

	/**
	 * Only the first non-blank video URL is kept, and once it is set, later calls do nothing. A
	 * blank URL leaves both fields as they are, so the call just shows the poster.
	 */
	fun setUrls(videoUrl: String?, posterUrl: String?) {
		if (mVideoUrl.isNullOrBlank()) {
			if (!videoUrl.isNullOrBlank()) {
				mVideoUrl = videoUrl
				mPosterUrl = posterUrl
			}
			playVideoOrShowPoster()
		}
	}

	private val mSurfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
		override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
			applySurface(surfaceTexture)
		}

		override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
			applySurface(surfaceTexture)
		}

		override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
			return false
		}

		override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
			if (mSurface == null) {
				applySurface(surfaceTexture)
			}
		}
	}

	private fun applySurface(texture: SurfaceTexture) {
		ThreadUtils.assertMainThread()

		val surface = Surface(texture)

		mSurface = surface
		mMediaPlayer?.setSurface(surface)
	}

	fun playVideoOrShowPoster() {
		ThreadUtils.assertMainThread()
		// Without a URL or with a size that is not positive, nothing can be scaled or played, so
		// only the poster is shown.
		if (mVideoUrl == null || mHeight <= 0 || mWidth <= 0) {
			showPoster()
		} else if (mMediaPlayer == null) {
			ThreadUtils.runOnWorker {
				val scale = mWidth.toFloat() / mHeight
				ThreadUtils.runOnUiThread {
					if (mIsViewReady) { // view may be destroyed while the worker was running
						// Example: 1920x1080 gives a scale of 1.78, so scaleX becomes 1.78. For
						// 720x1280 the scale is 0.5625, so scaleY becomes 1/0.5625 = 1.78.
						if (scale >= 1) { // need to scale up
							mVideoView!!.scaleX = scale
						} else { // need to scale down
							mVideoView!!.scaleY = 1 / scale
						}
						playVideo()
					}
				}
			}
		} else if (!mMediaPlayer!!.isPlaying) {
			playVideo()
		}
	}

	fun playVideo() {
		ThreadUtils.assertMainThread()
		if (mMediaPlayer != null) {
			stopVideo()
			mMediaPlayer!!.release()
		}

		val mediaPlayer = MediaPlayer()
		mMediaPlayer = mediaPlayer

		mVideoView!!.isEnabled = true
		mediaPlayer.setDataSource(mContext, Uri.parse(mVideoUrl))
		mediaPlayer.isLooping = true
		mediaPlayer.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
			var isTest = true
			if (mp === mediaPlayer) {
				ThreadUtils.assertMainThread()
				// These codes count as recoverable: the poster is shown and playback restarts. Any
				// other code sets mIsError and returns false, which makes MediaPlayer call the
				// completion listener, where mIsError blocks the restart.
				if (what == ERROR_INVALID_OPERATION || extra == ERROR_INVALID_OPERATION || extra == ERROR_NO_DEVICE) {
					// recoverable error: restart playback
					showPoster()
					playVideoOrShowPoster()
				} else {
					mIsError = true
					Assert.nonFatal("Can not play welcome screen video! error code: $what, $extra")
					showPoster()
					isTest = false
				}
			}
			isTest
		}
		if (mSurface != null) {
			mediaPlayer.setSurface(mSurface)
		}
		mediaPlayer.setOnInfoListener { mp: MediaPlayer?, what: Int, extra: Int ->
			val isTest = what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
			if (mp === mediaPlayer && isTest) {
				ThreadUtils.assertMainThread()
				ViewUtils.fadeOut(mPoster, ANIMATION_DURATION)
				ViewUtils.showView(mVideoView)
			}
			isTest
		}
		// On completion the saved position is zeroed and a new player is built, so playback starts
		// again from the beginning, unless an error was recorded.
		mediaPlayer.setOnCompletionListener { mp: MediaPlayer? ->
			if (mp === mediaPlayer && mp!!.isLooping && !mIsError) {
				mLastPosition = 0
				playVideo()
			}
		}
		mediaPlayer.setOnPreparedListener { mp: MediaPlayer? ->
			if (mp === mediaPlayer) {
				ViewUtils.showView(mVideoView)
				if (!mediaPlayer.isPlaying) {
					if (mLastPosition > 0) {
						mediaPlayer.seekTo(mLastPosition)
					}
					mediaPlayer.start()
				}
			}
		}
		// If prepareAsync throws IllegalStateException, the error is recorded and the poster is
		// shown.
		try {
			mediaPlayer.prepareAsync()
		} catch (e: IllegalStateException) {
			mIsError = true
			showPoster()
		}
	}

	fun stopVideo() {
		ThreadUtils.assertMainThread()
		val mediaPlayer = mMediaPlayer
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying) {
				mediaPlayer.pause()
				// The position and frame are only saved while the player is playing, so stopping a
				// paused or preparing player keeps the older values.
				mLastPosition = mediaPlayer.currentPosition
				mLastBitmap = mVideoView?.bitmap
			}
			mediaPlayer.reset()
			mediaPlayer.setOnErrorListener(null)
			mediaPlayer.setOnInfoListener(null)
			mediaPlayer.setOnPreparedListener(null)
		}
	}

	fun destroy() {
		ThreadUtils.assertMainThread()
		// After a recreation this destroy belongs to the old view, so the ready flag stays set for
		// the new one. The player is released either way.
		if (mIsViewRecreated) {
			mIsViewRecreated = false
		} else {
			mIsViewReady = false
		}
		mMediaPlayer?.setSurface(null)
		mSurface = null

		mMediaPlayer?.release()
		mMediaPlayer = null
	}

	fun showPoster() {
		ThreadUtils.assertMainThread()
		ViewUtils.hideView(mVideoView)
		ViewUtils.fadeIn(mPoster, ANIMATION_DURATION)
	}

	companion object {
		private const val ANIMATION_DURATION = 250L
		private const val ERROR_INVALID_OPERATION = -38
		private const val ERROR_NO_DEVICE = -19
	}
}
