package ru.valvonex.client.tv.ui.fragment.player

import android.media.AudioManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import java.util.Objects
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.R
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.uikit.seekbar.UiKitSeekBarPoint
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    var mPlayerViewPresenter: TvPlayerViewPresenterImpl? = null
    var mShortSeekIndicator: UiKitTextView? = null
    var mActivityCallbacksProvider: ActivityCallbacksProvider? = null
    var mLifecycleListener: SimpleActivityLifecycleListener? = null
    val mHideSettingsRunnable = HideSettingsAction(this)
    val mShowPauseScreenRunnable = ShowPauseScreenAction(this)

    val mDisableSeekModeTask = DelayedTask(500, DisableSeekModeAction(this))
    val mHideIndicatorsTask = DelayedTask(300, HideIndicatorsAction(this))
    val mHideSeekBarIndicatorTask = DelayedTask(1500, HideSeekBarIndicatorAction(this))
    val mWatchElseSectionImpressionTask = DelayedTask(1000, WatchElseSectionImpressionAction(this))
    val mSeasonsSectionImpressionTask = DelayedTask(1000, SeasonsSectionImpressionAction(this))
    var mEndScreenController: EndScreenController? = null
    val mOnBottomPanelClosed = DelayedTask(1000, BottomPanelClosedAction(this))
    var mHeader: UiKitHeader? = null
    var mSeekBar: UiKitSeekBar? = null
    var mPlayerControlsWrapper: FocusWrapper? = null
    var mSubtitlesBtn: UiKitControlButton? = null
    var mSkipControls: ViewGroup? = null
    var mSkipButton: UiKitButton? = null
    var mSkipControlsBtn: UiKitButton? = null
    var mMoreBtn: UiKitCaptionedYArrowButton? = null
    var mPlayerControls: BrowseFrameLayout? = null

    fun onRewindButtonClicked(offset: Int) {
        if (isContentViewMode()) {
            ViewUtils.setViewVisible(mSkipControls!!, false)
            ViewUtils.setViewVisible(mSkipControlsBtn!!, false)
            if (mPlayerViewPresenter!!.isReady()) {
                mPlayerViewPresenter!!.mSeekController.seek(false)
            }
        }
    }

    override fun onSeekEnd(offsetMs: Int, seekState: Int) {
        // The target comes from the seek bar's position, which the seek steps have moved, not from
        // offsetMs.
        val seekPos = mSeekBar!!.seekPos
        if (mPlayerViewPresenter!!.isReady()) {
            mPlayerViewPresenter!!.mPlayerController?.seekToMs(seekPos, false)
        }
        // Seek mode ends after the delay even when the presenter is not ready and no seek reaches
        // the player.
        mDisableSeekModeTask.invoke()
        // The short-seek indicator appears only when the controls are hidden. Integer division
        // gives whole seconds, so 20000 ms shows 20 and 500 ms shows 0. An offset of 0 shows
        // nothing, but the hide task is still scheduled.
        if (!areControlsVisible() && seekState == 1) {
            val shortSeekIndicator = mShortSeekIndicator!!
            if (offsetMs > 0) {
                shortSeekIndicator.setText(shortSeekIndicator.resources.getString(R.string.player_short_forward_indicator, offsetMs / 1000))
                shortSeekIndicator.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui_kit_player_forward_20_whitezeton, 0)
                ViewUtils.showView(shortSeekIndicator)
            } else if (offsetMs < 0) {
                // The offset is negated so a backward seek shows a positive count; -10000 ms shows
                // 10.
                shortSeekIndicator.setText(shortSeekIndicator.resources.getString(R.string.player_short_backward_indicator, -offsetMs / 1000))
                shortSeekIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ui_kit_player_backward_20_whitezeton, 0, 0, 0)
                ViewUtils.showView(shortSeekIndicator)
            }
            mHideIndicatorsTask.invoke()
        }
    }

    override fun onSeekStart() {
        // Cancelling the pending disable keeps seek mode on while a new seek begins.
        mDisableSeekModeTask.cancel()
        val seekBar = mSeekBar!!
        // The seek position is copied from playback only on the first start, so back-to-back seeks
        // keep building on the pending position.
        if (!seekBar.isSeeking) {
            seekBar.isSeeking = true
            seekBar.seekPos = seekBar.currentPos
        }
    }

    override fun onSeeking(offsetMs: Int, repeatCount: Int) {
        mDisableSeekModeTask.cancel()
        val seekController = mPlayerViewPresenter!!.mSeekController
        val seekInterval = seekController.mSeekInterval
        // Arrow count grows with the current seek interval
        val mode: UiKitSeekBarPoint.ArrowMode = if (seekController.mSeekForward) {
            when {
                // Under 30000 gives one arrow, 30000 to 449999 gives two, and 450000 or more gives
                // three; 60000 gives two.
                seekInterval < 30000 -> UiKitSeekBarPoint.ONE_FORWARD
                seekInterval >= 450000 -> UiKitSeekBarPoint.THREE_FORWARD
                else -> UiKitSeekBarPoint.TWO_FORWARD
            }
        } else {
            when {
                seekInterval < 30000 -> UiKitSeekBarPoint.ONE_BACKWARD
                seekInterval >= 450000 -> UiKitSeekBarPoint.THREE_BACKWARD
                else -> UiKitSeekBarPoint.TWO_BACKWARD
            }
        }
        mSeekBar!!.arrowMode = mode
        // Each step adds to the pending seek position, so repeated presses add up before onSeekEnd
        // applies them.
        mSeekBar!!.setSeekPosAnimated(mSeekBar!!.seekPos + offsetMs)
        // The layout changes only for a held key (repeatCount above 1); a single press leaves the
        // screen as it is.
        if (repeatCount > 1) {
            if (!areControlsVisible() || isSeekBarOnlyVisible()) {
                removeHideControlsDelay()
                mHideSeekBarIndicatorTask.invoke()
                // When the seek bar lacks focus, the other controls are hidden, the seek bar's
                // bottom margin is replaced, the container is shown, and the seek bar takes focus.
                if (!mSeekBar!!.isFocused) {
                    ViewUtils.setViewVisible(mMoreBtn!!, false)
                    ViewUtils.setViewVisible(mHeader!!, false)
                    ViewUtils.setViewVisible(mPlayerControlsWrapper!!, false)
                    val seekBarParams = mSeekBar!!.layoutParams as ViewGroup.MarginLayoutParams
                    seekBarParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.player_seekbar_indicator_margin_bottom)
                    ViewUtils.setViewVisible(mPlayerControls!!, true)
                    mSeekBar!!.requestFocus()
                }
            }
            showContentFrame()
        }
    }

    fun onSkipButtonClicked() {
        val presenter = mPlayerViewPresenter!!
        val title = mSkipButton!!.title.toString()
        if (presenter.isReady()) {
            presenter.mPlayerController?.onSkipButtonClicked(title)
        }
    }

    override fun onStart() {
        super.onStart()
        // A hidden fragment skips the start work. onStop checks isHidden the same way, so register
        // and unregister stay paired.
        if (!isHidden) {
            onStartInner(false)
        }
    }

    fun onStartInner(fromHidden: Boolean) {
        val activity = activity
        // While started, the volume keys drive the music stream. onStopInner restores the default.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
        mActivityCallbacksProvider!!.register(mLifecycleListener!!)

        mPlayerViewPresenter!!.start(this, activity, fromHidden)
        if (mEndScreenController!!.mIsVisible) {
            if (mEndScreenController!!.isRating()) {
                val ratingController = mEndScreenController!!.mRatingController
                if (ratingController.mTimeToShowSeconds > 0) {
                    // The timer runnable is removed before posting so it is never queued twice.
                    // The countdown resumes only while time remains.
                    val handler = ThreadUtils.getMainThreadHandler()
                    handler.removeCallbacks(ratingController.mTimerRunnable)
                    handler.postDelayed(ratingController.mTimerRunnable, 1000)
                }
            } else if (mEndScreenController!!.isDeepRating()) {
                // This only checks that the deep rating controller exists, and it throws if it is
                // null.
                Objects.requireNonNull(mEndScreenController!!.mDeepRateContorller)
            } else if (mEndScreenController!!.isPlayNext()) {
                val playNextController = mEndScreenController!!.mPlayNextController
                if (playNextController.mTimeToShowSeconds > 0) {
                    val handler = ThreadUtils.getMainThreadHandler()
                    handler.removeCallbacks(playNextController.mTimerRunnable)
                    handler.postDelayed(playNextController.mTimerRunnable, 1000)
                }
            }
        }
        requestFocus()
    }

    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            onStopInner()
        }
    }

    fun onStopInner() {
        // Pending runnables and delayed tasks are cancelled so none fire after the player stops.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mShowPauseScreenRunnable)
        ThreadUtils.getMainThreadHandler().removeCallbacks(mHideSettingsRunnable)
        mWatchElseSectionImpressionTask.cancel()
        mOnBottomPanelClosed.cancel()
        mSeasonsSectionImpressionTask.cancel()

        // Controls are hidden on stop, except in ad view mode.
        if (areControlsVisible() && !isAdvViewMode()) {
            hideControls(false)
        }
        saveLastFocusedView()
        mPlayerViewPresenter!!.stop()
        EventBus.sInstance.sendViewMessage(1099)
        mActivityCallbacksProvider!!.unregister(mLifecycleListener!!)
        val activity = activity
        if (null != activity) {
            activity.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            setKeepScreenOn(false)
        }
        // The end-screen countdown is stopped here, and onStartInner posts it again.
        if (mEndScreenController!!.mIsVisible) {
            if (mEndScreenController!!.isRating()) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mEndScreenController!!.mRatingController.mTimerRunnable)
            } else if (mEndScreenController!!.isDeepRating()) {
                Objects.requireNonNull(mEndScreenController!!.mDeepRateContorller)
            } else if (mEndScreenController!!.isPlayNext()) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mEndScreenController!!.mPlayNextController.mTimerRunnable)
            }
        }
    }

    fun onSubtitlesButtonClicked() {
        if (isContentViewMode()) {
            // A click on a disabled subtitles button is ignored.
            if (mSubtitlesBtn!!.isEnabled) {
                toggleSettings(3)
            }
        }
    }
}
