package ru.valvonex.client.tv.ui.fragment.player

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.VerticalGridView
import ru.valvonex.client.R
import ru.valvonex.client.dialog.ErrorHelper
import ru.valvonex.client.dialog.ErrorHelper.DialogButtonConfig
import ru.valvonex.client.dialog.ErrorHelperImpl
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.ui.components.dialog.PlayerGuideDialog
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitAnimatedGradientDrawable
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    var mAdPlayPauseBtn: UiKitControlButton? = null
    var mAdSubscribeBtn: UiKitButton? = null
    var mAdTime: UiKitTextView? = null
    var mAdTitle: UiKitTextView? = null

    var mControlsHidden = false

    var mEndScreenController: EndScreenController? = null
    var mErrorHelper: ErrorHelperImpl? = null

    var mGuideRoot: View? = null
    var mHeader: UiKitHeader? = null

    var mIsContinueWatch = false
    var mIsPlaying = false
    var mIsSkipButtonMode = false

    var mLastFocusedView: View? = null

    var mMoreBtn: UiKitCaptionedYArrowButton? = null
    var mMoreGridView: VerticalGridView? = null
    var mMoreGuide: Guideline? = null
    var mMoreScreen: BrowseFrameLayout? = null

    var mNeedShowAdvControls = false

    var mPauseScreen: View? = null

    var mPlayerAdControls: FrameLayout? = null
    var mPlayerControls: BrowseFrameLayout? = null
    var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable? = null
    var mPlayerControlsWrapper: FocusWrapper? = null
    var mPlayerViewPresenter: TvPlayerViewPresenterImpl? = null

    var mSeekBar: UiKitSeekBar? = null
    var mSettingsFragment: PlayerSettingsFragment? = null
    var mSkipControls: ViewGroup? = null
    var mSubtitleTxt: TextView? = null

    var mViewMode: IPlayerView.ViewMode? = null

    val mErrorDialogOkButtonClickListener = ErrorHelper.DialogButtonClickListener { close() }

    val mHideControlsRunnable = Runnable { hideControls(true) }
    val mShowPauseScreenRunnable = Runnable { ViewUtils.showView(mPauseScreen) }

    // Section impressions are reported only after the section stayed on screen for the delay
    val mWatchElseSectionImpressionTask =
        DelayedTask(
            TV_DELAYED_IMPRESSION_TASK_DELAY,
            Runnable { watchElseSectionImpression() })
    val mSeasonsSectionImpressionTask =
        DelayedTask(TV_DELAYED_IMPRESSION_TASK_DELAY, Runnable { seasonsSectionImpression() })

    fun removeHideControlsDelay() {
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mHideControlsRunnable)
    }

    fun removeShowPauseScreenDelay() {
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mShowPauseScreenRunnable)
    }

    fun requestFocus() {
        val settingsFragment = mSettingsFragment
        if (settingsFragment != null && settingsFragment.isAdded()) {
            return
        }
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.post {
            mLastFocusedView?.requestFocus()
        }
    }

    fun resetSeekControls() {
        val presenter = mPlayerViewPresenter!!
        if (presenter.isReady()) {
            // Stops the seek ticker and returns the seek controller to its initial state
            val seekController = presenter.mSeekController
            seekController.mHandler.removeCallbacks(seekController.mSeekTicker)
            seekController.mHasFirstSeek = false
            seekController.mIsTicking = false
            seekController.mLastSeekTime = 0L
            seekController.mStartSeekTime = 0L
            seekController.mSeekDuration = 0
            seekController.mSeekTimes = 0
            seekController.mSeekInterval = 10000
        }
        mSeekBar!!.setSeeking(false)
        mSeekBar!!.hideContentFrame()
        val params = mSeekBar!!.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.bottomMargin =
            getResources().getDimensionPixelSize(R.dimen.player_seekbar_margin_bottom)
        mMoreBtn!!.setVisibility(mMoreGridView!!.getVisibility())
        ViewUtils.setViewVisible(mHeader, true)
        ViewUtils.setViewVisible(mPlayerControlsWrapper, true)
    }

    override fun resetViews() {
        hideSettings()
        removeHideControlsDelay()
        removeShowPauseScreenDelay()
        ViewUtils.hideView(mMoreScreen)
        ViewUtils.hideView(mPauseScreen)
        ViewUtils.hideView(mPlayerControls)
        ViewUtils.hideView(mPlayerAdControls)
        ViewUtils.hideView(mSkipControls)
        ViewUtils.hideView(mGuideRoot)
        mSubtitleTxt!!.setText(null as CharSequence?)
        applySubtitlesMargin(true)
        mControlsHidden = true
        applyWatermarkMargin(true)
        resetSeekControls()
        ViewUtils.showView(mSubtitleTxt)
        mPlayerControlsBgDrawable!!.setColors(0, 0)
        mMoreGuide!!.setGuidelinePercent(1.0f)
        mWatchElseSectionImpressionTask.cancel()
        mSeasonsSectionImpressionTask.cancel()
    }

    fun saveLastFocusedView() {
        mLastFocusedView = getView()?.findFocus()
    }

    fun setKeepScreenOn(`val`: Boolean) {
        val window = getActivity()?.getWindow() ?: return
        if (`val`) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setPlayPauseState(isPlaying: Boolean) {
        mIsPlaying = isPlaying
        setKeepScreenOn(isPlaying)
        ThreadUtils.runOnUiThread(Runnable {
            mSeekBar!!.setSeekable(isPlaying)
            hideControlsWithDelay()
        })
        if (isContentViewMode() && mPreferencesManager.get(
                "need_to_show_player_guide", true
            )
        ) {
            mPreferencesManager.put("need_to_show_player_guide", false)
            if (mIsContinueWatch) autoPause()
            val player_guide_dialog = PlayerGuideDialog.Builder(getContext())
                .setDismissListener {
                    requestFocus()
                }
                .setCancelListener(
                    { dialog ->
                        dialog.dismiss()
                    })
                .setLeftButton(
                    R.string.player_guide_button,
                    { requestFocus() }
                ).build() as PlayerGuideDialog
            player_guide_dialog.show()
            mPlayerViewPresenter!!.onGuideShowed("general_controls")
        }
    }

    override fun setViewMode(viewMode: IPlayerView.ViewMode?) {
        if (mViewMode != viewMode) {
            mViewMode = viewMode
            resetViews()
        }
    }

    fun settingsRestrictedSectionImpression() {
        val presenter = mPlayerViewPresenter!!
        val string = getString(R.string.player_restricted_subscribe)
        if (presenter.isReady()) {
            presenter.mPlayerController?.onRestrictedSettingsSelected(string)
        }
    }

    /**
     * Shows or hides the ad onscreen controls
     */
    fun showAdOnscreenControls(needShow: Boolean) {
        if (needShow) {
            if (!ViewUtils.isVisible(mPlayerAdControls)) {
                ViewExtensions.setVisible(mAdPlayPauseBtn, mNeedShowAdvControls)
                ViewExtensions.setVisible(mAdSubscribeBtn, mNeedShowAdvControls)
                ViewExtensions.setVisible(mAdTime, mNeedShowAdvControls)
                ViewExtensions.setVisible(mAdTitle, mNeedShowAdvControls)
                ViewUtils.showView(mPlayerAdControls)
                if (mNeedShowAdvControls) {
                    mPlayerAdControls!!.requestFocus()
                    val presenter = mPlayerViewPresenter!!
                    val string = getString(R.string.player_restricted_subscribe)
                    presenter.mPlayerController?.onAdControlsShowed(string)
                }
            }
        } else {
            ViewUtils.hideView(mPlayerAdControls)
        }
    }

    override fun showCastUnavailableDialog() {
        mErrorHelper!!.`onError$enumunboxing$`(
            15,
            null as String?,
            DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
            true
        )
    }

    override fun showCheckContentForCastFailedDialog() {
        mErrorHelper!!.`onError$enumunboxing$`(
            15,
            null as String?,
            DialogButtonConfig(R.string.ok, mErrorDialogOkButtonClickListener),
            true
        )
    }

    override fun showConnectionProblemDialog() {
        getView()?.post(
            Runnable {
                resetSeekControls()
                mErrorHelper!!.onError(
                    Integer.valueOf(
                        ErrorHelper.ERROR_NETWORK
                    ),
                    DialogButtonConfig(
                        R.string.error_retry,
                        ErrorHelper.DialogButtonClickListener { this.playerErrorHappened() },
                        R.string.error_ok,
                        ErrorHelper.DialogButtonClickListener { this.playerErrorHappened() }),
                    false
                )
            })
    }

    fun showContentFrame() {
        val bufferingProgress = mPlayerViewPresenter!!.mPreviewTrickPlayController
        if (bufferingProgress != null && !TextUtils.isEmpty(bufferingProgress.mStoryBoardUrl)) {
            val `val` = mSeekBar!!.getSeekPos().toFloat()
            val max = mSeekBar!!.getMaxPos().toFloat()
            val progress = `val` / max
            mPlayerViewPresenter!!.mPreviewTrickPlayController?.getBufferingImage(progress) { url: String ->
                if (!TextUtils.isEmpty(url)) ThreadUtils.runOnUiThread(
                    Runnable { mSeekBar!!.showContentFrame(url) })
            }
        }
    }

    fun showControls(needShowControls: Boolean) {
        removeHideControlsDelay()
        ThreadUtils.postOnUiThread(Runnable {
            if (needShowControls) {
                mMoreGridView!!.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
                mPlayerControlsWrapper!!.setFocusable(true)
                mPlayerControlsWrapper!!.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
            } else {
                mSeekBar!!.setSeekable(mIsPlaying)
            }
        })
    }

    fun showControlsIfNeed(): Boolean {
        if (!areControlsVisible() && isContentViewMode()) {
            showControls(true)
            return true
        } else {
            hideControlsWithDelay()
            return false
        }
    }

    override fun showDrmErrorDialog() {
        mErrorHelper!!.`onError$enumunboxing$`(
            19,
            DialogButtonConfig(R.string.ok, mErrorDialogOkButtonClickListener)
        )
    }

    override fun showEndScreenOrClose() {
        mEndScreenController!!.mIsEndScreenWasShown = false
        if (mEndScreenController!!.mIsEndScreenWasShown || !mEndScreenController!!.mCanBeShown) {
            close()
        } else {
            if (mIsSkipButtonMode) {
                hideSkipButtonInner()
            }
            hideControls(false)
            hideSettings()
            mEndScreenController!!.showEndScreen(true)
        }
    }

    companion object {
        private const val TV_DELAYED_IMPRESSION_TASK_DELAY = 1000L
    }
}
