/*
 * Drives the player's on-screen controls over the video: it binds the panel layout, wires each
 * button to the presenter, and groups views into several AnimVisibleController instances (all
 * panels, centre, top, preview background, play/pause) plus VisibleControllers for the blocking
 * panel and its unlock button. A view locked in a group is left out when that group shows or
 * hides, and the skip, marathon, fullscreen and bottom buttons are controlled this way. initPanel
 * must run before most other methods, because they dereference mVideoPanelBinding and the
 * controllers with !!; setViewMode then sets the mode flags (ad, MRAID, trailer, content) that
 * decide taps, cast, marathon and bottom controls. The watermark is placed in two steps:
 * updateWatermarkPosition sets its gravity, and applyWatermarkMargin sets a translation once the
 * panel is measured. Tip guides are built at the end of initPanel, and taps or button clicks close
 * them through terminateTipGuidesIfAny.
 */
package ru.valvonex.client.media

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.cancelChildren
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ControlsPanelBinding
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.player.flow.VideoPlayerBack
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.tools.view.OnAnimationListener
import ru.valvonex.tools.view.VisibleController
import ru.valvonex.tools.view.systemui.ISystemUiHider
import ru.valvonex.uikit.NarrowGridHelper
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.UiKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitInformerParameters
import ru.valvonex.uikit.generated.UiKitTipGuideRoundingMode
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.ViewUtils

/**
 * The controls panel binding holds views shared with this panel but outside its own layout: the
 * background, the skip button and the marathon enable button. The three listeners are var, so the
 * owner can swap them after construction.
 */
