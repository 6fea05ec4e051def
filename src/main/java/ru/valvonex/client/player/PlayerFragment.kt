/*
 * Runs the mobile player screen. onViewCreated finds the player's views and builds one controller
 * each for the video panels, ad panel, MRAID layer, volume, fast seek, end screen, splash, loader
 * and scaling. The presenter then drives the screen through the apply, show and hide methods,
 * which mostly read and write those controllers' fields or call their methods. Touches on the root
 * layout go through a GestureDetector and a volume gesture handler before reaching the video panel
 * controller. After a configuration change, or a restart with a new screen size, reInitViews
 * reinflates the panels and reapplies the state the controllers kept. onDestroy detaches listeners
 * and nulls the controllers, so view calls that use !! assume onViewCreated has run off background
 * and onDestroy has not.
 */
package ru.valvonex.client.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ControlsPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerFastSeekPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerSettingsTabPageLayoutBinding
import ru.valvonex.client.appivi.databinding.PlayerVolumePanelBinding
import ru.valvonex.client.arch.fragment.ScreenConfigurationHelper
import ru.valvonex.client.dialog.BaseErrorHelper
import ru.valvonex.client.dialog.ErrorHelper
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.client.media.AdvPanelController
import ru.valvonex.client.media.ConfigurableMraidController
import ru.valvonex.client.media.FastSeekPanelController
import ru.valvonex.client.media.LanguagePlayerAdapter
import ru.valvonex.client.media.PlayerPanelInflater
import ru.valvonex.client.media.PlayerSettingsController
import ru.valvonex.client.media.PlayerSettingsTabPage
import ru.valvonex.client.media.QualityPlayerAdapter
import ru.valvonex.client.media.SettingsPlayerAdapter
import ru.valvonex.client.media.SpeedPlayerAdapter
import ru.valvonex.client.media.SubtitlesPlayerAdapter
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.media.VideoPanelControllerComposeHelper
import ru.valvonex.client.media.VolumePanelController
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.scale.ScalePlayerController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.player.error.PlayerError
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.model.VideoSurfaceView
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.view.SplashController
import ru.valvonex.player.view.ViewPresenter
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.tools.view.PlayerVolumeGestureHandler
import ru.valvonex.tools.view.SwipeGestureListener
import ru.valvonex.tools.view.systemui.SystemUiHider
import ru.valvonex.uikit.NarrowGridHelper
import ru.valvonex.uikit.UiKitSubtitles
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.utils.PlayerVolumeUtils
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Four fields are set on every onViewCreated: mSystemUiHider, mPlayerAdvDialogsController,
 * mErrorHelper and mScreenConfigurationHelper. The view fields and the other controllers are set
 * only when the fragment is not on background at that moment, so until then they stay null. Most
 * presenter-facing overrides dereference them with !!.
 */
class PlayerFragment : BasePlayerPresentableFragment<IviPlayerViewPresenter>() {

