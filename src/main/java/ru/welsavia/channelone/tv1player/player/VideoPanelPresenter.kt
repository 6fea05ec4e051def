/*
 * Mediates between a VideoPanel and a VideoPlayer. It turns panel actions into player state
 * changes and turns player events into panel states and calls on an outside Callbacks listener.
 * The init block registers a listener on each side, and start() stores the resume position, the
 * autoplay flag and the listener that onPrepared later reads. A single coroutine timer on the main
 * dispatcher hides the panel after a delay, but only while playback is STARTED; the timer, the
 * seek flag and the listener are shared by both inner listeners. stop() detaches the player
 * listener, stops the player and releases the panel.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PlaybackPosition

class VideoPanelPresenter(
    private val mVideoPanel: VideoPanel,
    private val mVideoPlayer: VideoPlayer
) : CoroutineScope {
    /**
     * Supervisor job for the timer coroutines, so a failing child does not cancel the scope.
     */
    private val job = SupervisorJob()
    /**
     * At most one pending hide is tracked, because startPanelTimer cancels the previous job before
     * launching a new one.
     */
    private var mHidePanelTimer: Job? = null
    /**
     * Position that onPrepared seeks to; the empty value means playback is not repositioned.
     */
    private var mPlaybackPosition = PlaybackPosition.emptyPlaybackPosition
    /**
     * When false, onPrepared pauses the player instead of starting it.
     */
    private var mAutoPlayback = true
    /**
     * Set by onStartSeek and cleared by onSeekComplete; while it is true, panel interactions show
     * the seek state instead of the play or pause state.
     */
    private var mSeekInProgress = false
    /**
     * Stays null until start(), so the player listener's ?. calls do nothing before then.
     */
    private var mCallbacks: Callbacks? = null

    /**
     * No-op listener used when start() receives null, so calls go through without effect.
     */
    private val emptyCallbacksListener: Callbacks = object : Callbacks {
        override fun onPauseClick() = Unit
        override fun onStopClick() = Unit
        override fun onPlayClick() = Unit
        override fun onQualityClick() = Unit
        override fun onSubtitlesClick() = Unit
        override fun showQualityControl() = Unit
        override fun updateTime(currentMillis: Int, fullTime: Int) = Unit
        override fun updateSkipTime(currentMillis: Int, fullTime: Int) = Unit
        override fun updateBufferingInfo(percent: Int) = Unit
        override fun onInitBufferingStart() = Unit
        override fun onInitBufferingEnd() = Unit
        override fun onTimeLineChanged(timestamp: Long) = Unit
        override fun onStart() = Unit
        override fun onStop() = Unit
        override fun onError(ex: Exception) = Unit
        override fun onMute(mute: Boolean) = Unit
        override fun updateMuteState(mute: Boolean) = Unit
        override fun onPauseAfterStart() = Unit
    }

    // Falls back to a no-op listener when none is given
    private var Callbacks?.callbacks
        get() = mCallbacks
        set(listener) {
            // The receiver is ignored and the getter just returns mCallbacks, so
            // `mCallbacks.callbacks` reads the field directly; after start() the field is never
            // null.
            mCallbacks = if (listener == null) {
                emptyCallbacksListener
            } else {
                listener
            }
        }

    /**
     * Wires both sides at construction; the player listener holds this presenter to reach its
     * private state.
     */
    init {
        mVideoPanel.onActionsListenerChanged(VideoPanelActionsListener())
        mVideoPlayer.setCallbacksListener(VideoPlayerListener(this))
    }

    /**
     * Restarts the hide countdown; for example, each interaction during playback pushes the hide
     * back to a full 3000 ms. The state is checked when the delay ends, so a pause during the wait
     * keeps the panel visible.
     */
    private fun startPanelTimer(delayTime: Long) {
        mHidePanelTimer?.cancel()

        mHidePanelTimer = launch(Dispatchers.Main) {
            delay(delayTime)

            if (mVideoPlayer.currentState == VideoPlayer.State.STARTED) {
                mVideoPanel.hide()
            }
        }
    }

    /**
     * Cancels a pending hide; the reference is kept, and cancelling an already finished job has no
     * effect.
     */
    private fun stopPanelTimer() {
        mHidePanelTimer?.cancel()
    }

    /**
     * Main dispatcher plus the supervisor job; panel calls in the timer therefore run on the UI
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    @Suppress("unused")
    inner class VideoPanelActionsListener : VideoPanel.Actions {
        /**
         * Whether the panel was already on screen when the touch began; it selects the short or
         * long delay when the touch ends.
         */
        private var startInteractionWithVisiblePanel: Boolean = false

        /**
         * Only the listener is involved here; the player is not touched.
         */
        override fun onQualityClick() {
            mCallbacks.callbacks?.onQualityClick()

            mCallbacks.callbacks?.showQualityControl()
        }

        /**
         * The player picks the next subtitle and reports it back through onSubtitlesChanged, which
         * updates the panel.
         */
        override fun onSubtitlesClick() {
            mCallbacks.callbacks?.onSubtitlesClick()

            mVideoPlayer.selectNextSubtitle()
        }

        override fun onPauseClick() {
            mCallbacks.callbacks?.onPauseClick()

            // The current content type is passed through unchanged.
            mVideoPlayer.setState(VideoPlayer.State.PAUSED, mVideoPlayer.contentType)
        }

        override fun onStopClick() {
            mCallbacks.callbacks?.onStopClick()

            mVideoPlayer.setState(VideoPlayer.State.STOPPED, mVideoPlayer.contentType)
        }

        override fun onPlayClick() {
            mCallbacks.callbacks?.onPlayClick()

        }

        /**
         * A hidden panel is not brought back here; only a visible one has its countdown refreshed.
         */
        override fun onContinueInteractionWithPanel() {
            if (mVideoPanel.isVisible) {
                startPanelTimer(VIDEO_PANEL_SHOW_LONG)
            }
        }

        /**
         * The timer is stopped first so the panel cannot be hidden mid-touch. While buffering, the
         * STARTED and PAUSED branches leave the panel view unchanged, and other states change
         * nothing.
         */
        override fun onStartInteractionWithPanel() {
            startInteractionWithVisiblePanel = mVideoPanel.isVisible
            stopPanelTimer()

            if (mSeekInProgress) {
                mVideoPanel.showSeekState()
            } else {
                when (mVideoPlayer.currentState) {
                    VideoPlayer.State.STARTED -> {
                        if (!mVideoPlayer.isBufferingActive) {
                            mVideoPanel.showPlayState()
                        }
                    }
                    VideoPlayer.State.PAUSED -> {
                        if (!mVideoPlayer.isBufferingActive) {
                            mVideoPanel.showPauseState()
                        }
                    }
                    VideoPlayer.State.STOPPED -> {
                        mVideoPanel.showStopState()
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * A hide is scheduled only while playing and not buffering. A click on a panel that was
         * already visible hides it after 1000 ms; otherwise, for example on a touch that revealed
         * the panel, the play state is shown and the delay is 3000 ms. When paused or stopped, no
         * timer runs and the panel stays.
         */
        override fun onStopInteractionWithPanel(click: Boolean) {
            if (mSeekInProgress) {
                mVideoPanel.showSeekState()
            } else {
                if (mVideoPlayer.currentState == VideoPlayer.State.STARTED &&
                    !mVideoPlayer.isBufferingActive
                ) {
                    if (startInteractionWithVisiblePanel && click) {
                        startPanelTimer(VIDEO_PANEL_SHOW_SHORT)
                    } else {
                        mVideoPanel.showPlayState()
                        startPanelTimer(VIDEO_PANEL_SHOW_LONG)
                    }
                }
            }
        }
    }

    /**
     * A nested rather than inner class, so it reaches the presenter's private members through the
     * reference it is given.
     */
    class VideoPlayerListener(val videoPanelPresenter: VideoPanelPresenter) :
        PlayerCallbacks {
        /**
         * Clears the loading view and ends initial buffering, then seeks to any saved position
         * before choosing a play state.
         */
        override fun onPrepared() {
            Loggi.d(TAG, "onPrepared()")

            videoPanelPresenter.mVideoPanel.let {
                it.hideLoading()
            }

            videoPanelPresenter.mCallbacks?.onInitBufferingEnd()

            if (!videoPanelPresenter.mPlaybackPosition.isEmpty) {
                videoPanelPresenter.mVideoPlayer.seekTo(videoPanelPresenter.mPlaybackPosition)
            }

            // For adverts the state is left as the player set it, and the autoplay flag is
            // ignored.
            if (videoPanelPresenter.mVideoPlayer.contentType == VideoPlayer.ContentType.ADVERT) return

            if (videoPanelPresenter.mAutoPlayback) {
                videoPanelPresenter.mVideoPlayer.setState(
                    VideoPlayer.State.STARTED,
                    videoPanelPresenter.mVideoPlayer.contentType
                )
            } else {
                // The timer is stopped so the panel stays visible while playback starts paused.
                videoPanelPresenter.stopPanelTimer()
                videoPanelPresenter.mVideoPlayer.setState(
                    VideoPlayer.State.PAUSED,
                    videoPanelPresenter.mVideoPlayer.contentType
                )
                videoPanelPresenter.mCallbacks?.onPauseAfterStart()
            }
        }

        override fun onSubtitlesChanged(subtitles: Subtitle?) {
            Loggi.d(TAG, "onSubtitlesChanged() to subtitles" + subtitles)
            videoPanelPresenter.mVideoPanel.setSubtitle(subtitles)
        }

        override fun onSubtitlesReceived(isReceived: Boolean) {
            Loggi.d(TAG, "onSubtitlesReceived()")
            videoPanelPresenter.mVideoPanel.hasSubtitles(isReceived)
        }

        override fun onMute(mute: Boolean) {
            Loggi.d(TAG, "onMute() mute = $mute")
            videoPanelPresenter.mVideoPanel.showMuteState(mute)
            videoPanelPresenter.mCallbacks?.onMute(mute)
        }

        /**
         * The timer is stopped so a paused panel stays on screen.
         */
        override fun onPause() {
            Loggi.d(TAG, "pause")
            videoPanelPresenter.mVideoPanel.showPauseState()
            videoPanelPresenter.stopPanelTimer()
        }

        override fun onResume() {
            Loggi.d(TAG, "play")
            videoPanelPresenter.mVideoPanel.showPlayState()
            videoPanelPresenter.startPanelTimer(VIDEO_PANEL_SHOW_LONG)
        }

        /**
         * stop() detaches this listener from the player before the host is told playback ended.
         */
        override fun onStop() {
            Loggi.d(TAG, "playback stoped")
            videoPanelPresenter.stop()
            videoPanelPresenter.mCallbacks?.onStop()
        }

        /**
         * The error is handled like a stop: the presenter shuts down, then the listener gets the
         * exception.
         */
        override fun onError(ex: Exception) {
            Loggi.d(TAG, "video player error")
            videoPanelPresenter.stop()
            videoPanelPresenter.mCallbacks?.onError(ex)
        }

        override fun updateBufferingInfo(percent: Int) {
            Loggi.d(TAG, "updateBufferingInfo() buffer = $percent")
            videoPanelPresenter.mCallbacks?.updateBufferingInfo(percent)
            videoPanelPresenter.mVideoPanel.setBufferInfo(percent)
        }

        override fun onPreparing() {
            Loggi.d(TAG, "onPreparing()")
            videoPanelPresenter.mVideoPanel.showLoading()
            videoPanelPresenter.mCallbacks?.onInitBufferingStart()
        }

        /**
         * The player passes duration first, while the listener takes the current position first,
         * so the order is swapped here. The log uses integer division, so 125500 ms is printed as
         * 125.
         */
        override fun updateTimeInfo(duration: Int, currentPosition: Int) {
            Loggi.d(TAG, "updateTimeInfo() time info: " + currentPosition / 1000 + " / " + duration / 1000)

            videoPanelPresenter.mCallbacks?.updateTime(currentPosition, duration)
        }

        override fun onStarted() {
            Loggi.d(TAG, "onStarted()")
            videoPanelPresenter.mVideoPanel.showPlayState()
            videoPanelPresenter.startPanelTimer(VIDEO_PANEL_SHOW_LONG)
            videoPanelPresenter.mCallbacks?.onStart()
        }

        /**
         * Flag and panel are set together so later touches keep showing the seek state.
         */
        override fun onStartSeek() {
            Loggi.d(TAG, "start seek")
            videoPanelPresenter.mSeekInProgress = true
            videoPanelPresenter.mVideoPanel.showSeekState()
        }

        /**
         * Only STARTED restarts the hide countdown; in PAUSED the pause view stays, and other
         * states only clear the flag.
         */
        override fun onSeekComplete() {
            Loggi.d(TAG, "seek complete")
            videoPanelPresenter.mSeekInProgress = false
            when {
                videoPanelPresenter.mVideoPlayer.currentState == VideoPlayer.State.STARTED -> {
                    videoPanelPresenter.mVideoPanel.showPlayState()
                    videoPanelPresenter.startPanelTimer(VIDEO_PANEL_SHOW_LONG)
                }
                videoPanelPresenter.mVideoPlayer.currentState == VideoPlayer.State.PAUSED ->
                    videoPanelPresenter.mVideoPanel.showPauseState()
            }
        }

        override fun onTimeLineChanged(timestamp: Long) {
            videoPanelPresenter.mCallbacks?.onTimeLineChanged(timestamp)
        }
    }

    /**
     * Must run before the player prepares, because onPrepared reads the stored position and
     * autoplay flag. A null listener is replaced by the no-op one.
     */
    fun start(playbackPosition: PlaybackPosition, autoPlayback: Boolean, listener: Callbacks?) {
        mPlaybackPosition = playbackPosition
        mAutoPlayback = autoPlayback
        mCallbacks.callbacks = listener
        mVideoPanel.show()
        mVideoPanel.showEmptyState()
    }

    /**
     * The player listener is detached first, so player events after this point no longer reach
     * this presenter.
     */
    fun stop() {
        mVideoPlayer.setCallbacksListener(null)
        mVideoPlayer.setState(VideoPlayer.State.STOPPED, mVideoPlayer.contentType)
        mVideoPanel.release()
        stopPanelTimer()
    }

    /**
     * Stops the countdown so the panel is not hidden after a pause requested from outside.
     */
    fun pause() {
        mVideoPlayer.setState(VideoPlayer.State.PAUSED, mVideoPlayer.contentType)
        stopPanelTimer()
    }

    /**
     * Re-enables the panel, shows the view matching the player state, starts a 3000 ms countdown
     * and restores the volume that hide() muted.
     */
    fun show() {
        mVideoPanel.enable()
        mVideoPanel.show()

        when (mVideoPlayer.currentState) {
            VideoPlayer.State.STARTED -> {
                if (mVideoPlayer.isBufferingActive) {
                    mVideoPanel.showLoading()
                } else {
                    mVideoPanel.showPlayState()
                }
            }
            VideoPlayer.State.PAUSED -> {
                if (mVideoPlayer.isBufferingActive) {
                    mVideoPanel.showLoading()
                } else {
                    mVideoPanel.showPauseState()
                }
            }
            VideoPlayer.State.STOPPED -> mVideoPanel.showStopState()
            else -> {
            }
        }

        startPanelTimer(VIDEO_PANEL_SHOW_LONG)
        mVideoPlayer.restoreVolume()
    }

    /**
     * Pairs with show(): the panel is removed and disabled, and the volume is muted rather than
     * playback paused.
     */
    fun hide() {
        mVideoPanel.gone()
        mVideoPanel.disable()
        mVideoPlayer.muteVolume()
    }

    /**
     * Events the host receives; those that also have a player-side source are called only after
     * start() has set a listener.
     */
    interface Callbacks {
        fun onPlayClick()
        fun onPauseClick()
        fun onStopClick()
        fun onQualityClick()
        fun onSubtitlesClick()
        fun showQualityControl()
        fun updateTime(currentMillis: Int, fullTime: Int)
        fun updateSkipTime(currentMillis: Int, fullTime: Int)
        fun updateBufferingInfo(percent: Int)
        fun onInitBufferingStart()
        fun onInitBufferingEnd()
        fun onTimeLineChanged(timestamp: Long)
        fun onStart()
        fun onStop()
        fun onError(ex: Exception)
        fun onMute(mute: Boolean)
        fun updateMuteState(mute: Boolean)
        fun onPauseAfterStart()
    }

    companion object {
        private const val TAG = "VideoPanelPresenter"

        /**
         * Hide delays in milliseconds: the short one after a click on an already visible panel,
         * the long one otherwise.
         */
        private const val VIDEO_PANEL_SHOW_SHORT = 1000L
        private const val VIDEO_PANEL_SHOW_LONG = 3000L
    }
}