class VideoPanelController(
    val mControlsPanelBinding: ControlsPanelBinding,
    val mSurfaceFrame: View,
    val mWatermarkImage: WatermarkImageView,
    val mPlayerTimedText: UiKitSubtitles,
    val mPresenter: IviPlayerViewPresenter,
    val mSystemUiHider: ISystemUiHider,
    val mIsGestureEnableInLockMode: Boolean,
    var mLockModeListener: LockModeListener?,
    var mAdvPanelControllerListener: AdvPanelControllerListener,
    var mUserTouchListener: UserTouchListener,
) : PlayerPanel<PlayerVideoPanelBinding>(), VideoPlayerBack {

    /**
     * Only checked for null here: while it stays null, showSettings returns at once and neither
     * settings page opens.
     */
    var mSettingsController: ContentSettingsController? = null

    /**
     * Created on the first initPanel and kept across later rebinds; each initPanel calls its
     * initPanel again with the new binding.
     */
    var mPlayerSettingsController: PlayerSettingsController? = null

    /**
     * Created once with a BottomSheetPanels callback; each initPanel re-initialises it with the
     * new binding and the newly built main panels controller.
     */
    var mBottomSheetController: PlayerBottomSheetController? = null

    /**
     * Rebuilt on every initPanel, because it is bound to the seek bar of the current binding.
     */
    var mPlayerSeekController: PlayerSeekController? = null

    /**
     * Holds only the centre playback controls; onRootViewClick uses it, together with the top
     * controller, to toggle the panels in ad mode.
     */
    var mPanelCenterAnimVisibleController: AnimVisibleController? = null

    /**
     * Holds the top controls, back button, header and marathon warning text; the bottom sheet and
     * the tip guides set its mIsLocked flag while they are open.
     */
    var mPanelTopAnimVisibleController: AnimVisibleController? = null

    /**
     * Wraps the play/pause button on its own; each initPanel passes the previous instance to the
     * builder through setOther.
     */
    var mPlayPauseButtonVisibleController: AnimVisibleController? = null

    /**
     * Wraps the blocking panel; its visibility is read before each rebuild so a player locked
     * before a rebind stays locked after it.
     */
    var mLockedScreenVisibleController: VisibleController? = null

    /**
     * Assigned in initPanel; updateBottomControlsVisibility and updateSeeAlsoVisibility use it, so
     * calling them before the first initPanel throws UninitializedPropertyAccessException.
     */
    lateinit var mPreviewBackgroundVisibleController: AnimVisibleController

    /**
     * The main group: background, bottom sheet layout, bottom controls, seek bar, fullscreen and
     * marathon buttons, playback controls, top views and skip button. It is hidden by default with
     * a 4000 ms hide delay.
     */
    var mVideoPanelsAnimVisibleController: AnimVisibleController? = null

    /**
     * Wraps the blocking panel's unlock button; its visibility is also carried over across
     * rebinds.
     */
    var mUnlockButtonVisibleController: VisibleController? = null

    /**
     * Null until the first initPanel and replaced on every later one; all views are reached
     * through it, so the methods that use !! need initPanel to have run.
     */
    var mVideoPanelBinding: PlayerVideoPanelBinding? = null

    /**
     * True for any non-null mode other than NONE; dispatchTouchEvent ignores touches and tip
     * guides stay away while it is false.
     */
    var mIsPanelsEnabled = false

    /**
     * Set for both ADV and ADV_IMA; in this mode taps toggle only the top and centre panels and
     * the bottom sheet takes no touches.
     */
    var mIsAdvMode = false

    /**
     * Set for ADV_MRAID only; root taps are ignored and the main panels are hidden at once.
     */
    var mIsAdvMraidMode = false

    /**
     * A trailer hides the cast button and never offers the see-also button.
     */
    var mIsTrailerMode = false

    /**
     * True for any non-null, non-NONE mode that is not an ad; the previous and next episode
     * buttons appear only in this mode.
     */
    var mIsContentMode = false

    var mEndscreenVisible = false

    /**
     * Read, not set, by this class: in ad mode it decides whether a tap hides the panels, and
     * whether setViewMode hides them immediately.
     */
    var mIsPlaying = false

    /**
     * Set by lockPlayer; while true a root tap shows only the unlock button, and tip guides are
     * not offered.
     */
    var mIsLocked = false

    var mIsVideo = false

    /**
     * In picture-in-picture the marathon button is neither shown nor given back to the panels.
     */
    var mIsPictureInPicture = false

    /**
     * The last mode given to setViewMode; an offline mode changes the see-also caption and
     * disables cast.
     */
    var mViewMode: IPlayerView.ViewMode? = null

    /**
     * Chooses between two see-also captions in setBottomButtonsContent.
     */
    var mHasSeeAlso = false

    /**
     * Kept so that setViewMode can re-apply the previous/next button visibility when the mode
     * changes.
     */
    var mHasPrevEpisode: Boolean = false

    var mHasNextEpisode: Boolean = false

    var mAdTimes: IntArray? = null

    var mCreditsTime: IntArray? = null

    /**
     * The bottom controls row and the seek bar; both are added to the main panels group.
     */
    var mSeekbarWithControls: Array<View> = emptyArray<View>()

    /**
     * Whether the top and center panels may be shown in advertising mode.
     */
    var mIsTopAndCenterPanelCanShow = true

    var mIsOverlappedByDialog = false

    /**
     * Cast mode hides the marathon button, the block button and the background, and shows the cast
     * device name.
     */
    var mIsCastControlsMode = false

    /**
     * The last decision setViewMode made: online, panels enabled, not an ad and not a trailer.
     */
    var mIsNeedToShowCastButton = false

    /**
     * True only when the orientation is not forced horizontal and the screen's smallest side is
     * under 600 dp.
     */
    var mIsFullscreenButtonEnabled = false

    /**
     * Shows that skip button must be visible even when controls are hidden.
     */
    var mIsNeedShowSkipButtonWithoutControls = false

    /**
     * Measured in initPanel right after the layout is bound, before any listener can change the
     * seek bar.
     */
    var mSeekbarInitialHeight = 0

    /**
     * Cleared together with mIsNeedShowSkipButtonWithoutControls when the skip button is hidden.
     */
    var mIsSkipMode = false

    /**
     * Read from the presenter once, at construction; lockAndShowSkipAndMarathonButtons asks the
     * presenter afresh instead of using these fields.
     */
    var mIsMarathonActive: Boolean = mPresenter.isMarathonActive()

    var mIsMarathonEnabled: Boolean = mPresenter.isMarathonEnabled()

    /**
     * Built at the end of initPanel; terminateTipGuidesIfAny uses it with !!, so that method also
     * needs initPanel to have run.
     */
    internal var mBottomControlsTipGuideController: PlayerTipGuideControllerImpl? = null

    fun applyControlsVisibility(
        isPrevEpisodeAvailable: Boolean,
        isNextEpisodeAvailable: Boolean
    ) {
        // The flags are stored even while the mode is not content, so a later setViewMode can show
        // the buttons without being given them again.
        mHasPrevEpisode = isPrevEpisodeAvailable
        mHasNextEpisode = isNextEpisodeAvailable
        // For example, a previous episode in a trailer or an ad still leaves the button hidden,
        // because mIsContentMode is false there.
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.prevButton, isPrevEpisodeAvailable && mIsContentMode)
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.nextButton, isNextEpisodeAvailable && mIsContentMode)
    }

    /**
     * Moves the watermark to its position once the panel is measured.
     *
     * @param animate Animate or not the change of margins.
     */
    fun applyWatermarkMargin(animate: Boolean) {
        val watermarkImage = mWatermarkImage
        val watermark = watermarkImage.watermark
        val rootView = mVideoPanelBinding!!.root
        if (watermark != null) {
            // The offsets depend on measured sizes, so they are computed inside the
            // measureViewPost callback rather than at once.
            ViewUtils.measureViewPost(rootView) { _, _, _ ->
                var imageTop = 0
                var imageRight = 0
                val rootHeight = rootView.measuredHeight
                val rootWidth = rootView.measuredWidth
                val position = watermark.position
                // With no position the image sits at the left, just above the seek bar: a root
                // 1080 px high, an image 60 px high and a seek bar 40 px high give imageTop 1080 -
                // 60 - 40 = 980.
                if ((position == null)) {
                    val playerSeekbar =
                        mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar

                    imageRight = 0
                    imageTop = rootHeight - watermarkImage.measuredHeight - playerSeekbar.measuredHeight
                } else {
                    // TOP_LEFT, UNKNOWN and any other value fall through to the else branch and
                    // keep both offsets at 0.
                    when (position) {
                        WatermarkPosition.TOP_RIGHT -> {
                            // For example, a root 1920 px wide and an image 200 px wide give
                            // imageRight 1720.
                            imageRight = rootWidth - watermarkImage.measuredWidth
                            imageTop = 0
                        }

                        WatermarkPosition.BOTTOM_RIGHT -> {
                            imageRight = rootWidth - watermarkImage.measuredWidth
                            imageTop = rootHeight - watermarkImage.measuredHeight
                        }

                        // BOTTOM_LEFT changes only the vertical offset; imageRight stays 0.
                        WatermarkPosition.BOTTOM_LEFT -> imageTop =
                            rootHeight - watermarkImage.measuredHeight

                        else -> {}
                    }
                }
                val finalImageRight = imageRight
                val finalImageTop = imageTop
                // in case of other content (without watermark)
                if (watermark == mWatermarkImage.watermark) {
                    // Both values are translations, so they are added to wherever the layout
                    // params and gravity already placed the view.
                    watermarkImage.translationX = finalImageRight.toFloat()
                    watermarkImage.translationY = finalImageTop.toFloat()
                }
            }
        }
    }

    /**
     * Does nothing before the first initPanel; initPanel calls it to clear the old binding's
     * preview before replacing it.
     */
    fun clearPreviewImage() {
        if (mVideoPanelBinding != null) {
            val seekbar = mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar
            seekbar.hideContentFrame()
            // The drawable is dropped so the old preview frame does not reappear the next time the
            // content frame shows.
            seekbar.mContentFrame.mContent.setImageDrawable(null)
        }
    }

    /**
     * The pending hide, normally 4000 ms, is cancelled first, so the panels go away 800 ms after
     * the click.
     */
    fun hideControlsFastAfterInteraction() {
        mVideoPanelsAnimVisibleController!!.cancelHideDelayed()
        mVideoPanelsAnimVisibleController!!.hideDelayed(800L)
    }

    /**
     * Locks the skip button so later shows of the main group leave it out, and gives the marathon
     * button back to the group when the marathon is enabled, not active and not in
     * picture-in-picture.
     */
    fun hideSkipButton() {
        mIsNeedShowSkipButtonWithoutControls = false
        mIsSkipMode = false
        mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.skipButton)
        if (mIsMarathonEnabled && !mIsMarathonActive && !mIsPictureInPicture) {
            mVideoPanelsAnimVisibleController!!.unlockView(mControlsPanelBinding.marathonEnableButton)
        }
        // The button is hidden directly as well as locked.
        ViewUtils.setViewVisible(mControlsPanelBinding.skipButton, false)
    }

    fun hideVideoPanels() {
        // In either ad mode the panels are left as they are; the ad flow decides what shows.
        if (mIsAdvMode || mIsAdvMraidMode) {
            return
        }
        mVideoPanelsAnimVisibleController!!.hide()
        // The bottom sheet is closed with the panels, then the watermark gravity and the system UI
        // follow.
        mBottomSheetController!!.closeBottomSheet(true)
        updateWatermarkPosition()
        mSystemUiHider.hide()
    }

    /**
     * Shows or hides the cast button.
     */
    fun initCastButton(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelTop.castWrapper, true)
            RemoteDeviceControllerImpl.INSTANCE.initCastButton(mVideoPanelBinding!!.videoPanelTop.castButton)
            // When the presenter asks for the remote warning screen, a tap on the cast button
            // shows that screen instead of the button's own behaviour; in cast controls mode the
            // custom behaviour is cleared.
            if (!mIsCastControlsMode && mPresenter.shouldShowRemoteWarningScreen()) {
                mVideoPanelBinding!!.videoPanelTop.castButton.setCustomBehaviourRunnable {
                    mPresenter.showRemoteWarningScreen()
                }
            } else {
                mVideoPanelBinding!!.videoPanelTop.castButton.setCustomBehaviourRunnable(null)
            }
            // A tap on the wrapper around the cast button releases the main group's lock, so the
            // panels may auto-hide again.
            mVideoPanelBinding!!.videoPanelTop.castWrapper.setOnClickListener { unlockControls() }
        } else {
            // Hiding needs both views, because showing only made the wrapper visible.
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelTop.castButton, false)
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelTop.castWrapper, false)
        }
    }

    /**
     * May run again with a freshly inflated binding; state that must survive the swap (top panel
     * visibility, blocking panel and unlock button visibility, settings and bottom sheet
     * controllers) is read from the old objects before they are replaced. The main panels
     * controller must be built before the lockView calls, the bottom sheet init and the tip guides
     * that follow.
     */
    override fun initPanel(binding: PlayerVideoPanelBinding) {
        val dataBinding = binding

        if (mVideoPanelBinding != null) {
            clearPreviewImage()
        }

        // Copies the visibility of the top panel and the playback controls from the old views to
        // the new ones, so a rebind does not make them flash or vanish.
        if (mVideoPanelBinding != null) {
            val previousTopPanelRoot = mVideoPanelBinding!!.videoPanelTop.root
            val previousTopPanelPlaybackControls =
                mVideoPanelBinding!!.videoPanelCenter.playbackControls
            val currentTopPanelRoot = dataBinding.videoPanelTop.root
            val currentTopPanelPlaybackControls = dataBinding.videoPanelCenter.playbackControls
            ViewUtils.sameVisibilityAs(currentTopPanelRoot, previousTopPanelRoot)
            ViewUtils.sameVisibilityAs(
                currentTopPanelPlaybackControls,
                previousTopPanelPlaybackControls
            )
        }
        // From here on every reference to mVideoPanelBinding is the new layout.
        mVideoPanelBinding = dataBinding

        val headerSize: UiKitHeader.Size
        val headerTruncateMode: UiKitHeader.TruncateMode

        val context = mVideoPanelBinding!!.root.context
        // The same wide-or-narrow check chooses the header, the previous/next button and the
        // blocking panel resources below.
        if (NarrowGridHelper.Companion.shouldUseWideResourcesForUneven(context)) {
            headerSize = UiKitHeader.Size.OGOL
            headerTruncateMode = UiKitHeader.TruncateMode.UNLIMITED
        } else {
            headerSize = UiKitHeader.Size.OGOL_NARROW
            headerTruncateMode = UiKitHeader.TruncateMode.UNLIMITED_NARROW
        }

        mVideoPanelBinding!!.videoPanelTop.header.apply {

            style = 2132019315
            size = headerSize
            truncateMode = headerTruncateMode
        }

        val prevButtonIcon: Int
        val nextButtonIcon: Int
        val seekControlButtonSize: Int

        if (NarrowGridHelper.Companion.shouldUseWideResourcesForUneven(
                mVideoPanelBinding!!.root.context
            )
        ) {
            prevButtonIcon = 2131232287
            nextButtonIcon = 2131232269
            seekControlButtonSize = 2132018971
        } else {
            prevButtonIcon = 2131232285
            nextButtonIcon = 2131232267
            seekControlButtonSize = 2132018978
        }

        // Both seek buttons get the same size, chosen by the width check above.
        mVideoPanelBinding!!.videoPanelCenter.prevButton.size = seekControlButtonSize
        mVideoPanelBinding!!.videoPanelCenter.prevButton.icon = prevButtonIcon
        mVideoPanelBinding!!.videoPanelCenter.nextButton.size = seekControlButtonSize
        mVideoPanelBinding!!.videoPanelCenter.nextButton.icon = nextButtonIcon
        val currentContext = mVideoPanelBinding!!.root.context
        val resources = currentContext.resources
        val blockingPanelButtonPadding: Int
        val blockingPanelTextStyle: Int
        val blockingPanelIcon: Int
        val blockingPanelButtonIconSize: Int
        val blockingPanelButtonPaddingBottom: Int
        if (NarrowGridHelper.Companion.shouldUseWideResourcesForUneven(currentContext)) {
            blockingPanelButtonPadding =
                resources.getDimensionPixelSize(2131167284)
            blockingPanelTextStyle = 2132018641
            blockingPanelIcon = 2131232237
            blockingPanelButtonIconSize = 2131167288
            blockingPanelButtonPaddingBottom = 2131167286
        } else {
            blockingPanelButtonPadding =
                resources.getDimensionPixelSize(2131167283)
            blockingPanelTextStyle = 2132019545
            blockingPanelIcon = 2131232235
            blockingPanelButtonIconSize = 2131167287
            blockingPanelButtonPaddingBottom = 2131167285
        }
        // Equal top and bottom padding on the unlock button text, taken from the wide or narrow
        // value.
        mVideoPanelBinding!!.blockingPanel.blockingPanelButtonText.setPadding(
            0,
            blockingPanelButtonPadding,
            0,
            blockingPanelButtonPadding
        )
        mVideoPanelBinding!!.blockingPanel.blockingText.setStyle(blockingPanelTextStyle)
        mVideoPanelBinding!!.blockingPanel.blockingIcon.setImageResource(blockingPanelIcon)
        ViewUtils.setMarginBottom(
            mVideoPanelBinding!!.blockingPanel.blockingPanelButtonText,
            resources.getDimensionPixelSize(blockingPanelButtonPaddingBottom)
        )
        val blockingPanelIconSize =
            resources.getDimensionPixelSize(blockingPanelButtonIconSize)
        // The blocking icon is square: the same pixel size is used for width and height.
        ViewUtils.applyViewSizes(
            mVideoPanelBinding!!.blockingPanel.blockingIcon,
            blockingPanelIconSize,
            blockingPanelIconSize
        )
        // Measured up front so its size is known before the first layout pass.
        ViewUtils.measureView(mVideoPanelBinding!!.videoPanelTop.infoBlock)

        // Save the initial seekbar height.
        ViewUtils.measureView(mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.root)
        mSeekbarInitialHeight =
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.root.measuredHeight

        // Listeners
        mVideoPanelBinding!!.videoPanelCenter.nextButton.setOnClickListener {
            onNextButtonClick()
        }
        mVideoPanelBinding!!.videoPanelCenter.playPause.setOnClickListener { onPlayPauseButtonClick() }
        mVideoPanelBinding!!.videoPanelTop.backButton.setOnClickListener { onBackButtonClick() }
        mVideoPanelBinding!!.videoPanelTop.header.setOnClickListener { onHeaderClick() }
        mVideoPanelBinding!!.videoPanelCenter.prevButton.setOnClickListener {
            onPrevButtonClick()
        }
        mVideoPanelBinding!!.videoPanelBottom.block.setOnClickListener { onBlockButtonClick() }
        mVideoPanelBinding!!.videoPanelBottom.seeAlso.setOnClickListener { onReadMoreButtonClick() }
        mVideoPanelBinding!!.videoPanelBottom.settings.setOnClickListener { onSettingsButtonClick() }
        mVideoPanelBinding!!.videoPanelBottom.audioAndSubtitles.setOnClickListener {
            onAudioSubtitlesClick()
        }
        mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen.setOnClickListener {
            onFullscreenToggleClick()
        }
        mVideoPanelBinding!!.blockingPanel.blockingPanelButtonText.setOnClickListener { onBlockOnTap() }
        // The callbacks keep the panels in view while the user drags the seek bar.
        mPlayerSeekController =
            PlayerSeekController(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar,
                mPresenter,
                object : PlayerSeekController.SeekListener {
                    // While the user drags, the panels stay shown; the delayed hide starts again
                    // when the seek ends.
                    override fun onSeekStart() {
                        // A seek start also counts as a user touch for the owner's listener.
                        mUserTouchListener.onTouch()
                        mVideoPanelsAnimVisibleController?.cancelHideDelayed()
                    }

                    override fun onSeekDragging() {
                        mVideoPanelsAnimVisibleController?.cancelHideDelayed()
                    }

                    override fun onSeekStop() {
                        mVideoPanelsAnimVisibleController?.hideDelayed()
                    }
                })

        // For example, a phone in free orientation shows the button, while a tablet with a
        // smallest side of 600 dp or more, or a player forced horizontal, does not.
        mIsFullscreenButtonEnabled =
            !mPresenter.isForcedHorizontalPlayerOrientation() && !ScreenUtils.smallestSide600dp(
                mVideoPanelBinding!!.root.context
            )
        ViewUtils.setViewVisible(
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen,
            mIsFullscreenButtonEnabled
        )
        // Only these two views form the seek group; the fullscreen button is added to the main
        // group separately.
        mSeekbarWithControls = arrayOf<View>(
            mVideoPanelBinding!!.videoPanelBottom.bottomControls,
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar
        )
        // The seek bar's end margin depends on whether the fullscreen button sits beside it.
        setSeekBarMargins(mIsFullscreenButtonEnabled)

        // Skipping the intro goes to the presenter; the panels then hide quickly.
        VideoPanelControllerComposeHelper.setSkipIntroButton(
            mControlsPanelBinding.skipButton,
            {
                // A null label is passed here; onSkipButtonClick passes the button's label
                // instead.
                mPresenter.onSkipButtonClicked(null)
                hideControlsFastAfterInteraction()
            },
            null,
        )

        // Turning the marathon on unlocks the panels the skip and marathon buttons held.
        VideoPanelControllerComposeHelper.setMarathonEnableButton(mControlsPanelBinding.marathonEnableButton) {
            mPresenter.onMarathonEnableButtonClicked()
            unlockControls()
        }


        // Every view added here shows and hides together unless it is locked; the playback
        // controls and top views are also members of the centre, top and preview background
        // groups.
        val buttonRowBuilder = AnimVisibleController.Builder()

        // Controls background
        buttonRowBuilder.addView(mControlsPanelBinding.playerBackground)

        // Bottom panel
        buttonRowBuilder.addView(
            mVideoPanelBinding!!.videoPanelBottom.bottomSheetLayout
        )
        for (view in mSeekbarWithControls) {
            buttonRowBuilder.addView(view)
        }
        buttonRowBuilder.addView(
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen
        )
        buttonRowBuilder.addView(
            mControlsPanelBinding.marathonEnableButton
        )

        buttonRowBuilder.addView(mVideoPanelBinding!!.videoPanelCenter.playbackControls)
        // Top
        buttonRowBuilder.addView(mVideoPanelBinding!!.videoPanelTop.topControls)
        buttonRowBuilder.addView(mVideoPanelBinding!!.videoPanelTop.backButton)
        buttonRowBuilder.addView(mVideoPanelBinding!!.videoPanelTop.header)
        buttonRowBuilder.addView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)
        buttonRowBuilder.addView(mControlsPanelBinding.skipButton)
        getAutoHideDelayMs()
        // The panels auto-hide 4000 ms after being shown.
        buttonRowBuilder.setHideDelay(4000L)
        // The watermark gravity is refreshed at the start of each show or hide animation.
        buttonRowBuilder.setOnAnimationListener(object : OnAnimationListener {
            override fun onBegin() {
                updateWatermarkPosition()
            }

            override fun onEnd(wasCancelled: Boolean) {}
        })
        // The previous controller, null on the first run, is handed to the builder.
        buttonRowBuilder.setOther(mVideoPanelsAnimVisibleController)
        buttonRowBuilder.setHiddenByDefault(true)
        // Shown panels move the watermark and offer the queued tip guides; hidden ones end them.
        val visibilityListener = VideoPanelControllerVisibilityListener(this)
        buttonRowBuilder.setOnShowListener(visibilityListener)
        buttonRowBuilder.setOnHideListener(visibilityListener)
        mVideoPanelsAnimVisibleController = buttonRowBuilder.build()
        // Runs after the build because it locks or unlocks the marathon button in the new
        // controller.
        updateMarathonControlsVisibility()
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelTop.root, true)
        // With the fullscreen button disabled it stays locked, so showing the panels never brings
        // it back.
        if (!mIsFullscreenButtonEnabled) {
            mVideoPanelsAnimVisibleController!!.lockView(mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen)
        }
        // The skip button starts locked; lockAndShowSkipAndMarathonButtons and showSettings decide
        // when it shows.
        mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.skipButton)

        // The centre group uses the same hidden default and 4000 ms delay as the main group.
        val panelCenterBuilder = AnimVisibleController.Builder()
        panelCenterBuilder.addView(mVideoPanelBinding!!.videoPanelCenter.playbackControls)
        panelCenterBuilder.setOther(mPanelCenterAnimVisibleController)
        panelCenterBuilder.setHiddenByDefault(true)
        getAutoHideDelayMs()
        panelCenterBuilder.setHideDelay(4000L)
        mPanelCenterAnimVisibleController = panelCenterBuilder.build()

        // The top group holds the same top views as the main group; the bottom sheet and tip
        // guides lock it while they are open.
        val panelTopBuilder = AnimVisibleController.Builder()

        // Top
        panelTopBuilder.addView(mVideoPanelBinding!!.videoPanelTop.topControls)
        panelTopBuilder.addView(mVideoPanelBinding!!.videoPanelTop.backButton)
        panelTopBuilder.addView(mVideoPanelBinding!!.videoPanelTop.header)
        panelTopBuilder.addView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)
        panelTopBuilder.setOther(mPanelTopAnimVisibleController)
        panelTopBuilder.setHiddenByDefault(true)
        getAutoHideDelayMs()
        panelTopBuilder.setHideDelay(4000L)
        mPanelTopAnimVisibleController = panelTopBuilder.build()

        // Preview background
        val previewBackgroundBuilder = AnimVisibleController.Builder()
        previewBackgroundBuilder.addView(mVideoPanelBinding!!.videoPanelTop.topControls)
        previewBackgroundBuilder.addView(mVideoPanelBinding!!.videoPanelTop.backButton)
        previewBackgroundBuilder.addView(mVideoPanelBinding!!.videoPanelTop.header)
        previewBackgroundBuilder.addView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)
        previewBackgroundBuilder.addView(mVideoPanelBinding!!.videoPanelCenter.playbackControls)
        // Unlike the other groups no hide delay or hidden default is set;
        // updateBottomControlsVisibility and updateSeeAlsoVisibility use it to lock and unlock the
        // bottom buttons.
        mPreviewBackgroundVisibleController = previewBackgroundBuilder.build()

        // The marathon warning text is locked in all controllers
        mPanelTopAnimVisibleController!!.lockView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)
        mVideoPanelsAnimVisibleController!!.lockView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)
        mPreviewBackgroundVisibleController.lockView(mVideoPanelBinding!!.videoPanelTop.marathonWarningText)

        // The marathon enable button stays locked while the marathon is active.
        if (mIsMarathonActive) {
            // Only the main group can show the marathon button, so locking it there is enough
            // while the marathon runs.
            mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.marathonEnableButton)
        }

        // Play/Pause button
        val playPauseBuilder = AnimVisibleController.Builder()
        playPauseBuilder.addView(mVideoPanelBinding!!.videoPanelCenter.playPause)
        playPauseBuilder.setOther(mPlayPauseButtonVisibleController)
        // The previous play/pause controller is handed over through setOther.
        mPlayPauseButtonVisibleController = playPauseBuilder.build()

        // Content blocking mode
        var isLocked = false
        // On the first run there is no old controller, so the blocking panel starts hidden.
        if (mLockedScreenVisibleController != null) {
            isLocked = mLockedScreenVisibleController!!.isVisible
        }
        mLockedScreenVisibleController = buildVisibleController(
            mVideoPanelBinding!!.blockingPanel.root, isLocked, 4000L
        )

        // Unlock button, keeps the visibility of the previous one
        var isUnlocked = false
        if (mUnlockButtonVisibleController != null) {
            isUnlocked = mUnlockButtonVisibleController!!.isVisible
        }
        mUnlockButtonVisibleController = buildVisibleController(
            mVideoPanelBinding!!.blockingPanel.blockingPanelButtonText, isUnlocked, 4000L
        )
        if (isUnlocked) {
            // Restart the auto-hide of the still visible unlock button.
            val unlockButtonController = mUnlockButtonVisibleController!!
            unlockButtonController.mHandler.removeCallbacks(unlockButtonController.mHideRunnable)
            unlockButtonController.mHandler.postDelayed(
                unlockButtonController.mHideRunnable,
                unlockButtonController.mHideDelay
            )
        }

        // Consume clicks on the blocking panel.
        if (!mIsGestureEnableInLockMode) {
            mVideoPanelBinding!!.blockingPanel.root.setOnClickListener { v: View? -> }
        }

        // Created only on the first run; later runs reuse it with its sheet state.
        if (mBottomSheetController == null) {
            mBottomSheetController = PlayerBottomSheetController(
                mPresenter,
                mUserTouchListener,
                BottomSheetPanels()
            )
        }
        val nonNullBottomSheetController = mBottomSheetController!!
        // Re-initialised on every run, since the binding and the main panels controller are both
        // new.
        nonNullBottomSheetController.init(
            mVideoPanelBinding!!,
            mVideoPanelsAnimVisibleController!!
        )

        // Also created only once; both callbacks show the panels with the same argument as a tap.
        if (mPlayerSettingsController == null) {
            mPlayerSettingsController =
                PlayerSettingsController(object : SettingsControllerListener {
                    // Closing the settings brings the panels back into view.
                    override fun onSettingsClose() {
                        mVideoPanelsAnimVisibleController?.show(true)
                    }

                    override fun onSpeedChange() {
                        mVideoPanelsAnimVisibleController?.show(true)
                    }
                })
        }
        // Re-bound on every run to the new layout.
        mPlayerSettingsController!!.initPanel(mVideoPanelBinding!!)

        // Keep the cast name and the subtitles below the other views.
        ViewCompat.setTranslationZ(
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName,
            -1f
        )

        ViewCompat.setTranslationZ(mPlayerTimedText, -1f)

        // The skip and marathon buttons are raised above the panels that share their parent.
        ViewCompat.setTranslationZ(mControlsPanelBinding.skipButton, 1f)
        ViewCompat.setTranslationZ(mControlsPanelBinding.marathonEnableButton, 1f)

        setBottomButtonsContent()
        // Runs last, because the guides anchor to views of the new binding.
        initialiseTipGuides()
    }

    /** The content title in the top panel. */
    fun setTitle(title: CharSequence?) {
        // Before the first initPanel the title is dropped silently.
        mVideoPanelBinding?.videoPanelTop?.header?.title = title
    }

    /** The line under the title (episode, season) in the top panel. */
    fun setSubtitle(subtitle: CharSequence?) {
        mVideoPanelBinding?.videoPanelTop?.header?.subtitle = subtitle
    }

    /** The content's duration, in the player's position units, as the seek bar's end. */
    fun setDurationText(duration: Int) {
        mVideoPanelBinding?.videoPanelBottom?.seekbarWithControls?.seekbar?.maxPos = duration
    }

    /** The playing position on the seek bar (the player skips this while a seek is settling). */
    fun setSeekbarPos(pos: Int) {
        mVideoPanelBinding?.videoPanelBottom?.seekbarWithControls?.seekbar?.currentPos = pos
    }

    /** The skip-intro/credits button: the presenter skips the labelled part; the panels hide quickly. */
    fun onSkipButtonClick(skipLabel: String?) {
        // The label tells the presenter which part to skip; the panels then hide after 800 ms.
        mPresenter.onSkipButtonClicked(skipLabel)
        hideControlsFastAfterInteraction()
    }

    /** While the splash shows over a marathon start, the play/pause button stays hidden. */
    fun hidePlayPauseButton() {
        // Returns before the first initPanel, as there is no button yet.
        val playPause = mVideoPanelBinding?.videoPanelCenter?.playPause ?: return
        // Locked so that showing the main group does not bring the button back during the splash.
        mVideoPanelsAnimVisibleController?.lockView(playPause)
        ViewUtils.setViewVisible(playPause, false)
    }

    /** Gives the play/pause button back to the panels once the splash is gone. */
    fun showPlayPauseButton() {
        val playPause = mVideoPanelBinding?.videoPanelCenter?.playPause ?: return
        // Unlocked first, so later shows and hides of the group manage it again.
        mVideoPanelsAnimVisibleController?.unlockView(playPause)
        ViewUtils.setViewVisible(playPause, true)
    }

    /** Shows the content owner's watermark: its first file is loaded into the watermark view. */
    fun showWatermark(watermark: Watermark) {
        // No size is asked for (0, 0): the view keeps its layout size and loads the first file.
        mWatermarkImage.setWatermark(watermark, 0, 0, 0f)
        ViewUtils.setViewVisible(mWatermarkImage, true)
        // The gravity is set first and the translation after measuring, the same order as the
        // panel animations use.
        updateWatermarkPosition()
        applyWatermarkMargin(false)
    }

    /**
     * The list of episodes or "see also" items while the bottom sheet is open (touches over it
     * belong to it), else null.
     */
    val optionsGrid: View?
        get() = if (mBottomSheetController?.isBottomSheetOpen() == true) {
            // The recycler is returned only while the sheet is open.
            mVideoPanelBinding?.videoPanelBottom?.recycler
        } else {
            null
        }

    /**
     * A touch on the video that no gesture took: a tap shows the panels when they are hidden and
     * hides them when they are shown.
     */
    fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lifting counts as a tap; every other action, or any touch while panels
        // are disabled, returns false so others may handle it.
        if (event.actionMasked != MotionEvent.ACTION_UP || !mIsPanelsEnabled) {
            return false
        }
        // Returns false before the first initPanel, when there is no main controller yet.
        val panels = mVideoPanelsAnimVisibleController ?: return false
        mUserTouchListener.onTouch()
        // A tap during the show animation shows again instead of hiding, so a quick second tap
        // does not cancel the panels that are appearing.
        if (panels.isSomethingVisible && !panels.isInShowAnimation) {
            panels.hide()
        } else {
            panels.show(true)
        }
        return true
    }

    /**
     * What the bottom sheet does to the player's panels: while it opens, the top and centre
     * panels and the seek bar fade out (and the top panel stays put, locked); when it closes they
     * come back and the top panel may hide again.
     */
    private inner class BottomSheetPanels : PlayerBottomSheetController.VideoPanelController {
        /**
         * Before the first binding there is nothing to change, so every callback becomes a no-op.
         */
        private fun panelsUnderSheet(): List<View> {
            val binding = mVideoPanelBinding ?: return emptyList()
            return listOf(
                binding.videoPanelTop.root,
                binding.videoPanelCenter.root,
                binding.videoPanelBottom.seekbarWithControls.root,
                binding.videoPanelBottom.bottomControls
            )
        }

        /**
         * The views pass INVISIBLE as their hidden state, so they keep their place in the layout.
         */
        override fun applyControlsVisibility(visible: Boolean) {
            for (view in panelsUnderSheet()) {
                ViewUtils.setViewVisible(view, View.INVISIBLE, visible)
            }
            val topController = mPanelTopAnimVisibleController ?: return
            if (visible) {
                // The lock is released before hideDelayed is called, so the top panel can hide
                // again.
                topController.mIsLocked = false
                topController.hideDelayed()
            } else {
                // The pending hide is cancelled before locking, so the top panel does not
                // disappear while the sheet is open.
                topController.cancelHideDelayed()
                topController.mIsLocked = true
            }
        }

        override fun applyControlsAlpha(alpha: Float) {
            for (view in panelsUnderSheet()) {
                view.alpha = alpha
            }
        }

        override fun applyAlphaAndVisibility(alpha: Float, isVisible: Boolean) {
            for (view in panelsUnderSheet()) {
                view.alpha = alpha
                ViewUtils.setViewVisible(view, View.INVISIBLE, isVisible)
            }
        }

        override fun applyBottomMargin(bottomMargin: Int) {
            val seekbar = mVideoPanelBinding?.videoPanelBottom?.seekbarWithControls?.root ?: return
            // Nothing happens when the seek bar's params carry no margins.
            val params = seekbar.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // The params are reassigned only on a change, since the reassignment requests a new
            // layout.
            if (params.bottomMargin != bottomMargin) {
                params.bottomMargin = bottomMargin
                seekbar.layoutParams = params
            }
        }
    }

    /**
     * A visible controller of one view with the given hide delay; a view that should start
     * visible is made visible at once (as the builder did).
     */
    private fun buildVisibleController(view: View, isVisible: Boolean, hideDelay: Long): VisibleController {
        // Builds a plain VisibleController with no animation; the blocking panel and the unlock
        // button use it with a 4000 ms delay.
        val controller = VisibleController(arrayOf(view))
        controller.mHideDelay = hideDelay
        // A hidden start leaves the view as it is; only a visible start is applied here.
        if (isVisible) {
            ViewUtils.setViewVisible(view, true)
        }
        return controller
    }

    private fun initialiseTipGuides() {
        val videoPanelRootView = mVideoPanelBinding!!.videoPanel
        val context = videoPanelRootView.context
        // The controller asks the predicate before each guide and calls the other callbacks as
        // guides show and close.
        mBottomControlsTipGuideController = PlayerTipGuideControllerImpl(
            videoPanelRootView,
            UserControllerImpl.getInstance(),
            PreferencesManager.getInstance(),
            context.resources.getDimensionPixelSize(2131167313),
            // A guide is shown only over content, with the panels up and not locked.
            { _ -> !mIsLocked && !mIsAdvMode && !mIsAdvMraidMode && mIsPanelsEnabled },
            // While a guide is up the top panel stays where it is.
            { _ -> mPanelTopAnimVisibleController?.mIsLocked = true },
            { _ -> },
            { _, closedBy ->
                mPanelTopAnimVisibleController?.mIsLocked = false
                // A guide the user closed takes the panels away quickly with it.
                if (closedBy == TipGuideClosedBy.CLOSE_CLICK || closedBy == TipGuideClosedBy.BUTTON) {
                    hideControlsFastAfterInteraction()
                }
            })

        // "Traffic economy mode" explanation
        val settingsButtonView = videoPanelRootView.findViewById<View?>(R.id.bottom_sheet_block)
        // Every anchored guide below shares this type, rounding mode and tail position.
        val trafficEconomyModeTipGuideType: UiKitTipGuideType =
            UiKitTipGuideType.ASA
        val trafficEconomyModeTipGuideRoundingMode: UiKitTipGuideRoundingMode =
            UiKitTipGuideRoundingMode.BAVLIAN
        val trafficEconomyModeTipGuideTailPosition: UiKitTipGuideTailPosition =
            UiKitTipGuideTailPosition.BOTTOM_RIGHT
        // Four of the five guides anchor to the view found by that id; only the marathon
        // explanation anchors to the marathon button.
        mBottomControlsTipGuideController!!.constructTipGuide(
            settingsButtonView,
            PlayerTipGuideController.TipGuideParameters(
                PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
                trafficEconomyModeTipGuideType,
                trafficEconomyModeTipGuideRoundingMode,
                trafficEconomyModeTipGuideTailPosition,
                context.getString(2131954156),
                context.getString(2131954155),
                2132020226,
                context.getString(2131954151)
            )
        )
        mBottomControlsTipGuideController!!.constructTipGuide(
            settingsButtonView,
            PlayerTipGuideController.TipGuideParameters(
                PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED,
                trafficEconomyModeTipGuideType,
                trafficEconomyModeTipGuideRoundingMode,
                trafficEconomyModeTipGuideTailPosition,
                context.getString(2131954154),
                context.getString(2131954153),
                2132020226,
                context.getString(2131954152)
            )
        )

        mBottomControlsTipGuideController!!.constructTipGuide(
            settingsButtonView,
            PlayerTipGuideController.TipGuideParameters(
                PlayerTipGuideType.PLAYBACK_SPEED,
                trafficEconomyModeTipGuideType,
                trafficEconomyModeTipGuideRoundingMode,
                trafficEconomyModeTipGuideTailPosition,
                context.getString(2131954150),
                context.getString(2131954149),
                2132020226,
                context.getString(2131954148)
            )
        )

        // Anchored to the marathon enable button itself, unlike the others.
        mBottomControlsTipGuideController!!.constructTipGuide(
            mControlsPanelBinding.marathonEnableButton,
            PlayerTipGuideController.TipGuideParameters(
                PlayerTipGuideType.MARATHON_EXPLANATION,
                trafficEconomyModeTipGuideType,
                trafficEconomyModeTipGuideRoundingMode,
                trafficEconomyModeTipGuideTailPosition,
                context.getString(2131954147),
                context.getString(2131954146),
                2132020226,
                context.getString(2131954145)
            )
        )
        mBottomControlsTipGuideController!!.constructTipGuide(
            settingsButtonView,
            PlayerTipGuideController.TipGuideParameters(
                PlayerTipGuideType.MARATHON_ENABLED,
                trafficEconomyModeTipGuideType,
                trafficEconomyModeTipGuideRoundingMode,
                trafficEconomyModeTipGuideTailPosition,
                context.getString(2131954144),
                context.getString(2131954143),
                2132020226,
                context.getString(2131954142)
            )
        )

        //  Seek gestures explanation.
        val seekGesturesTipGuideParameters: PlayerTipGuideController.InformerParameters

        // The wide and narrow informers differ in two flags, in whether they carry a button text
        // and in their size (Duke for wide, Ross for narrow).
        if (mBottomControlsTipGuideController!!.isWideScreen) {
            seekGesturesTipGuideParameters =
                PlayerTipGuideController.InformerParameters(
                    PlayerTipGuideType.INFORMER_SEEK_GESTURES,
                    DsKitInformerParameters(
                        context.getString(2131954105),
                        context.getString(2131954104),
                        false,
                        true,
                        context.getString(2131954103),
                        null,
                        null,
                        SoleaTypedItem.doubleTap,
                        null,
                        SoleaColors.whiteKurza
                    ),
                    DsInformer.Style.Carer,
                    DsInformer.Size.Duke,
                )
        } else {
            seekGesturesTipGuideParameters =
                PlayerTipGuideController.InformerParameters(
                    PlayerTipGuideType.INFORMER_SEEK_GESTURES,
                    DsKitInformerParameters(
                        context.getString(2131954105),
                        context.getString(2131954104),
                        true,
                        false,
                        null,
                        null,
                        null,
                        SoleaTypedItem.doubleTap,
                        null,
                        SoleaColors.whiteKurza
                    ),
                    DsInformer.Style.Carer,
                    DsInformer.Size.Ross,
                )
        }

        // The seek-gestures informer's parameters are built, but this panel's tip-guide controller
        // has no informer renderer (only anchored tip guides), so the informer is not shown here.
    }

    /**
     * The group lock keeps them out of the panels' auto-hide, while alpha 1 and visibility show
     * them at once.
     */
    fun lockAndShowSkipAndMarathonButtons() {
        mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.skipButton)
        mControlsPanelBinding.skipButton.apply {
            alpha = 1f
            ViewUtils.setViewVisible(this, true)
        }
        // The presenter is asked directly here rather than through the cached marathon fields.
        if (mPresenter.isMarathonEnabled() && !mPresenter.isMarathonActive()) {
            mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.marathonEnableButton)
            mControlsPanelBinding.marathonEnableButton.apply {
                alpha = 1f
                ViewUtils.setViewVisible(this, true)
            }
        }
    }

    /**
     * @param showUnlockButton Whether to show a button enabling to disable this mode.
     */
    fun lockPlayer(showUnlockButton: Boolean) {
        // Set first, so that taps and tip guides see the locked state at once.
        mIsLocked = true
        mLockedScreenVisibleController!!.show(false)
        if (showUnlockButton) {
            // Without the flag the unlock button stays hidden until a root tap shows it.
            mUnlockButtonVisibleController!!.show(true)
        }
        // When gestures are allowed in lock mode, the blocking panel stops taking clicks and
        // focus, so it does not catch the touches meant for the gestures.
        if (mIsGestureEnableInLockMode) {
            mVideoPanelBinding!!.blockingPanel.root.let {
                it.isClickable = false
                it.isFocusable = false
            }
        }
        // We must hide all controls.
        mVideoPanelsAnimVisibleController!!.hide()
    }

    /**
     * The checks run in order: an open tip guide, MRAID, ad mode, then the normal toggle or the
     * locked state; each earlier case ends the tap.
     */
    fun onRootViewClick() {
        if (terminateTipGuidesIfAny(true)) {
            // when tip guides is on display, close it, but do not show panels
            return
        }
        if (mIsAdvMraidMode) {
            return
        }
        if (mIsAdvMode) {
            // If either the top or the centre panel is not fully visible, both are shown when
            // allowed and the ad overlay is requested; if both are shown, they hide only while the
            // ad plays; paused with both shown, a tap does nothing.
            if (!mPanelCenterAnimVisibleController!!.isAllVisible || !mPanelTopAnimVisibleController!!.isAllVisible) {
                val isPlaying = mIsPlaying
                if (mIsTopAndCenterPanelCanShow) {
                    // The playing flag is passed as the show argument, so a paused ad shows the
                    // panels differently from a playing one.
                    mPanelTopAnimVisibleController!!.show(isPlaying)
                    mPanelCenterAnimVisibleController!!.show(isPlaying)
                }
                mAdvPanelControllerListener.onNeedShowAdvOverlay(mIsPlaying)
            } else if (mIsPlaying) {
                mPanelTopAnimVisibleController!!.hide()
                mPanelCenterAnimVisibleController!!.hide()
                mAdvPanelControllerListener.onNeedHideAdvOverlay(false)
            }
            return
        }
        // An open bottom sheet takes priority: the tap only closes it, and the panels stay as they
        // are.
        if (!mIsLocked) {
            // if the bottom sheet is open, then clicking on the screen should close it
            val isBottomSheetOpen = mBottomSheetController!!.isBottomSheetOpen()
            // otherwise, if any controls are visible, clicking on the screen hides them
            val isSomethingVisible = mVideoPanelsAnimVisibleController!!.isSomethingVisible
            if (isBottomSheetOpen) {
                mBottomSheetController!!.closeBottomSheet(false)
            } else if (isSomethingVisible) {
                mVideoPanelsAnimVisibleController!!.hide()
            } else {
                // when no UI elements are visible, then first click should show all panels
                mVideoPanelsAnimVisibleController!!.show(true)
            }
        } else {
            // While locked only the unlock button appears, and the other panels stay hidden.
            mUnlockButtonVisibleController!!.show(true)
        }
    }

    /**
     * @return ID of the panel layout
     */
    override fun providePanelLayoutId(): Int {
        return R.layout.player_video_panel
    }

    /**
     * Called when panel should create its layout params.
     *
     * @return [ViewGroup.LayoutParams] with (width, height) that fit player view
     */
    override fun providePanelLayoutParams(): ViewGroup.LayoutParams {
        // The panel fills its parent in both directions.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * @return ID of layout root view
     */
    override fun providePanelRootViewId(): Int {
        return R.id.videoPanelLayout
    }

    /**
     * Transforms buttons captions depending on screen width.
     */
    fun setBottomButtonsContent() {
        val resources = mVideoPanelBinding!!.root.resources
        val screenSize = DeviceUtils.getDisplaySize(mVideoPanelBinding!!.videoPanel.getContext())
        // For example, a display 2000 px wide converted to 1000 dp counts as large and gets
        // captions, while one that comes out at 411 dp gets none.
        val horizontalResolution =
            ResourceUtils.pxToDp(screenSize.x, mVideoPanelBinding!!.root.context).toInt()
        // Offline content uses its own see-also caption whatever mHasSeeAlso says.
        val isOffline = mViewMode != null && mViewMode!!.isOffline
        val seeAlsoCaption = if (isOffline) resources.getString(R.string.video_panel_offline_see_also_caption) else resources.getString(
            if (mHasSeeAlso) 2131954098 else 2131954097
        )
        // The limit is strict: exactly 700 dp still counts as small and gets empty captions.
        val isLargeScreen = horizontalResolution > 700
        mVideoPanelBinding!!.videoPanelBottom.block.caption =
            (if (isLargeScreen) resources.getString(2131954094) else "")
        mVideoPanelBinding!!.videoPanelBottom.settings.caption =
            (if (isLargeScreen) resources.getString(2131954115) else "")
        mVideoPanelBinding!!.videoPanelBottom.audioAndSubtitles.caption =
            (if (isLargeScreen) resources.getString(2131954093) else "")
        mVideoPanelBinding!!.videoPanelBottom.seeAlso.caption =
            (if (!isLargeScreen) "" else seeAlsoCaption)
    }

    private fun onBackButtonClick() {
        // Shown tip guides are closed and the queued ones dropped, since the player is closing.
        terminateTipGuidesIfAny(false)
        // The back arrow is the user closing the player.
        mPresenter.onCloseByUser(true)
    }

    /**
     * Opens the player settings on the given page.
     */
    fun showSettings(page: Int) {
        // Nothing happens, not even unlocking, while the settings controller is null.
        if (mSettingsController == null) {
            return
        }
        unlockControls()
        // The top views are made transparent at once, so they do not show through while the panels
        // hide.
        mVideoPanelBinding!!.videoPanelTop.marathonWarningText.alpha = 0f
        mVideoPanelBinding!!.videoPanelTop.backButton.alpha = 0f
        mVideoPanelBinding!!.videoPanelTop.header.alpha = 0f

        // When the skip button was kept up without controls, it is unlocked here so that the hide
        // below takes it away with the panels.
        if (mIsNeedShowSkipButtonWithoutControls) {
            mVideoPanelsAnimVisibleController!!.unlockView(mControlsPanelBinding.skipButton)
            if (mIsMarathonEnabled && !mIsMarathonActive) {
                mVideoPanelsAnimVisibleController!!.unlockView(mControlsPanelBinding.marathonEnableButton)
            }
        }
        mVideoPanelsAnimVisibleController!!.hide()
        val playerSettingsController = mPlayerSettingsController!!
        // The settings fields are optional; a missing one skips only its own step.
        playerSettingsController.mPlayerSettingsVisibleController?.show(false)
        playerSettingsController.mPresenter?.onSettingsOpen()
        // Callers pass page 0 for settings and page 1 for audio and subtitles.
        playerSettingsController.mViewPager?.setCurrentItem(page)
        playerSettingsController.onRestrictedSettingsShowed()
        // The presenter is also told which page opened.
        mPresenter.onSettingsSoundsOpen(page)
    }

    fun updateMarathonControlsVisibility() {
        // The button is visible only when the marathon is enabled and not active, and the player
        // is not in cast mode, picture-in-picture or ad mode.
        ViewUtils.setViewVisible(
            mControlsPanelBinding.marathonEnableButton,
            !mIsMarathonActive && mIsMarathonEnabled && !mIsCastControlsMode && !mIsPictureInPicture && !mIsAdvMode
        )

        if (mIsMarathonEnabled && !mIsCastControlsMode && !mIsPictureInPicture) {
            // An active marathon locks the button and hides the skip button; an inactive one gives
            // the button back to the main group.
            if (mIsMarathonActive) {
                mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.marathonEnableButton)
                hideSkipButton()
            } else {
                mVideoPanelsAnimVisibleController!!.unlockView(mControlsPanelBinding.marathonEnableButton)
            }
        } else {
            // Outside those conditions the button stays locked, so showing the panels never
            // reveals it.
            mVideoPanelsAnimVisibleController!!.lockView(mControlsPanelBinding.marathonEnableButton)
        }
    }

    /**
     * Lets the video panels hide again.
     */
    fun unlockControls() {
        // Does not show or hide anything by itself; the next delayed hide may now take effect.
        mVideoPanelsAnimVisibleController!!.mIsLocked = false
    }

    fun updateBottomControlsVisibility() {
        // Settings are shown with at least one quality; zero qualities lock and hide the button.
        val quality = mPlayerSettingsController!!.qualityCount
        val hasQuality = quality >= 1

        val hasAudio = mPlayerSettingsController!!.isAudioAndSubtitlesAvailable()

        Tracer.logCallStack("downl", hasAudio)
        if (!hasQuality) {
            // The lock state in the preview background group follows the same rule as the
            // visibility set at the end.
            mPreviewBackgroundVisibleController.lockView(mVideoPanelBinding!!.videoPanelBottom.settings)
        } else {
            mPreviewBackgroundVisibleController.unlockView(mVideoPanelBinding!!.videoPanelBottom.settings)
        }
        if (!hasAudio) {
            mPreviewBackgroundVisibleController.lockView(mVideoPanelBinding!!.videoPanelBottom.audioAndSubtitles)
        } else {
            mPreviewBackgroundVisibleController.unlockView(mVideoPanelBinding!!.videoPanelBottom.audioAndSubtitles)
        }
        // The see-also rule runs before the settings and audio visibility is applied.
        updateSeeAlsoVisibility()
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.settings, hasQuality)
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.audioAndSubtitles, hasAudio)
    }

    fun updateSeeAlsoVisibility() {
        // A trailer never gets the button; any other mode needs at least one episode or at least
        // one watch-else item.
        val hasSeeAlso = mViewMode !== IPlayerView.ViewMode.TRAILER &&
            (mPresenter.getTotalEpisodesCount() > 0 || mPresenter.getWatchElseCount() > 0)
        if (!hasSeeAlso) {
            mPreviewBackgroundVisibleController.lockView(mVideoPanelBinding!!.videoPanelBottom.seeAlso)
        } else {
            mPreviewBackgroundVisibleController.unlockView(mVideoPanelBinding!!.videoPanelBottom.seeAlso)
        }
        ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.seeAlso, hasSeeAlso)
    }

    /**
     * Needs initPanel first, because the bottom sheet controller and binding are used with !!. For
     * example, ADV enables the panels, sets ad mode, clears content mode, hides the cast button
     * and the seek controls, and locks bottom sheet touches.
     */
    fun setViewMode(viewMode: IPlayerView.ViewMode?, isVideo: Boolean) {
        mViewMode = viewMode
        mIsVideo = isVideo

        // A null mode counts as disabled, as NONE does.
        mIsPanelsEnabled = viewMode != null && viewMode !== IPlayerView.ViewMode.NONE

        mIsAdvMode = viewMode === IPlayerView.ViewMode.ADV || viewMode === IPlayerView.ViewMode.ADV_IMA
        mIsAdvMraidMode = viewMode === IPlayerView.ViewMode.ADV_MRAID

        mIsContentMode = viewMode != null && viewMode !== IPlayerView.ViewMode.NONE && !viewMode.isAdv
        mIsTrailerMode = viewMode === IPlayerView.ViewMode.TRAILER

        // A null mode counts as online; only an offline mode turns this off.
        val isOnline = viewMode == null || !viewMode.isOffline
        val bottomSheetController = mBottomSheetController!!
        bottomSheetController.isOnline = isOnline
        // The title is set again with the sheet's current flags, so the new online state takes
        // effect in it.
        bottomSheetController.setTitle(bottomSheetController.mHasOtherEpisodes, bottomSheetController.mHasSeeAlso)
        updateBottomControlsVisibility()
        val showCast = isOnline && mIsPanelsEnabled && !mIsAdvMode && !mIsAdvMraidMode && !mIsTrailerMode
        mIsNeedToShowCastButton = showCast
        initCastButton(showCast)

        if (mIsAdvMraidMode) {
            // MRAID removes the ad overlay at once, with true as its argument.
            mAdvPanelControllerListener.onNeedHideAdvOverlay(true)
        }

        // Advertising hides the seek and bottom controls.
        if (!mIsAdvMode && !mIsAdvMraidMode) {
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.next, true)
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.prev, true)
        } else {
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.next, false)
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelCenter.prev, false)
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.bottomControls, false)
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar,
                false
            )
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.fullscreen,
                false
            )
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton,
                false
            )
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName,
                false
            )
            ViewUtils.setViewVisible(mControlsPanelBinding.playerBackground, false)
            mBottomSheetController!!.closeBottomSheet(true)

            // Don't show panels while the advertisement is playing.
            if (mIsAdvMraidMode || mIsPlaying) {
                // Hidden without animation, so no panel frame flashes over the ad.
                mVideoPanelsAnimVisibleController!!.hideImmediately()
            }
        }
        // Only ADV and ADV_IMA lock the sheet's touches; MRAID leaves them as they are.
        mBottomSheetController!!.mBehavior!!.mLockTouch = mIsAdvMode
        updateMarathonControlsVisibility()
        // The whole panel root is hidden while panels are disabled, for NONE or a null mode.
        ViewUtils.setViewVisible(mVideoPanelBinding!!.root, mIsPanelsEnabled)
        // Re-applies the stored previous/next flags under the new content-mode flag.
        applyControlsVisibility(mHasPrevEpisode, mHasNextEpisode)
        // Captions are recomputed because the offline mode and mHasSeeAlso may have changed.
        setBottomButtonsContent()
    }

    fun setSeekBarMargins(showFullscreenSelector: Boolean) {
        val seekBar = mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar
        val marginEndRes: Int
        marginEndRes =
            if (showFullscreenSelector) 2131167315 else 2131167313
        val marginEnd = mControlsPanelBinding.root.resources.getDimensionPixelSize(marginEndRes)
        val layoutParams = seekBar.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Only the right margin is changed, and only when the params carry margins;
            // requestLayout still runs in every case.
            layoutParams.rightMargin = marginEnd
        }
        seekBar.requestLayout()
    }

    fun terminateTipGuidesIfAny(isCloseOnly: Boolean): Boolean {
        // Read before anything is closed, so the result says whether a guide was up when the call
        // began.
        val atLeastOneTipGuideIsShowing: Boolean =
            mBottomControlsTipGuideController!!.tipGuidesAreShowingNow()

        // Only the current guide is closed, with OTHER as the reason, so the close callback does
        // not trigger the fast panel hide.
        val currentTipGuide = mBottomControlsTipGuideController!!.currentTipGuide
        if (currentTipGuide != null) {
            mBottomControlsTipGuideController!!.closeInternal(
                currentTipGuide.first,
                TipGuideClosedBy.OTHER
            )
        }
        if (!isCloseOnly) {
            // make sure no other tip guides will be shown
            mBottomControlsTipGuideController!!.tipGuidesShowQueue.clear()
            mBottomControlsTipGuideController!!.uiSupervisorJob.cancelChildren()
        }
        return atLeastOneTipGuideIsShowing
    }

    private fun onFullscreenToggleClick() {
        // The fullscreen button switches the forced horizontal orientation on and off.
        mPresenter.setForcedHorizontalOrientation(!mPresenter.isForcedHorizontalPlayerOrientation())
    }

    fun setCastControlsMode(isCastControlsMode: Boolean) {
        mIsCastControlsMode = isCastControlsMode
        // Entering cast mode shows the panels, replaces the block button and the background with
        // the cast name and cast button, and locks the main group.
        if (isCastControlsMode) {
            unlockControls()
            updateMarathonControlsVisibility()

            mVideoPanelsAnimVisibleController!!.show(false)
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.block, false)
            ViewUtils.setViewVisible(mControlsPanelBinding.playerBackground, false)
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName,
                true
            )
            mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName.setText(
                mPresenter.castDeviceFriendlyName
            )
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton,
                true
            )
            RemoteDeviceControllerImpl.INSTANCE.initCastButton(mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton)
            // Locked last so the panels stay up while casting; the show above has already run.
            mVideoPanelsAnimVisibleController!!.mIsLocked = true
        } else {
            // Leaving cast mode unlocks the group and releases the cast button before hiding the
            // cast views.
            unlockControls()
            updateMarathonControlsVisibility()

            RemoteDeviceControllerImpl.INSTANCE.deInitCastButton(mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton)
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastName,
                false
            )
            ViewUtils.setViewVisible(
                mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.playerCastButton,
                false
            )
            ViewUtils.setViewVisible(mVideoPanelBinding!!.videoPanelBottom.block, true)
        }
    }

    fun updateWatermarkPosition() {
        val targetView = mWatermarkImage
        val watermark = targetView.watermark ?: return

        // The cast needs the watermark's parent to be a FrameLayout; any other params throw
        // ClassCastException.
        val params = targetView.layoutParams as FrameLayout.LayoutParams

        // A null position and UNKNOWN both fall back to the top-start corner, as TOP_LEFT does.
        when (watermark.position) {
            null -> {
                params.gravity = Gravity.START or Gravity.TOP
            }

            WatermarkPosition.TOP_LEFT -> {
                params.gravity = Gravity.START or Gravity.TOP
            }

            WatermarkPosition.BOTTOM_LEFT -> {
                params.gravity = Gravity.START or Gravity.BOTTOM
            }

            WatermarkPosition.TOP_RIGHT -> {
                params.gravity = Gravity.END or Gravity.TOP
            }

            WatermarkPosition.BOTTOM_RIGHT -> {
                params.gravity = Gravity.END or Gravity.BOTTOM
            }

            WatermarkPosition.UNKNOWN -> {
                params.gravity = Gravity.START or Gravity.TOP
            }

            else -> {}
        }

        // Reassigning the params makes the new gravity take effect.
        targetView.layoutParams = params
    }

    private fun onReadMoreButtonClick() {
        // The see-also button opens the bottom sheet.
        mBottomSheetController!!.openBottomSheet()
    }

    private fun onBlockButtonClick() {
        // Shown guides are closed, but queued ones may still appear later.
        terminateTipGuidesIfAny(true)
        // The block button locks the player's controls.
        mPresenter.onLockClick()
    }

    private fun onAudioSubtitlesClick() {
        terminateTipGuidesIfAny(true)
        // Page 1 of the settings holds audio and subtitles.
        showSettings(1)
    }

    private fun onBlockOnTap() {
        // Only the listener is told about the requested state; mIsLocked itself changes when
        // lockPlayer runs.
        mLockModeListener?.onLockModeSwitched(!mIsLocked)
    }

    private fun onHeaderClick() {
        // The header only shows the title here; tapping it keeps the panels up.
        mVideoPanelsAnimVisibleController?.show(true)
    }

    private fun onNextButtonClick() {
        // The unlock comes first, so the fast hide after the call can take effect.
        unlockControls()
        mPresenter.onPlayNextButton(true)
        hideControlsFastAfterInteraction()
    }

    private fun onPlayPauseButtonClick() {
        unlockControls()
        // Unlike next and previous, play/pause does not hide the panels quickly.
        mPresenter.onPlayPauseButton()
    }

    private fun onPrevButtonClick() {
        unlockControls()
        mPresenter.onPlayPrevButton()
        hideControlsFastAfterInteraction()
    }

    private fun onSettingsButtonClick() {
        terminateTipGuidesIfAny(true)
        // Page 0 of the settings is the general settings page.
        showSettings(0)
    }

    companion object {

        /**
         * Develop option check; the controls hide delay itself stays 4000 ms.
         */
        @JvmStatic
        fun getAutoHideDelayMs() {
        }
    }
}
