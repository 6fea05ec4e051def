/*
 * Implements CompletionCallbacks for a ValvoroTVPlayerFragment, turning player events into calls
 * on the host's ValvoroTVPlayerListener or into changes to the fragment's views and flags. Every
 * listener call is posted to the main thread through the fragment's handler, while most
 * fragment-state changes run on the calling thread. The listener starts as the fragment's
 * mValvoroTVPlayerListener and can be replaced later through setPlayerListener.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.StringUtils

class CompletionCallbacksImpl(
    private val fragment: ValvoroTVPlayerFragment
) : CompletionCallbacks {

    // The host's listener, set through the fragment's setValvoroTVPlayerListener.
    fun setPlayerListener(listener: ValvoroTVPlayerListener) {
        playerListener = listener
    }

    /*
    ValvoroTVPlayerListener.onAdvertValvoroTVPlayer (true after start)
        or/and onErrorValvoroTVPlayer("PreRollError") in case of all not working preroll's
     */
    override fun onAdStarted() = runInMainThread {
        playerListener.onAdvertValvoroTVPlayer(true)
    }

    override fun onAdCompleted() = runInMainThread {
        playerListener.onAdvertValvoroTVPlayer(false)
    }

    override fun onAdPaused() = runInMainThread {
        playerListener.onPausedAdvertValvoroTVPlayer()
    }

    /**
     * Each AdType maps to a fixed label, for example CATCHUP_MIDROLL gives CatchupMidRollError,
     * which is posted to the listener with ErrorCode.ADVERT.
     */
    override fun onAdError(adType: AdType) {

        val typeStr = when (adType) {
            AdType.PREROLL -> "PreRollError"
            AdType.MIDROLL -> "MidRollError"
            AdType.PAUSEROLL -> "PauseRollError"
            AdType.POSTROLL -> "PostRollError"
            AdType.CATCHUP_PREROLL -> "CatchupPreRollError"
            AdType.CATCHUP_MIDROLL -> "CatchupMidRollError"
            AdType.CATCHUP_PAUSEROLL -> "CatchupPauseRollError"
        }

        runInMainThread {
            playerListener.onErrorValvoroTVPlayer(typeStr, VideoPlayer.ErrorCode.ADVERT)
        }
    }

    /**
     * Only when the flag is set does it clear the welcome progress bar and welcome message before
     * showing the default blackout message; otherwise the screen is left unchanged.
     */
    override fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean) {
        if (isNeedDefaultBlackoutMessage) {
            fragment.apply {
                hideWelcomeProgressBar()
                hideValvoroWelcomeMessage()
                showDefaultBlackoutMessage()
            }
        }
    }

    override fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean) {
        if (isNeedHideBlackoutMessage) {
            fragment.hideDefaultBlackoutMessage()
        }
    }

    /**
     * Hides both the logo and large progress bars, whereas onStreamPlayerDisabled brings back only
     * the large one, and only when asked to.
     */
    override fun onStreamPlayerEnabled() {
        fragment.logoProgressBar.visibility = View.GONE
        fragment.largeProgressBar.visibility = View.GONE
    }

    override fun onStreamPlayerDisabled(showProgressBar: Boolean) {
        if (showProgressBar) {
            fragment.largeProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onMainVideoPlaybackCompleted() {
        fragment.mainVideoPlaybackCompleted = true
    }

    override fun onMainVideoPlaybackError() {
        // A null liveStreamInfoResolver counts as a queue that is not empty, so the player is
        // restarted instead of showing an error.
        val isPlaylistFinished = fragment.liveStreamInfoResolver?.isUrlsQueueEmpty() ?: false

        if (isPlaylistFinished) {
            val errorCode = IdHelper.generateErrorCode()
            val player = fragment.valvoroTVPlayer
            // With the queue used up, the error is tracked and sent to the listener only if a
            // player exists, but removePlayerAndShowError runs either way with the same generated
            // code.
            if (player != null) {
                val errorTitle = StringUtils.createErrorTitle(ErrorId.LS)
                player.trackMainContentError(errorTitle, errorCode, ErrorId.LS)

                runInMainThread {
                    playerListener.onErrorValvoroTVPlayer("Main Video Playback ErrorType", VideoPlayer.ErrorCode.MAIN_VIDEO)
                }
            }
            fragment.removePlayerAndShowError(errorCode)

        } else {
            // While URLs remain, the fragment restarts the player and nothing is reported to the
            // listener.
            fragment.restartPlayer()
        }

    }

    override fun onStartMainVideo() {
        fragment.mainVideoWasStarted = true
    }

    override fun onQualityClick() = runInMainThread {
        playerListener.onQualityClick()
    }

    override fun showQualityControl() = runInMainThread {
        fragment.showQualitySelectDialog()
    }

    override fun onStopClick() = runInMainThread {
        playerListener.onStopClick()
    }

    override fun onPlayClick() = runInMainThread {
        playerListener.onPlayClick()
    }

    override fun onFirstPlayOrAdTracked() {
        fragment.isFirstStart = false
    }

    override fun onPauseClick() = runInMainThread {
        playerListener.onPauseClick()
    }

    override fun onMute(mute: Boolean) = runInMainThread {
        playerListener.onMute(mute)
    }

    override fun onSubtitlesClick() = runInMainThread {
        playerListener.onSubtitlesButtonClick()
    }

    /**
     * timeZoneCorrection is dropped here, so the listener receives only the timestamp.
     */
    override fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long) = runInMainThread {
        playerListener.onTimelineChanged(timestamp)
    }

    /**
     * needToShowPreRoll is cleared on every attempt, whatever happens to the preroll afterwards.
     */
    override fun onTryToShowPreRoll() {
        fragment.needToShowPreRoll = false
    }

    /**
     * The reference is copied from the fragment once, at construction, so later changes to the
     * fragment's field are not seen here unless setPlayerListener is called.
     */
    internal var playerListener: ValvoroTVPlayerListener = fragment.mValvoroTVPlayerListener

    /**
     * Posts [payload] to the main thread via the fragment.
     */
    private fun runInMainThread(payload: () -> Unit) {
        fragment.runInMainThread(payload)
    }
}