    var mAdvPanelController: AdvPanelController? = null
    var mCastBackgroundPoster: ImageView? = null
    var mConfigurableMraidController: ConfigurableMraidController? = null
    var mContentHider: View? = null
    var mCurrentViewMode: IPlayerView.ViewMode? = null
    var mEndScreenController: EndScreenController? = null
    var mErrorHelper: ErrorHelper? = null
    var mFastSeekPanelController: FastSeekPanelController? = null
    var mImaFrame: View? = null
    /**
     * Written only by applyPictureInPictureMode. While it is true, hidePlayer, showSplash and
     * showVideoPanels do nothing, and applyPlaybackStarted leaves the cast controls mode alone.
     */
    var mIsInPictureInPictureMode = false
    /**
     * Set through setIsPendingPIP and cleared by applyPictureInPictureMode. While it is set,
     * onSystemUiChanged does not open the video panels when the system bars appear.
     */
    var mIsPendingPIP = false
    /**
     * Becomes true inside the listener built by hideSplash. Until then applySkipButton returns
     * without touching the skip or marathon buttons.
     */
    var mIsSplashHidden = false
    /**
     * When it is true, the next onConfigurationChanged that is not skipped clears it and reruns
     * mShowSplashRunnable.
     */
    var mIsSplashWaitingForConfigChange = false
    var mLoaderAnimVisibleController: AnimVisibleController? = null
    var mLoaderView: LottieAnimationView? = null
    var mMarathonDescription: UiKitTextView? = null
    var mPlayerAdvDialogsController: PlayerAdvDialogsController? = null
    var mPlayerPanelInflater: PlayerPanelInflater? = null
    var mPlayerSurface: VideoSurfaceView? = null
    var mPlayerTimedText: UiKitSubtitles? = null
    /**
     * Holds the last Configuration.orientation seen. onConfigurationChanged calls
     * onPlayerOrientationChanged only when the new orientation differs from it, so a size-only
     * change does not report a rotation.
     */
    var mPreviousOrientation = 0
    var mScalePlayerController: ScalePlayerController? = null
    var mScreenConfigurationHelper: ScreenConfigurationHelper? = null
    /**
     * Kept by showSplash so that a configuration change can show the same splash again with the
     * same listener.
     */
    var mShowSplashRunnable: Runnable? = null
    /**
     * Set by fadeOutPlayer and cleared by both fadeInPlayer and showPlayer. While it is true, the
     * next showPlayer leaves the content hider in place and only clears the flag. The first
     * delayed reveal after a fade-out is therefore used up, and a later showPlayer is needed to
     * uncover the video.
     */
    var mSkipHiderCancel = false
    var mSplashController: IviSplashControllerImpl? = null
    var mSurfaceFrame: View? = null
    var mSystemUiHider: SystemUiHider? = null
    var mVideoPanelController: VideoPanelController? = null
    var mVolumePanelController: VolumePanelController? = null
    var mWatermarkImage: WatermarkImageView? = null
    /**
     * Every error dialog built here with this OK button closes the player through finish(false).
     */
    val mErrorDialogOkButtonClickListener = DialogInterface.OnClickListener { _, _ -> finish(false) }
    /**
     * Set by finish. After that, onConfigurationChanged only records the new configuration and
     * skips reInitViews.
     */
    var mIsFinished = false
    /**
     * A single Rect reused by the touch listener for the options grid hit test, so no Rect is
     * allocated per touch event.
     */
    val mTouchableArea = Rect()
    /**
     * One fixed instance, so the delayed posts in fadeOutPlayer, hidePlayer and showSplash can all
     * be removed by the single removeUiCallback in onDestroy.
     */
    val mShowVideoRunnable = Runnable(this::showPlayer)
    /**
     * Whenever the surface is laid out again, the scale controller recomputes its scaling from the
     * last video resolution it knows. The listener is added in onViewCreated and removed in
     * onDestroy.
     */
    val mSurfaceOnLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            mScalePlayerController?.processLastVideoResolution()
        }
    /**
     * Registered in onCreate and unregistered in onDestroy. It reports false for every touch, so
     * it never takes touch events away from the player.
     */
    val mLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Gets the taps, long presses and swipes that SwipeGestureListener recognises. The root touch
     * listener feeds it only for touches outside the options grid.
     */
    val mOnSwipeListener: SwipeGestureListener.OnSwipeListener =
        object : SwipeGestureListener.OnSwipeListener {
            // When the fast seek panel is fully visible, a single tap seeks on the half that was
            // tapped and hides the video panels. For example, on a 1080 px wide panel, x = 540
            // seeks forward and x = 539.9 seeks back, because the comparison uses integer half
            // width 540. Otherwise the tap toggles the video panels and hides the volume panel.
            override fun onClick(x: Float, y: Float) {
                val fastSeekPanelController = mFastSeekPanelController
                if (fastSeekPanelController != null && fastSeekPanelController.mFastSeekVisibleController.isAllVisible) {
                    val controller = mFastSeekPanelController!!
                    if (controller.mIsPanelEnabled) {
                        controller.onFastTrickPlayPressed(x >= controller.mLayoutBinding.root.width / 2)
                    }
                    mVideoPanelController?.hideVideoPanels()
                } else {
                    mVideoPanelController?.onRootViewClick()
                    val volumePanelController = mVolumePanelController
                    if (volumePanelController != null) {
                        volumePanelController.mVolumeAnimVisibleController.hide()
                    }
                }
            }

            // A double tap triggers fast seek whether or not the fast seek panel is showing, as
            // long as the panel is enabled. It uses the same half-width rule as a single tap.
            override fun onDoubleClick(x: Float, y: Float) {
                mVideoPanelController?.hideVideoPanels()
                val fastSeekPanelController = mFastSeekPanelController
                if (fastSeekPanelController != null && fastSeekPanelController.mIsPanelEnabled) {
                    fastSeekPanelController.onFastTrickPlayPressed(x >= fastSeekPanelController.mLayoutBinding.root.width / 2)
                }
            }

            // Works only while the fast seek panel is already fully visible. Removing the pending
            // runnable before reposting it with a 300 ms delay keeps at most one long seek queued,
            // and each new press can change the direction.
            override fun onLongPress(x: Float) {
                val fastSeekPanelController = mFastSeekPanelController
                if (fastSeekPanelController != null && fastSeekPanelController.mFastSeekVisibleController.isAllVisible) {
                    val controller = mFastSeekPanelController!!
                    if (controller.mIsPanelEnabled) {
                        controller.mIsSeekForward = x >= controller.mLayoutBinding.root.width / 2
                        val longSeekRunnable = controller.mLongSeekRunnable
                        val longSeekHandler = controller.mLongSeekHandler
                        longSeekHandler.removeCallbacks(longSeekRunnable)
                        longSeekHandler.postDelayed(longSeekRunnable, 300L)
                    }
                }
            }

            // Closes the bottom sheet only while some video panel is visible, and uses the
            // non-animated close argument false.
            override fun onSwipeDown() {
                if (isVideoPanelsVisible()) {
                    mVideoPanelController!!.mBottomSheetController!!.closeBottomSheet(false)
                }
            }
        }
    /**
     * Holds the stack from the first onDestroy. A second onDestroy reports both stacks through
     * Assert.fail before carrying on.
     */
    var mDestroyTrace: Exception? = null

    override fun addAfterSplashHiddenListener(runnable: Runnable) {
        mSplashController!!.addAfterHideSplashTask(runnable)
    }

    /**
     * The arrays are stored on the controller so reInitViews can draw them again after a relayout.
     * A null array becomes an empty one, which leaves the seekbar with no markers.
     */
    override fun applyAdPoints(adTimes: IntArray?, creditsTime: IntArray?) {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            videoPanelController.mAdTimes = adTimes
            videoPanelController.mCreditsTime = creditsTime
            val seekbar = videoPanelController.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar
            seekbar.adPoints = adTimes ?: ArrayUtils.EMPTY_INT_ARRAY
            seekbar.titrePoints = creditsTime ?: ArrayUtils.EMPTY_INT_ARRAY
        }
    }

    /**
     * Does nothing while the fragment is on background. The title and subtitle are set in two
     * separate UI-thread runs, one for each value.
     */
    override fun applyCollectionTitle(collectionTitle: String?, sourceVideoTitle: String?) {
        if (!this.isOnBackground) {
            val videoPanelController = mVideoPanelController!!
            ThreadUtils.runOnUiThread { videoPanelController.setTitle(collectionTitle) }
            val videoPanelController1 = mVideoPanelController!!
            ThreadUtils.runOnUiThread { videoPanelController1.setSubtitle(sourceVideoTitle) }
        }
    }

    /**
     * Connects the settings menu to the current content. Wiring, adapters and strings come first.
     * Then the item list is chosen, followed by the menu and speed adapters, the key-to-page map
     * and the init calls. isInited is set last, and refreshMenuSettings checks it, so the menu is
     * not refreshed before all of this is in place. If the controller has no
     * PlayerSettingsController, only the settings controller field and the bottom controls are
     * updated.
     */
    override fun applyContentSettings(
        qualitySettings: HolderSettingsProvider,
        settingsController: ContentSettingsController?,
        playerService: BasePlayerService<*>
    ) {
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mSettingsController = settingsController
        val playerSettingsController = videoPanelController.mPlayerSettingsController
        if (playerSettingsController != null) {
            playerSettingsController.mPresenter = videoPanelController.mPresenter
            playerSettingsController.mSettingsController = settingsController
            playerSettingsController.mSettingsProvider = qualitySettings
            playerSettingsController.mSettingsHandler = playerService
            playerSettingsController.mVideoPanelController = videoPanelController
            // Added here and removed in onDestroy, so the settings controller does not keep
            // notifying a destroyed menu.
            if (settingsController != null) {
                settingsController.mOnSettingsChangeListeners.add(playerSettingsController)
            }
            playerSettingsController.mQualityPlayerAdapter = QualityPlayerAdapter(playerSettingsController)
            playerSettingsController.mSubtitlesPlayerAdapter = SubtitlesPlayerAdapter(playerSettingsController)
            playerSettingsController.mLanguagePlayerAdapter = LanguagePlayerAdapter(playerSettingsController)
            playerSettingsController.mStrings =
                AppComponentHolder.getInstance().mMainComponent.stringResourceWrapper()
            val panelBinding = playerSettingsController.mPanelBinding
            if (panelBinding != null) {
                val root = panelBinding.root
                if (root != null) {
                    val context = root.context
                    if (context != null) {
                        // When ScreenUtils.smallestSide600dp is true for the current
                        // configuration, the forced horizontal orientation switch is left out,
                        // giving four items instead of five. If the panel binding, its root or its
                        // context is missing, the previous item array is kept.
                        playerSettingsController.mSettingsItemsArray =
                            if (ScreenUtils.smallestSide600dp(context.resources.configuration))
                                arrayOf(
                                    PlayerSettingsController.SettingsItem.QUALITY,
                                    PlayerSettingsController.SettingsItem.SPEED,
                                    PlayerSettingsController.SettingsItem.SWITCH_MARATHON_MODE,
                                    PlayerSettingsController.SettingsItem.REPORT_PROBLEM
                                )
                            else
                                arrayOf(
                                    PlayerSettingsController.SettingsItem.QUALITY,
                                    PlayerSettingsController.SettingsItem.SPEED,
                                    PlayerSettingsController.SettingsItem.SWITCH_FORCE_HORIZONTAL_ORIENTATION,
                                    PlayerSettingsController.SettingsItem.SWITCH_MARATHON_MODE,
                                    PlayerSettingsController.SettingsItem.REPORT_PROBLEM
                                )
                    }
                }
            }
            playerSettingsController.mSettingsPlayerAdapter = SettingsPlayerAdapter(playerSettingsController)
            playerSettingsController.mSpeedPlayerAdapter = SpeedPlayerAdapter(playerSettingsController)
            // Maps a settings item's ordinal to a pager position. For example, QUALITY maps to 0
            // and SPEED to 1, and items not in the map have no page.
            val adaptersArray = SparseIntArray()
            adaptersArray.append(PlayerSettingsController.SettingsItem.QUALITY.ordinal, 0)
            adaptersArray.append(PlayerSettingsController.SettingsItem.SPEED.ordinal, 1)
            playerSettingsController.mAdaptersSparseArray = adaptersArray
            playerSettingsController.initQuality()
            playerSettingsController.initLocalizations(true)
            playerSettingsController.initSettingsViews()
            playerSettingsController.isInited = true
        }
        videoPanelController.updateBottomControlsVisibility()
    }

    override fun applyControls(hasPrevEpisode: Boolean, hasNextEpisode: Boolean) {
        mVideoPanelController!!.applyControlsVisibility(hasPrevEpisode, hasNextEpisode)
    }

    /**
     * A duration of 0 or less is ignored. The text is also left unchanged while the panels are
     * disabled or an ad or MRAID ad is playing.
     */
    override fun applyDurationText(duration: Int) {
        val videoPanelController = mVideoPanelController!!
        if (duration > 0) {
            if (videoPanelController.mIsPanelsEnabled && !videoPanelController.mIsAdvMode &&
                !videoPanelController.mIsAdvMraidMode
            ) {
                ThreadUtils.runOnUiThread { videoPanelController.setDurationText(duration) }
            }
        }
    }

    /**
     * Data is loaded only while the end screen is hidden, so a visible end screen keeps what it
     * shows. The trailer flag comes from vodType, and a null vodType counts as not a trailer.
     */
    override fun applyEndScreenContent(
        nextVideo: Video?,
        vhsNextVideo: VhsNextVideo?,
        vodType: PlaybackType?,
        showSeeAlso: Boolean
    ) {
        val endScreenController = mEndScreenController!!
        if (!endScreenController.mIsVisible) {
            endScreenController.initData(nextVideo, vhsNextVideo, vodType == PlaybackType.TRAILER, showSeeAlso)
        }
    }

    /**
     * A blank or null URL hides the cast background poster. Otherwise the poster is made visible
     * before its image is requested.
     */
    override fun applyImage(url: String?) {
        if (StringUtils.nonBlank(url)) {
            ViewUtils.setViewVisible(mCastBackgroundPoster, true)
            val callback = ApplyImageToViewCallback(mCastBackgroundPoster)
            ImageFetcher.getInstance().loadImage(url, callback)
            ApplyImageToViewCallback.clearBitmapAndRecycle()
        } else {
            ViewUtils.setViewVisible(mCastBackgroundPoster, false)
        }
    }

    /**
     * Converts milliseconds to whole seconds with integer division. For example, max 90000 and
     * current 30500 give 59500 / 1000 = 59 seconds.
     */
    override fun applyPauseScreenTime(current: Int, max: Int) {
        val endScreenController = mEndScreenController
        if (endScreenController != null) {
            endScreenController.mRatingController.mSecondsToFinish = (max - current) / 1000
        }
    }

    /**
     * The screenshot is handed to the bottom sheet's blurred tint, which blurs it at once. Nothing
     * happens if the video panel controller or its bottom sheet is missing.
     */
    override fun applyPausedVideoScreenshot(screenshot: Bitmap?) {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val bottomSheetController = videoPanelController.mBottomSheetController
            if (bottomSheetController != null) {
                val blurredTintController = bottomSheetController.mBlurredTintController!!
                blurredTintController.mScreenshotOriginal = screenshot
                blurredTintController.blurScreenshotAndAnimate(false)
            }
        }
    }

    /**
     * Entering picture-in-picture locks and hides the panels, the skip button, the settings and
     * the subtitles. Leaving it unlocks them and shows the subtitles again.
     */
    override fun applyPictureInPictureMode(isInPIPMode: Boolean) {
        mIsInPictureInPictureMode = isInPIPMode
        mIsPendingPIP = false
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mIsPictureInPicture = isInPIPMode
        if (isInPIPMode) {
            ViewUtils.setViewVisible(videoPanelController.mControlsPanelBinding.skipButton, false)
            videoPanelController.mPlayerSettingsController!!.hideSettings()
            videoPanelController.hideVideoPanels()
            videoPanelController.mVideoPanelsAnimVisibleController!!.mIsLocked = true
            videoPanelController.hideSkipButton()
            videoPanelController.mPreviewBackgroundVisibleController.mIsLocked = true
            ViewUtils.setViewVisible(videoPanelController.mPlayerTimedText, false)
        } else {
            videoPanelController.unlockControls()
            videoPanelController.mPreviewBackgroundVisibleController.mIsLocked = false
            ViewUtils.setViewVisible(videoPanelController.mPlayerTimedText, true)
        }
        videoPanelController.updateMarathonControlsVisibility()

        // The MRAID layout can stay enabled only if it already was and PIP is off. Leaving PIP
        // therefore does not turn it back on by itself. setViewMode recalculates it later, using
        // mIsNotInPictureInPictureMode as set here.
        val mraidController = mConfigurableMraidController!!
        mraidController.mIsNotInPictureInPictureMode = !isInPIPMode
        val isMraidLayoutEnabled = mraidController.mMraidLayoutEnabled && !isInPIPMode
        mraidController.mMraidLayoutEnabled = isMraidLayoutEnabled
        val layoutBinding = mraidController.mLayoutBinding
        layoutBinding.root.visibility = if (isMraidLayoutEnabled) View.VISIBLE else View.GONE
        layoutBinding.root.isEnabled = mraidController.mMraidLayoutEnabled

        if (isInPIPMode) {
            mPlayerViewPresenter?.closeMraidPlayer()
            hideVideoPanels()
            mEndScreenController!!.resetEndScreen()
        } else {
            mPlayerSurface?.requestLayout()
        }
    }

    /**
     * When cast controls are needed, the local subtitle line is cleared. The cast controls mode is
     * not changed while in picture-in-picture.
     */
    override fun applyPlaybackStarted(castControlsRequired: Boolean) {
        if (castControlsRequired) {
            setTimedText("")
        }
        if (!mIsInPictureInPictureMode) {
            mVideoPanelController!!.setCastControlsMode(castControlsRequired)
        }
    }

    /**
     * See-also items need a non-trailer without other episodes. Other-episode items need a
     * non-trailer that has other episodes. For example, an episode with hasOtherEpisodes true and
     * hasSeeAlso true gets episodes only, and a trailer gets neither. Unlike initAdapters, this
     * method also applies the view mode.
     */
    override fun applyPlaybackType(
        playbackType: PlaybackType,
        viewMode: IPlayerView.ViewMode,
        hasOtherEpisodes: Boolean,
        hasSeeAlso: Boolean
    ) {
        val isNotTrailer = playbackType != PlaybackType.TRAILER
        val videoPanelController = mVideoPanelController!!
        val hasSeeAlsoItems = isNotTrailer && hasSeeAlso && !hasOtherEpisodes
        val hasOtherEpisodesItems = hasOtherEpisodes && isNotTrailer
        videoPanelController.mHasSeeAlso = hasSeeAlsoItems
        val bottomSheetController = videoPanelController.mBottomSheetController!!
        bottomSheetController.applyItems(hasSeeAlsoItems, hasOtherEpisodesItems, false, false)
        videoPanelController.setBottomButtonsContent()
        videoPanelController.updateBottomControlsVisibility()
        mVideoPanelController!!.setViewMode(viewMode, true)
    }

    /**
     * Positions that arrive while the seek controller is frozen are dropped, so they do not
     * overwrite the seekbar during that time.
     */
    override fun applySeekbarPos(pos: Int) {
        val videoPanelController = mVideoPanelController!!
        if (!videoPanelController.mPlayerSeekController!!.isFrozen) {
            ThreadUtils.runOnUiThread { videoPanelController.setSeekbarPos(pos) }
        }
    }

    /**
     * The label comes from the skip type: INTRO gets the opening text and any other type gets the
     * ending text. Nothing changes before the splash has hidden or while marathon mode is both
     * enabled and active.
     */
    override fun applySkipButton(skipType: DescriptorSkipType, needShowSkipButtonWithoutControls: Boolean) {
        val resources = resources
        val skipLabel = if (skipType == DescriptorSkipType.INTRO)
            resources.getString(R.string.skip_opening_vod)
        else
            resources.getString(R.string.skip_ending_vod)
        if (mIsSplashHidden) {
            val videoPanelController = mVideoPanelController!!
            val presenter = videoPanelController.mPresenter
            if (!presenter.isMarathonEnabled() || !presenter.isMarathonActive()) {
                videoPanelController.mIsNeedShowSkipButtonWithoutControls = needShowSkipButtonWithoutControls
                val controlsPanelBinding = videoPanelController.mControlsPanelBinding
                if (!videoPanelController.mEndscreenVisible) {
                    val playerSettingsController = videoPanelController.mPlayerSettingsController
                    if ((playerSettingsController == null || !playerSettingsController.isOpened()) &&
                        !videoPanelController.mBottomSheetController!!.isBottomSheetOpen() &&
                        !videoPanelController.mIsPictureInPicture
                    ) {
                        // The button is bound only when the end screen, settings, bottom sheet and
                        // picture-in-picture are all absent. In every other case the code falls
                        // through and hides both buttons.
                        VideoPanelControllerComposeHelper.setSkipIntroButton(
                            controlsPanelBinding.skipButton,
                            { videoPanelController.onSkipButtonClick(skipLabel) },
                            skipLabel
                        )
                        // mIsSkipMode makes onSkipButtonShowed, and onMarathonButtonShowed when
                        // marathon is enabled, fire only once for each stretch of skip mode. After
                        // that the button is locked visible without the other controls.
                        if (needShowSkipButtonWithoutControls) {
                            if (!videoPanelController.mIsSkipMode) {
                                videoPanelController.mIsSkipMode = true
                                presenter.onSkipButtonShowed(skipLabel)
                                if (videoPanelController.mIsMarathonEnabled) {
                                    presenter.onMarathonButtonShowed(true)
                                }
                            }
                            videoPanelController.lockAndShowSkipAndMarathonButtons()
                            return
                        }
                        // Without the stand-alone request, the presenter hears about the button
                        // only if the skip block is already on screen. The button is then unlocked
                        // so it shows and hides together with the panels.
                        if (ViewUtils.isVisible(controlsPanelBinding.skipBlock) && !videoPanelController.mIsSkipMode) {
                            videoPanelController.mIsSkipMode = true
                            presenter.onSkipButtonShowed(skipLabel)
                            if (videoPanelController.mIsMarathonEnabled) {
                                presenter.onMarathonButtonShowed(true)
                            }
                        }
                        videoPanelController.mVideoPanelsAnimVisibleController!!.unlockView(controlsPanelBinding.skipButton)
                        if (videoPanelController.mIsMarathonEnabled) {
                            videoPanelController.mVideoPanelsAnimVisibleController!!.unlockView(controlsPanelBinding.marathonEnableButton)
                        }
                        return
                    }
                }
                ViewUtils.setViewVisible(controlsPanelBinding.skipButton, false)
                ViewUtils.setViewVisible(controlsPanelBinding.marathonEnableButton, false)
            }
        }
    }

    /**
     * Nothing is queued without a presenter. Showing the player is always queued for after the
     * splash appears. In active marathon mode, the skip button and play/pause button are hidden
     * once the splash shows. The play/pause button and the marathon controls are restored after
     * the splash hides.
     */
    override fun applySplash(autoStartTime: Int, hasSeeAlso: Boolean) {
        val playerViewPresenter = mPlayerViewPresenter
        if (playerViewPresenter != null) {
            mSplashController!!.addAfterShowSplashTask(this::showPlayer)
            val isMarathonEnabled = playerViewPresenter.isMarathonEnabled()
            val isMarathonActive = playerViewPresenter.isMarathonActive()
            mSplashController!!.setMarathonModeActive(isMarathonEnabled && isMarathonActive)
            if (isMarathonEnabled && isMarathonActive) {
                mSplashController!!.addAfterShowSplashTask { hideSkipButton() }
                val videoPanelController = mVideoPanelController!!
                mSplashController!!.addAfterShowSplashTask(videoPanelController::hidePlayPauseButton)
                val videoPanelController1 = mVideoPanelController!!
                mSplashController!!.addAfterHideSplashTask(videoPanelController1::showPlayPauseButton)
                mSplashController!!.addAfterHideSplashTask {
                    mVideoPanelController?.updateMarathonControlsVisibility()
                }
            }
            mSplashController!!.setMarathonModeActive(isMarathonEnabled && isMarathonActive)
        }
    }

    /**
     * The flag is stored on the splash controller, and both the background and the logo take the
     * same visibility.
     */
    override fun applySplashBackgroundAndLogoVisibility(visible: Boolean) {
        val splashController = mSplashController!!
        splashController.mIsBackgroundAndLogoVisible = visible
        ViewUtils.setViewVisible(splashController.mSplashBackground, visible)
        ViewUtils.setViewVisible(splashController.mSplashLogo, splashController.mIsBackgroundAndLogoVisible)
    }

    /**
     * Setting a plain video title also clears any subtitle that a collection title set earlier.
     */
    override fun applyVideoTitle(title: CharSequence) {
        val videoPanelController = mVideoPanelController!!
        ThreadUtils.runOnUiThread { videoPanelController.setTitle(title) }
        val videoPanelController1 = mVideoPanelController!!
        ThreadUtils.runOnUiThread { videoPanelController1.setSubtitle("") }
    }

    override fun applyWarningTextVisibility(isVisible: Boolean) {
        val splashController = mSplashController!!
        splashController.mIsSmokeWarningVisible = isVisible
        ViewUtils.setViewVisible(splashController.mSmokingWarning, isVisible)
    }

    override fun areSettingsOpened(): Boolean {
        val playerSettingsController = mVideoPanelController!!.mPlayerSettingsController
        return playerSettingsController != null && playerSettingsController.isOpened()
    }

    override fun clearDialogs() {
        dismissErrorDialogsSilently()
    }

    override fun close(finishOnChromecastDisconnected: Boolean) {
        finish(finishOnChromecastDisconnected)
    }

    override fun dismissConnectionProblemDialog() {
        dismissErrorDialogsSilently()
    }

    /**
     * Dialogs are dismissed only when the fragment is in the foreground and its activity is not
     * finishing.
     */
    fun dismissErrorDialogsSilently() {
        if (!this.isOnBackground && !activity!!.isFinishing) {
            mErrorHelper!!.dismissDialog()
        }
    }

    override fun enableControls(hasPrevEpisode: Boolean, hasNextEpisode: Boolean) {
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mVideoPanelBinding!!.videoPanelCenter.prevButton.isEnabled = hasPrevEpisode
        videoPanelController.mVideoPanelBinding!!.videoPanelCenter.nextButton.isEnabled = hasNextEpisode
    }

    /**
     * Asserts that the bottom sheet already expects other episodes. It then reapplies the same
     * item flags and refreshes the episode list and the see-also visibility.
     */
    override fun episodesLoaded() {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            videoPanelController.updateBottomControlsVisibility()
            val bottomSheetController = videoPanelController.mBottomSheetController!!
            Assert.assertTrue("must have other episodes before update", bottomSheetController.mHasOtherEpisodes)
            bottomSheetController.applyItems(
                bottomSheetController.mHasSeeAlso,
                bottomSheetController.mHasOtherEpisodes, false, false
            )
            bottomSheetController.mOtherEpisodesRecyclerAdapter.notifyDataSetChanged()
            videoPanelController.updateSeeAlsoVisibility()
        }
    }

    /**
     * The fade runs only when the splash is not showing and the content hider is visible. The
     * hider goes from alpha 1 to 0 over 400 ms with an accelerating curve, then is hidden. The
     * listener is cleared at the end because a view's ViewPropertyAnimator is shared and would
     * otherwise keep this listener for later animations. The marathon description is hidden in
     * every case.
     */
    override fun fadeInPlayer() {
        mSkipHiderCancel = false
        if (!mSplashController!!.isShowing() && ViewUtils.isVisible(mContentHider)) {
            val contentHider = mContentHider
            if (contentHider != null) {
                ViewUtils.setViewVisible(contentHider, true)
                contentHider.alpha = 1f
                val animator = contentHider.animate()
                animator.alpha(0f).setStartDelay(0).setDuration(400)
                    .setInterpolator(AccelerateInterpolator(2f))
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ViewUtils.setViewVisible(contentHider, false)
                            animator.setListener(null)
                        }
                    })
                    .start()
            }
        }
        ViewUtils.setViewVisible(mMarathonDescription, false)
    }

    /**
     * Covers the video with the content hider over 400 ms and queues a reveal after 5000 ms.
     * Because mSkipHiderCancel is set, that first reveal only clears the flag. In marathon mode, a
     * caption shows whether marathon is on or off. Any open settings are closed.
     */
    override fun fadeOutPlayer(isMarathonEnabled: Boolean, marathonActive: Boolean) {
        ViewUtils.fadeIn(mContentHider, 400L, null, 0L)
        ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
        if (isMarathonEnabled) {
            mMarathonDescription!!.setText(if (marathonActive) R.string.marathon_on else R.string.marathon_off)
            ViewUtils.setViewVisible(mMarathonDescription, true)
        }
        mSkipHiderCancel = true
        mVideoPanelController!!.mPlayerSettingsController!!.hideSettings()
    }

    /**
     * The presenter first shows the report problem dialog if it needs to, then handles the close.
     * A null presenter still leaves mIsFinished set.
     */
    fun finish(finishOnChromecastDisconnected: Boolean) {
        val playerViewPresenter = mPlayerViewPresenter
        playerViewPresenter?.showReportProblemDialogIfNeeded(true)
        mIsFinished = true
        playerViewPresenter?.onCloseByUser(finishOnChromecastDisconnected)
    }

    override fun getPlayerViewPresenter(bundle: Bundle): ViewPresenter<IPlayerView> {
        return MobilePlayerViewPresenterImpl(bundle)
    }

    override fun getSurfaceView(): VideoSurfaceView? {
        return mPlayerSurface
    }

    /**
     * The end screen is closed first, then open settings. Only otherwise does the base class
     * handle back. The method returns true on every path.
     */
    override fun handleBackPressed(): Boolean {
        val endScreenController = mEndScreenController
        if (endScreenController != null && endScreenController.mIsVisible) {
            endScreenController.hideEndScreen(true, false)
            return true
        }
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val playerSettingsController = videoPanelController.mPlayerSettingsController
            if (playerSettingsController != null && playerSettingsController.isOpened()) {
                playerSettingsController.hideSettings()
                return true
            }
        }
        super.handleBackPressed()
        return true
    }

    /**
     * Message 1124 finishes the player and, when obj is the Boolean true, opens the report problem
     * screen. A non-Boolean obj makes the cast throw. Message 13004 only finishes. The method
     * returns false in every case.
     */
    override fun handleMessage(message: Message): Boolean {
        val what = message.what
        if (what == 1124) {
            finish(false)
            val needReportProblem = message.obj as Boolean
            if (needReportProblem) {
                AppComponentHolder.getInstance().mMainComponent.navigator().showReportProblemScreen()
            }
        } else if (what == 13004) {
            finish(false)
        }

        return false
    }

    /**
     * The loader always hides. The play/pause button is shown again unless an MRAID ad has the
     * panel.
     */
    override fun hideLoader() {
        mLoaderAnimVisibleController!!.hide()
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null && !videoPanelController.mIsAdvMraidMode) {
            videoPanelController.mPlayPauseButtonVisibleController!!.show(false)
        }
    }

    /**
     * Covers the video and queues the reveal after 5000 ms. showPlayer uncovers it only if the
     * splash is not showing and no fade-out skip is pending. Nothing happens in
     * picture-in-picture.
     */
    override fun hidePlayer() {
        if (!mIsInPictureInPictureMode) {
            ViewUtils.setViewVisible(mContentHider, true)
            ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
        }
    }

    /**
     * Works on the page of the current pager tab and assumes every tab page is a
     * PlayerSettingsTabPage whose binding is the tab page layout. Otherwise the cast throws. It
     * hides the loader and shows both setting lists.
     */
    override fun hideSettingsLoader() {
        val playerSettingsController = mVideoPanelController!!.mPlayerSettingsController ?: return
        val viewPager = playerSettingsController.mViewPager
        val pagerAdapter = playerSettingsController.mPagerAdapter
        if (pagerAdapter != null && viewPager != null) {
            val page = pagerAdapter.mTabPages[viewPager.currentItem] as PlayerSettingsTabPage
            val pageBinding = page.mLayoutBinding as PlayerSettingsTabPageLayoutBinding
            ViewUtils.setViewVisible(pageBinding.loader, false)
            ViewUtils.setViewVisible(pageBinding.playerSettingsRecyclerViewFirst, true)
            ViewUtils.setViewVisible(pageBinding.playerSettingsRecyclerViewSecond, true)
        }
    }

    override fun hideSkipButton() {
        mVideoPanelController!!.hideSkipButton()
    }

    /**
     * The wrapped listener marks the splash as hidden before calling the caller's listener.
     */
    override fun hideSplash(listener: Runnable?) {
        val splashController: SplashController = mSplashController!!
        val splashListener = PlayerSplashController.OnSplashListener {
            mIsSplashHidden = true
            listener?.run()
        }
        L.l4(splashListener, splashController.mIsShowing, splashController.mShowingTimeMillis)
        // When the showing time is 0, the splash is removed at once and the after-hide tasks are
        // copied into an array and cleared before they run. A task queued while they run goes into
        // the fresh list and does not run here.
        if (splashController.mShowingTimeMillis == 0L) {
            ViewUtils.setViewVisible(splashController.mSplashView, false)
            splashListener.onSplashHid()
            splashController.mHandler.removeCallbacks(splashController.mAnimationSanityCheck)
            val afterHideTasks = splashController.mAfterHideTasks
            val runnables = ArrayUtils.toArray(Runnable::class.java, afterHideTasks)
            afterHideTasks.clear()
            for (runnable in runnables ?: emptyArray()) {
                runnable?.run()
            }
        } else {
            // If the splash is still marked as showing, the atomic swap to false makes exactly one
            // caller start the hide with no delay. Otherwise the after-hide tasks are posted, and
            // the showing time is reset to the minimum.
            splashController.mSplashListener = splashListener
            if (splashController.mIsShowing.compareAndSet(true, false)) {
                splashController.hideSplash(0L)
            } else {
                splashController.mHandler.post(splashController.mTasksAfterHideScheduler)
                splashController.mShowingTimeMillis = splashController.mMinShowingTimeMillis
            }
        }
    }

    /**
     * Clears the flag that allows the subscription button and removes its click listener. The
     * button view itself is not hidden here.
     */
    override fun hideSubscriptionButton() {
        val advPanelController = mAdvPanelController!!
        advPanelController.mCanShowSubscriptionButton = false
        val bottomPanelBinding = advPanelController.mPlayerAdvBottomPanelBinding
        if (bottomPanelBinding != null) {
            val subscriptionButton = bottomPanelBinding.subscriptionButton
            subscriptionButton?.setOnClickListener(null)
        }
    }

    /**
     * Hides the panels without animation and closes the bottom sheet with true. It then moves the
     * watermark to match and hides the system bars.
     */
    override fun hideVideoPanels() {
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mVideoPanelsAnimVisibleController!!.hideImmediately()
        videoPanelController.mBottomSheetController!!.closeBottomSheet(true)
        videoPanelController.updateWatermarkPosition()
        videoPanelController.mSystemUiHider.hide()
    }

    override fun hideWatermark() {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val watermarkImage = videoPanelController.mWatermarkImage
            if (watermarkImage != null) {
                watermarkImage.visibility = View.GONE
            }
        }
    }

    /**
     * Derives the same see-also and other-episode flags as applyPlaybackType. It passes true as
     * the third applyItems argument and does not change the view mode.
     */
    override fun initAdapters(playbackType: PlaybackType, hasOtherEpisodes: Boolean, hasSeeAlso: Boolean) {
        val isNotTrailer = playbackType != PlaybackType.TRAILER
        val videoPanelController = mVideoPanelController!!
        val hasSeeAlsoItems = hasSeeAlso && !hasOtherEpisodes && isNotTrailer
        val hasOtherEpisodesItems = hasOtherEpisodes && isNotTrailer
        videoPanelController.mHasSeeAlso = hasSeeAlsoItems
        val bottomSheetController = videoPanelController.mBottomSheetController!!
        bottomSheetController.applyItems(hasSeeAlsoItems, hasOtherEpisodesItems, true, false)
        videoPanelController.setBottomButtonsContent()
        videoPanelController.updateBottomControlsVisibility()
    }

    /**
     * The splash shows marathon mode only when marathon is both active and enabled. The panel
     * controller keeps the two flags separately.
     */
    override fun initMarathonMode(marathonActive: Boolean, marathonEnabled: Boolean) {
        mSplashController!!.setMarathonModeActive(marathonActive && marathonEnabled)
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mIsMarathonEnabled = marathonEnabled
        videoPanelController.mIsMarathonActive = marathonActive
        videoPanelController.updateMarathonControlsVisibility()
    }

    override fun isCurrentOrientationHorizontal(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun isShowingEndScreen(): Boolean {
        return mEndScreenController!!.mIsVisible
    }

    /**
     * False when there is no video panel controller, so callers can use it before the views exist
     * or after onDestroy.
     */
    fun isVideoPanelsVisible(): Boolean {
        val videoPanelController = mVideoPanelController
        return videoPanelController != null &&
                videoPanelController.mVideoPanelsAnimVisibleController!!.isSomethingVisible
    }

    override fun mraidSubmitClick(adsLoadFinished: Boolean) {
        mConfigurableMraidController!!.mraidSubmitClick(adsLoadFinished)
    }

    override fun onAdvEnded() {
        mAdvPanelController?.onAdvEnded()
    }

    /**
     * While the fragment is finished or on background, the new configuration is only stored, and
     * onStartInner compares it later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (mIsFinished || this.isOnBackground) {
            mScreenConfigurationHelper!!.mPassedInConfiguration = newConfig
            return
        }

        reInitViews()
        processImaPadding(newConfig)

        val isHorizontalOrientation = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        // The fullscreen icon follows the new orientation. onViewCreated sets it the same way from
        // the layout's width and height.
        mVideoPanelController!!.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen.icon =
            if (isHorizontalOrientation) 2131232263 else 2131232262
        if (newConfig.orientation != mPreviousOrientation) {
            mPlayerViewPresenter.onPlayerOrientationChanged(isHorizontalOrientation)
            mPreviousOrientation = newConfig.orientation
        }
        if (mIsSplashWaitingForConfigChange) {
            mIsSplashWaitingForConfigChange = false
            mShowSplashRunnable?.run()
        }
    }

    /**
     * Paired with the unregister near the end of onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLifecycleProvider.register(mLifecycleListener as SimpleActivityLifecycleListener)
    }

    /**
     * Teardown runs in dependency order. Pending reveals and the surface listener go first. Then
     * the controllers are detached from their views, listeners and subscriptions and set to null,
     * and the base class runs last.
     */
    override fun onDestroy() {
        val trace = Exception()
        if (mDestroyTrace != null) {
            Assert.fail(
                "trying to destroy player second time! First: " + ExceptionsUtils.getStackTrace(mDestroyTrace) +
                        " second: " + ExceptionsUtils.getStackTrace(trace)
            )
        }

        // Removes a pending delayed showPlayer so it cannot run against a destroyed view.
        ThreadUtils.removeUiCallback(mShowVideoRunnable)

        mPlayerSurface!!.removeOnLayoutChangeListener(mSurfaceOnLayoutChangeListener)

        mDestroyTrace = trace

        val playerAdvDialogsController = mPlayerAdvDialogsController
        if (playerAdvDialogsController != null) {
            playerAdvDialogsController.mActivity = null
            playerAdvDialogsController.mDialogsController = null
            mPlayerAdvDialogsController = null
        }
        mPlayerAdvDialogsController = null

        // Closes the settings, detaches the settings pager and listener, and drops the blurred
        // screenshots and list adapters. It then hides every panel view before setting the
        // controller to null.
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val playerSettingsController = videoPanelController.mPlayerSettingsController
            if (playerSettingsController != null) {
                if (playerSettingsController.isOpened()) {
                    videoPanelController.mPlayerSettingsController!!.hideSettings()
                }
                val panelBinding = playerSettingsController.mPanelBinding
                if (panelBinding != null) {
                    val videoPanelQuality = panelBinding.videoPanelQuality
                    if (videoPanelQuality != null) {
                        val pager = videoPanelQuality.pager
                        if (pager != null) {
                            pager.detach()
                            pager.setAdapter(null as ru.valvonex.uikit.tabs.UiKitPagerAdapter<*>?)
                        }
                    }
                }
                val settingsController = playerSettingsController.mSettingsController
                if (settingsController != null) {
                    settingsController.mOnSettingsChangeListeners.remove(playerSettingsController)
                }
            }
            val bottomSheetController = videoPanelController.mBottomSheetController
            if (bottomSheetController != null) {
                bottomSheetController.mVideoPanelBinding!!.tint.alpha = 0f
                val blurredTintController = bottomSheetController.mBlurredTintController!!
                blurredTintController.mScreenshotOriginal = null
                blurredTintController.mScreenshotBlurred = null
                blurredTintController.view!!.setImageBitmap(null)
                ViewUtils.setViewVisible(blurredTintController.view, false)
                val recycler = bottomSheetController.mVideoPanelBinding!!.videoPanelBottom.recycler
                recycler.clearOnScrollListeners()
                ViewUtils.applyAdapter(recycler, null)
                bottomSheetController.mSeeAlsoPlayerAdapter = null
            }
            val videoPanelBinding = videoPanelController.mVideoPanelBinding
            val watermarkImage = videoPanelController.mWatermarkImage
            if (videoPanelBinding != null) {
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelCenter.playbackControls, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelBottom.root, false)
                ViewUtils.setViewVisible(videoPanelBinding.blockingPanel.root, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelQuality.root, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelTop.topControls, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelTop.backButton, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelTop.header, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelTop.marathonWarningText, false)
                ViewUtils.setViewVisible(watermarkImage, false)
                ViewUtils.setViewVisible(videoPanelController.mPlayerTimedText, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelBottom.seekbarWithControls.fullscreen, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelBottom.seekbarWithControls.playerCastButton, false)
                ViewUtils.setViewVisible(videoPanelBinding.videoPanelBottom.seekbarWithControls.playerCastName, false)
                val controlsPanelBinding = videoPanelController.mControlsPanelBinding
                ViewUtils.setViewVisible(controlsPanelBinding.playerBackground, false)
                ViewUtils.setViewVisible(controlsPanelBinding.skipButton, false)
                ViewUtils.setViewVisible(controlsPanelBinding.marathonEnableButton, false)
            }
            // Stops the watermark's pending update and clears its image, so the view's handler no
            // longer holds the update runnable.
            watermarkImage.removeCallbacks(watermarkImage.mUpdateWatermarkRunnable)
            watermarkImage.updateWatermark(null)
            videoPanelController.clearPreviewImage()
            videoPanelController.mLockModeListener = null
            // Both cast buttons, in the bottom seekbar and the top panel, are released from the
            // shared RemoteDeviceControllerImpl instance.
            RemoteDeviceControllerImpl.INSTANCE.deInitCastButton(
                videoPanelController.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton
            )
            RemoteDeviceControllerImpl.INSTANCE.deInitCastButton(videoPanelController.mVideoPanelBinding!!.videoPanelTop.castButton)
            mVideoPanelController = null
        }
        if (mFastSeekPanelController != null) {
            mFastSeekPanelController = null
        }
        // The MRAID web view is destroyed and dropped together with its listeners, so the ad view
        // no longer holds references to this screen.
        val mraidController = mConfigurableMraidController
        if (mraidController != null) {
            val mraidView = mraidController.mMraidView
            if (mraidView != null) {
                mraidView.mOnMraidViewEventsListener = null
                val webView = mraidView.webView
                if (webView != null) {
                    webView.onDestroy()
                    mraidView.webView = null
                }
                mraidView.mVpaidCallback = null
                mraidController.mMraidView = null
            }
            mConfigurableMraidController = null
        }
        val advPanelController = mAdvPanelController
        if (advPanelController != null) {
            advPanelController.mLayoutBinding.advOverlay.background = null
            mAdvPanelController = null
        }
        // The three rating subscriptions are disposed, and the end screen's sub-controllers lose
        // their layouts, listeners and the global layout listener.
        val endScreenController = mEndScreenController
        if (endScreenController != null) {
            RxUtils.disposeSubscription(endScreenController.mGetContentRatingSubscription)
            RxUtils.disposeSubscription(endScreenController.mSetContentRatingSubscription)
            RxUtils.disposeSubscription(endScreenController.mSetContentDeepRatingSubscription)
            endScreenController.mCurrentVideo = null
            endScreenController.mNextVideo = null
            endScreenController.mRatingController.mLayout = null
            val deepRateController = endScreenController.mDeepRateController
            val onGlobalLayoutListener = deepRateController.mOnGlobalLayoutListener
            deepRateController.mRateDetails.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            deepRateController.mEndScreenListener = null
            onGlobalLayoutListener.mController = null
            endScreenController.mPlayNextController.mLayout = null
            endScreenController.mSuccessController.mLayout = null
            endScreenController.mEndscreenVisibilityListener = null
            mEndScreenController = null
        }
        val playerPanelInflater = mPlayerPanelInflater
        if (playerPanelInflater != null) {
            playerPanelInflater.mPanels.clear()
            mPlayerPanelInflater = null
        }

        // Paired with the register in onCreate.
        mLifecycleProvider.unregister(mLifecycleListener)

        mPlayerPanelInflater = null
        mVideoPanelController = null
        mFastSeekPanelController = null
        mVolumePanelController = null
        val scalePlayerController = mScalePlayerController
        if (scalePlayerController != null) {
            scalePlayerController.disable()
            mScalePlayerController = null
        }
        // Clears the decor view's system UI listener and restores the default system UI, then
        // drops the activity reference.
        val systemUiHider = mSystemUiHider
        if (systemUiHider != null) {
            val window = systemUiHider.mActivity?.window
            val decorView = window?.decorView
            decorView?.setOnSystemUiVisibilityChangeListener(null)
            systemUiHider.resetToDefault()
            systemUiHider.mActivity = null
            mSystemUiHider = null
        }

        ApplyImageToViewCallback.clearBitmapAndRecycle(mCastBackgroundPoster)

        super.onDestroy()
    }

    /**
     * System bar handling is set up again for the new window mode.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)

        mSystemUiHider?.setup()
    }

    /**
     * The MRAID controller gets an empty string for a null title, while the ad panel gets the
     * title as it is. When the top and center panels are not allowed for this ad, they are hidden
     * immediately.
     */
    override fun onNewAdvStarted(
        topAndCenterPanelAvailable: Boolean,
        width: Float,
        title: String?,
        id: Int
    ) {
        mConfigurableMraidController!!.onNewAdvStarted(topAndCenterPanelAvailable, width, title.orEmpty(), id)
        mAdvPanelController!!.onNewAdvStarted(topAndCenterPanelAvailable, width, title, id)

        val videoPanelController = mVideoPanelController!!
        videoPanelController.mIsTopAndCenterPanelCanShow = topAndCenterPanelAvailable
        if (!topAndCenterPanelAvailable) {
            videoPanelController.mPanelTopAnimVisibleController!!.hideImmediately()
            videoPanelController.mPanelCenterAnimVisibleController!!.hideImmediately()
        }
    }

    /**
     * Skipped while the fragment is hidden. Cancels any pending long seek and hides every part of
     * the fast seek panel, and tip guides are ended with false.
     */
    override fun onPause() {
        super.onPause()
        if (!this.isHidden) {
            mVideoPanelController!!.terminateTipGuidesIfAny(false)
            val fastSeekPanelController = mFastSeekPanelController!!
            fastSeekPanelController.mLongSeekHandler.removeCallbacks(fastSeekPanelController.mLongSeekRunnable)
            fastSeekPanelController.mFastSeekVisibleController.hide()
            fastSeekPanelController.mFastSeekBackVisibleController.hide()
            fastSeekPanelController.mFastSeekForwardVisibleController.hide()
        }
    }

    /**
     * Skipped while the fragment is hidden. Hides the system bars and reapplies the last video
     * resolution to the scaling.
     */
    override fun onResume() {
        super.onResume()
        if (!this.isHidden) {
            mSystemUiHider!!.hide()
            mScalePlayerController!!.processLastVideoResolution()

            mVideoPanelController!!.mSystemUiHider.hide()
        }
    }

    override fun onRootViewClick() {
        mVideoPanelController?.onRootViewClick()
    }

    /**
     * The system UI setup runs only when the start is not from the flow. The bars are hidden in
     * both cases.
     */
    override fun onStartInner(fromFlow: Boolean) {
        super.onStartInner(fromFlow)

        if (!fromFlow) {
            mSystemUiHider!!.setup()
        }
        mSystemUiHider!!.hide()

        // A released configuration helper forces a full reInitViews. Otherwise the views are
        // rebuilt only if a configuration arrived while the fragment was stopped and its size
        // differs.
        val screenConfigurationHelper = mScreenConfigurationHelper!!
        if (screenConfigurationHelper.mIsReleased) {
            reInitViews()
            screenConfigurationHelper.mIsReleased = false
        } else {
            val widthWhenStopped = screenConfigurationHelper.mWidthWhenStopped
            if (widthWhenStopped != null) {
                val passedInConfiguration = screenConfigurationHelper.mPassedInConfiguration
                if (passedInConfiguration != null) {
                    val width = passedInConfiguration.screenWidthDp
                    val height = passedInConfiguration.screenHeightDp
                    screenConfigurationHelper.mPassedInConfiguration = null

                    // Если размеры экрана изменились, переинициализируем вью
                    if (widthWhenStopped != width ||
                        screenConfigurationHelper.mHeightWhenStopped!! != height
                    ) {
                        screenConfigurationHelper.mWidthWhenStopped = width
                        screenConfigurationHelper.mHeightWhenStopped = height
                        reInitViews()
                    }
                }
            }
        }
        // Posted as well as done directly, so the bars are hidden again after the current layout
        // pass.
        ThreadUtils.postOnUiThread { mSystemUiHider?.hide() }
        val videoPanelController = mVideoPanelController!!
        // Panels that were visible when the screen stopped are shown again with a 2000 ms
        // auto-hide. This does not happen in ad modes, with the bottom sheet open, or with the end
        // screen showing.
        if (!videoPanelController.mIsAdvMode &&
            !videoPanelController.mIsAdvMraidMode &&
            videoPanelController.mVideoPanelsAnimVisibleController!!.isSomethingVisible &&
            !videoPanelController.mBottomSheetController!!.isBottomSheetOpen() &&
            !videoPanelController.mEndscreenVisible
        ) {
            val videoPanelsAnimVisibleController = videoPanelController.mVideoPanelsAnimVisibleController!!
            videoPanelsAnimVisibleController.show(2000L, true)
        }
        // In ad mode, top and center panels that are not fully visible come back only when this ad
        // allows them. The ad overlay is asked to show in either case.
        if (videoPanelController.mIsAdvMode &&
            (!videoPanelController.mPanelCenterAnimVisibleController!!.isAllVisible ||
                    !videoPanelController.mPanelTopAnimVisibleController!!.isAllVisible)
        ) {
            val isPlaying = videoPanelController.mIsPlaying
            if (videoPanelController.mIsTopAndCenterPanelCanShow) {
                videoPanelController.mPanelTopAnimVisibleController!!.show(isPlaying)
                videoPanelController.mPanelCenterAnimVisibleController!!.show(isPlaying)
            }
            videoPanelController.mAdvPanelControllerListener.onNeedShowAdvOverlay(videoPanelController.mIsPlaying)
        }
        mVideoPanelController!!.mWatermarkImage.resume()

        processImaPadding(context!!.resources.configuration)
        val endScreenController = mEndScreenController!!
        // onStopInner removes the end screen countdowns, so they are restarted here. Variant 1
        // uses the rating timer and variant 4 the play next timer. Each timer is removed before it
        // is reposted with a 1000 ms delay, so only one tick is ever pending, and only when
        // seconds remain.
        if (endScreenController.mIsVisible) {
            when (endScreenController.mCurrentEndScreenVariant) {
                1 -> {
                    val ratingController = endScreenController.mRatingController
                    if (ratingController.mTimeToShowSeconds > 0) {
                        val timerRunnable = ratingController.mTimerRunnable
                        ThreadUtils.getMainThreadHandler().removeCallbacks(timerRunnable)
                        ThreadUtils.getMainThreadHandler().postDelayed(timerRunnable, 1000L)
                    }
                }
                4 -> {
                    val playNextController = endScreenController.mPlayNextController
                    if (playNextController.mTimeToShowSeconds > 0) {
                        val timerRunnable = playNextController.mTimerRunnable
                        ThreadUtils.getMainThreadHandler().removeCallbacks(timerRunnable)
                        ThreadUtils.getMainThreadHandler().postDelayed(timerRunnable, 1000L)
                    }
                }
            }
        }
    }

    /**
     * Cancels every delayed panel hide, pauses the watermark and a pending long seek, and stores
     * the screen size for onStartInner. It also stops the end screen countdown for the same
     * variants that onStartInner restarts.
     */
    override fun onStopInner(fromFlow: Boolean) {
        super.onStopInner(fromFlow)

        mSystemUiHider!!.resetToDefault()
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mVideoPanelsAnimVisibleController!!.cancelHideDelayed()
        videoPanelController.mPanelTopAnimVisibleController!!.cancelHideDelayed()
        videoPanelController.mPanelCenterAnimVisibleController!!.cancelHideDelayed()
        videoPanelController.mAdvPanelControllerListener.onNeedCancelHideDelayedAdvOverlay()
        mVideoPanelController!!.mWatermarkImage.pause()

        val fastSeekPanelController = mFastSeekPanelController!!
        fastSeekPanelController.mLongSeekHandler.removeCallbacks(fastSeekPanelController.mLongSeekRunnable)

        val configuration = context!!.resources.configuration
        mScreenConfigurationHelper!!.saveParamsOnStop(configuration)

        val endScreenController = mEndScreenController!!
        if (endScreenController.mIsVisible) {
            when (endScreenController.mCurrentEndScreenVariant) {
                1 -> ThreadUtils.getMainThreadHandler()
                    .removeCallbacks(endScreenController.mRatingController.mTimerRunnable)
                4 -> ThreadUtils.getMainThreadHandler()
                    .removeCallbacks(endScreenController.mPlayNextController.mTimerRunnable)
            }
        }
    }

    /**
     * When the system bars appear on a running screen with no panels, lock screen, end screen,
     * bottom sheet, settings, dialog or picture-in-picture, the video panels are opened, so the
     * bars and panels show together.
     */
    override fun onSystemUiChanged(isVisible: Boolean) {
        val videoPanelController = mVideoPanelController
        if (isVisible && !mIsStopped && videoPanelController != null &&
            videoPanelController.mIsPanelsEnabled &&
            !videoPanelController.mVideoPanelsAnimVisibleController!!.isSomethingVisible &&
            !videoPanelController.mLockedScreenVisibleController!!.isVisible &&
            !mEndScreenController!!.mIsVisible &&
            !isVideoPanelsVisible()
        ) {
            val bottomSheetController = videoPanelController.mBottomSheetController
            if (bottomSheetController == null || !bottomSheetController.isBottomSheetOpen()) {
                val playerSettingsController = videoPanelController.mPlayerSettingsController
                if ((playerSettingsController == null || !playerSettingsController.isOpened()) &&
                    !mVideoPanelController!!.mIsOverlappedByDialog &&
                    !mIsInPictureInPictureMode &&
                    !mIsPendingPIP
                ) {
                    videoPanelController.onRootViewClick()
                }
            }
        }
    }

    /**
     * The video size goes only to the scale controller, which keeps it for later relayouts.
     */
    override fun onVideoSizeAvailable(width: Int, height: Int) {
        mScalePlayerController!!.onVideoSizeAvailable(width, height)
    }

    /**
     * Controllers that do not need views are made on every call. Everything tied to the layout is
     * built only when the fragment is not on background.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        mSystemUiHider = SystemUiHider(activity)
        mPlayerAdvDialogsController = PlayerAdvDialogsController(activity)
        mErrorHelper = mPlayerViewPresenter.errorHelper
        mPlayerViewPresenter.setAdvDialogsController(mPlayerAdvDialogsController)
        mScreenConfigurationHelper = ScreenConfigurationHelper()

        if (!isOnBackground) {
            val context = getContext()
            Assert.assertNotNull(
                "mVersionInfoProvider == null : 4028818A54528A4B0154528F72370013",
                mVersionInfoProvider
            )

            val layoutView = mLayoutView
            mPlayerSurface = layoutView.findViewById(R.id.surface_view)
            mPlayerSurface!!.addOnLayoutChangeListener(mSurfaceOnLayoutChangeListener)

            mContentHider = layoutView.findViewById(R.id.player_content_hider)
            mMarathonDescription = layoutView.findViewById(R.id.marathon_description)

            mImaFrame = layoutView.findViewById(R.id.player_ima_adv_container)

            mCastBackgroundPoster = layoutView.findViewById(R.id.player_background_header)

            mPlayerTimedText = layoutView.findViewById(R.id.player_timed_text)

            mWatermarkImage = layoutView.findViewById(R.id.watermark)
            mSurfaceFrame = layoutView.findViewById(R.id.player_surface_texture)

            // An existing inflater is reused with its panel list emptied, so panels from an
            // earlier view are not inflated again.
            val playerPanelInflater = mPlayerPanelInflater
            if (playerPanelInflater == null) {
                mPlayerPanelInflater = PlayerPanelInflater()
            } else {
                playerPanelInflater.mPanels.clear()
            }

            // The scale controller asks for the orientation each time through this lambda instead
            // of keeping a snapshot.
            mScalePlayerController = ScalePlayerController(context, mPlayerSurface) {
                isCurrentOrientationHorizontal()
            }

            val binding = DataBindingUtil.bind<ControlsPanelBinding>(
                layoutView.findViewById(
                    R.id.controls_panel
                )
            )!!

            AppComponentHolder.getInstance().mMainComponent.appBuildConfiguration()

            mVideoPanelController = VideoPanelController(
                binding,
                mSurfaceFrame!!,
                mWatermarkImage!!,
                mPlayerTimedText!!,
                mPlayerViewPresenter,
                mSystemUiHider!!,
                true,
                PlayerFragmentCallbacks(this),
                AdvPanelListener(this),
                PlayerTouchListener(this),
            )

            val advPanelBinding = DataBindingUtil.bind<PlayerAdvPanelBinding>(
                layoutView.findViewById(
                    R.id.adv_controls_panel
                )
            )!!
            mAdvPanelController = AdvPanelController(
                advPanelBinding, mPlayerViewPresenter
            )

            mConfigurableMraidController = ConfigurableMraidController(
                advPanelBinding, mPlayerViewPresenter, mVersionInfoProvider,
                this.activity
            )

            // Ad and video panels are registered with their root groups and then inflated.
            // reInitViews inflates the same list again after configuration changes.
            mPlayerPanelInflater!!.mPanels.add(
                Pair(advPanelBinding.root as ViewGroup, mAdvPanelController)
            )
            mPlayerPanelInflater!!.mPanels.add(
                Pair(binding.root as ViewGroup, mVideoPanelController)
            )
            mPlayerPanelInflater!!.inflatePanels()

            mPreviousOrientation = resources.configuration.orientation

            // The first icon comes from the layout's own size. If the view has not been laid out
            // yet, both sizes are 0 and the portrait icon is used.
            val isHorizontalOrientation = layoutView.width > layoutView.height
            mVideoPanelController!!.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen.icon =
                if (isHorizontalOrientation) 2131232263 else 2131232262

            val volumeViewBinding =
                DataBindingUtil.bind<PlayerVolumePanelBinding>(
                    layoutView.findViewById(
                        R.id.player_volume_panel
                    )
                )!!
            mVolumePanelController = VolumePanelController(
                mPlayerViewPresenter,
                volumeViewBinding
            )

            val fastSeekPanelBinding = DataBindingUtil.bind<PlayerFastSeekPanelBinding>(
                layoutView.findViewById(
                    R.id.player_fast_seek_panel
                )
            )!!
            mFastSeekPanelController = FastSeekPanelController(
                mPlayerViewPresenter,
                fastSeekPanelBinding
            )

            mEndScreenController = EndScreenController(
                layoutView.findViewById(
                    R.id.player_endscreen_holder
                ),
                mPlayerViewPresenter,
                AppComponentHolder.getInstance().mMainComponent.offlineCatalog()
            ) { isVisible ->
                // While an end screen shows, the video panel keeps its controls away.
                mVideoPanelController?.mEndscreenVisible = isVisible
            }
            mEndScreenController!!.mOnCancelListener = { _ -> finish(false) }

            mSplashController = IviSplashControllerImpl(mLayoutView.findViewById(R.id.splash))
            mSplashController!!.inflateLayout()

            mPlayerViewPresenter.restorePlayingState()
            mLoaderView = layoutView.findViewById(R.id.player_lottie_loader)
            // The loader appears only after a 1500 ms delay and hides instantly. Its Lottie
            // animation plays only while it is shown.
            val builder = AnimVisibleController.Builder()
            builder.addView(mLoaderView)
            builder.setShowDelay(1500)
            builder.setInstantHide(true)
            builder.setOnShowListener { mLoaderView!!.playAnimation() }
            builder.setOnHideListener { mLoaderView!!.pauseAnimation() }
            mLoaderAnimVisibleController = builder.build()

            val swipeListener = SwipeGestureListener(mOnSwipeListener)

            // Vertical scroll gestures act like the hardware volume keys and go through
            // onVolumeKeyDown and onVolumeKeyUp.
            val volumeGesture = PlayerVolumeGestureHandler(requireContext())
            volumeGesture.mOnScrollDown = { onVolumeKeyDown() }
            volumeGesture.mOnScrollUp = { onVolumeKeyUp() }

            // 40 dp converted to pixels becomes the swipe threshold, and only a non-negative
            // result replaces the listener's default.
            val threshold = ResourceUtils.dipToPx(requireContext(), 40f)
            if (threshold >= 0) {
                swipeListener.mThreshold = threshold
            }

            val detector = GestureDetector(context, swipeListener)

            // Lifting a finger closes a visible end screen. Touches inside the options grid skip
            // gesture and volume detection. The panel controller gets the event unless the volume
            // handler consumed it. The listener returns false, so the layout's own touch handling
            // still runs.
            layoutView.setOnTouchListener { _: View?, event: MotionEvent ->
                // Скрываем плашку завершения по отпусканию пальца
                if (event.action == MotionEvent.ACTION_UP) {
                    val endScreenController = this@PlayerFragment.mEndScreenController
                    if (endScreenController!!.mIsVisible) {
                        endScreenController.hideEndScreen(false, true)
                    }
                }

                // Проверяем, попал ли тач в область над гридом с сериями/сезонами
                var intercept = true
                val optionsGrid = mVideoPanelController!!.optionsGrid
                if (optionsGrid != null) {
                    // The grid's visible rectangle is recomputed on every event into the shared
                    // Rect, and the touch point is tested against it.
                    mTouchableArea.setEmpty()
                    optionsGrid.getGlobalVisibleRect(mTouchableArea)
                    val interceptPoint = Point(
                        event.x.toInt(),
                        event.y.toInt()
                    )

                    intercept = !mTouchableArea.contains(interceptPoint.x, interceptPoint.y)
                }

                var result = false

                if (intercept) {
                    detector.onTouchEvent(event)
                    result = volumeGesture.dispatchTouchEvent(event)
                }
                if (!result) {
                    mVideoPanelController!!.dispatchTouchEvent(event)
                }
                false
            }

            // Posted so that IMA padding and a fresh layout are applied after the first layout
            // pass. It is skipped when no context was available when it was posted.
            val activityContext = getContext()
            val layoutView1 = mLayoutView
            if (layoutView1 != null) {
                layoutView1.post {
                    if (activityContext != null) {
                        processImaPadding(activityContext.resources.configuration)
                    }
                    layoutView1.requestLayout()
                }
            }
        }

        // Runs whether or not the views were built, because mSystemUiHider exists in both cases.
        mSystemUiHider!!.setup()
    }

    /**
     * The ad panel and volume panel icons show the new level, and the volume panel shows the
     * number. The panel is shown only when it is enabled, not under a dialog and not already
     * animating. The video panels are hidden unless the bottom sheet is open or the screen is
     * stopped.
     */
    override fun onVolumeChanged(volume: Int) {
        val advPanelController = mAdvPanelController
        if (advPanelController != null) {
            val bottomPanelBinding = advPanelController.mPlayerAdvBottomPanelBinding
            val volumeControl = bottomPanelBinding?.volumeControl
            volumeControl?.level = PlayerVolumeUtils.getVolumeControlState(volume.toFloat())
        }
        val volumePanelController = mVolumePanelController
        if (volumePanelController != null) {
            val layoutBinding = volumePanelController.mLayoutBinding
            layoutBinding.playerVolumeControl.level = PlayerVolumeUtils.getVolumeControlState(volume.toFloat())
            layoutBinding.playerVolumeValue.setText(volume.toString())
            if (volumePanelController.mIsPanelEnabled && !volumePanelController.mIsOverlappedByDialog) {
                val volumeAnimVisibleController = volumePanelController.mVolumeAnimVisibleController
                if (!volumeAnimVisibleController.isInHideAnimation &&
                    !volumeAnimVisibleController.isInShowAnimation
                ) {
                    volumeAnimVisibleController.show(true)
                }
            }
        }
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val bottomSheetController = videoPanelController.mBottomSheetController
            if ((bottomSheetController == null || !bottomSheetController.isBottomSheetOpen()) && !mIsStopped) {
                videoPanelController.hideVideoPanels()
            }
        }
    }

    /**
     * Returns true when a volume panel handled the key and false before it exists, so the caller
     * can let the system handle the key.
     */
    override fun onVolumeKeyDown(): Boolean {
        val volumePanelController = mVolumePanelController
        if (volumePanelController != null) {
            volumePanelController.onVolumeKeyDown()
            return true
        }
        return false
    }

    override fun onVolumeKeyUp(): Boolean {
        val volumePanelController = mVolumePanelController
        if (volumePanelController != null) {
            volumePanelController.onVolumeKeyUp()
            return true
        }
        return false
    }

    override fun pauseMraid() {
        mConfigurableMraidController!!.pauseMraid()
    }

    /**
     * In landscape the IMA container gets side padding, and in other orientations it gets top and
     * bottom padding, both of the same size from resources.
     */
    fun processImaPadding(newConfig: Configuration) {
        val padding = context!!.resources.getDimensionPixelSize(R.dimen.ima_placeholder_padding)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mImaFrame!!.setPadding(padding, 0, padding, 0)
        } else {
            mImaFrame!!.setPadding(0, padding, 0, padding)
        }
        mImaFrame!!.requestLayout()
    }

    /**
     * Each step uses a null-safe call, so this can run before or after parts of the screen exist.
     * Panels and the splash are inflated again, the presenter reacts to the configuration, and the
     * video panel's saved state is drawn on the new views.
     */
    fun reInitViews() {
        mPlayerSurface?.requestLayout()

        mSplashController?.inflateLayout()

        mPlayerPanelInflater?.inflatePanels()

        val playerViewPresenter = mPlayerViewPresenter
        if (playerViewPresenter != null) {
            playerViewPresenter.onConfigurationChanged()
            mPlayerViewPresenter.restorePlayingState()
        }

        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            val timedText: CharSequence? = null
            val playerTimedText = videoPanelController.mPlayerTimedText
            if (!videoPanelController.mIsPictureInPicture && !TextUtils.isEmpty(timedText)) {
                playerTimedText.text = timedText
                ViewUtils.setViewVisible(playerTimedText, true)
            } else {
                ViewUtils.setViewVisible(playerTimedText, false)
                playerTimedText.text = null
            }
            videoPanelController.applyControlsVisibility(
                videoPanelController.mHasPrevEpisode,
                videoPanelController.mHasNextEpisode
            )
            // The stored ad and credits arrays are written back and drawn on the new seekbar. Null
            // again becomes an empty array.
            val adTimes = videoPanelController.mAdTimes
            val creditsTime = videoPanelController.mCreditsTime
            videoPanelController.mAdTimes = adTimes
            videoPanelController.mCreditsTime = creditsTime
            val seekbar = videoPanelController.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar
            seekbar.adPoints = adTimes ?: ArrayUtils.EMPTY_INT_ARRAY
            seekbar.titrePoints = creditsTime ?: ArrayUtils.EMPTY_INT_ARRAY
            // A locked player is locked again on the new views, and the cast button keeps its
            // previous visibility.
            if (videoPanelController.mIsLocked) {
                videoPanelController.lockPlayer(false)
            }
            videoPanelController.initCastButton(videoPanelController.mIsNeedToShowCastButton)
            videoPanelController.updateBottomControlsVisibility()
            val bottomSheetController = videoPanelController.mBottomSheetController!!
            // Items are reapplied from the bottom sheet's own flags with both extra arguments
            // true, unlike the other applyItems calls in this class.
            bottomSheetController.applyItems(
                bottomSheetController.mHasSeeAlso,
                bottomSheetController.mHasOtherEpisodes, true, true
            )
            val blurredTintController = bottomSheetController.mBlurredTintController!!
            blurredTintController.view!!.requestLayout()
            if (blurredTintController.isShown) {
                blurredTintController.blurScreenshotAndAnimate(false)
            }
            // The skip block's right margin and the skip button's left margin are read again from
            // resources, so they match the new configuration.
            val controlsPanelBinding = videoPanelController.mControlsPanelBinding
            val skipBlock = controlsPanelBinding.skipBlock
            val root = controlsPanelBinding.root
            val skipBlockMargin = root.resources.getDimensionPixelSize(2131167313)
            if (skipBlock != null) {
                val layoutParams = skipBlock.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.rightMargin = skipBlockMargin
                }
            }
            val skipButtonMargin = root.resources.getDimensionPixelSize(R.dimen.player_skip_button_margin)
            val skipButton = controlsPanelBinding.skipButton
            if (skipButton != null) {
                val layoutParams = skipButton.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = skipButtonMargin
                }
            }
            // With the bottom sheet open, the skip and marathon buttons are lowered to
            // translationZ 0.
            if (videoPanelController.mBottomSheetController!!.isBottomSheetOpen()) {
                ViewCompat.setTranslationZ(skipButton, 0f)
                ViewCompat.setTranslationZ(controlsPanelBinding.marathonEnableButton, 0f)
            }
            // The watermark margin, settings views, view mode and cast controls mode are all
            // reapplied from the values the controller stored.
            videoPanelController.applyWatermarkMargin(
                !videoPanelController.mVideoPanelsAnimVisibleController!!.isSomethingVisible
            )
            videoPanelController.mPlayerSettingsController!!.initSettingsViews()
            videoPanelController.setViewMode(videoPanelController.mViewMode, videoPanelController.mIsVideo)
            videoPanelController.setCastControlsMode(videoPanelController.mIsCastControlsMode)
            // While playing, the bottom sheet is closed after the relayout.
            if (videoPanelController.mIsPlaying) {
                videoPanelController.mBottomSheetController!!.closeBottomSheet(true)
            }
        }

        val advPanelController = mAdvPanelController
        if (advPanelController != null) {
            advPanelController.setupLandscapeOverlayIfNeed()

            mPlayerViewPresenter.showSubscriptionButtonIfNeeded()
        }

        // The end screen grids recompute their columns for the new width. A visible end screen
        // gets its gradient back and hides the video panels.
        val endScreenController = mEndScreenController
        if (endScreenController != null) {
            val deepRateController = endScreenController.mDeepRateController
            deepRateController.updateColumns()
            deepRateController.updateMargins()
            endScreenController.mRatingController.updateColumns()
            endScreenController.mSuccessController.updateColumns()
            endScreenController.mPlayNextController.updateColumns()
            if (endScreenController.mIsVisible) {
                endScreenController.showMobileGradient()
            }
            if (mEndScreenController!!.mIsVisible) {
                hideVideoPanels()
            }
        }

        // The system UI is set up again. Hiding the bars is posted for both the fragment's hider
        // and the panel controller's hider, so it runs after this pass.
        mSystemUiHider?.setup()

        ThreadUtils.postOnUiThread { mSystemUiHider?.hide() }
        ThreadUtils.postOnUiThread { mVideoPanelController?.mSystemUiHider?.hide() }
    }

    /**
     * The settings list is refreshed only after applyContentSettings has finished and set
     * isInited.
     */
    override fun refreshMenuSettings() {
        val playerSettingsController = mVideoPanelController!!.mPlayerSettingsController
        if (playerSettingsController != null && playerSettingsController.isInited) {
            val settingsPlayerAdapter = playerSettingsController.mSettingsPlayerAdapter
            if (settingsPlayerAdapter != null) {
                settingsPlayerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears the preview image and undoes any scaling on the surface, but only while a video panel
     * controller exists.
     */
    override fun resetViews() {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            videoPanelController.clearPreviewImage()
            mPlayerSurface!!.scaleX = 1f
            mPlayerSurface!!.scaleY = 1f
        }
    }

    override fun resumeMraid() {
        mConfigurableMraidController!!.resumeMraid()
    }

    override fun setCastButtonVisibility(isVisible: Boolean) {
    }

    /**
     * When the button is shown, it is made visible before being unlocked, so the panel controller
     * can manage it. When it is hidden, it is locked first, so the panel controller cannot bring
     * it back. The seekbar margins follow the button.
     */
    override fun setFullScreenButtonVisibility(isVisible: Boolean) {
        val videoPanelController = mVideoPanelController!!
        val fullscreen = videoPanelController.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen
        videoPanelController.mIsFullscreenButtonEnabled = isVisible
        if (isVisible) {
            ViewUtils.setViewVisible(fullscreen, true)
            videoPanelController.mVideoPanelsAnimVisibleController!!.unlockView(fullscreen)
        } else {
            videoPanelController.mVideoPanelsAnimVisibleController!!.lockView(fullscreen)
            ViewUtils.setViewVisible(fullscreen, false)
        }
        videoPanelController.setSeekBarMargins(isVisible)
    }

    override fun setIsPendingPIP(isPendingPIP: Boolean) {
        mIsPendingPIP = isPendingPIP
    }

    override fun setMarathonActive(marathonActive: Boolean, userAction: Boolean) {
        val videoPanelController = mVideoPanelController!!
        videoPanelController.mIsMarathonActive = marathonActive
        if (!userAction) {
            videoPanelController.mBottomControlsTipGuideController!!.prefsManager.put(
                "key.marathon.was.enabled",
                marathonActive
            )
        }
        videoPanelController.updateMarathonControlsVisibility()
    }

    /**
     * Both panels store the flag. onSystemUiChanged and onVolumeChanged read it to avoid showing
     * controls under a dialog.
     */
    override fun setOverlappedByDialog(isOverlapped: Boolean) {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            videoPanelController.mIsOverlappedByDialog = isOverlapped
        }
        val volumePanelController = mVolumePanelController
        if (volumePanelController != null) {
            volumePanelController.mIsOverlappedByDialog = isOverlapped
        }
    }

    /**
     * Skipped while the fragment is hidden. The play/pause icon and size depend on the playing
     * state and on NarrowGridHelper, but only outside MRAID ads.
     */
    override fun setPlayPauseState(isPlaying: Boolean, userAction: Boolean) {
        if (!mIsHidden) {
            val videoPanelController = mVideoPanelController!!
            videoPanelController.mIsPlaying = isPlaying
            if (!videoPanelController.mIsAdvMraidMode) {
                val context = videoPanelController.mVideoPanelBinding!!.root.context
                val iconRes: Int
                val sizeRes: Int
                if (NarrowGridHelper.shouldUseWideResourcesForUneven(context)) {
                    iconRes = if (isPlaying) 2131232275 else 2131232283
                    sizeRes = 2132018971
                } else {
                    iconRes = if (isPlaying) 2131232272 else 2131232280
                    sizeRes = 2132018978
                }
                videoPanelController.mVideoPanelBinding!!.videoPanelCenter.playPause.size = sizeRes
                videoPanelController.mVideoPanelBinding!!.videoPanelCenter.playPause.icon = iconRes
            }
            // In a non-MRAID ad, playing hides the top and center panels and the ad overlay.
            // Pausing cancels their delayed hides so they stay on screen.
            if (videoPanelController.mIsAdvMode && !videoPanelController.mIsAdvMraidMode) {
                if (isPlaying) {
                    videoPanelController.mPanelTopAnimVisibleController!!.hide()
                    videoPanelController.mPanelCenterAnimVisibleController!!.hide()
                    videoPanelController.mAdvPanelControllerListener.onNeedHideAdvOverlay(false)
                } else {
                    videoPanelController.mPanelTopAnimVisibleController!!.cancelHideDelayed()
                    videoPanelController.mPanelCenterAnimVisibleController!!.cancelHideDelayed()
                    videoPanelController.mAdvPanelControllerListener.onNeedCancelHideDelayedAdvOverlay()
                }
            }
            // The screen is kept on only when the user changed play/pause and no end screen is
            // showing.
            if (!mEndScreenController!!.mIsVisible && userAction) {
                setKeepScreenOn(isPlaying)
            }
        }
    }

    /**
     * Empty or null text, or picture-in-picture, hides the subtitle view and clears its text.
     * Otherwise the text is shown.
     */
    override fun setTimedText(text: CharSequence?) {
        val videoPanelController = mVideoPanelController!!
        val playerTimedText = videoPanelController.mPlayerTimedText
        if (!videoPanelController.mIsPictureInPicture && !TextUtils.isEmpty(text)) {
            playerTimedText.text = text
            ViewUtils.setViewVisible(playerTimedText, true)
        } else {
            ViewUtils.setViewVisible(playerTimedText, false)
            playerTimedText.text = null
        }
    }

    /**
     * Entering any mode with isAdv resets a visible end screen and asks the presenter about the
     * subscription button.
     */
    override fun setViewMode(viewMode: IPlayerView.ViewMode, realVideo: Boolean) {
        mCurrentViewMode = viewMode
        if (viewMode.isAdv) {
            val endScreenController = mEndScreenController!!
            if (endScreenController.mIsVisible) {
                endScreenController.resetEndScreen()
            }
            mPlayerViewPresenter.showSubscriptionButtonIfNeeded()
        }

        val scalePlayerController = mScalePlayerController!!
        // ADV, ADV_MRAID and ADV_IMA turn off video scaling. Any other mode, NONE included, keeps
        // scaling available for content.
        val supportsScalePanelControls = viewMode != IPlayerView.ViewMode.ADV &&
                viewMode != IPlayerView.ViewMode.ADV_MRAID &&
                viewMode != IPlayerView.ViewMode.ADV_IMA
        if (!supportsScalePanelControls) {
            scalePlayerController.disable()
        }
        scalePlayerController.mIsContentStage = supportsScalePanelControls

        val volumePanelController = mVolumePanelController!!
        volumePanelController.mIsPanelEnabled = viewMode != IPlayerView.ViewMode.NONE

        mVideoPanelController!!.setViewMode(viewMode, realVideo)

        // The MRAID layout needs an isAdv mode other than ADV_IMA outside picture-in-picture. The
        // MRAID view itself shows only in ADV_MRAID.
        val mraidController = mConfigurableMraidController!!
        val isAdvMraidMode = viewMode.isAdv && viewMode != IPlayerView.ViewMode.ADV_IMA &&
                mraidController.mIsNotInPictureInPictureMode
        mraidController.mMraidLayoutEnabled = isAdvMraidMode
        mraidController.mIsMraidMode = isAdvMraidMode && viewMode == IPlayerView.ViewMode.ADV_MRAID
        val mraidLayoutBinding = mraidController.mLayoutBinding
        mraidLayoutBinding.root.visibility = if (isAdvMraidMode) View.VISIBLE else View.GONE
        mraidLayoutBinding.root.isEnabled = mraidController.mMraidLayoutEnabled
        ViewUtils.setViewVisible(mraidController.mMraidView, mraidController.mIsMraidMode)

        // Fast seek is off for ADV, ADV_IMA and NONE. For example, ADV_MRAID keeps it enabled, and
        // NONE also disables the volume panel.
        val fastSeekPanelController = mFastSeekPanelController!!
        val isFastSeekPanelEnabled = viewMode != IPlayerView.ViewMode.ADV &&
                viewMode != IPlayerView.ViewMode.ADV_IMA &&
                viewMode != IPlayerView.ViewMode.NONE
        fastSeekPanelController.mIsPanelEnabled = isFastSeekPanelEnabled
        val fastSeekLayoutBinding = fastSeekPanelController.mLayoutBinding
        fastSeekLayoutBinding.root.visibility = if (isFastSeekPanelEnabled) View.VISIBLE else View.GONE
        fastSeekLayoutBinding.root.isEnabled = fastSeekPanelController.mIsPanelEnabled

        ViewUtils.setViewVisible(mPlayerSurface, realVideo)

        // Entering picture-in-picture also closes any MRAID player, as applyPictureInPictureMode
        // does.
        if (mIsInPictureInPictureMode) {
            mPlayerViewPresenter?.closeMraidPlayer()
        }
    }

    /**
     * A cancel button that only hides the panels is offered when some panel is visible. OK always
     * closes the player.
     */
    override fun showCheckContentForCastFailedDialog() {
        val okButton = ErrorHelper.DialogButtonConfig(
            R.string.ok, mErrorDialogOkButtonClickListener
        )
        val cancelButton = if (mVideoPanelController!!.mVideoPanelsAnimVisibleController!!.isSomethingVisible)
            ErrorHelper.DialogButtonConfig(
                R.string.he_cancel,
                DialogInterface.OnClickListener { _, _ -> hideVideoPanels() }
            )
        else null
        mErrorHelper!!.onError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, okButton, cancelButton)
    }

    /**
     * terminate only decides which unknown-problem error is shown.
     */
    override fun showError(error: String?, terminate: Boolean) {
        showErrorDialog(if (terminate) BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM_PAID else BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM)
    }

    /**
     * A null error shows nothing.
     */
    override fun showLoadingFailed(error: ErrorObject?) {
        if (error == null) return
        showErrorDialog(BaseErrorHelper.PlayerErrorProvider.from(error.code))
    }

    /**
     * HTTP response and timeout errors count as loading failures; anything else is an unknown
     * problem.
     */
    override fun showPlayFailed(error: PlayerError?) {
        showErrorDialog(
            if (error != null && (error.type == PlayerError.TYPE_HTTP_RESPONSE || error.type == PlayerError.TYPE_TIMEOUT))
                BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING
            else BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM
        )
    }

    override fun showErrorFilesForCastUnavailable() {
        showErrorDialog(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE)
    }

    /**
     * Every dialog opened this way has only an OK button, which closes the player.
     */
    private fun showErrorDialog(error: BaseErrorHelper.AppError) {
        mErrorHelper!!.onError(error, ErrorHelper.DialogButtonConfig(R.string.ok, mErrorDialogOkButtonClickListener), null)
    }

    /**
     * The seek bar shows no buffered part.
     */
    override fun applyBufferPercent(percent: Int) {}

    /**
     * The seek controller unfreezes the seek bar by itself (PLAYER_UNFREEZE_MILLIS after a seek).
     */
    override fun setSeekGuardActive(isActive: Boolean) {}

    /**
     * true hides the panels immediately, and false runs their normal hide.
     */
    override fun hideVisibilityDelayedItems(immediately: Boolean) {
        val panels = mVideoPanelController!!.mVideoPanelsAnimVisibleController!!
        if (immediately) panels.hideImmediately() else panels.hide()
    }

    /**
     * When the end screen is already visible, it is only marked as end of content. Otherwise the
     * shown flag is reset, and the screen is either shown with true after closing settings or,
     * when it cannot be shown, the player is closed.
     */
    override fun showEndScreenOrClose() {
        val endScreenController = mEndScreenController!!
        if (!endScreenController.mIsVisible) {
            endScreenController.mIsEndScreenWasShown = false
            if (endScreenController.mCanBeShown) {
                mVideoPanelController!!.mPlayerSettingsController!!.hideSettings()
                mEndScreenController!!.showEndScreen(true)
            } else {
                finish(false)
            }
        } else {
            endScreenController.mIsEndOfContent = true
        }
    }

    /**
     * Any pending long seek is cancelled first. The end screen opens with false only once until
     * mIsEndScreenWasShown is reset, and only when allowed and not already visible.
     */
    override fun showEndScreenOrSystemUi() {
        val fastSeekPanelController = mFastSeekPanelController
        if (fastSeekPanelController != null) {
            fastSeekPanelController.mLongSeekHandler.removeCallbacks(fastSeekPanelController.mLongSeekRunnable)
        }
        val endScreenController = mEndScreenController!!
        if (!endScreenController.mIsEndScreenWasShown && endScreenController.mCanBeShown &&
            !endScreenController.mIsVisible
        ) {
            mVideoPanelController!!.mPlayerSettingsController!!.hideSettings()
            mEndScreenController!!.showEndScreen(false)
        }
    }

    /**
     * The play/pause button is hidden after 1500 ms. The loader is not shown over the end screen
     * or over a bottom sheet that is open and not closing.
     */
    override fun showLoader() {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null) {
            videoPanelController.mPlayPauseButtonVisibleController!!.hideDelayed(1500L)
            if (!mEndScreenController!!.mIsVisible) {
                val bottomSheetController = videoPanelController.mBottomSheetController
                if (bottomSheetController != null && bottomSheetController.isBottomSheetOpen()) {
                    val bottomSheetController1 = videoPanelController.mBottomSheetController
                    if (bottomSheetController1 == null || !bottomSheetController1.mIsToClose) {
                        return
                    }
                }
                mLoaderAnimVisibleController!!.show(false)
            }
        }
    }

    override fun showPlayPauseButton() {
    }

    /**
     * The content hider is removed only when the splash is not showing and no fade-out is pending.
     * The pending flag is cleared on every call.
     */
    override fun showPlayer() {
        if (!mSplashController!!.isShowing() && !mSkipHiderCancel) {
            ViewUtils.setViewVisible(mContentHider, false)
        }
        mSkipHiderCancel = false
    }

    override fun showSettingsLoader() {
        val playerSettingsController = mVideoPanelController!!.mPlayerSettingsController ?: return
        val viewPager = playerSettingsController.mViewPager
        val pagerAdapter = playerSettingsController.mPagerAdapter
        if (pagerAdapter != null && viewPager != null) {
            val page = pagerAdapter.mTabPages[viewPager.currentItem] as PlayerSettingsTabPage
            val pageBinding = page.mLayoutBinding as PlayerSettingsTabPageLayoutBinding
            ViewUtils.setViewVisible(pageBinding.loader, true)
            ViewUtils.setViewVisible(pageBinding.playerSettingsRecyclerViewFirst, false)
            ViewUtils.setViewVisible(pageBinding.playerSettingsRecyclerViewSecond, false)
        }
    }

    /**
     * Covers the video and queues a reveal both after 5000 ms and after the splash appears. The
     * splash call is kept as a runnable so onConfigurationChanged can run it again. Nothing
     * happens in picture-in-picture.
     */
    override fun showSplash(listener: Runnable) {
        if (!mIsInPictureInPictureMode) {
            ViewUtils.setViewVisible(mContentHider, true)
            ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
            mSplashController!!.addAfterShowSplashTask(this::showPlayer)

            mShowSplashRunnable = Runnable { mSplashController?.showSplash { listener.run() } }
            mShowSplashRunnable!!.run()
        }
    }

    override fun showSubscriptionButton() {
        mAdvPanelController!!.showSubscriptionButton()
    }

    /**
     * Not shown with the end screen visible, in picture-in-picture, with settings open, or with a
     * bottom sheet that is open and not closing. withDelay gives a 2000 ms auto-hide, and
     * otherwise the delay is 4000 ms.
     */
    override fun showVideoPanels(withDelay: Boolean, shouldAnimate: Boolean) {
        if (!mEndScreenController!!.mIsVisible && !mIsInPictureInPictureMode) {
            val videoPanelController = mVideoPanelController!!
            val bottomSheetOpen = videoPanelController.mBottomSheetController!!.isBottomSheetOpen()
            val isToClose = videoPanelController.mBottomSheetController!!.mIsToClose
            if ((!bottomSheetOpen || isToClose) && !videoPanelController.mPlayerSettingsController!!.isOpened()) {
                val videoPanelsAnimVisibleController = videoPanelController.mVideoPanelsAnimVisibleController!!
                val hideDelay: Long
                if (withDelay) {
                    hideDelay = 2000L
                } else {
                    VideoPanelController.getAutoHideDelayMs()
                    hideDelay = 4000L
                }
                videoPanelsAnimVisibleController.show(hideDelay, shouldAnimate)
                videoPanelController.mPreviewBackgroundVisibleController.show(false)
            }
        }
    }

    /**
     * The watermark is applied on the UI thread and only when the panel controller has a watermark
     * view.
     */
    override fun showWatermark(watermark: Watermark) {
        val videoPanelController = mVideoPanelController
        if (videoPanelController != null && videoPanelController.mWatermarkImage != null) {
            ThreadUtils.runOnUiThread { videoPanelController.showWatermark(watermark) }
        }
    }

    /**
     * Null titles and skip texts become empty strings for the ad panel, while the read-more text
     * is passed as it is.
     */
    override fun updateAdvPanel(
        title: String?,
        status: Adv.AdvSkipStatus,
        showLeftTime: Boolean,
        allowSkipText: String?,
        disallowSkipText: String?,
        readUrlText: String?,
        allowSkipTime: Int,
        time: Int
    ) {
        mAdvPanelController!!.updateAdvPanel(
            title.orEmpty(),
            status,
            showLeftTime,
            allowSkipText.orEmpty(),
            disallowSkipText.orEmpty(),
            readUrlText,
            allowSkipTime,
            time
        )
    }

    override fun updateSeeAlsoVisibility() {
        mVideoPanelController!!.updateSeeAlsoVisibility()
    }
}
