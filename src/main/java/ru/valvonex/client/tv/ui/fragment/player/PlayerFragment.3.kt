package ru.valvonex.client.tv.ui.fragment.player

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.leanback.widget.BrowseFrameLayout
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitAnimatedGradientDrawable
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Player screen fragment: handles the control bar, the ad and pause overlays,
 * the more-options and settings panels, the skip button and the back-press flow.
 */
class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    lateinit var mEndScreenController: EndScreenController
    lateinit var mWatermarkImage: WatermarkImageView

    //controls
    lateinit var mPlayerControls: BrowseFrameLayout
    lateinit var mGuideRoot: View
    lateinit var mPlayerControlsBg: View
    lateinit var mPlayerAdBg: View

    lateinit var mPlayerViewPresenter: TvPlayerViewPresenterImpl

    lateinit var mPauseScreen: View
    @JvmField var mIsPlaying = false
    @JvmField var mAutoPlayPause = false
    @JvmField var mShouldResume = false
    @JvmField var mAreSettingsVisible = false

    @JvmField var mIsSkipButtonMode = false

    lateinit var mHeader: UiKitHeader
    lateinit var mAdHeader: UiKitHeader

    lateinit var mNavigator: Navigator
    lateinit var mSkipButton: UiKitButton
    lateinit var mSkipControlsBtn: UiKitButton
    lateinit var mSkipControls: ViewGroup
    lateinit var mSubtitleTxt: TextView

    lateinit var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable
    lateinit var mPlayerControlsBgParams: UiKitGradientDrawable2.GradientParams

    @JvmField var mPlayerMoreShowAnimator: ValueAnimator? = null
    @JvmField var mPlayerMoreHideAnimator: ValueAnimator? = null

    @JvmField var mViewMode: IPlayerView.ViewMode? = null
    lateinit var mSeekBar: UiKitSeekBar
    lateinit var mMoreBtn: UiKitCaptionedYArrowButton
    lateinit var mPrevBtn: UiKitControlButton
    lateinit var mNextBtn: UiKitControlButton
    lateinit var mMoreGuide: Guideline

    lateinit var mPlayerControlsWrapper: FocusWrapper

    //settings fragment
    @JvmField var mSettingsFragment: PlayerSettingsFragment? = null
    lateinit var mSplashController: IviSplashControllerImpl

    /**
     * Kept as fields so the same instances can be removed from the main handler later.
     */
    @JvmField val mHideSettingsRunnable = Runnable { hideSettings() }
    @JvmField val mHideControlsRunnable = Runnable { hideControls(true) }

    override fun applySplash() {
        mSplashController.addAfterShowSplashTask { isInitialized, forceHideSplash ->
            needHideSplash(
                isInitialized,
                forceHideSplash
            )
        }
    }

    override fun applySplashBackgroundAndLogoVisibility(shouldShowSplash: Boolean) {
        ViewUtils.setViewVisible(mSplashController.mSplashLogo, shouldShowSplash)
        ViewUtils.setViewVisible(mSplashController.mSplashBackground, shouldShowSplash)
    }

    fun applySubtitlesMargin(areControlsHidden: Boolean) {
        // With controls shown, the subtitles sit above them: e.g. a background height of 400 and a
        // wrapper top of 150 give a 250 px margin.
        val margin =
            if (areControlsHidden) resources.getDimensionPixelSize(R.dimen.player_subtitles_margin_bottom) else mPlayerControlsBg.height - mPlayerControlsWrapper.top

        (mSubtitleTxt.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = margin
        }
    }

    override fun applyVideoTitle(title: CharSequence) {
        mHeader.title = title
        mAdHeader.title = title
    }

    override fun applyWarningTextVisibility(visible: Boolean) {
        ViewUtils.setViewVisible(mSplashController.mSmokingWarning, visible)
    }

    fun applyWatermarkMargin(areControlsHidden: Boolean) {
        mWatermarkImage.watermark?.let { watermark ->
            val margin = resources.getDimensionPixelSize(R.dimen.column_margin_start_end)
            val start = margin
            val top: Int
            val end = margin

            val bottom: Int

            // A null or UNKNOWN position is placed like the top positions.
            if (watermark.position == WatermarkPosition.TOP_RIGHT || watermark.position == WatermarkPosition.TOP_LEFT || watermark.position == WatermarkPosition.UNKNOWN || watermark.position == null) {
                val headerTopMargin = resources.getDimensionPixelSize(R.dimen.player_header_top_margin)
                top = if (areControlsHidden) headerTopMargin else
                    headerTopMargin + resources.getDimensionPixelSize(R.dimen.player_watermark_top_margin) + mHeader.measuredHeight
                bottom = 0
                mWatermarkImage.scaleType = ImageView.ScaleType.FIT_START

            } else {
                bottom = if (areControlsHidden) resources.getDimensionPixelSize(
                    R.dimen.captionedYArrowButtonIconOffsetYToEdge
                ) else {
                    // Stacks the focus-wrapper margin, the seek bar margin, the seek bar and
                    // more-button heights, and a gap, so the watermark sits above the controls.
                    resources.getDimensionPixelSize(R.dimen.player_controls_focus_wrapper_bottom_margin) + resources.getDimensionPixelSize(
                        R.dimen.player_seekbar_margin_bottom
                    ) + mSeekBar.measuredHeight + mMoreBtn.measuredHeight + resources.getDimensionPixelSize(R.dimen.player_watermark_top_margin)
                }
                top = 0
                mWatermarkImage.scaleType = ImageView.ScaleType.FIT_END

            }
            ViewUtils.setMargins(mWatermarkImage, start, top, end, bottom)
        }
    }

    fun areControlsVisible(): Boolean {
        // In ad mode, visibility is taken from the ad background instead of the control bar.
        return (!isAdvViewMode() && ViewUtils.isVisible(mPlayerControls)) || (isAdvViewMode() && ViewUtils.isVisible(
            mPlayerAdBg
        ))
    }

    fun autoPause() {
        // Once set, the resume intent stays true until autoResume() consumes it, so a second
        // autoPause() while already paused keeps the earlier decision.
        mShouldResume = mIsPlaying || mShouldResume
        if (mIsPlaying) {
            // Marks this toggle as automatic; hidePauseScreen() checks the flag and then does not
            // schedule the pause screen.
            mAutoPlayPause = true
            mPlayerViewPresenter.onPlayPauseButton(false)
        } else {
            removeShowPauseScreenDelay()
        }
    }

    fun autoResume() {
        if (!mIsPlaying) {
            if (mShouldResume) {
                mShouldResume = false
                mAutoPlayPause = true
                // The same call used to pause in autoPause() is used here to resume.
                mPlayerViewPresenter.onPlayPauseButton(false)
            } else {
                showPauseScreenWithDelay()
            }
        }
    }

    override fun close() {
        mPlayerViewPresenter.showReportProblemDialogIfNeeded(true)
        mNavigator.closePlayerFragment()
    }

    override fun enableControls(enable: Boolean) {
        mPrevBtn.isEnabled = enable
        mNextBtn.isEnabled = true
    }

    /**
     * Order matters: the guide overlay closes first, then the pause screen, end screen, settings,
     * more panel and controls; only when none of these is open does the player close. Every branch
     * returns true, so back is always consumed here.
     */
    override fun handleBackPressed(): Boolean {
        return if (ViewUtils.isVisible(mGuideRoot)) {
            ViewUtils.setViewVisible(mGuideRoot, false)
            hideControlsWithDelay()
            true
        } else if (isPauseScreenVisible()) {
            hidePauseScreen()
            true
        } else if (isEndScreenVisible()) {
            mEndScreenController.hideEndScreen()
            true
        } else if (mAreSettingsVisible) {
            // Settings may have auto-paused playback, so closing them resumes it.
            hideSettings()
            autoResume()
            true
        } else if (isMoreScreenVisible()) {
            hideMoreScreen(true)
            true
        } else if (areControlsVisible() && (!isAdvViewMode() || mIsPlaying)) {
            hideControls(true)
            true
        } else {
            close()
            true
        }
    }

    /**
     * Only ACTION_DOWN is handled; key-up events return false.
     */
    fun handleSettingsKeys(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            var value: Boolean

            if (event.keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
                onQualityButtonClicked()
                value = true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK || event.keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
                onLocalizationButtonClicked()
                value = true
            } else if (event.keyCode == KeyEvent.KEYCODE_CAPTIONS || event.keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
                onSubtitlesButtonClicked()
                value = true
            } else {
                value = false
            }
            return value
        }

        return false
    }

    fun hideContentFrame() {
        mSeekBar.hideContentFrame()
        // Fades the wrapper in over 250 ms with no delay, only when the header is shown and the
        // wrapper is hidden.
        if (ViewUtils.isVisible(mHeader) && !ViewUtils.isVisible(mPlayerControlsWrapper)) {
            ViewUtils.fadeIn(mPlayerControlsWrapper, 250L, null, 0L)
        }
    }

    fun hideControls(clearFocus: Boolean) {
        // A pending delayed hide is cancelled even when the controls are already hidden, so a
        // stale runnable cannot fire later.
        removeHideControlsDelay()
        if (!areControlsVisible()) {
            return
        }
        // Focus is saved before the hide is posted, while the focused view is still on screen.
        saveLastFocusedView()
        ThreadUtils.postOnUiThread { hideControlsDo(clearFocus) }
    }

    fun hideControlsWithDelay() {
        // In ad mode the controls auto-hide after 4000 ms only while playing.
        if (!isAdvViewMode() || mIsPlaying) {
            removeHideControlsDelay()
            ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.postDelayed(mHideControlsRunnable, 4000L)
        }
    }

    fun hideMoreScreen(smooth: Boolean) {
        // A running hide is left alone rather than restarted; a running show is cancelled so the
        // two animators do not fight over the guideline.
        if (mPlayerMoreHideAnimator != null && mPlayerMoreHideAnimator!!.isRunning) {
            return
        }
        if (mPlayerMoreShowAnimator != null) {
            mPlayerMoreShowAnimator!!.cancel()
        }
        if (areControlsVisible()) {
            mPlayerControlsBgDrawable.animateColors(mPlayerControlsBgParams, 500)
        } else {
            mPlayerControlsBgDrawable.animateColors(0, 0, 500)
        }
        val layoutParams = (mMoreGuide.layoutParams as ConstraintLayout.LayoutParams)
        val guidePercent: Float = layoutParams.guidePercent
        // Moves the guideline from its current percent to 1f, e.g. 0.6 to 1.0 over 500 ms.
        val playerMoreHideAnimator: ValueAnimator =
            ValueAnimator.ofFloat(guidePercent, 1f).setDuration(500)
        playerMoreHideAnimator.addListener(
            HideMoreScreenListener(
                smooth,
                this
            )
        )
        playerMoreHideAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator? ->
            mMoreGuide.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // Falls back to 0f if the animated value is not a Float.
                layoutParams.guidePercent = (valueAnimator?.animatedValue as? Float) ?: 0f
                it.layoutParams = layoutParams
            }
        })
        playerMoreHideAnimator.start()
        // Kept so the next call can see that this animation is still running.
        mPlayerMoreHideAnimator = playerMoreHideAnimator
    }

    fun hidePauseScreen() {
        // Read before hiding: only a pause screen that was actually visible brings back the ad
        // controls.
        val pauseVisible: Boolean = ViewUtils.isVisible(mPauseScreen)
        removeShowPauseScreenDelay()
        ViewUtils.hideView(mPauseScreen)
        ViewUtils.showView(mSubtitleTxt)
        if (isAdvViewMode()) {
            if (pauseVisible) {
                showAdOnscreenControls(true)
            }
        }

        // The pause screen is rescheduled only after a user pause, with a set view mode other than
        // NONE, and with no settings or more panel open.
        if (!mIsPlaying && !mAutoPlayPause && mViewMode != null && mViewMode != IPlayerView.ViewMode.NONE && !mAreSettingsVisible && !isMoreScreenVisible()) {
            showPauseScreenWithDelay()
        }
    }

    fun hideSettings() {
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mHideSettingsRunnable)
        val settingsFragment = mSettingsFragment
        // Makes repeated calls a no-op; the flag is cleared before the removal is committed.
        if (settingsFragment != null && mAreSettingsVisible) {
            mAreSettingsVisible = false
            val transaction: FragmentTransaction =
                childFragmentManager.beginTransaction()
            transaction.remove(settingsFragment)
            // Lets the removal run even after state has been saved; such a removal can be lost if
            // the fragment state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun hideSettingsLoader() {
        if (mAreSettingsVisible) {
            mSettingsFragment?.hideLoader()
        }
    }

    override fun hideSkipButton() {
        // hideSkipButtonInner() hides the views without touching the mode flag; this method also
        // leaves skip-button mode.
        mIsSkipButtonMode = false
        hideSkipButtonInner()
    }

    fun hideSkipButtonInner() {
        ViewUtils.hideView(mSkipButton)
        ViewUtils.hideView(mSkipControlsBtn)
        ViewUtils.hideView(mSkipControls)
    }
}
