package ru.valvonex.client.tv.ui.fragment.player

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.player.ClosePlayerFragmentEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.dialog.ErrorHelperImpl
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.uikit.`WatermarkImageView$$ExternalSyntheticLambda0`
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.player.client.PlayerController
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {
    lateinit var mPlayerViewPresenter : TvPlayerViewPresenterImpl

    lateinit var mActivityCallbacksProvider: ActivityCallbacksProvider
    lateinit var mAppStatesGraph: AppStatesGraph
    lateinit var mDialogNavigator: DialogNavigator
    lateinit var mDialogsController: DialogsController
    lateinit var mNavigator: Navigator
    lateinit var mRunner: VersionInfoProvider.Runner
    lateinit var mPreferencesManager: PreferencesManager
    lateinit var mStrings: StringResourceWrapper
    lateinit var mUserController: UserController
    lateinit var mColumnsCountHelper: ColumnsCountHelper
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector
    lateinit var mPosterPresenterSelector: PosterPresenterSelector
    lateinit var mEndScreenController: EndScreenController
    lateinit var mErrorHelper: ErrorHelperImpl
    lateinit var mLifecycleListener: SimpleActivityLifecycleListener

    lateinit var mGuideRoot: View
    var mGuideShowTime: Long = 0
    var mPlayPauseClicked = false
    var mAreSettingsVisible = false
    var mAutoPlayPause = false
    var mIsContinueWatch = false
    var mIsPlaying = false
    var mNeedShowAdvControls = false

    lateinit var mAdLogo: ImageView
    lateinit var mLocalizationBtn: UiKitControlButton
    lateinit var mQualityBtn: UiKitControlButton
    lateinit var mSeekBar: UiKitSeekBar
    lateinit var mSkipControls: ViewGroup
    lateinit var mSkipControlsBtn: UiKitButton
    var mSettingsFragment: PlayerSettingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the main component has not been set before this fragment is created.
        val mainComponent =  AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent!!
        mRunner = mainComponent.versionInfoProvider()
        mNavigator = mainComponent.navigator()
        mDialogNavigator = mainComponent.dialogNavigator()
        mAppStatesGraph = mainComponent.appStatesGraph()
        mActivityCallbacksProvider = mainComponent.lifecycleProvider()
        mUserController = mainComponent.userController()
        mStrings = mainComponent.stringResourceWrapper()
        mainComponent.abTestsManager()
        mPreferencesManager = mainComponent.preferencesManager()
        mDialogsController = mainComponent.dialogsController()

        mPosterPresenterSelector = PosterPresenterSelector(mainComponent.context(), mainComponent.stringResourceWrapper(), mainComponent.userController())
        mLoadingPresenterSelector = LoadingPresenterSelector(mainComponent.context())
        mColumnsCountHelper = ColumnsCountHelper(mainComponent.context())

        // Sets a process-wide flag, not a per-fragment one.
        GeneralConstants.sUsingAndroidTvUiNow = true
        ImageCache.getInstance().clearMemCache()

        val arguments = arguments
        // Defaults to false when there are no arguments or the key is absent.
        mIsContinueWatch = arguments?.getBoolean("continue_watch") ?: false
        mPlayerViewPresenter = TvPlayerViewPresenterImpl(getArguments())

        mErrorHelper = ErrorHelperImpl(getActivity(), mDialogNavigator)
        mLifecycleListener = object : SimpleActivityLifecycleListener() {
            override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
                // Key handling is skipped entirely while the end screen is visible. Returning
                // false lets the event continue to normal dispatch.
                if (event != null && !isEndScreenVisible()) {
                        val keyCode = event.keyCode
                        // Back, Escape and Delete are never consumed here, so back navigation is
                        // always handled elsewhere, even while the guide or settings are open.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                || keyCode == KeyEvent.KEYCODE_ESCAPE
                                || keyCode == KeyEvent.KEYCODE_DEL) {
                            return false
                        }
                        // For 1000 ms after the guide appears, every key is swallowed. After that,
                        // the first key hides the guide, restarts the controls hide delay, and is
                        // then processed normally.
                        if (ViewUtils.isVisible(mGuideRoot)) { //swallow key presses right after the guide is shown
                            if (System.currentTimeMillis() - mGuideShowTime < 1000) { return true }
                            ViewUtils.setViewVisible(mGuideRoot, false)
                            hideControlsWithDelay()
                        }

                        hidePauseScreen()

                        // Only ACTION_DOWN events go further, except for fast forward, rewind and
                        // D-pad left/right. Their ACTION_UP must reach the seek branches below so
                        // that stopSeeking() is called when the key is released.
                        if (event.action != KeyEvent.ACTION_DOWN
                                && !intArrayOf(
                                        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                                        KeyEvent.KEYCODE_MEDIA_REWIND,
                                        KeyEvent.KEYCODE_DPAD_RIGHT,
                                        KeyEvent.KEYCODE_DPAD_LEFT)
                                        .contains(event.keyCode)) {
                            return false
                        }

                        // Play/pause keys are consumed only on ACTION_DOWN, because their
                        // ACTION_UP already returned false above.
                        if (intArrayOf(
                                        KeyEvent.KEYCODE_MEDIA_PLAY,
                                        KeyEvent.KEYCODE_MEDIA_PAUSE,
                                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                                        .contains(event.keyCode)) {
                            mPlayPauseClicked = true
                            onPlayPauseButtonClicked()
                            return true
                        }

                        // Volume, record, voice assist and the other media keys are passed on so
                        // the system can handle them.
                        val volumeEvent = (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP
                                || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_RECORD
                                || event.keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                                || event.keyCode == KeyEvent.KEYCODE_VOICE_ASSIST
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                                || event.keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                        if (volumeEvent) {
                            return false
                        }

                        if (KeyEvent.isModifierKey(event.keyCode)) { return false }

                        val skipControls = mSkipControls
                        // When the skip controls hold focus, confirm keys are passed on so the
                        // focused button receives its click.
                        if (skipControls.hasFocus()
                                && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                || event.keyCode == KeyEvent.KEYCODE_SPACE
                                || event.keyCode == KeyEvent.KEYCODE_ENTER
                                || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) { return false }

                        if (isMoreScreenVisible()) { return handleSettingsKeys(event) }

                        // While settings are shown during playback, each key restarts the 5000 ms
                        // auto-hide timer.
                        if (mAreSettingsVisible) {
                            if (mIsPlaying) {
                                val handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER
                                handler.removeCallbacks(mHideSettingsRunnable)
                                handler.postDelayed(mHideSettingsRunnable, 5000L)
                            }
                            return handleSettingsKeys(event)
                        }

                        // Outside content view mode, any key only brings up the controls.
                        if (!isContentViewMode()) { return showControlsIfNeed() }

                        // This is true when nothing has focus or focus is on the skip controls. In
                        // that case left/right seek and are consumed. When the seek bar itself has
                        // focus, left/right still seek, but the event also falls through to the
                        // checks below.
                        val noFocusSeekBar = (view == null || view?.findFocus() == null
                                || skipControls.isFocused
                                || mSkipControlsBtn.isFocused)
                        val seekBarFocus = (noFocusSeekBar || mSeekBar.isFocused)

                        if (event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || seekBarFocus && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (event.action == KeyEvent.ACTION_DOWN) {
                                onRewindButtonClicked(event.repeatCount)
                            } else if (event.action == KeyEvent.ACTION_UP) {
                                stopSeeking()
                            }
                            if (noFocusSeekBar) { return true }
                        }

                    if (event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ||
                            seekBarFocus && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            onFastForwardButtonClicked(event.repeatCount)
                        } else if (event.action == KeyEvent.ACTION_UP) {
                            stopSeeking()
                        }
                        if (noFocusSeekBar) { return true }
                    }

                    // While seeking is in progress, any other key is consumed and only keeps the
                    // controls visible.
                    if (isSeeking()) {
                        showControlsIfNeed()
                        return true
                    }
                    // D-pad down opens the more screen only when no other control holds focus.
                    if (noFocusSeekBar && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        showMoreScreen()
                        return true
                    }
                    if (handleSettingsKeys(event)) { return true }
                    return showControlsIfNeed()
                }
                return false
            }

            // Touches are ignored while the more screen or the end screen is shown. Otherwise a
            // touch hides the pause screen and shows the controls.
            override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
                if (event != null && !isMoreScreenVisible() && !isEndScreenVisible()) {
                    hidePauseScreen()
                    return showControlsIfNeed()
                }
                return false
            }
        }
    }

    override fun onDestroy() {
        // The end screen subscriptions are disposed and its layouts and listener are cleared, so
        // nothing keeps references to the destroyed views.
        val endScreen = mEndScreenController
        RxUtils.disposeSubscription(endScreen.mGetContentRatingSubscription)
        RxUtils.disposeSubscription(endScreen.mSetContentRatingSubscription)
        RxUtils.disposeSubscription(endScreen.mSetContentDeepRatingSubscription)
        endScreen.mCurrentVideo = null
        endScreen.mNextVideo = null
        endScreen.mRatingController.mLayout = null
        endScreen.mDeepRateContorller.mLayout = null
        endScreen.mPlayNextController.mLayout = null
        endScreen.mSuccessController.mLayout = null
        endScreen.mEndscreenVisibilityListener = null
        removeHideControlsDelay()
        removeShowPauseScreenDelay()
        mPlayerViewPresenter.mFragmentChangeDisposable?.dispose()
        val presenter = mPlayerViewPresenter

        presenter.mPlayerAppDependencies?.let { it.activityCallbacksProvider.unregister(presenter.mActivityLifecycleListener)
        }
        presenter.mEpisodesBlockHolder?.let { it.removeListeners()
            presenter.mWatchElseBlockHolder.removeListeners() }
        // Playback is finished before the presenter is disconnected and its controller reference
        // is cleared.
        presenter.mPlayerController?.finishPlayback()
        with(PlayerController.InstanceHolder.INSTANCE) {
            // The presenter is disconnected only if it is currently registered.
            if (mListeners.contains(presenter)) {
                disconnectListener(presenter)
            }
        }
        presenter.mPlayerController?.setMraidPlayer(null)
        presenter.mPlayerController = null
        presenter.mContext = null
        presenter.mPlayerAppDependencies = null
        presenter.mCurrentAdv = null
        // The close event is sent only after teardown of the presenter has finished.
        mAppStatesGraph.notifyEvent(ClosePlayerFragmentEvent())
        super.onDestroy()
    }

    /**
     * Any fast-forward in content view mode hides the skip controls, but the seek itself runs only
     * once the presenter is ready. The repeat count is not used here.
     */
    fun onFastForwardButtonClicked(repeatCount: Int) {
        if (isContentViewMode()) {
            ViewUtils.setViewVisible(mSkipControls, false)
            ViewUtils.setViewVisible(mSkipControlsBtn, false)

            if (mPlayerViewPresenter.isReady()) {
                mPlayerViewPresenter.mSeekController.seek(true)
            }
        }
    }
    /**
     * Hiding stops the player UI and showing starts it again. The settings fragment is told only
     * while it is added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            onStopInner1()
        } else {
            onStartInner(true)
        }
        val settingsFragment = mSettingsFragment
        if (settingsFragment != null && settingsFragment.isAdded) {
            settingsFragment.onHiddenChanged(hidden)
        }
    }

    fun onLocalizationButtonClicked() {
        // A disabled localization button ignores the press.
        if (isContentViewMode() && mLocalizationBtn.isEnabled) {
            toggleSettings(2)
        }
    }

    override fun onNewAdvStarted(needShowAdvControls: Boolean, advUrl: String) {
        mNeedShowAdvControls = needShowAdvControls
        // A blank URL clears the ad logo and recycles its bitmap instead of loading an image.
        if (StringUtils.isBlank(advUrl)) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mAdLogo)
        } else {
            ImageFetcher.getInstance().loadImage(advUrl, ApplyImageToViewCallback(mAdLogo))
        }
    }

    fun onPlayPauseButtonClicked() {
        // A user press clears the auto play/pause flag before the presenter toggles playback.
        mAutoPlayPause = false
        mPlayerViewPresenter.onPlayPauseButton(true)
    }

    fun onQualityButtonClicked() {
        if (isContentViewMode() && mQualityBtn.isEnabled) {
            toggleSettings(1)
        }
    }

    /**
     * This single instance is what removeCallbacks matches before postDelayed, so the timer reset
     * works only if the same object is reused.
     */
    val mHideSettingsRunnable = `WatermarkImageView$$ExternalSyntheticLambda0`(this, 1);
}
