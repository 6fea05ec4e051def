package ru.valvonex.client.tv.ui.fragment.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.VerticalGridView
import ru.valvonex.client.R
import ru.valvonex.client.dialog.ErrorHelper.DialogButtonConfig
import ru.valvonex.client.dialog.ErrorHelperImpl
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvSeekController
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitAnimatedGradientDrawable
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    val mShowPauseScreenRunnable = ShowPauseScreenRunnable(this)
    val mHideIndicatorsTask: DelayedTask = DelayedTask(
        300L,
        HideIndicatorsAction(
            this
        )
    )
    val mWatchElseSectionImpressionTask: DelayedTask =
        DelayedTask(1000, ImpressionAction(this))
    val mSeasonsSectionImpressionTask: DelayedTask =
        DelayedTask(1000, SeasonsImpressionAction(this))

    
    var mSplashController: IviSplashControllerImpl? = null
    var mSettingsFragment: PlayerSettingsFragment? = null
    var mAreSettingsVisible = false
    var mIsSkipButtonMode = false
    var mContentHider: View? = null

    var mErrorHelper: ErrorHelperImpl? = null
    val mErrorDialogOkButtonClickListener: ErrorDialogOkClickListener =
        ErrorDialogOkClickListener(this)

    var mPlayerViewPresenter: TvPlayerViewPresenterImpl? = null
    var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable? = null
    var mPlayerControlsMoreBgParams: UiKitGradientDrawable2.GradientParams? = null
    var mSubtitleTxt: TextView? = null
    var mPlayPauseIndicator: ImageView? = null
    var mPauseAdTxt: UiKitTextView? = null
    var mMoreScreen: BrowseFrameLayout? = null
    var mMoreGuide: Guideline? = null
    var mMoreGridView: VerticalGridView? = null
    var mMoreRowsAdapter: ArrayObjectAdapter? = null
    var mPlayerMoreShowAnimator: ValueAnimator? = null
    var mPauseScreen: View? = null
    var mEndScreenController: EndScreenController? = null

    /**
     * A running seek is closed first so its end is reported before the end screen appears. The end
     * screen shows at most once, and only when the controller allows it.
     */
    override fun showEndScreenOrSystemUi() {
        if (isSeeking()) stopSeeking()
        val endScreenController = mEndScreenController!!
        if (!endScreenController.mIsEndScreenWasShown && endScreenController.mCanBeShown) {
            if (mIsSkipButtonMode) hideSkipButtonInner()
            hideControls(false)
            hideSettings()
            mEndScreenController!!.showEndScreen(false)
        }
    }

    override fun showErrorLocationDialog() {
        mErrorHelper!!.onError(
            3,
            null, DialogButtonConfig(
                R.string.error_ok, mErrorDialogOkButtonClickListener
            ), false
        )
    }

    override fun showErrorUnknownDialog(isTech: Boolean) {
        val errorType: Int =
            if (isTech) 18 else 17
        mErrorHelper!!.onError(
            errorType,
            DialogButtonConfig(
                R.string.ok,
                mErrorDialogOkButtonClickListener
            )
        )
    }

    fun showMoreScreen() {
        // Opens only when there are rows to show and the grid is visible.
        if (mMoreRowsAdapter!!.size() == 0 || !ViewUtils.isVisible(mMoreGridView)) return
        // A show already running is left alone rather than restarted.
        if (mPlayerMoreShowAnimator != null && mPlayerMoreShowAnimator!!.isRunning) return
        if (!areControlsVisible()) hideSkipButtonInner()
        removeHideControlsDelay()
        autoPause()
        ViewUtils.hideView(mSubtitleTxt)
        if (mPlayerMoreShowAnimator != null) mPlayerMoreShowAnimator!!.cancel()
        mPlayerControlsBgDrawable!!.animateColors(
            mPlayerControlsMoreBgParams,
            500L
        )
        val lp: ConstraintLayout.LayoutParams =
            mMoreGuide!!.layoutParams as ConstraintLayout.LayoutParams
        // Moves the guide from its current percent to 0 over 500 ms, the same duration as the
        // background colour change.
        mPlayerMoreShowAnimator =
            ValueAnimator.ofFloat(lp.guidePercent, 0f).setDuration(500L)
        mPlayerMoreShowAnimator!!.addListener(object : AnimatorListenerAdapter() {
            // The screen is made visible and takes focus when the slide starts, not when it ends.
            override fun onAnimationStart(animation: Animator) {
                ViewUtils.setViewVisible(mMoreScreen, true)
                mMoreScreen!!.requestFocus()
            }

            // Impressions are counted only after the screen has fully slid in.
            override fun onAnimationEnd(animation: Animator) {
                mWatchElseSectionImpressionTask.invoke()
                mSeasonsSectionImpressionTask.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                animation.removeListener(this)
            }
        })
        mPlayerMoreShowAnimator!!.addUpdateListener(MoreScreenUpdateListener(this))
        mPlayerMoreShowAnimator!!.start()
    }

    override fun showOfflineFileBadFormatErrorDialog(of: OfflineFile?, isSerial: Boolean) {
        val info = getString(if (isSerial) R.string.error_offline_serial_bad_format else R.string.error_offline_video_bad_format)
        mErrorHelper!!.onError(16, info, DialogButtonConfig(R.string.error_ok, OfflineFileOkClickListener(this,of)), false)
    }

    fun showPauseScreen() {
        // Drops any pending delayed show so the screen is not shown a second time.
        removeShowPauseScreenDelay()
        ViewUtils.setViewVisible(mSubtitleTxt, false)

        if (mIsSkipButtonMode) hideSkipButtonInner()
        hideControls(false)
        showAdOnscreenControls(false)

        // The pause ad text appears only in ad view mode.
        ViewUtils.setViewVisible(mPauseAdTxt, isAdvViewMode())

        // Fading in only when hidden avoids restarting the fade on a screen already shown.
        if (!isPauseScreenVisible()) {
            ViewUtils.fadeIn(mPauseScreen, 250L)
        }
    }

    fun showPauseScreenWithDelay() {
        // Each call replaces the earlier pending show, so the 20 s wait restarts from the latest
        // call.
        removeShowPauseScreenDelay()
        ThreadUtils.postOnUiThreadDelayed(
            mShowPauseScreenRunnable,
            20000L
        )
    }

    fun showPlayPauseIndicator(isPlay: Boolean) {
        mPlayPauseIndicator!!.setImageResource(
            if (isPlay) R.drawable.ui_kit_player_play_56_whitezeton else R.drawable.ui_kit_player_pause_56_whitezeton
        )
        ViewUtils.showView(mPlayPauseIndicator)

        // Rearms the hide task on every call, so the indicator stays up until 300 ms pass with no
        // new toggle.
        mHideIndicatorsTask.invoke()
    }

    override fun showPlayerErrorDialog() {
        mErrorHelper!!.onError(
            10,
            null,
            DialogButtonConfig(
                R.string.error_ok,
                mErrorDialogOkButtonClickListener
            ),
            false
        )
    }

    override fun showSettingsLoader() {
        // Nothing is shown unless the settings are open and the fragment is attached to this
        // fragment.
        if (!mAreSettingsVisible) return
        if (mSettingsFragment == null) return
        if (!mSettingsFragment!!.isAdded) return

        ViewUtils.setViewVisible(mSettingsFragment!!.mLoader, true)
        ViewUtils.setViewVisible(mSettingsFragment!!.mControls, false)
    }

    override fun showSplash(fade: Boolean, splashListener: PlayerSplashController.OnSplashListener?) {
        // The content is covered before the splash starts. The after-show task is registered
        // before showSplash so it is in place when the splash appears.
        ViewUtils.setViewVisible(mContentHider, true)
        mSplashController!!.addAfterShowSplashTask(SplashShownTask(this))
        mSplashController!!.showSplash(fade, splashListener)
    }

    override fun showVideoLoadingErrorDialog(errorObject: ErrorObject?) {
        val mask = IviHttpRequester.getMapiError(errorObject?.code ?: -1).ordinal
        // maps the MAPI error position to the dialog error type
        var dialogMask = 6
        // Any position not listed keeps type 6. A null error object is looked up as code -1.
        when (mask) {
            185 -> dialogMask = 21

            186 -> dialogMask = 22

            192 -> dialogMask = 27

            193 -> dialogMask = 28

            194 -> dialogMask = 29

            196 -> dialogMask = 30

        }
        mErrorHelper!!.onError(
            dialogMask,
            errorObject?.message,
            DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
            false
        )
    }

    fun stopSeeking() {
        if (isContentViewMode()) {
            val presenter = mPlayerViewPresenter!!
            if (presenter.isReady()) {
                val seekController: TvSeekController = presenter.mSeekController
                // The pending ticker is removed before the flags are reset, so no queued tick can
                // fire after the seek has ended.
                seekController.mHandler.removeCallbacks(seekController.mSeekTicker)
                seekController.mHasFirstSeek = false
                seekController.mIsTicking = false
                if (seekController.mSeekTimes == 0) {
                    // no tick happened yet: apply a single seek step
                    val step = seekController.mSeekInterval * (if (seekController.mSeekForward) 1 else -1)
                    seekController.mSeekDuration += step
                    // Pre-increment, so onSeeking gets a count of 1, not 0. Example: interval
                    // 10000 backward gives step -10000 and mSeekDuration drops by 10000.
                    seekController.mPlayerView?.onSeeking(step, ++seekController.mSeekTimes)
                }
                seekController.mPlayerView?.onSeekEnd(seekController.mSeekDuration, seekController.mSeekTimes)
            }
        }
    }

    fun toggleSettings(tabType: Int) {
        // tabs are numbered from 1 in pager order
        if (mAreSettingsVisible && intArrayOf(1, 2, 3)[mSettingsFragment!!.mPager!!.currentItem] == tabType) {
            hideSettings()
            autoResume()
        } else if (mAreSettingsVisible) {
            mSettingsFragment!!.setSelectedTab(tabType)
        } else {
            hideControls(false)
            hidePauseScreen()
            if (mIsSkipButtonMode) hideSkipButtonInner()
            if (isMoreScreenVisible()) {
                // Dismissal of the more screen is posted rather than run inline.
                ThreadUtils.postOnUiThread(MoreScreenDismissTask(this))
            }

            if (mSettingsFragment != null && isContentViewMode() && !mAreSettingsVisible) {
                mSettingsFragment!!.setSelectedTab(tabType)
                // The flag is set before the transaction, so a repeat call switches tabs instead
                // of adding the fragment twice.
                mAreSettingsVisible = true
                val fm = childFragmentManager
                val trans = fm.beginTransaction()
                trans.add(R.id.player_settings, mSettingsFragment!!)
                // Allows the commit after state is saved, at the cost of the change being lost if
                // state is restored.
                trans.commitAllowingStateLoss()
                autoPause()
                val presenter: PlayerViewPresenterImpl? = mPlayerViewPresenter
                // Requires the presenter to be set once settings open.
                if (presenter!!.isReady()) presenter.mPlayerController?.onQualitiesSoundsOpen()
            }
        }
    }
}
