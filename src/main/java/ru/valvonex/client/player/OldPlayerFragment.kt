/*
 * Fragment that turns the player presenter's calls (apply, show, hide, set) into changes on the
 * mobile player screen, passing most of them to the video panel, ad panel, MRAID, end screen, fast
 * seek, volume, scale and splash controllers it owns. onViewCreated builds these controllers from
 * data-bound layout views, but only when the fragment is not on background. Many forwarding
 * methods dereference them with !!, so those calls need onViewCreated to have taken that branch
 * first. The lifecycle callbacks start, stop, pause and resume the panels; onConfigurationChanged
 * and onStartInner rebuild the views through reInitViews; onDestroy releases every controller
 * exactly once. Touches on the root layout go through a gesture detector whose swipe listener
 * routes taps, double taps and long presses to fast seek or the video panel, and a subclass
 * supplies the MRAID controller.
 */
package ru.valvonex.client.player

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ControlsPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerAdvPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerFastSeekPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerVolumePanelBinding
import ru.valvonex.client.arch.fragment.ScreenConfigurationHelper
import ru.valvonex.client.di.blockingGet
import ru.valvonex.client.dialog.BaseErrorHelper
import ru.valvonex.client.dialog.ErrorHelper
import ru.valvonex.client.media.AdvPanelController
import ru.valvonex.client.media.ConfigurableMraidController
import ru.valvonex.client.media.FastSeekPanelController
import ru.valvonex.client.media.PlayerPanelInflater
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.media.VolumePanelController
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.informer.SvpkInformerControllerFactory
import ru.valvonex.client.player.scale.ScalePlayerController
import ru.valvonex.client.player.scale.ScalePlayerControllerFactory
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.flow.BasePlaybackFlowControllerTask
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.model.VideoSurfaceView
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.player.view.ViewPresenter
import ru.valvonex.tools.di.ImageComponentHolder
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.tools.view.PlayerVolumeGestureHandler
import ru.valvonex.tools.view.SwipeGestureListener
import ru.valvonex.tools.view.systemui.SystemUiHider
import ru.valvonex.tools.view.systemui.SystemUiHiderFactory
import ru.valvonex.uikit.UiKitSubtitles
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

abstract class OldPlayerFragment : BasePlayerPresentableFragment<IviPlayerViewPresenter>() {
    /**
     * Listener created with code 0 and used as the OK button of the cast-failure dialog; the
     * cancel button builds a separate instance with code 1.
     */
    private val mErrorDialogOkButtonClickListener =
        ErrorDialogOkClickListener(this, 0)
    /**
     * Set by finish; once true, onConfigurationChanged no longer rebuilds views and only stores
     * the configuration.
     */
    private var mIsFinished = false
    val mTouchableArea = Rect()
    /**
     * A single stored instance, so onDestroy can remove every pending post of it. fadeOutPlayer,
     * hidePlayer and showSplash post it 5000 ms after they make the content hider visible.
     */
    private val mShowVideoRunnable = OldPlayerTask(this, 1)
    /**
     * Attached to the surface in onViewCreated and detached in onDestroy.
     */
    private val mSurfaceOnLayoutChangeListener = SurfaceOnLayoutChangeListener(this)
    /**
     * Orientation last reported to the presenter. onConfigurationChanged calls
     * onPlayerOrientationChanged only when the new orientation differs, so a size-only change does
     * not notify it.
     */
    private var mPreviousOrientation = 0
    /**
     * Written only by applyPictureInPictureMode. While true, the hider, splash, video panels, cast
     * controls and the system-UI-driven root click are all skipped.
     */
    private var mIsInPictureInPictureMode = false

    // Стек первого вызова onDestroy, чтобы отловить повторное уничтожение плеера
    private var mDestroyTrace: Exception? = null

    /**
     * The latest runnable created by showSplash, kept so onConfigurationChanged can run it again.
     */
    private var mShowSplashRunnable: ShowSplashRunnable? = null
    /**
     * onConfigurationChanged clears it before rerunning the stored splash runnable, so each wait
     * produces one rerun.
     */
    var mIsSplashWaitingForConfigChange = false

    /**
     * Like the other panel controllers, created only in the foreground branch of onViewCreated and
     * set to null in onDestroy.
     */
    private var mConfigurableMraidController: ConfigurableMraidController? = null
    var mAdvPanelController: AdvPanelController? = null
    private var mEndScreenController: EndScreenController? = null
    lateinit var mLoaderView: LottieAnimationView
    var mVideoPanelController: VideoPanelController? = null
    var mFastSeekPanelController: FastSeekPanelController? = null
    var mVolumePanelController: VolumePanelController? = null

    var mScalePlayerController: ScalePlayerController? = null

