/*
 * Runs a pause panel through three states: HIDDEN, TO_SHOW (a show is pending) and SHOWN. Touching
 * the panel, onActionPerformed and pausing move a hidden panel to TO_SHOW and post
 * mShowViewRunnable on the main-thread handler with a 10000 ms delay. When the runnable runs, the
 * panel becomes visible and the listener gets onShown. hide() cancels a pending show, hides the
 * root and calls onHidden, and destroy() removes any pending show.
 */
package ru.valvonex.client.media

import android.annotation.SuppressLint
import android.view.View

import ru.valvonex.client.appivi.databinding.PlayerPausePanelBinding
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.utils.ThreadUtils

@SuppressLint("ClickableViewAccessibility")
class PausePanelController(view: View, val mListener: PausePanelListener) {
    enum class State {
        SHOWN, HIDDEN, TO_SHOW
    }

    @JvmField
    var mViewMode: IPlayerView.ViewMode = IPlayerView.ViewMode.NONE

    @JvmField
    val mLayoutBinding: PlayerPausePanelBinding =
        ViewExtensions.bindViewBinding<PlayerPausePanelBinding>(view)

    @JvmField
    var mState = State.HIDDEN

    @JvmField
    var mDurationMs = 0
    @JvmField
    var mCurrentPosMs = 0
    @JvmField
    var mIsPlay = true
    @JvmField
    var mIsLoading = true
    @JvmField
    var mIsOnBackground = false
    @JvmField
    var mCanShow = true

    @JvmField
    var mCurrentAdvIndex = -1

    /**
     * Runs on the main thread after the delay, and it is the only code that sets SHOWN.
     */
    @JvmField
    val mShowViewRunnable = Runnable {
        mState = State.SHOWN
        ViewExtensions.setVisible(mLayoutBinding.getRoot(), true)
        mListener.onShown()
    }

    init {
        mState = State.HIDDEN
        if (mState == State.HIDDEN) {
            ViewExtensions.hide(mLayoutBinding.getRoot())
            mListener.onHidden()
        }

        // Touching the panel restarts the countdown. For example, a touch while SHOWN calls
        // hide(), which sets HIDDEN, then sets TO_SHOW and posts the show again in 10 s. Returning
        // false leaves the touch unconsumed.
        mLayoutBinding.getRoot().setOnTouchListener { _, _ ->
            hide()
            if (mState == State.HIDDEN) {
                //не показываем сразу, панелька появляется через несколько секунд
                mState = State.TO_SHOW
                runShowDelayedTask()
            }
            false
        }
    }

    fun setIsLoading(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    fun applyViewMode(viewMode: IPlayerView.ViewMode) {
        mViewMode = viewMode
    }

    fun applyTitle(header: CharSequence, subtext: CharSequence) {
        mLayoutBinding.header.setText(header)

        val subtextView = mLayoutBinding.subtext
        subtextView.setText(subtext)
        ViewExtensions.setVisible(subtextView, !subtext.isBlank())
    }

    fun applyDuration(durationMs: Int) {
        // Non-positive durations are ignored, so the last positive value is kept.
        if (durationMs > 0) {
            mDurationMs = durationMs
        }
    }

    fun applyCurrentPos(currentMs: Int) {
        if (currentMs >= 0) {
            mCurrentPosMs = currentMs
        }
    }

    fun applyAdvStatus(currentAdvIndex: Int, advCount: Int) {
        mCurrentAdvIndex = currentAdvIndex
    }

    fun setCanShow(canShow: Boolean) {
        mCanShow = canShow
    }

    fun isShowed(): Boolean {
        return mState == State.SHOWN
    }

    /**
     * Replays the current state after a configuration change. Listeners are notified again, and a
     * pending show is posted anew, which restarts its 10 s delay.
     */
    fun onConfigChanged() {
        when (mState) {
            State.SHOWN -> mListener.onShown()
            State.TO_SHOW -> runShowDelayedTask()
            State.HIDDEN -> mListener.onHidden()
        }
    }

    fun onActionPerformed() {
        hide()
        if (mState == State.HIDDEN) {
            //не показываем сразу, панелька появляется через некотое время
            mState = State.TO_SHOW
            runShowDelayedTask()
        }
    }

    fun onPlayerControlsTouch() {
        // Pushes a pending show back by a full delay. From SHOWN it posts another show without
        // hiding the panel, so onShown fires again 10 s later.
        if (mState == State.SHOWN || mState == State.TO_SHOW) {
            runShowDelayedTask()
        }
    }

    fun destroy() {
        cancelShowViewDelayed()
    }

    fun setIsOnBackground(isOnBackground: Boolean) {
        mIsOnBackground = isOnBackground
    }

    fun setPlayPauseState(isPlay: Boolean) {
        ThreadUtils.assertMainThread()
        this.mIsPlay = isPlay

        // Playing hides the panel. Pausing from HIDDEN schedules a show, while pausing in TO_SHOW
        // or SHOWN changes nothing.
        if (isPlay) hide()
        else if (mState == State.HIDDEN) {
            mState = State.TO_SHOW
            runShowDelayedTask()
        }
    }



    fun hide() {
        if (mState == State.SHOWN || mState == State.TO_SHOW) {
            mState = State.HIDDEN
            cancelShowViewDelayed()
            if (mState == State.HIDDEN) {
                ViewExtensions.hide(mLayoutBinding.getRoot())
                mListener.onHidden()
            }
        }
    }

    fun runShowDelayedTask() {
        // Removes any earlier post first, so at most one show is pending at a time.
        cancelShowViewDelayed()
        ThreadUtils.getMainThreadHandler().postDelayed(mShowViewRunnable, 10000L)
    }

    fun cancelShowViewDelayed() {
        ThreadUtils.getMainThreadHandler().removeCallbacks(mShowViewRunnable)
    }
}