    /**
     * Unlike the panel controllers, created in onViewCreated even on background, so the lifecycle
     * callbacks that use it with !! find it set.
     */
    private var mSystemUiHider: SystemUiHider? = null
    /**
     * Registered in onCreate and unregistered in onDestroy; because onInterceptTouchEvent returns
     * false, it never takes touch events from the activity.
     */
    private val mLifecycleListener: ActivityLifecycleListener =
        object : SimpleActivityLifecycleListener() {
            override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
                return false
            }
        }

    /**
     * Cover over the video: fadeOutPlayer, hidePlayer and showSplash make it visible, and
     * showPlayer and fadeInPlayer remove it.
     */
    lateinit var mContentHider: View
    private lateinit var mImaFrame: View
    private lateinit var mMarathonDescription: UiKitTextView

    lateinit var mLoaderAnimVisibleController: AnimVisibleController
    private lateinit var mCastBackgroundPoster: ImageView

    private lateinit var mErrorHelper: ErrorHelper

    /**
     * Gate for applySkipButton: until it is true, skip-button updates are dropped rather than
     * queued.
     */
    var mIsSplashHidden = false
    private var mPlayerPanelInflater: PlayerPanelInflater? = null
    private var mPlayerSurface: VideoSurfaceView? = null
    lateinit var mPlayerTimedText: UiKitSubtitles
    private lateinit var mScreenConfigurationHelper: ScreenConfigurationHelper
    /**
     * Set through setIsPendingPIP and cleared when applyPictureInPictureMode runs; while true,
     * onSystemUiChanged does not open the panels.
     */
    private var mIsPendingPIP = false
    lateinit var mSplashController: IviSplashControllerImpl
    /**
     * Set by fadeOutPlayer so the next showPlayer leaves the hider visible; showPlayer and
     * fadeInPlayer both reset it.
     */
    private var mSkipHiderCancel = false
    lateinit var mSurfaceFrame: View
    lateinit var mWatermarkImage: WatermarkImageView
    /**
     * lateinit and assigned only by setViewMode, so reading it before the first setViewMode
     * throws.
     */
    lateinit var mCurrentViewMode: IPlayerView.ViewMode

    private var mPlayerAdvDialogsController: PlayerAdvDialogsController? = null
    /**
     * Null until onViewCreated runs its foreground branch.
     */
    override fun getSurfaceView(): VideoSurfaceView? = mPlayerSurface

    override fun addAfterSplashHiddenListener(listener: IviMraidPlayerTask) {
        mSplashController.addAfterHideSplashTask(listener)
    }

    override fun applyAdPoints(adPoints: IntArray, adPointEnds: IntArray) {
        mVideoPanelController?.applyAdPoints(adPoints, adPointEnds)
    }

    /**
     * Skipped on background, where the video panel controller may never have been created.
     */
    override fun applyCollectionTitle(title: String, subtitle: String) {
        if (!isOnBackground) {
            mVideoPanelController!!.run {
                setTitle(title)
                setSubtitle(subtitle)
            }
        }
    }

    override fun applyContentSettings(
        provider: HolderSettingsProvider,
        controller: ContentSettingsController,
        service: BasePlayerService
    ) {
        mVideoPanelController!!.applySettings(provider, controller, service)
    }

    override fun applyControls(visible: Boolean, isEnabled: Boolean) {
        mVideoPanelController!!.applyControlsVisibility(visible, isEnabled)
    }

    override fun applyDurationText(duration: Int) {
        mVideoPanelController!!.setDuration(duration)
    }

    override fun applyEndScreenContent(
        video: Video,
        nextVideo: VhsNextVideo?,
        type: PlaybackType,
        isEpisodeNeedPay: Boolean,
    ) {
        // Content is loaded only while the end screen is hidden, so a visible end screen keeps its
        // current data.
        if (!mEndScreenController!!.isEndScreenVisible) {
            mEndScreenController!!.initData(video, nextVideo, type == PlaybackType.TRAILER, isEpisodeNeedPay)
        }
    }

    /**
     * A blank URL hides the poster; a non-blank one shows it and loads the image into it through
     * the image fetcher.
     */
    override fun applyImage(url: String) {
        if (StringUtils.nonBlank(url)) {
            ViewUtils.setViewVisible(mCastBackgroundPoster, true)

            val callback = ApplyImageToViewCallback(mCastBackgroundPoster)
            blockingGet(ImageComponentHolder).imageFetcher.loadImage(url, callback)
            ApplyImageToViewCallback.clearBitmapAndRecycle()
        } else {
            ViewUtils.setViewVisible(mCastBackgroundPoster, false)
        }
    }

    override fun applyPauseScreenTime(startTime: Int, endTime: Int) {
        // Converts the difference to whole seconds with integer division; for example, start 5000
        // and end 12500 give 7500 / 1000 = 7.
        mEndScreenController?.applySecondsToFinish((endTime - startTime) / 1000)
    }

    override fun applyPausedVideoScreenshot(bitmap: Bitmap?, isPaywallParametersExists: Boolean) {
        mVideoPanelController?.applyPauseScreenshot(bitmap)
    }

    /**
     * Entering picture-in-picture closes the MRAID player, hides the panels, resets the end screen
     * and stops the SVPK timer and informer through the mobile presenter. Leaving it only asks the
     * surface for a new layout. In both cases the pending flag is cleared because the transition
     * has now happened.
     */
    override fun applyPictureInPictureMode(isInPictureInPictureMode: Boolean) {
        mIsInPictureInPictureMode = isInPictureInPictureMode
        mIsPendingPIP = false

        mVideoPanelController!!.setPictureInPictureMode(isInPictureInPictureMode)
        mConfigurableMraidController!!.setPictureInPictureMode(isInPictureInPictureMode)

        if (isInPictureInPictureMode) {
            mPlayerViewPresenter?.closeMraidPlayer()
            hideVideoPanels()
            mEndScreenController!!.resetEndScreen()
            (mPlayerViewPresenter as MobilePlayerViewPresenterImpl).apply {
                stopSvpkTimer()
                closeSvpkInformer()
            }
        } else {
            mPlayerSurface?.requestLayout()
        }
    }

    override fun applyPlaybackStarted(isCastMode: Boolean) {
        if (isCastMode) {
            // In cast mode, subtitles are cleared by passing an empty text.
            setTimedText("")
        }

        if (!mIsInPictureInPictureMode) {
            mVideoPanelController!!.setCastControlsMode(isCastMode)
        }
    }

    override fun applyPlaybackType(
        type: PlaybackType,
        viewMode: IPlayerView.ViewMode,
        isLastEpisode: Boolean,
        isUserLoginWithPurchases: Boolean,
    ) {
        // See-also is offered for non-trailer content when the user has purchases and this is not
        // the last episode; other episodes are offered for non-trailer content on the last
        // episode. A trailer makes both false. The third argument is false here and true in
        // initAdapters.
        val isContent = type != PlaybackType.TRAILER

        mVideoPanelController!!.apply {
            setHasSeeAlsoAndOtherEpisodes(
                isContent && isUserLoginWithPurchases && !isLastEpisode, isContent && isLastEpisode, false
            )
            setViewMode(viewMode, true)
        }
    }

    override fun applySeekbarPos(position: Int) {
        mVideoPanelController!!.setSeekbarPos(position)
    }

    override fun applySkipButton(skipType: DescriptorSkipType, isVisible: Boolean) {
        val resources = resources
        // INTRO selects the title string; any other skip type selects the subtitle string.
        val skipIntro = if (skipType === DescriptorSkipType.INTRO)
            resources.getString(R.string.skip_intro_text_title)
        else
            resources.getString(R.string.skip_intro_text_subtitle)

        if (mIsSplashHidden) {
            mVideoPanelController!!.applySkipAndMarathonButtons(skipIntro, isVisible)
        }
    }

    /**
     * Acts only when the presenter is an IviPlayerViewPresenter. It always queues OldPlayerTask
     * code 1 after the splash shows. With marathon both enabled and active, it also queues task 3
     * and video panel task 0 after show, and video panel task 1 and task 5 after hide. Every task
     * is added to the splash controller's queues and none is run here.
     */
    override fun applySplash(splashMode: Int, isShown: Boolean) {
        (mPlayerViewPresenter as? IviPlayerViewPresenter)?.let { presenter ->

            mSplashController.addAfterShowSplashTask(
                OldPlayerTask(
                    this,
                    1
                )
            )

            val isMarathonEnabled = presenter.isMarathonEnabled
            val isMarathonActive = presenter.isMarathonActive

            mSplashController.setMarathonModeActive(isMarathonEnabled && isMarathonActive)

            if (isMarathonEnabled && isMarathonActive) {
                mSplashController.addAfterShowSplashTask(
                    OldPlayerTask(
                        this,
                        3
                    )
                )
                mSplashController.addAfterShowSplashTask(
                    VideoPanelTask(
                        mVideoPanelController!!, 0
                    )
                )
                mSplashController.addAfterHideSplashTask(
                    VideoPanelTask(
                        mVideoPanelController!!, 1
                    )
                )
                mSplashController.addAfterHideSplashTask(
                    OldPlayerTask(this, 5)
                )
            }

            mSplashController.setMarathonModeActive(isMarathonEnabled && isMarathonActive)
        }
    }

    override fun applySplashBackgroundAndLogoVisibility(isVisible: Boolean) {
        mSplashController.setBackgroundAndLogoVisibility(isVisible)
    }

    override fun applyVideoTitle(title: CharSequence) {
        mVideoPanelController!!.run {
            setTitle(title)
            setSubtitle("")
        }
    }

    override fun applyWarningTextVisibility(isVisible: Boolean) {
        mSplashController.setWarningTextShow(isVisible)
    }

    override fun areSettingsOpened(): Boolean {
        return mVideoPanelController!!.isSettingsOpened
    }

    override fun clearDialogs() {
        dismissErrorDialogsSilently()
    }

    override fun close(isUserClosed: Boolean) {
        finish(isUserClosed)
    }

    override fun dismissConnectionProblemDialog() {
        dismissErrorDialogsSilently()
    }

    /**
     * Skipped on background or while the activity is finishing; requireActivity throws if the
     * fragment is detached.
     */
    fun dismissErrorDialogsSilently() {
        if (!isOnBackground && !requireActivity().isFinishing) {
            mErrorHelper.dismissDialog()
        }
    }

    override fun enableControls(isEnabled: Boolean, useStub: Boolean) {
        mVideoPanelController!!.enableControls(isEnabled, useStub)
    }

    override fun episodesLoaded() {
        mVideoPanelController?.apply {
            episodesLoaded()
            updateSeeAlsoVisibility()
        }
    }

    /**
     * The hider fades out over 400 ms with an accelerate interpolator of factor 2, but only when
     * no splash is showing and the hider is visible. The marathon text is hidden either way.
     */
    override fun fadeInPlayer() {
        mSkipHiderCancel = false
        if (!mSplashController.isShowing() && ViewUtils.isVisible(mContentHider)) {
            ViewUtils.fadeOut(mContentHider, 400L, AccelerateInterpolator(2f))
        }
        ViewUtils.setViewVisible(mMarathonDescription, false)
    }

    /**
     * Brings the hider in over 400 ms and schedules the show-video runnable 5 s later. Optionally
     * shows the marathon text, using the last-chance string when isLastChance is true. It sets
     * mSkipHiderCancel so the next showPlayer does not remove the hider, then closes settings.
     */
    override fun fadeOutPlayer(showMarathonDescription: Boolean, isLastChance: Boolean) {
        ViewUtils.fadeIn(mContentHider, 400L)
        ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
        if (showMarathonDescription) {
            mMarathonDescription.setText(if (isLastChance) R.string.text_marathon_mode_last else R.string.text_marathon_mode)
            ViewUtils.setViewVisible(mMarathonDescription, true)
        }
        mSkipHiderCancel = true
        mVideoPanelController!!.hideSettings()
    }

    /**
     * Offers the report-problem dialog, marks the fragment finished, saves progress and reports
     * the close. Each presenter call is skipped when the presenter is null.
     */
    fun finish(isUserClosed: Boolean) {
        (mPlayerViewPresenter as IviPlayerViewPresenter?)?.showReportProblemDialogIfNeeded(true)

        mIsFinished = true
        (mPlayerViewPresenter as IviPlayerViewPresenter?)?.run {
            onProgressSave()
            onCloseByUser(isUserClosed)
        }
    }

    override fun getPlayerViewPresenter(savedInstanceState: Bundle?): ViewPresenter? {
        return MobilePlayerViewPresenterImpl(savedInstanceState)
    }

    /**
     * A visible end screen is hidden first. Otherwise the video panel gets the event, and if it
     * declines, the base class handles it. Every path returns true, so this fragment always
     * reports back as consumed.
     */
    override fun handleBackPressed(): Boolean {
        if (mEndScreenController != null && mEndScreenController?.isEndScreenVisible == true) {
            mEndScreenController?.hideEndScreen(true, false)
            return true
        }
        return if (mVideoPanelController?.handleBackPressed() == true) {
            true
        } else {
            super.handleBackPressed()
            true
        }
    }

    /**
     * Both handled codes finish without a user close; code 1124 also reads a Boolean from obj and,
     * when it is true, opens the report-problem screen. The method returns false for every
     * message.
     */
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            13004 -> {
                finish(false)
            }

            1124 -> {
                finish(false)

                if (message.obj as Boolean) {
                    AppComponentHolder.getInstance().mMainComponent.navigator()
                        .showReportProblem()
                }
            }
        }
        return false
    }

    /**
     * The play/pause button comes back when the loader hides; showLoader hides it.
     */
    override fun hideLoader() {
        mLoaderAnimVisibleController.hide()
        mVideoPanelController?.showPlayPauseButton()
    }

    /**
     * Outside picture-in-picture, covers the video at once and schedules the show-video runnable 5
     * s later.
     */
    override fun hidePlayer() {
        if (!mIsInPictureInPictureMode) {
            ViewUtils.setViewVisible(mContentHider, true)
            ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
        }
    }

    override fun hideSettingsLoader() {
        mVideoPanelController!!.hideSettingsLoader()
    }

    override fun hideSkipButton() {
        mVideoPanelController!!.hideSkipButton()
    }

    /**
     * The presenter's listener is wrapped together with this fragment before being handed to the
     * splash controller.
     */
    override fun hideSplash(splashListener: PlayerSplashController.OnSplashListener) {
        mSplashController.hideSplash(HideSplashListener(this, splashListener))
    }

    override fun hideSubscriptionButton() {
        mAdvPanelController!!.hideSubscriptionButton()
    }

    override fun hideVideoPanels() {
        mVideoPanelController!!.hideVideoPanels(true)
    }

    override fun hideWatermark() {
        mVideoPanelController?.hideWatermark()
    }

    /**
     * Same flag rule as applyPlaybackType, with isSubscription and isEndOfSeason as inputs and
     * true as the third argument.
     */
    override fun initAdapters(type: PlaybackType, isEndOfSeason: Boolean, isSubscription: Boolean) {
        val isContent = type != PlaybackType.TRAILER
        mVideoPanelController!!.setHasSeeAlsoAndOtherEpisodes(
            isContent && isSubscription && !isEndOfSeason, isContent && isEndOfSeason, true
        )
    }

    /**
     * Marathon counts as active on the splash only when there is a next item and the user is
     * logged in with purchases.
     */
    override fun initMarathonMode(hasNext: Boolean, isUserLoginWithPurchases: Boolean) {
        val isMarathonActive = hasNext && isUserLoginWithPurchases
        mSplashController.setMarathonModeActive(isMarathonActive)
        mVideoPanelController!!.initMarathonMode(hasNext, isUserLoginWithPurchases)
    }

    /**
     * True only for ORIENTATION_LANDSCAPE; portrait and undefined both give false.
     */
    override val isCurrentOrientationHorizontal: Boolean
        get() {
            val config = resources.configuration
            return (Configuration.ORIENTATION_LANDSCAPE == config.orientation)
        }

    /**
     * Also true while the presenter's compose end screen is visible, even if the end screen
     * controller reports hidden.
     */
    override val isShowingEndScreen: Boolean
        get() = mEndScreenController!!.isEndScreenVisible
            || (mPlayerViewPresenter as IviPlayerViewPresenter).isComposeEndscreenVisible

    /**
     * Returns false when the video panel controller does not exist.
     */
    fun isVideoPanelsVisible(): Boolean {
        return if (mVideoPanelController != null) {
            mVideoPanelController?.isVideoPanelsVisible ?: false
        } else false
    }

    override fun mraidSubmitClick(isUserClosed: Boolean) {
        mConfigurableMraidController!!.mraidSubmitClick(isUserClosed)
    }

    override fun onAdvEnded() {
        mAdvPanelController?.onAdvEnded()
    }

    /**
     * While alive and in the foreground, it rebuilds the views, reapplies the IMA padding, updates
     * the panel orientation, notifies the presenter only on a real orientation change and reruns a
     * waiting splash. Otherwise it only stores the configuration, and onStartInner later compares
     * its size against the size saved at stop.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!mIsFinished && !isOnBackground) {
            reInitViews()
            processImaPadding(newConfig)
            val layoutIsHorizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            mVideoPanelController!!.setIsLayoutHorizontal(layoutIsHorizontal)
            if (newConfig.orientation != mPreviousOrientation) {
                (mPlayerViewPresenter as IviPlayerViewPresenter).onPlayerOrientationChanged(
                    layoutIsHorizontal
                )
                mPreviousOrientation = newConfig.orientation
            }

            if (mIsSplashWaitingForConfigChange) {
                mIsSplashWaitingForConfigChange = false
                if (mShowSplashRunnable != null) {
                    mShowSplashRunnable?.run()
                }
            }
        } else {
            mScreenConfigurationHelper.mPassedInConfiguration = newConfig
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLifecycleProvider.register(mLifecycleListener)
    }

    /**
     * A second call triggers Assert.fail with both stack traces, but cleanup still runs. Pending
     * runnables and the surface listener are removed first. Then each controller is destroyed and
     * set to null, the lifecycle listener is unregistered, scaling is disabled and the system UI
     * hider is destroyed. super.onDestroy runs last.
     */
    override fun onDestroy() {
        val trace = Exception()

        if (mDestroyTrace != null) {
            Assert.fail(
                "trying to destroy player second time! " + "First: " + ExceptionsUtils.getStackTrace(
                    mDestroyTrace
                ) + " " + "second: " + ExceptionsUtils.getStackTrace(trace)
            )
        }

        ThreadUtils.removeUiCallback(mShowVideoRunnable)
        mPlayerSurface?.removeOnLayoutChangeListener(mSurfaceOnLayoutChangeListener)

        mDestroyTrace = trace

        mPlayerAdvDialogsController?.run {
            onDestroy()
            mPlayerAdvDialogsController = null
        }

        mPlayerAdvDialogsController = null

        mVideoPanelController?.run {
            destroy()
            mVideoPanelController = null
        }

        mFastSeekPanelController?.run {
            mFastSeekPanelController = null
        }

        mConfigurableMraidController?.run {
            destroy()
            mConfigurableMraidController = null
        }

        mAdvPanelController?.run {
            destroy()
            mAdvPanelController = null
        }

        mEndScreenController?.run {
            destroy()
            mEndScreenController = null
        }

        mPlayerPanelInflater?.run {
            clearPanels()
            mPlayerPanelInflater = null
        }
        mLifecycleProvider.unregister(mLifecycleListener)

        mPlayerPanelInflater = null
        mVideoPanelController = null
        mFastSeekPanelController = null
        mVolumePanelController = null

        mScalePlayerController?.run {
            disable()
            mScalePlayerController = null
        }

        if (mSystemUiHider != null) {
            mSystemUiHider?.destroy()
            mSystemUiHider = null
        }
        // The poster is assigned only in the foreground branch of onViewCreated, and reading an
        // uninitialized lateinit would throw.
        if (this::mCastBackgroundPoster.isInitialized) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mCastBackgroundPoster)
        }

        super.onDestroy()
    }

    /**
     * System UI flags are set up again because multi-window mode changes how the window is laid
     * out.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        mSystemUiHider?.setup()
    }

    /**
     * The MRAID and ad panel controllers get the same ad parameters, and the video panel's top and
     * center panels follow isPanelsVisible.
     */
    override fun onNewAdvStarted(
        isPanelsVisible: Boolean,
        videoQuality: Float,
        partnerName: String?,
        videoDuration: Int,
        isNotMuted: Boolean,
    ) {
        mConfigurableMraidController!!.onNewAdvStarted(
            isPanelsVisible,
            videoQuality,
            partnerName,
            videoDuration,
            isNotMuted
        )
        mAdvPanelController!!.onNewAdvStarted(
            isPanelsVisible,
            videoQuality,
            partnerName,
            videoDuration,
            isNotMuted
        )
        mVideoPanelController!!.setTopAndCenterPanelVisibility(isPanelsVisible)
    }

    /**
     * With a padding of P pixels, landscape gives (P, 0, P, 0) and any other orientation gives (0,
     * P, 0, P).
     */
    fun processImaPadding(newConfig: Configuration) {
        val padding =
            requireContext().resources.getDimensionPixelSize(R.dimen.limits_ima_frame_controls_padding)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mImaFrame.setPadding(padding, 0, padding, 0)
        } else {
            mImaFrame.setPadding(0, padding, 0, padding)
        }
        mImaFrame.requestLayout()
    }

    /**
     * When the fragment is hidden, panel pausing and the hiding of fast-seek panels are skipped.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            mVideoPanelController!!.pause()
            mFastSeekPanelController!!.hideAll()
        }
    }

    /**
     * When visible, hides the system UI, reapplies the last known video resolution to scaling and
     * resumes the video panel.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            mSystemUiHider!!.hide()
            mScalePlayerController!!.processLastVideoResolution()
            mVideoPanelController!!.resume()
        }
    }

    override fun onRootViewClick() {
        mVideoPanelController?.onRootViewClick()
    }

    /**
     * System UI setup runs only on a fresh start, but it is hidden every time. The views are
     * rebuilt when the helper was released, or when a configuration stored while inactive has a dp
     * size different from the one saved at stop. For example, stopping at 411x731 and receiving
     * 731x411 triggers reInitViews. The stored configuration is discarded either way.
     */
    override fun onStartInner(isRecreated: Boolean) {
        super.onStartInner(isRecreated)
        if (!isRecreated) {
            mSystemUiHider!!.setup()
        }
        mSystemUiHider!!.hide()

        if (mScreenConfigurationHelper.mIsReleased) {
            reInitViews()
            mScreenConfigurationHelper.mIsReleased = false
        } else if (mScreenConfigurationHelper.mWidthWhenStopped != null) {
            val config = mScreenConfigurationHelper.mPassedInConfiguration
            if (config != null) {
                val currentWidth = config.screenWidthDp
                val currentHeight = config.screenHeightDp

                mScreenConfigurationHelper.mPassedInConfiguration = null
                if (mScreenConfigurationHelper.mWidthWhenStopped != currentWidth || mScreenConfigurationHelper.mHeightWhenStopped != currentHeight) {
                    mScreenConfigurationHelper.mWidthWhenStopped = currentWidth
                    mScreenConfigurationHelper.mHeightWhenStopped = currentHeight

                    reInitViews()
                }
            }
        }

        // Posted rather than run directly, so it executes after the current start work on the UI
        // thread.
        ThreadUtils.postOnUiThread(OldPlayerTask(this, 2))
        mVideoPanelController!!.run {
            start()
            resumeWatermark()
        }
        // Padding is recomputed from the current configuration because the orientation may have
        // changed while stopped.
        processImaPadding(requireContext().resources.configuration)
        if (mEndScreenController!!.isEndScreenVisible) {
            mEndScreenController!!.onStart()
        }
    }

    /**
     * Resets the system UI, stops the panel and its watermark, cancels any long seek and saves the
     * screen size for the comparison in onStartInner. A visible end screen is also stopped.
     */
    override fun onStopInner(isChangingConfig: Boolean) {
        super.onStopInner(isChangingConfig)

        mSystemUiHider!!.resetToDefault()

        mVideoPanelController!!.run {
            stop()
            pauseWatermark()
        }

        mFastSeekPanelController!!.cancelLongSeek()

        val newConfig = requireContext().resources.configuration
        mScreenConfigurationHelper.saveParamsOnStop(newConfig)

        if (mEndScreenController!!.isEndScreenVisible) {
            mEndScreenController!!.onStop()
        }
    }

    /**
     * When the system UI becomes visible, the root click is simulated only if no other UI is up:
     * not stopped, root clickable, no end screen, panels not yet shown, no bottom sheet, settings
     * or dialog, and no active or pending picture-in-picture.
     */
    override fun onSystemUiChanged(isVisible: Boolean) {
        if (mVideoPanelController != null) {
            if (isVisible && !mIsStopped && mVideoPanelController!!.canClickRootView() && !mEndScreenController!!.isEndScreenVisible && !isVideoPanelsVisible() && !mVideoPanelController!!.isBottomSheetOpened && !mVideoPanelController!!.isSettingsOpened && !mVideoPanelController!!.isOverlappedByDialog && !mIsInPictureInPictureMode && !mIsPendingPIP) {
                mVideoPanelController?.onRootViewClick()
            }
        }
    }

    override fun onVideoSizeAvailable(width: Int, height: Int) {
        mScalePlayerController!!.onVideoSizeAvailable(width, height)
    }

    /**
     * Setup that runs even on background: the system UI hider, the ad dialogs controller handed to
     * the presenter, the error helper (the presenter must provide one, or !! throws) and a fresh
     * configuration helper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentActivity = requireActivity()
        mSystemUiHider = SystemUiHiderFactory.getInstance(fragmentActivity)

        mPlayerAdvDialogsController = PlayerAdvDialogsController(fragmentActivity)

        mErrorHelper = (mPlayerViewPresenter as IviPlayerViewPresenter).errorHelper!!
        (mPlayerViewPresenter as IviPlayerViewPresenter).setAdvDialogsController(
            mPlayerAdvDialogsController
        )
        mScreenConfigurationHelper = ScreenConfigurationHelper()

        if (!isOnBackground) {
            val context = requireContext()

            Assert.assertNotNull(
                mVersionInfoProvider,
                "mVersionInfoProvider == null : 4028818A54528A4B0154528F72370013"
            )

            mPlayerSurface = mLayoutView.findViewById<VideoSurfaceView>(R.id.surface)
            mPlayerSurface!!.addOnLayoutChangeListener(mSurfaceOnLayoutChangeListener)

            mContentHider = mLayoutView.findViewById(R.id.content_hider)
            mMarathonDescription = mLayoutView.findViewById(R.id.marathon_description)
            mImaFrame = mLayoutView.findViewById(R.id.ima_frame)
            mCastBackgroundPoster = mLayoutView.findViewById(R.id.cast_background_poster)
            mPlayerTimedText = mLayoutView.findViewById(R.id.timed_text_layout)

            mWatermarkImage = mLayoutView.findViewById(R.id.player_watermark_image_view)
            mSurfaceFrame = mLayoutView.findViewById(R.id.surface_frame)

            // The inflater field survives view recreation, so an existing one is emptied instead
            // of replaced.
            if (mPlayerPanelInflater == null) {
                mPlayerPanelInflater = PlayerPanelInflater()
            } else {
                mPlayerPanelInflater!!.clearPanels()
            }

            mScalePlayerController =
                ScalePlayerControllerFactory.getInstance(context, mPlayerSurface, OldPlayerCallback(this))

            val videoPanelBinding = DataBindingUtil.bind<ControlsPanelBinding>(mLayoutView.findViewById(R.id.video_panel_layout))

            // The controller gets the shared surface frame, watermark, subtitles, presenter and
            // system UI hider, plus fragment callbacks and listeners.
            mVideoPanelController = VideoPanelController(
                videoPanelBinding!!,
                mSurfaceFrame,
                mWatermarkImage,
                mPlayerTimedText,
                mPlayerViewPresenter as IviPlayerViewPresenter,
                mSystemUiHider!!,
                AppComponentHolder.getInstance().mMainComponent.appBuildConfiguration().isPlayerCheatPanelEnabled,
                OldPlayerCallback(this),
                OldPlayerFragmentListener3(this),
                OldPlayerFragmentListener4(this)
            )

            val compose = videoPanelBinding.informerLayout

            (mPlayerViewPresenter as MobilePlayerViewPresenterImpl).setSvpkInformerController(
                SvpkInformerControllerFactory().create(compose)
            )

            val advPanelBinding = DataBindingUtil.bind<PlayerAdvPanelBinding>(mLayoutView.findViewById(R.id.adv_panel_layout))

            mAdvPanelController = AdvPanelController(advPanelBinding!!, mPlayerViewPresenter as IviPlayerViewPresenter)
            mConfigurableMraidController = getConfigurableMraidController(advPanelBinding)
            // The ad panel is registered before the video panel, and inflatePanels runs once both
            // are added; reInitViews calls inflatePanels again on the same set.
            mPlayerPanelInflater!!.addPanel(advPanelBinding.root as ViewGroup, mAdvPanelController)

            mPlayerPanelInflater!!.addPanel(videoPanelBinding.root as ViewGroup?, mVideoPanelController)
            mPlayerPanelInflater!!.inflatePanels()

            mPreviousOrientation = resources.configuration.orientation
            // Uses the measured view size; before the first layout both are 0, so this reports a
            // vertical layout.
            mVideoPanelController!!.setIsLayoutHorizontal(mLayoutView.width > mLayoutView.height)

            val volumeBinding = DataBindingUtil.bind<PlayerVolumePanelBinding>(mLayoutView.findViewById(R.id.volume_panel_layout))
            mVolumePanelController = VolumePanelController((mPlayerViewPresenter as PlayerViewPresenter?)!!, volumeBinding!!)

            val fastSeekBinding = DataBindingUtil.bind<PlayerFastSeekPanelBinding>(mLayoutView.findViewById(R.id.player_fast_seek_panel_layout))
            mFastSeekPanelController = FastSeekPanelController((mPlayerViewPresenter as PlayerViewPresenter?)!!, fastSeekBinding!!)

            mEndScreenController = EndScreenController(
                mLayoutView.findViewById(R.id.compose_endscreen),
                mPlayerViewPresenter as IviPlayerViewPresenter,
                AppComponentHolder.getInstance().mMainComponent.offlineCatalog(),
                OldPlayerCallback(this)
            ).apply {
                setOnCancelListener(OldPlayerCallback(this@OldPlayerFragment))
            }
            // The splash views are initialized here and again in every reInitViews.
            mSplashController = IviSplashControllerImpl(mLayoutView.findViewById(R.id.player_splash))
            mSplashController.initViews()

            (mPlayerViewPresenter as IviPlayerViewPresenter).restorePlayingState()

            mLoaderView = mLayoutView.findViewById(R.id.loader_lay)
            // A show request waits 1500 ms before the loader appears, while a hide takes effect at
            // once; both transitions notify the fragment callback.
            mLoaderAnimVisibleController = AnimVisibleController.Builder().apply {
                addView(mLoaderView)
                setShowDelay(1500L)
                setInstantHide()
                setOnShowListener(OldPlayerCallback(this@OldPlayerFragment))
                setOnHideListener(OldPlayerCallback(this@OldPlayerFragment))
            }.build()

            val swipeGestureListener =
                SwipeGestureListener(mOnSwipeListener)
            val horizontalGestureListener =
                PlayerVolumeGestureHandler(context)
            horizontalGestureListener.setOnScrollDownListener(VolumeScrollListener(this, 0))
            horizontalGestureListener.setOnScrollUpListener(VolumeScrollListener(this, 1))
            // 40 dp is converted to pixels for the current density before becoming the swipe
            // threshold.
            swipeGestureListener.setSwipeThreshold(ResourceUtils.dipToPx(context, 40f))
            val gestureDetector = GestureDetector(context, swipeGestureListener)
            // The touch listener feeds events to both the gesture detector and the volume gesture
            // handler, whose scroll-down and scroll-up listeners use codes 0 and 1.
            mLayoutView.setOnTouchListener(
                OldPlayerFragmentTouchListener(this, gestureDetector, horizontalGestureListener)
            )

            val layoutView = mLayoutView
            if (layoutView != null) {
                // Posted so the task runs after the layout pass, when the view has real
                // dimensions.
                layoutView.post(PlayerLayoutTask(this, context, layoutView))
            }
        }
        // Runs on both paths, so the system UI is set up even when the views were skipped.
        mSystemUiHider!!.setup()
    }

    /**
     * A property initializer, so it is assigned when the fragment is constructed, before
     * onViewCreated passes it to the swipe listener.
     */
    private val mOnSwipeListener: SwipeGestureListener.OnSwipeListener = object : SwipeGestureListener.OnSwipeListener {
        // While the fast-seek panel is fully visible, a tap passes true to onFastTrickPlayPressed
        // for the right half (width 1080: x 540 and above). The boundary counts as right, and
        // panels are hidden afterwards. Otherwise the tap acts as a root click and hides the
        // volume panel.
        override fun onClick(event_x: Float, event_y: Float) {
            if (mFastSeekPanelController != null && mFastSeekPanelController!!.mFastSeekVisibleController.isAllVisible) {
                if (mFastSeekPanelController!!.mIsPanelEnabled) {
                    mFastSeekPanelController!!.onFastTrickPlayPressed(event_x >= mFastSeekPanelController!!.mLayoutBinding.root.width / 2)
                }
                if (mVideoPanelController != null) {
                    mVideoPanelController!!.hideVideoPanels()
                }
            } else {
                if (mVideoPanelController != null) {
                    mVideoPanelController!!.onRootViewClick()
                }

                if (mVolumePanelController != null) {
                    mVolumePanelController!!.mVolumeAnimVisibleController.hide()
                }
            }
        }

        // Unlike a single tap, a double tap triggers fast seek even when the fast-seek panel is
        // not visible, as long as the panel is enabled.
        override fun onDoubleClick(event_x: Float, event_y: Float) {
            if (mVideoPanelController != null) {
                mVideoPanelController!!.hideVideoPanels()
            }

            if (mFastSeekPanelController != null && mFastSeekPanelController!!.mIsPanelEnabled) {
                mFastSeekPanelController!!.onFastTrickPlayPressed(event_x >= mFastSeekPanelController!!.mLayoutBinding.root.width / 2)
            }
        }

        // Only closes the bottom sheet while the video panels are visible.
        override fun onSwipeDown() {
            if (isVideoPanelsVisible()) {
                mVideoPanelController!!.mBottomSheetController.closeBottomSheet(false)
            }
        }

        // The direction is forward on the right half. Removing the pending runnable before posting
        // it again with a 300 ms delay means repeated long presses restart the delay instead of
        // stacking seeks.
        override fun onLongPress(eventX: Float) {
            if (mFastSeekPanelController != null && mFastSeekPanelController!!.mFastSeekVisibleController.isAllVisible) {
                val fastSeekPanelController = mFastSeekPanelController!!
                val longSeekRunnable = fastSeekPanelController.mLongSeekRunnable
                val longSeekHandler = fastSeekPanelController.mLongSeekHandler
                if (fastSeekPanelController.mIsPanelEnabled) {
                    fastSeekPanelController.mIsSeekForward = eventX >= fastSeekPanelController.mLayoutBinding.root.width / 2
                    longSeekHandler.removeCallbacks(longSeekRunnable)
                    longSeekHandler.postDelayed(longSeekRunnable, 300L)
                }
            }
        }
    }

    /**
     * Both the ad and volume panels update; video panels are then hidden unless the bottom sheet
     * is open or the fragment is stopped.
     */
    override fun onVolumeChanged(volume: Int) {
        if (mAdvPanelController != null) {
            mAdvPanelController!!.onChangeVolume(volume)
        }

        if (mVolumePanelController != null) {
            mVolumePanelController!!.onChangeVolume(volume)
        }

        if (mVideoPanelController != null && !mVideoPanelController!!.isBottomSheetOpened && !mIsStopped) {
            mVideoPanelController!!.hideVideoPanels()
        }
    }

    /**
     * Reports the key as handled only when a volume panel exists.
     */
    override fun onVolumeKeyDown(): Boolean {
        if (mVolumePanelController != null) {
            mVolumePanelController!!.onVolumeKeyDown()
            return true
        }
        return false
    }

    override fun onVolumeKeyUp(): Boolean {
        if (mVolumePanelController != null) {
            mVolumePanelController!!.onVolumeKeyUp()
            return true
        }
        return false
    }

    override fun pauseMraid() {
        mConfigurableMraidController!!.pauseMraid()
    }

    /**
     * Relayouts the surface and reinitializes the splash views only if they were created. It
     * reinflates the panels, tells the presenter about the change and restores its playing state,
     * and updates each existing controller. A visible end screen also hides the video panels.
     * Tasks 0 and 4 are posted to the UI thread so they run after this rebuild finishes.
     */
    fun reInitViews() {
        mPlayerSurface?.requestLayout()
        if (this::mSplashController.isInitialized) {
            mSplashController.initViews()
        }

        mPlayerPanelInflater?.inflatePanels()
        if (mPlayerViewPresenter != null) {
            (mPlayerViewPresenter as IviPlayerViewPresenter).onConfigurationChanged()
            (mPlayerViewPresenter as IviPlayerViewPresenter).restorePlayingState()
        }

        if (mVideoPanelController != null) {
            mVideoPanelController!!.onConfigurationChanged()
        }

        if (mAdvPanelController != null) {
            mAdvPanelController!!.onConfigurationChanged()
            (mPlayerViewPresenter as IviPlayerViewPresenter).showSubscriptionButtonIfNeeded()
        }

        if (mEndScreenController != null) {
            mEndScreenController!!.onConfigurationChanged()
            if (mEndScreenController!!.isEndScreenVisible) {
                hideVideoPanels()
            }
        }

        if (mSystemUiHider != null) {
            mSystemUiHider!!.setup()
        }

        ThreadUtils.postOnUiThread(OldPlayerTask(this, 0))
        ThreadUtils.postOnUiThread(OldPlayerTask(this, 4))
    }

    override fun refreshMenuSettings() {
        mVideoPanelController!!.refreshSettings()
    }

    /**
     * The surface scale returns to 1 only when the video panel controller exists.
     */
    override fun resetViews() {
        if (mVideoPanelController != null) {
            mVideoPanelController!!.clearPreviewImage()
            mPlayerSurface!!.scaleX = 1f
            mPlayerSurface!!.scaleY = 1f
        }
    }

    override fun resumeMraid() {
        mConfigurableMraidController!!.resumeMraid()
    }

    override fun setCastButtonVisibility(isVisible: Boolean) {
        // ignore for mobile
    }

    override fun setFullScreenButtonVisibility(isVisible: Boolean) {
        mVideoPanelController!!.setFullScreenButtonVisibility(isVisible)
    }

    override fun setIsPendingPIP(isPendingPIP: Boolean) {
        mIsPendingPIP = isPendingPIP
    }

    override fun setMarathonActive(isMarathonActive: Boolean, isUserLoginWithPurchases: Boolean) {
        mVideoPanelController!!.setMarathonActive(isMarathonActive, isUserLoginWithPurchases)
    }

    override fun setOverlappedByDialog(isOverlappedByDialog: Boolean) {
        if (mVideoPanelController != null) {
            mVideoPanelController?.setOverlappedByDialog(isOverlappedByDialog)
        }
        if (mVolumePanelController != null) {
            mVolumePanelController?.setOverlappedByDialog(isOverlappedByDialog)
        }
    }

    /**
     * Keep-screen-on changes only when the end screen is hidden and isBuffering is true, taking
     * the value of isPlaying. For example, playing and not buffering leaves it unchanged.
     */
    override fun setPlayPauseState(isPlaying: Boolean, isBuffering: Boolean) {
        if (!mIsHidden) {
            mVideoPanelController!!.setPlayPauseState(isPlaying)
            if (!mEndScreenController!!.isEndScreenVisible && isBuffering) {
                setKeepScreenOn(isPlaying)
            }
        }
    }

    override fun setTimedText(text: CharSequence?) {
        mVideoPanelController!!.setTimedText(text)
    }

    /**
     * Stores the mode before forwarding. Ad modes reset a visible end screen and may show the
     * subscription button. Scaling is in the content stage unless the mode is ADV, ADV_MRAID or
     * ADV_IMA. The surface is visible exactly when fullUpdate is true.
     */
    override fun setViewMode(viewMode: IPlayerView.ViewMode, fullUpdate: Boolean) {
        mCurrentViewMode = viewMode

        if (viewMode.isAdv()) {
            if (mEndScreenController!!.isEndScreenVisible) {
                mEndScreenController!!.resetEndScreen()
            }
            (mPlayerViewPresenter as IviPlayerViewPresenter).showSubscriptionButtonIfNeeded()
        }

        mScalePlayerController!!.setContentStage(viewMode !== IPlayerView.ViewMode.ADV && viewMode !== IPlayerView.ViewMode.ADV_MRAID && viewMode !== IPlayerView.ViewMode.ADV_IMA)
        mVolumePanelController!!.setViewMode(viewMode)
        mVideoPanelController!!.setViewMode(viewMode, fullUpdate)
        mConfigurableMraidController!!.setViewMode(viewMode)
        mFastSeekPanelController!!.setViewMode(viewMode)

        ViewUtils.setViewVisible(mPlayerSurface, fullUpdate)

        if (mIsInPictureInPictureMode) {
            mPlayerViewPresenter?.closeMraidPlayer()
        }
    }

    /**
     * A cancel button is added only while the video panels are visible; otherwise the dialog has
     * only the OK button.
     */
    override fun showCheckContentForCastFailedDialog() {
        val okButtonConfig = ErrorHelper.DialogButtonConfig(R.string.play_get_video_files_dialog_ok_button, mErrorDialogOkButtonClickListener)

        val cancel = if (mVideoPanelController!!.isVideoPanelsVisible) {
            val cancel = ErrorDialogOkClickListener(this, 1)
            ErrorHelper.DialogButtonConfig(R.string.action_cancel, cancel)
        } else {
            null
        }

        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, okButtonConfig, cancel)
    }

    /**
     * A required paywall takes priority and ends the call. If the end screen is hidden, it is
     * marked as shown and then either displayed, with settings closed first, or replaced by
     * finishing the player. A visible end screen is only marked as having reached the end of the
     * content.
     */
    override fun showEndScreenOrClose() {
        if ((mPlayerViewPresenter as IviPlayerViewPresenter).needToShowPaywall()) {
            (mPlayerViewPresenter as IviPlayerViewPresenter).showPaywall(true)
            return
        }

        if (!mEndScreenController!!.isEndScreenVisible) {
            mEndScreenController!!.setEndScreenWasShown()
            if (mEndScreenController!!.isNeedShowEndScreen) {
                mVideoPanelController!!.hideSettings()
                mEndScreenController!!.showEndScreen(true)
            } else {
                finish(false)
            }
        } else {
            mEndScreenController!!.setIsEndOfContent()
        }
    }

    /**
     * Like showEndScreenOrClose, but the paywall is shown with false, any long seek is cancelled,
     * and when no end screen is needed nothing is closed.
     */
    override fun showEndScreenOrSystemUi() {
        if ((mPlayerViewPresenter as IviPlayerViewPresenter).needToShowPaywall()) {
            (mPlayerViewPresenter as IviPlayerViewPresenter).showPaywall(false)
            return
        }

        if (mFastSeekPanelController != null) {
            mFastSeekPanelController!!.cancelLongSeek()
        }
        if (mEndScreenController!!.isNeedShowEndScreen && !mEndScreenController!!.isEndScreenVisible) {
            mVideoPanelController!!.hideSettings()
            mEndScreenController!!.showEndScreen(false)
        }
    }

    /**
     * Does nothing without a video panel. The loader is requested only when no end screen is
     * visible and the bottom sheet is closed or closing, and the controller's show delay still
     * applies.
     */
    override fun showLoader() {
        mVideoPanelController?.run {
            hidePlayPauseButton()
            if (!mEndScreenController!!.isEndScreenVisible && (!isBottomSheetOpened || isBottomSheetCloseAnim)) {
                mLoaderAnimVisibleController.show(false)
            }
        }
    }

    override fun showPlayPauseButton() {
        // ignore for mobile
    }

    /**
     * The flag is cleared on every call, so a fadeOutPlayer suppresses exactly one showPlayer.
     */
    override fun showPlayer() {
        if (!mSplashController.isShowing() && !mSkipHiderCancel) {
            ViewUtils.setViewVisible(mContentHider, false)
        }
        mSkipHiderCancel = false
    }

    override fun showSettingsLoader() {
        mVideoPanelController!!.showSettingsLoader()
    }

    /**
     * Outside picture-in-picture, covers the video, schedules the show-video runnable 5 s later
     * and queues task 1 after the splash shows. The runnable is stored before it runs so a later
     * configuration change can run it again.
     */
    override fun showSplash(task: BasePlaybackFlowControllerTask) {
        if (!mIsInPictureInPictureMode) {
            ViewUtils.setViewVisible(mContentHider, true)
            ThreadUtils.postOnUiThreadDelayed(5000L, mShowVideoRunnable)
            mSplashController.addAfterShowSplashTask(OldPlayerTask(this, 1))

            mShowSplashRunnable = ShowSplashRunnable(this, task)
            mShowSplashRunnable?.run()
        }
    }

    override fun showSubscriptionButton() {
        mAdvPanelController!!.showSubscriptionButton()
    }

    /**
     * Panels are not shown over the end screen or in picture-in-picture.
     */
    override fun showVideoPanels(isStickyShow: Boolean, isScaledPlaying: Boolean) {
        if (!mEndScreenController!!.isEndScreenVisible && !mIsInPictureInPictureMode) {
            mVideoPanelController!!.showVideoPanels(isStickyShow, isScaledPlaying)
        }
    }

    override fun showWatermark(watermark: Watermark) {
        if (mVideoPanelController != null) {
            mVideoPanelController!!.applyWatermark(watermark)
        }
    }

    override fun updateAdvPanel(
        mediaType: String,
        videoSuppliers: Adv.AdvSkipStatus,
        skipOffset: Boolean,
        format: String,
        packshot: String,
        clickthrough: String,
        remainingTime: Int,
        totalDuration: Int,
    ) {
        mAdvPanelController!!.updateAdvPanel(
            mediaType,
            videoSuppliers,
            skipOffset,
            format,
            packshot,
            clickthrough,
            remainingTime,
            totalDuration
        )
    }

    override fun updateCastCustomBehaviourRunnable() {
        mVideoPanelController!!.updateCastCustomBehaviourRunnable()
    }

    override fun updateSeeAlsoVisibility() {
        mVideoPanelController!!.updateSeeAlsoVisibility()
    }

    /**
     * Supplied by the subclass; onViewCreated calls it once with the ad panel binding, after the
     * ad panel controller is created.
     */
    abstract fun getConfigurableMraidController(binding: PlayerAdvPanelBinding): ConfigurableMraidController
}
