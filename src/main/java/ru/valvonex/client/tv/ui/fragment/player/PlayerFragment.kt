/*
 * The TV player screen: a fragment that implements IPlayerView, so TvPlayerViewPresenterImpl
 * drives what it shows, and that turns remote keys and touches into player actions. Keys are
 * caught by an activity lifecycle listener that onStartInner registers and onStopInner removes.
 * That listener routes each key to seeking, play and pause, the settings tabs, the more screen or
 * the controls, depending on flags the fragment shares: mViewMode, mIsPlaying, mAreSettingsVisible
 * and which overlays are visible. onCreate builds the presenter and the key listener, and
 * onViewCreated binds views, adapters and the end screen, so the view-facing methods need both to
 * have run. Overlays hide and show on timers posted to the main handler, and each show or hide
 * path cancels the timers it would conflict with.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.content.res.Resources
import android.animation.ValueAnimator
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.dialog.ErrorHelperImpl
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.Video
import ru.valvonex.player.error.PlayerError
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.model.BottomPanelType
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.settings.SettingsHandler
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.player.view.WatchElsePresenter
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitAnimatedGradientDrawable
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.UiKitControlButton
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitHeader
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.valvonex.client.R
import ru.valvonex.models.content.DescriptorSkipType
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.model.VideoSurfaceView
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.client.dialog.BaseErrorHelper
import ru.valvonex.client.dialog.BaseErrorHelper.AppError
import android.graphics.Bitmap
import ru.valvonex.utils.ObjectUtils
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import ru.valvonex.models.content.WatermarkPosition
import androidx.leanback.widget.HeaderItem
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerWatchElseRow
import ru.valvonex.logging.L
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.player.view.SplashController
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import android.os.Bundle
import android.view.MotionEvent
import ru.valvonex.appcore.events.player.ClosePlayerFragmentEvent
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxUtils
import ru.valvonex.player.client.PlayerController
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.StringUtils
import android.media.AudioManager
import java.util.Objects
import ru.valvonex.tools.EventBus
import ru.valvonex.uikit.seekbar.UiKitSeekBarPoint
import android.graphics.PointF
import android.graphics.Rect
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerLocalizationModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.client.tv.presentation.model.player.PlayerQualityContext
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSubtitlesModel
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.LocalEpisodeViewPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerListRowHeaderPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRowPresenter
import android.text.TextUtils
import android.view.WindowManager
import ru.valvonex.client.dialog.ErrorHelper
import ru.valvonex.client.dialog.ErrorHelper.DialogButtonConfig
import ru.valvonex.client.tv.ui.components.dialog.PlayerGuideDialog
import ru.valvonex.ext.ViewExtensions
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.client.tv.presentation.presenter.player.TvSeekController
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.response.ErrorObject
import android.net.Uri
import android.view.LayoutInflater
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Watermark
import ru.valvonex.modelutils.UrlSchemeHelper

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler, PlayerQualityContext.Controller {

    /**
     * One listener instance serves the button of every error dialog raised below, and both buttons
     * of the connection problem dialog.
     */
    val mErrorDialogOkButtonClickListener =
        PlayerFragmentCloseDialogListener(this)

    /**
     * Posted 4000 ms ahead by hideControlsWithDelay and removed by removeHideControlsDelay, so at
     * most one pending hide exists.
     */
    protected val mHideControlsRunnable: Runnable = PlayerFragmentHideControlsRunnable(this)
    /**
     * Posted 5000 ms ahead by hideSettingsWithDelay and by the key listener while settings are
     * open and playing; hideSettings and onStopInner remove it.
     */
    protected val mHideSettingsRunnable = Runnable { hideSettings() }
    /**
     * Posted 20000 ms ahead by showPauseScreenWithDelay; removeShowPauseScreenDelay and
     * onStopInner take it back.
     */
    protected val mShowPauseScreenRunnable: Runnable = PlayerFragmentShowPauseScreenRunnable(this)
    /**
     * onSeekEnd invokes it, while onSeekStart and onSeeking cancel it, so seek mode resets only
     * after 500 ms without a further seek step.
     */
    val mDisableSeekModeTask = DelayedTask(
        500L, Runnable { resetSeekControls() }
    )
    /**
     * Hides the short seek indicator and the play/pause indicator 300 ms after either is shown.
     */
    private val mHideIndicatorsTask: DelayedTask = DelayedTask(
        300L, PlayerFragmentHideIndicatorsRunnable(this)
    )
    /**
     * onSeeking re-arms it on every held-key step, so the 1500 ms only run out after the last
     * repeat.
     */
    private val mHideSeekBarIndicatorTask = DelayedTask(
        1500L, Runnable {
            // The seek bar shown alone for a held seek key goes once the key has been idle.
            if (isSeekBarOnlyVisible()) hideControls(false)
        }
    )
    /**
     * Invoked when the more screen's slide-in ends, cancelled when it slides out, by onStopInner
     * and by resetViews.
     */
    val mWatchElseSectionImpressionTask = DelayedTask(
        1000L, Runnable {
            // The watch-else row's items are reported as seen, as the seasons row reports its
            // episodes.
            val count = mWatchElseAdapter?.size() ?: 0
            // The whole row counts as seen: with 12 posters the call is onWatchElseScrolled(0,
            // 11); an empty adapter or a presenter that is not ready reports nothing.
            if (count > 0 && mPlayerViewPresenter.isReady) mPlayerViewPresenter.onWatchElseScrolled(0, count - 1)
        }
    )
    /**
     * Invoked after the more screen opens and on every episode selection in the seasons row;
     * cancelled on hide, stop and reset.
     */
    private val mSeasonsSectionImpressionTask = DelayedTask(
        1000L, PlayerFragmentOtherEpisodesRunnable(this)
    )
    /**
     * Invoked at the end of each hide slide of the more screen, so the close report fires 1000 ms
     * after the panel has gone; onStopInner cancels it.
     */
    private val mOnBottomPanelClosed = DelayedTask(
        1000L, Runnable {
            // The more screen holds either the seasons row or the watch-else row.
            val isSeasons = mMoreRowsAdapter.size() > 0 && mMoreRowsAdapter.get(0) is PlayerSeasonsRow
            mPlayerViewPresenter.onBottomPanelClosedByUser(
                if (isSeasons) BottomPanelType.OTHER_EPISODES else BottomPanelType.SEE_ALSO,
                getString(if (isSeasons) R.string.player_other_episodes else R.string.player_more_see_also)
            )
        }
    )
    /**
     * Both listeners are attached to each row view holder when mAdapterListener.onCreate runs.
     */
    private val mOnWatchElseItemSelectedListener =
        PlayerFragmentWatchElseSelectedListener(this)
    private val mOnWatchElseitemClickedListener =
        PlayerFragmentWatchElseItemClickListener(this)
    /**
     * Handed to the seasons row presenter in onViewCreated; its callbacks select seasons and open
     * episodes.
     */
    val mOnPlayerEpisodesListener = MyOnPlayerEpisodesListener()

    /**
     * mNavigator, mAppStatesGraph, mUserController and mPreferencesManager are set in onCreate;
     * mEndScreenController, mSplashController and mWatermarkImage only in onViewCreated, so
     * touching them earlier throws.
     */
    private lateinit var mNavigator: Navigator
    private var mDialogNavigator: DialogNavigator? = null
    private var mDialogsController: DialogsController? = null
    private lateinit var mUserController: UserController
    private lateinit var mEndScreenController: EndScreenController
    private lateinit var mAppStatesGraph: AppStatesGraph
    private var mActivityCallbacksProvider: ActivityCallbacksProvider? = null
    private lateinit var mSplashController: IviSplashControllerImpl
    private lateinit var mPreferencesManager: PreferencesManager
    /**
     * Also passed to the episode presenter built in onViewCreated.
     */
    private var mStrings: StringResourceWrapper? = null
    /**
     * Created in onCreate from the activity; every show…Dialog method dereferences it with !!.
     */
    var mErrorHelper: ErrorHelperImpl? = null
    /**
     * Built in onCreate from the fragment arguments; the !! used on it elsewhere has no effect
     * because the property is lateinit.
     */
    lateinit var mPlayerViewPresenter: TvPlayerViewPresenterImpl
    /**
     * Stays null until applyContentSettings gets a non-null service, so onSettingsItemClicked and
     * setQuality do nothing before then.
     */
    private var mSettingsHandler: SettingsHandler? = null
    /**
     * Margins come from applyWatermarkMargin, which needs a watermark already set.
     */
    private lateinit var mWatermarkImage: WatermarkImageView

    //video
    private var mIContent: Video? = null
    /**
     * Set by applyPlaybackType; TRAILER hides the localization and subtitles buttons.
     */
    private var mPlaybackType: PlaybackType? = null

    // skip button
    lateinit var mSkipButton: UiKitButton

    // main views
    private var mPlayerSurface: VideoSurfaceView? = null
    /**
     * resetViews sets it to true; showWatermarkInternal reads it to choose between the
     * hidden-controls and visible-controls watermark margins.
     */
    var mControlsHidden = false
    /**
     * True from the moment toggleSettings adds the settings fragment until hideSettings removes
     * it; the key listener, hidePauseScreen and applySkipButton all branch on it.
     */
    var mAreSettingsVisible = false
    /**
     * Set when the skip button first appears, so onSkipButtonShowed is reported once per
     * appearance; hideSkipButton clears it, while hideSkipButtonInner only hides views.
     */
    var mIsSkipButtonMode = false
    /**
     * Kept from the last applySkipButton call that got past the overlay checks.
     */
    var mIsNeedSkipButtonWithoutControls = false

    private var mEndScreenLayout: ViewGroup? = null

    // region player controls
    lateinit var mPlayerControls: BrowseFrameLayout
    /**
     * Its focus request listener decides which control gets focus when the controls take focus.
     */
    lateinit var mPlayerControlsWrapper: FocusWrapper
    private lateinit var mPlayerControlsBg: View
    private lateinit var mHeader: UiKitHeader
    /**
     * Parent of the quality, localization and subtitles buttons; the focus listener compares
     * focused.parent with it to show the settings guide.
     */
    private var mPlayerSettingsButtons: View? = null
    lateinit var mPlayPauseBtn: UiKitControlButton
    private lateinit var mRewindBtn: UiKitControlButton
    private lateinit var mFastForwardBtn: UiKitControlButton
    private lateinit var mPrevBtn: UiKitControlButton
    private lateinit var mNextBtn: UiKitControlButton
    private lateinit var mSubtitlesBtn: UiKitControlButton
    lateinit var mSkipControlsBtn: UiKitButton
    private lateinit var mQualityBtn: UiKitControlButton
    private lateinit var mLocalizationBtn: UiKitControlButton
    private lateinit var mProblemBtn: UiKitControlButton
    private var mProgressBar: View? = null
    lateinit var mSeekBar: UiKitSeekBar
    /**
     * Shown by onSeekEnd with the jump size in seconds and hidden 300 ms later by
     * mHideIndicatorsTask.
     */
    var mShortSeekIndicator: UiKitTextView? = null
    /**
     * Shown by showPlayPauseIndicator and hidden by the same 300 ms task.
     */
    var mPlayPauseIndicator: ImageView? = null

    //region player controls advance
    lateinit var mMoreBtn: UiKitCaptionedYArrowButton
    /**
     * Slides in and out by animating mMoreGuide's guidePercent: 1 keeps it off screen, 0 shows it
     * fully.
     */
    lateinit var mMoreScreen: BrowseFrameLayout
    private lateinit var mMoreGridView: VerticalGridView
    lateinit var mMoreGuide: Guideline
    //endregion player controls advance

    lateinit var mSubtitleTxt: TextView

    //region player settings
    private var mSettingsFragment: PlayerSettingsFragment? = null
    //endregion player settings

    //region skip controls
    var mSkipControls: ViewGroup? = null

    //endregion skip controls

    //region player guide
    lateinit var mGuideRoot: View
    /**
     * The guide overlay shown by showGuide; the key listener and back press hide it.
     */
    var mGuideImage: ImageView? = null
    var mGuideTitle: UiKitTextView? = null
    var mGuideScreenshot: ImageView? = null
    //endregion player guide

    // ad controls
    private lateinit var mPlayerAdControls: FrameLayout
    private lateinit var mAdTitle: UiKitTextView
    lateinit var mAdPlayPauseBtn: UiKitControlButton
    private lateinit var mAdHeader: UiKitHeader
    private lateinit var mAdTime: UiKitTextView
    private lateinit var mAdSkipBtn: UiKitButton
    private lateinit var mAdMoreBtn: UiKitButton
    private lateinit var mAdSubscribeBtn: UiKitButton
    private var mAdLogo: ImageView? = null
    /**
     * In ad mode areControlsVisible checks this view, not the player controls.
     */
    var mPlayerAdBg: View? = null
    /**
     * Visible only while focus is inside the ad panel, through the panel's child focus listener.
     */
    var mPlayerAdPanelBg: View? = null
    // endregion player controls

    // pause screen
    private var mPauseScreen: View? = null
    private var mPauseHeader: UiKitTextView? = null
    private var mPauseMeta: UiKitTextView? = null
    /**
     * Shown when the splash starts and hidden by a task that runs after the splash has been shown.
     */
    private var mContentHider: View? = null
    var mPauseTimeTxt: UiKitTextView? = null
    /**
     * Copies the ad title and is visible on the pause screen only in ad mode.
     */
    private lateinit var mPauseAdTxt: UiKitTextView
    // endregion pause screen

    // region states objects
    lateinit var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable
    var mPlayerControlsBgParams: UiKitGradientDrawable2.GradientParams? = null
    private var mPlayerControlsMoreBgParams: UiKitGradientDrawable2.GradientParams? = null

    // region utils objects
    var mIsProblemDialogVisible = false
    /**
     * Set only by setPlayPauseState; autoPause, autoResume, the back handler and the settings
     * timer read it.
     */
    private var mIsPlaying = false
    /**
     * Changed only through setViewMode, which resets all views on a change; null and NONE both
     * count as no content mode.
     */
    private var mViewMode: IPlayerView.ViewMode? = null
    /**
     * Kept so that a second call returns while an animation runs, and so a hide can cancel a
     * running show.
     */
    private var mPlayerMoreShowAnimator: ValueAnimator? = null
    private var mPlayerMoreHideAnimator: ValueAnimator? = null
    /**
     * Keys arriving within 1000 ms of this time are swallowed while the guide is visible.
     */
    var mGuideShowTime: Long = 0
    /**
     * Saved before the controls hide and on stop; requestFocus restores it on the next main-thread
     * pass.
     */
    private var mLastFocusedView: View? = null
    /**
     * True when the last play/pause toggle came from autoPause or autoResume, false after a user
     * toggle; hidePauseScreen schedules the pause screen only when it is false.
     */
    var mAutoPlayPause = false

    /**
     * Stays true over repeated autoPause calls (it ORs in mIsPlaying), so the next autoResume
     * restarts playback once and clears it.
     */
    var mShouldResume = false
    var mPlayPauseClicked = false

    /**
     * Poster items for the watch-else row, shown through PlayerWatchElseRow with the poster
     * presenter selector.
     */
    var mWatchElseAdapter: ArrayObjectAdapter? = null

    private var mColumnsCountHelper: ColumnsCountHelper? = null

    /**
     * Set per ad by onNewAdvStarted and cleared by onAdvEnded; it decides which ad controls show
     * and whether their texts update.
     */
    private var mNeedShowAdvControls = false
    /**
     * Built in onCreate, registered in onStartInner and unregistered in onStopInner.
     */
    private var mLifecycleListener: SimpleActivityLifecycleListener? = null
    private var mRunner: VersionInfoProvider.Runner? = null
    /**
     * Rows of the more screen; a ClassPresenterSelector picks the presenter from the row's class.
     */
    lateinit var mMoreRowsAdapter: ArrayObjectAdapter
    /**
     * From the "continue_watch" argument; when true, the first-run guide dialog pauses playback
     * while it is open.
     */
    private var mIsContinueWatch = false

    // Expands watch-else rows and wires their item listeners
    private val mAdapterListener = object : ItemBridgeAdapter.AdapterListener() {
        override fun onAttachedToWindow(bridgeViewHolder: ItemBridgeAdapter.ViewHolder?) {
            val presenter = bridgeViewHolder?.presenter as? RowPresenter
            if (presenter != null) {
                // Each attach, including that of a recycled holder, expands the row view.
                presenter.setRowViewExpanded(bridgeViewHolder.viewHolder, true)
            }
        }

        override fun onCreate(bridgeViewHolder: ItemBridgeAdapter.ViewHolder) {
            // New rows start unselected; the grid's selection listener marks the selected one.
            setRowViewSelected(bridgeViewHolder, false)
            val rvh: RowPresenter.ViewHolder =
                (bridgeViewHolder.presenter as RowPresenter).getRowViewHolder(bridgeViewHolder.viewHolder)
            rvh.onItemViewSelectedListener = mOnWatchElseItemSelectedListener
            rvh.onItemViewClickedListener = mOnWatchElseitemClickedListener
        }

        override fun onDetachedFromWindow(bridgeViewHolder: ItemBridgeAdapter.ViewHolder) {
            // A selected row leaving the window is unselected so its view is not recycled in the
            // selected state.
            if (mSelectedViewHolder == bridgeViewHolder) {
                setRowViewSelected(bridgeViewHolder, false)
            }
        }
    }

    private fun setRowViewSelected(holder: ItemBridgeAdapter.ViewHolder?, selected: Boolean) {
        // A null holder or a presenter that is not a RowPresenter is ignored.
        val presenter = holder?.presenter as? RowPresenter
        if (presenter != null) {
            presenter.setRowViewSelected(holder.viewHolder, selected)
        }
    }

    // Restarts the countdown after which the settings panel is hidden
    private fun hideSettingsWithDelay() {
        val handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER
        // Removing first leaves one pending hide: calls at 0 s and 3 s hide the settings at 8 s,
        // not at 5 s.
        handler.removeCallbacks(mHideSettingsRunnable)
        handler.postDelayed(mHideSettingsRunnable, 5000L)
    }

    private var mSelectedViewHolder: ItemBridgeAdapter.ViewHolder? = null

    private lateinit var mPosterPresenterSelector: PosterPresenterSelector
    private var mLoadingPresenterSelector: LoadingPresenterSelector? = null

    /**
     * Both the content and the ad header get the title; the season count is not used.
     */
    override fun applyCollectionTitle(s: String?, collectionNumberOfSeasons: String?) {
        mHeader.title = s
        mAdHeader.title = s
    }

    /**
     * Takes a fresh settings snapshot: hands provider and controller to the settings fragment,
     * refreshes its rows if it is attached, then recomputes the captions and enabled state of the
     * localization, quality and subtitles buttons. A null service leaves everything as it was.
     */
    override fun applyContentSettings(
        settings: HolderSettingsProvider, contentSettingsController: ContentSettingsController,
        settingsHandler: BasePlayerService<*>?
    ) {
        if (settingsHandler == null) {
            return
        }
        mSettingsHandler = settingsHandler

        if (mSettingsFragment != null) {
            mSettingsFragment!!.mSettingsProvider = settings
            mSettingsFragment!!.mContentSettingsController = contentSettingsController
            // A new snapshot means no pending quality change remains in the settings fragment.
            mSettingsFragment!!.mQualityChanged = false
            if (mSettingsFragment!!.isAdded) {
                mSettingsFragment!!.updateRows()
            }
        }

        // New settings end the wait that showSettingsLoader started.
        if (mAreSettingsVisible) {
            if (mSettingsFragment != null) {
                mSettingsFragment!!.hideLoader()
            }
        }

        val localizations = settings.mLocalizations
        val localizationById =
            settings.getLocalizationById(contentSettingsController.mCurrentLocalizationId)
        updateLocalizationButton(localizationById)
        // Enabled only when there is a choice: a single localization leaves the button disabled.
        mLocalizationBtn.isEnabled = localizations != null && localizations.size > 1

        val selectedLocalization = settings.getLocalizationById(localizationById.localizationType.id)

        // The first quality of the selected localization whose key matches the current one; none
        // gives a blank caption.
        val selectedQuality = selectedLocalization?.qualities?.filter {
            it.qualityKey == contentSettingsController.mCurrentQualityKey
        }?.firstOrNull()
        updateQualityButton(selectedQuality)

        val qualities = selectedLocalization?.qualities
        // Any quality in the localization enables the button, even a single one.
        mQualityBtn.isEnabled = !ArrayUtils.isEmpty(qualities)

        // A localization that cannot be found leaves subtitles null, which disables the button.
        val subtitles = settings.getLocalizationById(localizationById.localizationType.id)?.let { loc ->
            subtitlesnContainingDefault(settings, loc)
        }

        // trying to select a subtitle from the current settings
        val selecteldSubtitle =
            subtitles?.filter { it.subtitleType.id == contentSettingsController.mCurrentSubtitlesId }
                ?.firstOrNull()

        mSubtitlesBtn.caption = selecteldSubtitle?.subtitleType?.title
        // The default entry is always first, so more than one entry means the localization has
        // subtitles of its own: two own tracks give three entries and an enabled button.
        mSubtitlesBtn.isEnabled = subtitles != null && subtitles.size > 1
    }

    private fun subtitlesnContainingDefault(
        settings: HolderSettingsProvider,
        loc: DescriptorLocalization
    ): Array<Subtitle>? {
        // Always have default subtitles
        var subtitles: Array<Subtitle>? =
            arrayOf(HolderSettingsProvider.getDefaultSubtitlesFile(settings.mResources))
        if (ArrayUtils.notEmpty(loc.subtitles)) {
            // Default first, then the localization's own tracks in their order.
            subtitles = ArrayUtils.concat(subtitles, loc.subtitles)
        }
        return subtitles
    }

    override fun applyControls(isShowPrev: Boolean, isShowNext: Boolean) {
        // Hidden buttons also leave the focus order of the controls.
        ViewUtils.setViewVisible(mPrevBtn, isShowPrev)
        ViewUtils.setViewVisible(mNextBtn, isShowNext)
    }

    override fun applyEndScreenContent(currentVideo: Video?, next: VhsNextVideo?, playbackType: PlaybackType, isOffline: Boolean)
    {
        // Unchanged current and next video leave the controller untouched; trailers get no end
        // screen.
        mEndScreenController.initData(currentVideo, next, playbackType == PlaybackType.TRAILER, isOffline)
    }

    /** The pause screen's header and meta lines. */
    fun applyPauseScreenInfo(header: CharSequence?, meta: CharSequence?)
    {
        // Requires onViewCreated to have bound the pause screen views.
        mPauseHeader!!.text = header
        mPauseMeta!!.text = meta
    }

    override fun applyPlaybackType(playbackType: PlaybackType?, viewMode: IPlayerView.ViewMode?, hasOtherEpisodes: Boolean, hasSeeAlso: Boolean)
    {
        mPlaybackType = playbackType
        // Trailers have no localization or subtitle choice, so both buttons are hidden.
        ViewUtils.setViewVisible(mLocalizationBtn, mPlaybackType != PlaybackType.TRAILER)
        ViewUtils.setViewVisible(mSubtitlesBtn, mPlaybackType != PlaybackType.TRAILER)

        if (mSettingsFragment != null)
        {
            // Only reaches the settings fragment once onViewCreated has created it.
            mSettingsFragment!!.mIsTrailer = mPlaybackType == PlaybackType.TRAILER
        }
    }

    /**
     * Sets the label of button for "skip intro" and sets button visible & by default focused
     *
     * @param skipType type of skip
     */
    override fun applySkipButton(skipType: DescriptorSkipType, needSkipButtonWithoutControls: Boolean)
    {
        // The skip button never shows over the more screen, settings, end screen, pause screen or
        // splash; in all those cases it is hidden instead.
        if (!isMoreScreenVisible() && !mAreSettingsVisible && !isEndScreenVisible() && !isPauseScreenVisible() && !mSplashController!!.isShowing)
        {
            val btnText: String
            if (skipType == DescriptorSkipType.INTRO)
            {
                btnText = resources.getString(R.string.player_skip_intro_button_title)
            }
            else
            {
                btnText = resources.getString(R.string.player_skip_recap_button_title)
            }

            mIsNeedSkipButtonWithoutControls = needSkipButtonWithoutControls
            mSkipButton!!.setTitle(btnText)
            mSkipControlsBtn!!.setTitle(btnText)

            // With controls visible the button sits inside them; with controls hidden it shows in
            // the separate skip controls only when the caller asks for it, and takes focus there.
            if (areControlsVisible())
            {
                ViewUtils.setViewVisible(mSkipButton, true)
                ViewUtils.setViewVisible(mSkipControlsBtn, false)
                ViewUtils.setViewVisible(mSkipControls, false)

                // The show is reported only on the first appearance, not on each repeated call
                // while the button stays up.
                if (!mIsSkipButtonMode)
                {
                    mPlayerViewPresenter!!.let { playerViewPresenter ->
                        if (playerViewPresenter.isReady)
                        {
                            playerViewPresenter.mPlayerController?.onSkipButtonShowed(btnText)
                        }
                    }
                    mIsSkipButtonMode = true
                }
            }
            else if (needSkipButtonWithoutControls)
            {
                ViewUtils.setViewVisible(mSkipButton, false)
                ViewUtils.setViewVisible(mSkipControlsBtn, true)
                ViewUtils.setViewVisible(mSkipControls, true)
                mSkipControlsBtn!!.requestFocus()

                if (!mIsSkipButtonMode)
                {
                    mPlayerViewPresenter!!.let { playerViewPresenter ->
                        if (playerViewPresenter.isReady)
                        {
                            playerViewPresenter.mPlayerController?.onSkipButtonShowed(btnText)
                        }
                    }
                    mIsSkipButtonMode = true
                }
            }
            else
            {
                // Controls hidden and no standalone button wanted: both placements are hidden, but
                // mIsSkipButtonMode keeps its value.
                hideSkipButtonInner()
            }
        }
        else
        {
            hideSkipButtonInner()
        }
    }

    override fun applySplash(contentId: Int, startPlayIfAfterShow: Boolean) {
        // Queues showPlayer to run once the splash has been shown.
        mSplashController.addAfterShowSplashTask(this::showPlayer)
    }

    override fun applySplashBackgroundAndLogoVisibility(shouldShowSplash: Boolean) {
        ViewUtils.setViewVisible(mSplashController.mSplashLogo, shouldShowSplash)
        ViewUtils.setViewVisible(mSplashController.mSplashBackground, shouldShowSplash)
    }

    fun applySubtitlesMargin(areControlsHidden: Boolean) {
        // Hidden controls use the fixed bottom margin; visible ones lift the subtitles by the
        // background height minus the wrapper's top, e.g. a 400 px background and a wrapper at 150
        // px give 250 px.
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
        // Without a watermark nothing is changed.
        mWatermarkImage.watermark?.let { watermark ->
            val margin = resources.getDimensionPixelSize(R.dimen.column_margin_start_end)
            val start = margin
            val top: Int
            val end = margin

            val bottom: Int

            // Top placements, and unknown or missing positions, hang below the header: with
            // controls visible the header height and the watermark gap are added, and the image
            // aligns to its start.
            if (watermark.position == WatermarkPosition.TOP_RIGHT || watermark.position == WatermarkPosition.TOP_LEFT || watermark.position == WatermarkPosition.UNKNOWN || watermark.position == null) {
                val headerTopMargin = resources.getDimensionPixelSize(R.dimen.player_header_top_margin)
                top = if (areControlsHidden) headerTopMargin else
                    headerTopMargin + resources.getDimensionPixelSize(R.dimen.player_watermark_top_margin) + mHeader.measuredHeight
                bottom = 0
                mWatermarkImage.scaleType = ImageView.ScaleType.FIT_START

            } else {
                // Bottom placements clear the seek bar, the more button and their margins when
                // controls are visible; the measured heights come from the measureView calls in
                // onViewCreated.
                bottom = if (areControlsHidden) resources.getDimensionPixelSize(
                    R.dimen.captionedYArrowButtonIconOffsetYToEdge
                ) else {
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
        // Content mode checks the player controls; ad mode checks the ad background instead.
        return (!isAdvViewMode() && ViewUtils.isVisible(mPlayerControls)) || (isAdvViewMode() && ViewUtils.isVisible(
            mPlayerAdBg
        ))
    }

    fun autoPause() {
        // Playing: mShouldResume becomes true and playback is toggled to pause. Not playing: the
        // earlier flag is kept and the pending pause screen is cancelled.
        mShouldResume = mIsPlaying || mShouldResume
        if (mIsPlaying) {
            mAutoPlayPause = true
            mPlayerViewPresenter.onPlayPauseButton()
        } else {
            removeShowPauseScreenDelay()
        }
    }

    fun autoResume() {
        // Does nothing while playing; otherwise resumes if autoPause paused, else starts the 20 s
        // pause screen countdown.
        if (!mIsPlaying) {
            if (mShouldResume) {
                mShouldResume = false
                mAutoPlayPause = true
                mPlayerViewPresenter.onPlayPauseButton()
            } else {
                showPauseScreenWithDelay()
            }
        }
    }

    override fun close(needSaveWatchPosition: Boolean) {
        // The problem report dialog is offered before the navigator closes the player.
        mPlayerViewPresenter.showReportProblemDialogIfNeeded(true)
        mNavigator.closePlayerFragment()
    }

    override fun enableControls(enable: Boolean, isInMaintenance: Boolean) {
        mPrevBtn.isEnabled = enable
        mNextBtn.isEnabled = true
    }

    override fun handleBackPressed(): Boolean {
        // One layer is closed per back press in this order: guide, pause screen, end screen,
        // settings, more screen, controls; only then the player closes. Every branch consumes the
        // key.
        return if (ViewUtils.isVisible(mGuideRoot)) {
            ViewUtils.setViewVisible(mGuideRoot, false)
            hideControlsWithDelay()
            true
        } else if (isPauseScreenVisible()) {
            hidePauseScreen()
            true
        } else if (isEndScreenVisible()) {
            mEndScreenController.hideEndScreen(true, false)
            true
        } else if (mAreSettingsVisible) {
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
            close(true)
            true
        }
    }

    fun handleSettingsKeys(event: KeyEvent): Boolean {
        // Only key-downs count; the matching key-up returns false.
        if (event.action == KeyEvent.ACTION_DOWN) {
            var value: Boolean

            // Green opens quality, yellow or audio track opens localization, blue or captions
            // opens subtitles. The key counts as handled even when the button is disabled, because
            // the click methods check that themselves.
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
        // When the header is visible but the control row is not, the row fades back in over 250
        // ms.
        if (ViewUtils.isVisible(mHeader) && !ViewUtils.isVisible(mPlayerControlsWrapper)) {
            ViewUtils.fadeIn(mPlayerControlsWrapper, 250L, null, 0L)
        }
    }

    fun hideControls(clearFocus: Boolean) {
        // A pending delayed hide is cancelled even when the controls are already hidden.
        removeHideControlsDelay()
        if (!areControlsVisible()) {
            return
        }
        // Focus is saved before the hidden state is applied, so requestFocus can return to it.
        saveLastFocusedView()
        ThreadUtils.postOnUiThread(PlayerFragmentApplyHiddenStateRunnable(this, clearFocus))
    }

    fun hideControlsWithDelay() {
        // In ad mode the auto-hide is only armed while the ad plays, so paused ad controls stay
        // up.
        if (!isAdvViewMode() || mIsPlaying) {
            removeHideControlsDelay()
            ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.postDelayed(mHideControlsRunnable, 4000L)
        }
    }

    /**
     * Shows the guide for a control: its text, its remote-key sprite and a copy of the control.
     */
    fun showGuide(text: Int, spriteResId: Int, controlView: View) {
        // Runs at once on the calling thread rather than being posted.
        PlayerFragmentShowGuideRunnable(this, text, spriteResId, controlView).run()
    }

    /**
     * Shows the player controls at once, without the fade (the counterpart of the hidden-state
     * runnable that hideControls posts).
     */
    fun show() {
        PlayerFragmentShowControlsRunnable(this, false).run()
    }

    fun hideMoreScreen(smooth: Boolean) {
        // A second hide while one slides is ignored; a running show is cancelled so the two
        // animations do not fight over the guideline.
        if (mPlayerMoreHideAnimator != null && mPlayerMoreHideAnimator!!.isRunning) {
            return
        }
        if (mPlayerMoreShowAnimator != null) {
            mPlayerMoreShowAnimator!!.cancel()
        }
        if (areControlsVisible()) {
            // Back to the controls gradient when they are visible, else fade to transparent.
            mPlayerControlsBgDrawable.animateColors(mPlayerControlsBgParams, 500)
        } else {
            mPlayerControlsBgDrawable.animateColors(0, 0, 500)
        }
        val layoutParams = (mMoreGuide.layoutParams as ConstraintLayout.LayoutParams)
        val guidePercent: Float = layoutParams.guidePercent
        // Starts from the current percent, so a hide that interrupts a show continues from where
        // the panel stopped.
        val playerMoreHideAnimator: ValueAnimator =
            ValueAnimator.ofFloat(guidePercent, 1f).setDuration(500)
        playerMoreHideAnimator.addListener(object : AnimatorListenerAdapter() {
            // Once the slide has ended the screen goes and its subtitles come back. A smooth hide
            // (back from the more screen) also returns to the controls and resumes what
            // showMoreScreen paused; settings opening over the screen keep playback paused.
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.setViewVisible(mMoreScreen, false)
                ViewUtils.showView(mSubtitleTxt)
                mWatchElseSectionImpressionTask.cancel()
                mSeasonsSectionImpressionTask.cancel()
                mOnBottomPanelClosed.invoke()
                if (smooth) {
                    showControls(true)
                    autoResume()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel; removing the
                // listener here keeps a cancelled slide from running the end steps.
                animation.removeListener(this)
            }
        })
        playerMoreHideAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator? ->
            mMoreGuide.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // A missing or non-float value puts the guideline at 0, the fully shown position.
                layoutParams.guidePercent = (valueAnimator?.animatedValue as? Float) ?: 0f
                it.layoutParams = layoutParams
            }
        })
        playerMoreHideAnimator.start()
        mPlayerMoreHideAnimator = playerMoreHideAnimator
    }

    fun hidePauseScreen() {
        // Read before hiding, because the ad controls come back only if the pause screen was
        // actually showing.
        val pauseVisible: Boolean = ViewUtils.isVisible(mPauseScreen)
        removeShowPauseScreenDelay()
        ViewUtils.hideView(mPauseScreen)
        ViewUtils.showView(mSubtitleTxt)
        if (isAdvViewMode()) {
            if (pauseVisible) {
                showAdOnscreenControls(true)
            }
        }

        // A user pause restarts the 20 s countdown, provided a view mode is set and neither
        // settings nor the more screen are open; a pause made by autoPause does not.
        if (!mIsPlaying && !mAutoPlayPause && mViewMode != null && mViewMode != IPlayerView.ViewMode.NONE && !mAreSettingsVisible && !isMoreScreenVisible()) {
            showPauseScreenWithDelay()
        }
    }

    fun hideSettings() {
        // Any pending timed hide is dropped even if the settings are already closed.
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mHideSettingsRunnable)
        val settingsFragment = mSettingsFragment
        if (settingsFragment != null && mAreSettingsVisible) {
            mAreSettingsVisible = false
            val transaction: FragmentTransaction =
                childFragmentManager.beginTransaction()
            transaction.remove(settingsFragment)
            // Allowing state loss lets the removal run after the activity has saved its state.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun hideSettingsLoader() {
        // The loader exists only while the settings fragment is attached.
        if (mAreSettingsVisible) {
            mSettingsFragment?.hideLoader()
        }
    }

    override fun hideSkipButton() {
        // Unlike hideSkipButtonInner, this also clears the mode, so the next appearance is
        // reported again.
        mIsSkipButtonMode = false
        hideSkipButtonInner()
    }

    fun hideSkipButtonInner() {
        ViewUtils.hideView(mSkipButton)
        ViewUtils.hideView(mSkipControlsBtn)
        ViewUtils.hideView(mSkipControls)
    }

    override fun hideSplash(listener: Runnable?) {
        val splashController: SplashController = mSplashController
        val splashListener = PlayerSplashController.OnSplashListener { listener?.run() }
        L.l4(splashListener, splashController.mIsShowing, splashController.mShowingTimeMillis)
        // A zero showing time means the splash goes at once: the view is hidden, the listener runs
        // and the after-hide tasks run synchronously on this call.
        if (splashController.mShowingTimeMillis == 0L) {
            ViewUtils.setViewVisible(splashController.mSplashView, false)
            splashListener.onSplashHid()
            splashController.mHandler.removeCallbacks(splashController.mAnimationSanityCheck)
            // The tasks are copied and the list cleared before any runs, as in
            // runTasksAfterHideAnimation.
            val afterHideTasks = ArrayUtils.toArray(Runnable::class.java, splashController.mAfterHideTasks)
            splashController.mAfterHideTasks.clear()
            // Null entries in the copied array are skipped.
            afterHideTasks?.forEach { it?.run() }
        } else {
            splashController.mSplashListener = splashListener
            // Only the call that flips the showing flag from true to false starts the hide
            // animation; a later call posts the after-hide tasks and sets the showing time to the
            // minimum.
            if (splashController.mIsShowing.compareAndSet(true, false)) {
                splashController.hideSplash(0L)
            } else {
                splashController.mHandler.post(splashController.mTasksAfterHideScheduler)
                splashController.mShowingTimeMillis = splashController.mMinShowingTimeMillis
            }
        }
        // Focus is requested whichever way the splash went.
        requestFocus()
    }

    override fun hideWatermark() {
        val splashController: SplashController = mSplashController
        // Runs once the splash has been hidden
        val task = Runnable { requestFocus() }
        L.l4(task, splashController.isShowing, splashController.mAnimator.mIsAnimationInProgress)
        // Only queues a focus request after the splash hides; the watermark view itself is not
        // touched here.
        splashController.mAfterHideTasks.add(task)
    }

    fun isSeekBarOnlyVisible(): Boolean =
        mSeekBar.hasFocus() && !ViewUtils.isVisible(mHeader)

    fun isSeeking(): Boolean =
        mSeekBar.isSeeking

    fun isEndScreenVisible(): Boolean =
        mEndScreenController.mIsVisible

    override fun initAdapters(playbackType: PlaybackType?, hasSeasons: Boolean, hasSimilar: Boolean) {
        // A non-Video current item counts as null, which also differs from a previous video and so
        // resets the rows.
        val iContent = mPlayerViewPresenter.mPlayerController?.currentVideo as? Video
        if (mIContent != iContent) {
            mMoreRowsAdapter.clear()
            mMoreGridView.setAdapter(
                ItemBridgeAdapter(mMoreRowsAdapter).apply {
                    setAdapterListener(mAdapterListener)
                }
            )
        }
        mIContent = iContent
        // Seasons take precedence over similar content when both are available.
        if (hasSeasons) {
            if (hasSeasons) {
                val caption = resources.getString(R.string.player_other_episodes)
                mMoreRowsAdapter.setItems(
                    arrayListOf(
                        PlayerSeasonsRow(
                            HeaderItem(caption),
                            mIContent!!,
                            mUserController.hasDefaultActiveSubscription()
                        )
                    ),
                    RowUtils.DIFF_CALLBACK
                )
                mMoreBtn.setCaption(caption)
                ViewUtils.setViewVisible(mMoreBtn, true)
                ViewUtils.setViewVisible(mMoreGridView, true)
            } else {
                mMoreGridView.setAdapter(null)
                ViewUtils.setViewVisible(mMoreBtn, false)
                ViewUtils.setViewVisible(mMoreGridView, false)
            }
        } else if (hasSimilar) {
            if (hasSimilar) {
                // An existing watch-else row is kept, so repeated calls do not reset the grid or
                // its scroll position.
                if (mMoreRowsAdapter.size() != 0 && mMoreRowsAdapter.get(0) is PlayerWatchElseRow) {
                    return
                }
                val caption = resources.getString(R.string.player_more_see_also)
                mMoreRowsAdapter.clear()
                mMoreRowsAdapter.add(
                    PlayerWatchElseRow(HeaderItem(caption), mWatchElseAdapter!!)
                )
                mMoreBtn.setCaption(caption)
                ViewUtils.setViewVisible(mMoreBtn, true)
                ViewUtils.setViewVisible(mMoreGridView, true)
            } else {
                mMoreRowsAdapter.clear()
                ViewUtils.setViewVisible(mMoreBtn, false)
                ViewUtils.setViewVisible(mMoreGridView, false)
            }
        } else {
            mMoreRowsAdapter.clear()
            ViewUtils.setViewVisible(mMoreBtn, false)
            ViewUtils.setViewVisible(mMoreGridView, false)
        }
    }

    override fun onAdvEnded() {
        // Later ads must ask for controls again through onNewAdvStarted.
        mNeedShowAdvControls = false
        showAdOnscreenControls(false)

        ViewUtils.setViewVisible(mAdSkipBtn, false)
        ViewUtils.setViewVisible(mAdMoreBtn, false)
        // The logo bitmap is cleared and recycled so it does not carry over to the next ad.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mAdLogo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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

        mPosterPresenterSelector = PosterPresenterSelector(mainComponent.context(), mainComponent.stringResourceWrapper(), mainComponent.subscriptionController())
        mLoadingPresenterSelector = LoadingPresenterSelector(mainComponent.context())
        mColumnsCountHelper = ColumnsCountHelper(mainComponent.context())

        // A process-wide flag set here; the image cache's memory part is emptied when the player
        // opens.
        GeneralConstants.sUsingAndroidTvUiNow = true
        ImageCache.getInstance().clearMemCache()

        val arguments = arguments
        mIsContinueWatch = arguments?.getBoolean("continue_watch") ?: false
        mPlayerViewPresenter = TvPlayerViewPresenterImpl(mainComponent.subscriptionController(), getArguments())
        // The seek controller calls back into this fragment's onSeeking and onSeekEnd.
        mPlayerViewPresenter.mSeekController.mPlayerView = this

        mErrorHelper = ErrorHelperImpl(requireActivity(), mDialogsController!!)
        mLifecycleListener = object : SimpleActivityLifecycleListener() {
            override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
                // While the end screen is up every key passes through to it.
                if (event != null && !isEndScreenVisible()) {
                        val keyCode = event.keyCode
                        // Back, escape and delete are left for the activity's back handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                || keyCode == KeyEvent.KEYCODE_ESCAPE
                                || keyCode == KeyEvent.KEYCODE_DEL) {
                            return false
                        }
                        if (ViewUtils.isVisible(mGuideRoot)) { //swallow key presses right after the guide is shown
                            if (System.currentTimeMillis() - mGuideShowTime < 1000) { return true }
                            ViewUtils.setViewVisible(mGuideRoot, false)
                            hideControlsWithDelay()
                        }

                        // Any other key dismisses the pause screen.
                        hidePauseScreen()

                        // Key-ups are dropped except for the seek keys, whose release ends the
                        // seek in stopSeeking.
                        if (event.action != KeyEvent.ACTION_DOWN
                                && !intArrayOf(
                                        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                                        KeyEvent.KEYCODE_MEDIA_REWIND,
                                        KeyEvent.KEYCODE_DPAD_RIGHT,
                                        KeyEvent.KEYCODE_DPAD_LEFT)
                                        .contains(event.keyCode)) {
                            return false
                        }

                        // Media play and pause keys toggle playback at once, in any content state.
                        if (intArrayOf(
                                        KeyEvent.KEYCODE_MEDIA_PLAY,
                                        KeyEvent.KEYCODE_MEDIA_PAUSE,
                                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                                        .contains(event.keyCode)) {
                            mPlayPauseClicked = true
                            onPlayPauseButtonClicked()
                            return true
                        }

                        // These keys are left to the system; the play and pause codes in this list
                        // were already consumed above.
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

                        // Modifier keys alone never act on the player.
                        if (KeyEvent.isModifierKey(event.keyCode)) { return false }

                        val skipControls = mSkipControls
                        // Confirm keys on the skip controls reach the skip button's own click
                        // listener.
                        if (skipControls?.hasFocus() == true
                                && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                || event.keyCode == KeyEvent.KEYCODE_SPACE
                                || event.keyCode == KeyEvent.KEYCODE_ENTER
                                || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) { return false }

                        // With the more screen open only the color keys act; arrows move focus
                        // inside it.
                        if (isMoreScreenVisible()) { return handleSettingsKeys(event) }

                        // While playing, each key in the settings restarts their 5 s hide timer.
                        if (mAreSettingsVisible) {
                            if (mIsPlaying) {
                                val handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER
                                handler.removeCallbacks(mHideSettingsRunnable)
                                handler.postDelayed(mHideSettingsRunnable, 5000L)
                            }
                            return handleSettingsKeys(event)
                        }

                        // Outside content mode (ad or none) a key can only bring up the controls.
                        if (!isContentViewMode()) { return showControlsIfNeed() }

                        // With nothing focused, or focus on the skip controls, left and right seek
                        // as if the seek bar had focus and the key is consumed; with the seek bar
                        // focused the key goes on to the checks below.
                        val noFocusSeekBar = (view == null || view?.findFocus() == null
                                || skipControls?.isFocused == true
                                || mSkipControlsBtn.isFocused)
                        val seekBarFocus = (noFocusSeekBar || mSeekBar.isFocused)

                        // Key-down starts or continues a rewind step and key-up ends the seek.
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

                    // While a seek runs, keys keep the controls up and are consumed.
                    if (isSeeking()) {
                        showControlsIfNeed()
                        return true
                    }
                    // Down with nothing focused opens the more screen.
                    if (noFocusSeekBar && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        showMoreScreen()
                        return true
                    }
                    // A color key opens its settings tab; any other key shows the controls if they
                    // are hidden.
                    if (handleSettingsKeys(event)) { return true }
                    return showControlsIfNeed()
                }
                return false
            }

            override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
                // Any touch outside the more screen and end screen dismisses the pause screen and
                // brings up the controls.
                if (event != null && !isMoreScreenVisible() && !isEndScreenVisible()) {
                    hidePauseScreen()
                    return showControlsIfNeed()
                }
                return false
            }
        }
    }

    override fun onDestroy() {
        // End screen requests are disposed and its layouts and listeners dropped before the
        // presenter is taken apart.
        val endScreen = mEndScreenController
        RxUtils.disposeSubscription(endScreen.mGetContentRatingSubscription)
        RxUtils.disposeSubscription(endScreen.mSetContentRatingSubscription)
        RxUtils.disposeSubscription(endScreen.mSetContentDeepRatingSubscription)
        endScreen.mCurrentVideo = null
        endScreen.mNextVideo = null
        endScreen.mRatingController.mLayout = null
        endScreen.mDeepRateController.mLayout = null
        endScreen.mPlayNextController.mLayout = null
        endScreen.mSuccessController.mLayout = null
        endScreen.mEndscreenVisibilityListener = null
        removeHideControlsDelay()
        removeShowPauseScreenDelay()
        mPlayerViewPresenter.mFragmentChangeDisposable?.dispose()
        val presenter = mPlayerViewPresenter

        // The presenter's own activity listener is unregistered, and its block holders drop their
        // listeners.
        presenter.mPlayerAppDependencies?.let { it.activityCallbacksProvider.unregister(presenter.mActivityLifecycleListener)
        }
        presenter.mEpisodesBlockHolder?.let { it.removeListeners()
            presenter.mWatchElseBlockHolder.removeListeners() }
        presenter.mPlayerController?.finishPlayback(false)
        // The presenter is detached from the shared controller only if it is still registered.
        with(PlayerController.instance) {
            if (listeners.contains(presenter)) {
                detachController(presenter)
            }
        }
        presenter.mPlayerController?.setMraidPlayer(null)
        presenter.mPlayerController = null
        presenter.mContext = null
        presenter.mPlayerAppDependencies = null
        presenter.mCurrentAdv = null
        mAppStatesGraph.notifyEvent(ClosePlayerFragmentEvent())
        // The super call comes last, after the presenter references are nulled.
        super.onDestroy()
    }

    fun onFastForwardButtonClicked(repeatCount: Int) {
        // Outside content mode fast forward does nothing; in it the standalone skip controls are
        // hidden and the seek controller takes one forward step.
        if (isContentViewMode()) {
            ViewUtils.setViewVisible(mSkipControls, false)
            ViewUtils.setViewVisible(mSkipControlsBtn, false)

            if (mPlayerViewPresenter.isReady()) {
                mPlayerViewPresenter.mSeekController.seek(true)
            }
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding and showing the fragment act as stop and start; onStart and onStop skip that work
        // while it is hidden.
        if (hidden) {
            onStopInner()
        } else {
            onStartInner(true)
        }
        val settingsFragment = mSettingsFragment
        // The child settings fragment only gets the change while attached.
        if (settingsFragment != null && settingsFragment.isAdded) {
            settingsFragment.onHiddenChanged(hidden)
        }
    }

    fun onLocalizationButtonClicked() {
        if (isContentViewMode() && mLocalizationBtn.isEnabled) {
            // Localization is settings tab 2, and only opens in content mode with an enabled
            // button.
            toggleSettings(2)
        }
    }

    override fun onNewAdvStarted(needShowAdvControls: Boolean, pauseOnFrame: Float, advUrl: String?, linkLabel: Int) {
        mNeedShowAdvControls = needShowAdvControls
        // A blank URL clears the previous ad's logo; otherwise the image fetcher loads it into
        // mAdLogo.
        if (StringUtils.isBlank(advUrl)) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mAdLogo)
        } else {
            ImageFetcher.getInstance().loadImage(advUrl, ApplyImageToViewCallback(mAdLogo))
        }
    }

    fun onPlayPauseButtonClicked() {
        // A direct user toggle, so hidePauseScreen may schedule the pause screen afterwards.
        mAutoPlayPause = false
        mPlayerViewPresenter.onPlayPauseButton()
    }

    /**
     * The problems dialog closes under "player_problems"; its result listener resumes playback and
     * brings back the subtitles and controls hidden here.
     */
    fun onProblemClicked() {
        mIsProblemDialogVisible = true
        autoPause()
        hideControls(false)
        ViewUtils.setViewVisible(mSubtitleTxt, false)
        // Registered before the dialog is requested, so its result reaches this listener.
        mDialogNavigator?.subscribeForDialogResult("player_problems", PlayerFragmentProblemDialogResultListener(this))
        mPlayerViewPresenter.showReportProblemDialogIfNeeded(false)
    }

    fun onQualityButtonClicked() {
        if (isContentViewMode() && mQualityBtn.isEnabled) {
            // Quality is settings tab 1.
            toggleSettings(1)
        }
    }

    fun onRewindButtonClicked(offset: Int) {
        // Outside content mode rewind does nothing; the offset is not used.
        if (isContentViewMode()) {
            ViewUtils.setViewVisible(mSkipControls!!, false)
            ViewUtils.setViewVisible(mSkipControlsBtn!!, false)
            if (mPlayerViewPresenter!!.isReady()) {
                mPlayerViewPresenter!!.mSeekController.seek(false)
            }
        }
    }

    fun onSeekEnd(offsetMs: Int, seekState: Int) {
        val seekPos = mSeekBar!!.seekPos
        // The player seeks to the seek bar's accumulated position only when the presenter is
        // ready.
        if (mPlayerViewPresenter!!.isReady()) {
            mPlayerViewPresenter!!.mPlayerController?.seekToMs(seekPos, false)
        }
        mDisableSeekModeTask.invoke()
        // A single step with hidden controls shows the jump size: offset 10000 shows 10 with the
        // forward icon, -30000 shows 30 with the backward icon; an offset of 0 shows nothing.
        if (!areControlsVisible() && seekState == 1) {
            val shortSeekIndicator = mShortSeekIndicator!!
            if (offsetMs > 0) {
                shortSeekIndicator.setText(shortSeekIndicator.resources.getString(R.string.player_short_forward_indicator, offsetMs / 1000))
                shortSeekIndicator.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ui_kit_player_forward_20_whitezeton, 0)
                ViewUtils.showView(shortSeekIndicator)
            } else if (offsetMs < 0) {
                shortSeekIndicator.setText(shortSeekIndicator.resources.getString(R.string.player_short_backward_indicator, -offsetMs / 1000))
                shortSeekIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ui_kit_player_backward_20_whitezeton, 0, 0, 0)
                ViewUtils.showView(shortSeekIndicator)
            }
            // The indicator is hidden 300 ms later.
            mHideIndicatorsTask.invoke()
        }
    }

    fun onSeekStart() {
        mDisableSeekModeTask.cancel()
        val seekBar = mSeekBar!!
        // The first step of a seek starts from the playback position; later steps keep adding to
        // seekPos.
        if (!seekBar.isSeeking) {
            seekBar.isSeeking = true
            seekBar.seekPos = seekBar.currentPos
        }
    }

    fun onSeeking(offsetMs: Int, repeatCount: Int) {
        mDisableSeekModeTask.cancel()
        val seekController = mPlayerViewPresenter!!.mSeekController
        val seekInterval = seekController.mSeekInterval
        // Arrow count grows with the current seek interval
        val mode: UiKitSeekBarPoint.ArrowMode = if (seekController.mSeekForward) {
            // Arrows grow with the interval: under 30000 ms one, 30000 to 449999 ms two, 450000 ms
            // and more three, on the side of the seek direction; forward at 60000 gives
            // ArrowMode(0, 2).
            when {
                seekInterval < 30000 -> UiKitSeekBarPoint.ArrowMode(0, 1)
                seekInterval >= 450000 -> UiKitSeekBarPoint.ArrowMode(0, 3)
                else -> UiKitSeekBarPoint.ArrowMode(0, 2)
            }
        } else {
            when {
                seekInterval < 30000 -> UiKitSeekBarPoint.ArrowMode(1, 0)
                seekInterval >= 450000 -> UiKitSeekBarPoint.ArrowMode(3, 0)
                else -> UiKitSeekBarPoint.ArrowMode(2, 0)
            }
        }
        mSeekBar!!.arrowMode = mode
        // The marker moves by the step, e.g. from 120000 to 130000 for a 10000 ms step.
        mSeekBar!!.setSeekPosAnimated(mSeekBar!!.seekPos + offsetMs)
        // From the second repeat of a held key, with controls hidden or only the seek bar up, the
        // header, more button and control row are hidden and the lowered, focused seek bar shows
        // alone; resetSeekControls undoes this.
        if (repeatCount > 1) {
            if (!areControlsVisible() || isSeekBarOnlyVisible()) {
                removeHideControlsDelay()
                mHideSeekBarIndicatorTask.invoke()
                if (!mSeekBar!!.isFocused) {
                    ViewUtils.setViewVisible(mMoreBtn!!, false)
                    ViewUtils.setViewVisible(mHeader!!, false)
                    ViewUtils.setViewVisible(mPlayerControlsWrapper!!, false)
                    val seekBarParams = mSeekBar!!.layoutParams as ViewGroup.MarginLayoutParams
                    // The seek bar sits at the indicator margin while alone; resetSeekControls
                    // puts the normal margin back.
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
        // Uses mSkipButton's title, which applySkipButton sets to the same text as the standalone
        // button's.
        val title = mSkipButton!!.getTitle().toString()
        if (presenter.isReady()) {
            presenter.mPlayerController?.onSkipButtonClicked(title)
        }
    }

    override fun onStart() {
        super.onStart()
        // While hidden, onHiddenChanged has already handled the stop, so start does nothing here.
        if (!isHidden) {
            onStartInner(false)
        }
    }

    fun onStartInner(fromHidden: Boolean) {
        val activity = activity
        // Volume keys control the music stream while the player is visible.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
        mActivityCallbacksProvider!!.register(mLifecycleListener!!)

        mPlayerViewPresenter.start(this as IPlayerView, activity, fromHidden)
        // A visible end screen restarts its countdown one second out, so the shown seconds
        // continue after a stop.
        if (mEndScreenController!!.mIsVisible) {
            if (mEndScreenController!!.isRating()) {
                val ratingController = mEndScreenController!!.mRatingController
                if (ratingController.mTimeToShowSeconds > 0) {
                    val handler = ThreadUtils.getMainThreadHandler()
                    handler.removeCallbacks(ratingController.mTimerRunnable)
                    handler.postDelayed(ratingController.mTimerRunnable, 1000)
                }
            } else if (mEndScreenController!!.isDeepRating()) {
                // Deep rating has no timer; the controller is only checked to be non-null.
                Objects.requireNonNull(mEndScreenController!!.mDeepRateController)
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
        // All pending timers and impression tasks stop with the fragment, so none fire while it is
        // stopped.
        ThreadUtils.getMainThreadHandler().removeCallbacks(mShowPauseScreenRunnable)
        ThreadUtils.getMainThreadHandler().removeCallbacks(mHideSettingsRunnable)
        mWatchElseSectionImpressionTask.cancel()
        mOnBottomPanelClosed.cancel()
        mSeasonsSectionImpressionTask.cancel()

        // Content controls are hidden on stop; ad controls stay as they are.
        if (areControlsVisible() && !isAdvViewMode()) {
            hideControls(false)
        }
        saveLastFocusedView()
        mPlayerViewPresenter!!.stop(false)
        EventBus.sInstance.sendViewMessage(1099)
        // Once unregistered, keys no longer reach the player.
        mActivityCallbacksProvider!!.unregister(mLifecycleListener!!)
        val activity = activity
        if (null != activity) {
            // The default volume stream comes back and the screen may turn off again.
            activity.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            setKeepScreenOn(false)
        }
        // End screen countdowns are paused, to be restarted by onStartInner.
        if (mEndScreenController!!.mIsVisible) {
            if (mEndScreenController!!.isRating()) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mEndScreenController!!.mRatingController.mTimerRunnable)
            } else if (mEndScreenController!!.isDeepRating()) {
                Objects.requireNonNull(mEndScreenController!!.mDeepRateController)
            } else if (mEndScreenController!!.isPlayNext()) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mEndScreenController!!.mPlayNextController.mTimerRunnable)
            }
        }
    }

    fun onSubtitlesButtonClicked() {
        if (isContentViewMode()) {
            if (mSubtitlesBtn!!.isEnabled) {
                // Subtitles is settings tab 3.
                toggleSettings(3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContentHider = view.findViewById<View>(R.id.content_hider)
        mPlayerSurface = view.findViewById<VideoSurfaceView>(R.id.player_layout)
        mWatermarkImage = view.findViewById<WatermarkImageView>(R.id.watermark_image)
        mSubtitleTxt = view.findViewById<TextView>(R.id.subtitle_text)
        mProgressBar = view.findViewById<View>(R.id.progress)
        mPlayerControlsBg = view.findViewById<View>(R.id.player_controls_bg)
        mPlayerControls = view.findViewById<BrowseFrameLayout>(R.id.player_controls_root)
        mEndScreenLayout = view.findViewById<ViewGroup>(R.id.endscreen_layout)

        mPlayerSettingsButtons = mPlayerControls.findViewById<View>(R.id.player_settings_buttons)

        mHeader = mPlayerControls.findViewById<UiKitHeader>(R.id.header)
        mSeekBar = mPlayerControls.findViewById<UiKitSeekBar>(R.id.seekbar)
        mRewindBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_rewind_button)
        mPlayPauseBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_pause_button)
        mFastForwardBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_fastforward_button)
        mNextBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_next_button)
        mPrevBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_prev_button)
        mQualityBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_quality_button)
        mLocalizationBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_localization_button)
        mSubtitlesBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_subtitles_button)
        mProblemBtn = mPlayerControls.findViewById<UiKitControlButton>(R.id.player_problem_button)
        mSkipButton = mPlayerControls.findViewById<UiKitButton>(R.id.player_intro_button)
        mMoreBtn = mPlayerControls.findViewById<UiKitCaptionedYArrowButton>(R.id.more_button)
        mPlayerControlsWrapper = mPlayerControls.findViewById<FocusWrapper>(R.id.player_controls_focus_wrapper)

        // Decides where focus lands when the control row takes focus; returning false tells the
        // wrapper not to search its children itself.
        mPlayerControlsWrapper.setOnRequestFocusListener {
            var needFocusInDescendants = true

            // Before resume, or when the settings buttons are not a LinearLayout, the play button
            // is tried and the default search is the fallback.
            if (isResumed) {
                val settingButtons = mPlayerSettingsButtons
                if (settingButtons is LinearLayout) {
                    var visibleChild: View? = null

                    // The first visible settings button wins, e.g. quality when it is shown.
                    for (i in 0 until settingButtons.childCount) {
                        val child = settingButtons.getChildAt(i)
                        if (child.isVisible) {
                            visibleChild = child
                            break
                        }
                    }

                    if (visibleChild != null) {
                        visibleChild.requestFocus()
                    } else if (mLocalizationBtn.isVisible) {
                        mLocalizationBtn.requestFocus()
                    } else if (mSubtitlesBtn.isVisible) {
                        mSubtitlesBtn.requestFocus()
                    } else if (mProblemBtn.isVisible) {
                        mProblemBtn.requestFocus()
                    } else if (mSkipButton.isVisible) {
                        mSkipButton.requestFocus()
                    } else {
                        mPlayPauseBtn.requestFocus()
                    }

                    needFocusInDescendants = false
                } else {
                    if (mPlayerControls.isVisible && mPlayPauseBtn.requestFocus()) {
                        needFocusInDescendants = false
                    }
                }
            }

            needFocusInDescendants
        }

        mMoreScreen = view.findViewById<BrowseFrameLayout>(R.id.player_more_root)
        mMoreGuide = view.findViewById<Guideline>(R.id.player_controls_guide)
        mMoreGridView = mMoreScreen.findViewById<VerticalGridView>(R.id.more_gridview)

        mPauseScreen = view.findViewById<View>(R.id.player_paused_root)
        mPauseHeader = view.findViewById<UiKitTextView>(R.id.player_paused_header)
        mPauseMeta = view.findViewById<UiKitTextView>(R.id.player_paused_meta)
        mPauseTimeTxt = view.findViewById<UiKitTextView>(R.id.player_paused_time)
        mPauseAdTxt = view.findViewById<UiKitTextView>(R.id.player_paused_ad)

        mPlayerAdControls = view.findViewById<FrameLayout>(R.id.player_ad_controls_root)
        mPlayerAdBg = view.findViewById<View>(R.id.player_ad_controls_bg)
        mPlayerAdPanelBg = view.findViewById<View>(R.id.player_ad_panel_bg)
        mAdPlayPauseBtn = mPlayerAdControls.findViewById<UiKitControlButton>(R.id.player_ad_pause_button)
        mAdSubscribeBtn = mPlayerAdControls.findViewById<UiKitButton>(R.id.player_ad_subscribe)
        mAdSkipBtn = mPlayerAdControls.findViewById<UiKitButton>(R.id.player_ad_skip)
        mAdMoreBtn = mPlayerAdControls.findViewById<UiKitButton>(R.id.player_ad_more)
        mAdTime = mPlayerAdControls.findViewById<UiKitTextView>(R.id.player_ad_time)
        mAdTitle = mPlayerAdControls.findViewById<UiKitTextView>(R.id.player_ad_title)
        mAdHeader = mPlayerAdControls.findViewById<UiKitHeader>(R.id.player_ad_header)
        mAdLogo = mPlayerAdControls.findViewById<ImageView>(R.id.player_ad_image)
        val mAdLayoutFocusWrapper = mPlayerAdControls.findViewById<BrowseFrameLayout>(R.id.player_ad_panel_browse)
        // Right moves through the four ad controls in a ring: from subscribe (index 3) focus goes
        // back to play/pause (index 0), and an unknown focused view also goes to index 0.
        mAdLayoutFocusWrapper.setOnFocusSearchListener { focused, direction ->
            val searchFocus: View?

            if (direction == View.FOCUS_RIGHT) {
                val allAdControls = intArrayOf(
                    R.id.player_ad_pause_button,
                    R.id.player_ad_skip,
                    R.id.player_ad_more,
                    R.id.player_ad_subscribe
                )

                val focusedId = focused.id
                var thisElemIndex = -1

                for (i in allAdControls.indices) {
                    if (allAdControls[i] == focusedId) {
                        thisElemIndex = i
                        break
                    }
                }

                // Moves focus to the next ad control, wrapping around to the first one
                val newIndex = if (thisElemIndex < 0 || thisElemIndex + 1 >= allAdControls.size) {
                    0
                } else {
                    thisElemIndex + 1
                }

                searchFocus = mAdLayoutFocusWrapper.findViewById<View>(allAdControls[newIndex])
            } else {
                searchFocus = null
            }

            searchFocus
        }

        mAdLayoutFocusWrapper.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                return false
            }

            override fun onRequestChildFocus(child: View?, focused: View?) {
                // The panel background marks that focus is inside the ad panel.
                ViewUtils.setViewVisible(mPlayerAdPanelBg, mAdLayoutFocusWrapper.hasFocus())
            }
        })

        mSkipControls = view.findViewById<ViewGroup>(R.id.player_intro_controls_root)
        mSkipControlsBtn = view.findViewById<UiKitButton>(R.id.player_intro_controls_button)

        mGuideRoot = view.findViewById<View>(R.id.player_guide_root)
        mGuideTitle = mGuideRoot.findViewById<UiKitTextView>(R.id.player_guide_title)
        mGuideImage = mGuideRoot.findViewById<ImageView>(R.id.player_guide_image)
        mGuideScreenshot = mGuideRoot.findViewById<ImageView>(R.id.player_guide_screenshot)

        mPlayPauseIndicator = view.findViewById<ImageView>(R.id.player_play_pause_indicator)
        mShortSeekIndicator = view.findViewById<UiKitTextView>(R.id.player_short_seek_indicator)

        val splashView = view.findViewById<View>(R.id.first_screen)
        // The splash controller wraps the first-screen view; splash methods need it to exist.
        mSplashController = IviSplashControllerImpl(splashView)

        mPlayerControls.setOnFocusSearchListener { focused, direction ->
            var searchFocus: View? = null

            // Left from the more button goes to the quality button instead of the default
            // neighbour.
            if (direction == View.FOCUS_LEFT && focused.id == R.id.more_button) {
                searchFocus = mQualityBtn
            }

            searchFocus
        }

        mPlayerControls.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                return false
            }

            override fun onRequestChildFocus(child: View?, focused: View?) {
                if (focused != null && focused.parent == mPlayerSettingsButtons) {
                    // The settings guide shows only on the first focus of a settings button; the
                    // flag is saved as false before the guide is posted, so it never shows twice.
                    if (mPreferencesManager.get("need_to_show_player_prog_guide", true)) {
                        mPreferencesManager.put("need_to_show_player_prog_guide", false)

                        val anchor = mPlayerSettingsButtons!!
                        ThreadUtils.postOnUiThread {
                            showGuide(
                                R.string.player_guide_prog,
                                R.drawable.ui_kit_remotestb_setting_bypass,
                                anchor
                            )
                        }

                        mPlayerViewPresenter.onTipGuideShown("buttons_controls")
                    }
                } else {
                    if (focused == mSeekBar) {
                        // The seek guide is skipped while the seek bar shows alone during a held
                        // seek.
                        if (!isSeekBarOnlyVisible()) {
                            // если время селект бар не единственное, то показываем гайд
                            if (mPreferencesManager.get("need_to_show_player_seek_guide", true)) {
                                mPreferencesManager.put("need_to_show_player_seek_guide", false)

                                val anchor = mSeekBar
                                ThreadUtils.postOnUiThread {
                                    showGuide(
                                        R.string.player_guide_seek,
                                        R.drawable.ui_kit_remotestb_rewind_bypass,
                                        anchor
                                    )
                                }

                                mPlayerViewPresenter.onTipGuideShown("timeline_controls")
                            }
                        }
                    }
                }
            }
        })

        // Up from the more grid goes back to the more button.
        mMoreScreen.setOnFocusSearchListener { focused, direction ->
            if (direction == View.FOCUS_UP && focused.id == R.id.more_gridview) {
                mMoreBtn
            } else {
                null
            }
        }

        // A click rewinds one step, the same as a single key press.
        mRewindBtn.setOnClickListener { onRewindButtonClicked(0) }
        mPlayPauseBtn.setOnClickListener { onPlayPauseButtonClicked() }
        mAdPlayPauseBtn.setOnClickListener { onPlayPauseButtonClicked() }
        mFastForwardBtn.setOnClickListener(PlayerFragmentFastForwardClickListener(this))
        mNextBtn.setOnClickListener { mPlayerViewPresenter.onPlayNextButton(true) }
        mPrevBtn.setOnClickListener(PlayerFragmentPrevContentClickListener(this))

        mQualityBtn.setOnClickListener { onQualityButtonClicked() }
        mLocalizationBtn.setOnClickListener { onLocalizationButtonClicked() }
        mSubtitlesBtn.setOnClickListener { onSubtitlesButtonClicked() }
        mProblemBtn.setOnClickListener { onProblemClicked() }

        mSeekBar.setOnSeekListener(OnSeekListener())
        mAdSkipBtn.setOnClickListener { mPlayerViewPresenter.onSkipAdvButton() }
        mAdMoreBtn.setOnClickListener(PlayerFragmentAdvClickListener(this))
        mAdSubscribeBtn.setOnClickListener { mPlayerViewPresenter.onSubscriptionButton() }

        mSkipButton.setOnClickListener(PlayerFragmentSkipButtonClickListener(this))
        mSkipControlsBtn.setOnClickListener(PlayerFragmentSkipButtonClickListener(this))

        // The seek bar's preview frame is hidden only through hideContentFrame and
        // resetSeekControls.
        mSeekBar.autoHideFrame = false

        // Rewind and fast forward buttons stay hidden, as keys seek instead; all overlays start
        // hidden.
        ViewUtils.setViewVisible(mRewindBtn, false)
        ViewUtils.setViewVisible(mFastForwardBtn, false)
        ViewUtils.setViewVisible(mMoreScreen, false)
        ViewUtils.setViewVisible(mPauseScreen, false)
        ViewUtils.setViewVisible(mPlayerControls, false)
        ViewUtils.setViewVisible(mPlayerAdControls, false)
        ViewUtils.setViewVisible(mSkipControls, false)
        ViewUtils.setViewVisible(mGuideRoot, false)

        // Starts transparent; the first show of the controls animates it to the controls colors.
        mPlayerControlsBgDrawable = UiKitAnimatedGradientDrawable(
            UiKitGradientDrawable2.GradientParams(PointF(0f, 0f), PointF(0f, 1f), 0, 0)
        )

        mPlayerControlsBgParams = UiKitGradientDrawable2.GradientParams(
            PointF(0f, 0f), PointF(0f, 1f),
            ContextCompat.getColor(context!!, R.color.osaka_opacity_32), ContextCompat.getColor(context!!, R.color.osaka_opacity_88)
        )
        // The more screen uses one color for both ends, a flat fill behind the rows.
        mPlayerControlsMoreBgParams = UiKitGradientDrawable2.GradientParams(
            PointF(0f, 0f), PointF(0f, 1f),
            ContextCompat.getColor(context!!, R.color.osaka_opacity_88), ContextCompat.getColor(context!!, R.color.osaka_opacity_88)
        )

        mPlayerControlsBg.setBackground(mPlayerControlsBgDrawable)

        // Created once; toggleSettings attaches and detaches the same instance.
        mSettingsFragment = PlayerSettingsFragment(this)

        mMoreGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE)
        mMoreGridView.setWindowAlignmentOffsetPercent(100f)
        mMoreGridView.setItemAlignmentOffsetPercent(100f)

        mMoreGridView.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, selectedPosition: Int, subposition: Int) {
                // Only one row is marked selected at a time.
                if (mSelectedViewHolder != null) setRowViewSelected(mSelectedViewHolder!!, false)

                val holder = child as? ItemBridgeAdapter.ViewHolder
                setRowViewSelected(holder, true)
                mSelectedViewHolder = holder
            }
        })

        val watchElseHeaderPresenter = PlayerListRowHeaderPresenter()
        val watchElseRowPresenter = DefaultListRowPresenter(watchElseHeaderPresenter)

        // Episodes and loading placeholders in the seasons row each get their own presenter.
        val seasonsRowPresenterSelector = ClassPresenterSelector()
        seasonsRowPresenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        seasonsRowPresenterSelector.addClassPresenter(LocalEpisode::class.java, LocalEpisodeViewPresenter(activity, mStrings))

        val seasonsRowHeaderPresenter = PlayerListRowHeaderPresenter()
        val seasonsRowPresenter = PlayerSeasonsRowPresenter(
            seasonsRowHeaderPresenter, mPlayerViewPresenter, seasonsRowPresenterSelector, mColumnsCountHelper!!
        )
        seasonsRowPresenter.mOnPlayerEpisodesListener = mOnPlayerEpisodesListener

        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(PlayerWatchElseRow::class.java, watchElseRowPresenter)
        presenterSelector.addClassPresenter(PlayerSeasonsRow::class.java, seasonsRowPresenter)

        // Rows are matched to presenters by class: PlayerWatchElseRow and PlayerSeasonsRow.
        mMoreRowsAdapter = ArrayObjectAdapter(presenterSelector)

        // Posters in the player hide their meta text.
        mPosterPresenterSelector.mPosterViewPresenter.isNeedShowMeta = false
        mPosterPresenterSelector.mOpacityPosterViewPresenter.isNeedShowMeta = false
        mWatchElseAdapter = ArrayObjectAdapter(mPosterPresenterSelector)

        // Each callback appends a watch-else row and hands the grid a new bridge adapter.
        mPlayerViewPresenter.mWatchElseListener = WatchElsePresenter.WatchElseListener {
            mMoreRowsAdapter.add(PlayerWatchElseRow(HeaderItem(""), mWatchElseAdapter!!))
            mMoreGridView.setAdapter(ItemBridgeAdapter(mMoreRowsAdapter).apply {
                setAdapterListener(mAdapterListener)
            })
        }

        mEndScreenController = EndScreenController(mEndScreenLayout!!, mPlayerViewPresenter, null, null)
        // Cancelling the end screen acts like the activity's back press.
        mEndScreenController.mOnCancelListener = {
            activity?.onBackPressed()
        }

        // The controls are shown once the view has been attached and laid out.
        view.post {
            show()
        }

        // Measured now, so applyWatermarkMargin can use their measured heights before the first
        // layout.
        ViewUtils.measureView(mHeader)
        ViewUtils.measureView(mSeekBar)
        ViewUtils.measureView(mMoreBtn)
    }

    fun removeHideControlsDelay() {
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mHideControlsRunnable)
    }

    fun removeShowPauseScreenDelay() {
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.removeCallbacks(mShowPauseScreenRunnable)
    }

    fun requestFocus() {
        val settingsFragment = mSettingsFragment
        // While the settings fragment is attached focus stays with it.
        if (settingsFragment != null && settingsFragment.isAdded()) {
            return
        }
        // Posted, so the restore runs after pending view changes; a null saved view requests
        // nothing.
        ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER.post {
            mLastFocusedView?.requestFocus()
        }
    }

    fun resetSeekControls() {
        val presenter = mPlayerViewPresenter!!
        if (presenter.isReady()) {
            // Stops the seek ticker and returns the seek controller to its initial state
            val seekController = presenter.mSeekController
            // Stops a running seek ticker and puts the controller back at a 10000 ms step with no
            // seek done.
            seekController.mHandler.removeCallbacks(seekController.mSeekTicker)
            seekController.mHasFirstSeek = false
            seekController.mIsTicking = false
            seekController.mLastSeekTime = 0L
            seekController.mStartSeekTime = 0L
            seekController.mSeekDuration = 0
            seekController.mSeekTimes = 0
            seekController.mSeekInterval = 10000
        }
        // Leaves seek mode and undoes the seek-bar-only layout from onSeeking.
        mSeekBar!!.isSeeking = false
        mSeekBar!!.hideContentFrame()
        val params = mSeekBar!!.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.bottomMargin =
            getResources().getDimensionPixelSize(R.dimen.player_seekbar_margin_bottom)
        // The more button shows exactly when the more grid does.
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
        // Subtitle text is cleared and margins put back to the hidden-controls layout.
        mSubtitleTxt!!.setText(null as CharSequence?)
        applySubtitlesMargin(true)
        mControlsHidden = true
        applyWatermarkMargin(true)
        resetSeekControls()
        ViewUtils.showView(mSubtitleTxt)
        // Transparent background and the guideline at 1 leave the more screen fully off screen.
        mPlayerControlsBgDrawable!!.setColors(0, 0)
        mMoreGuide!!.setGuidelinePercent(1.0f)
        mWatchElseSectionImpressionTask.cancel()
        mSeasonsSectionImpressionTask.cancel()
    }

    fun saveLastFocusedView() {
        mLastFocusedView = getView()?.findFocus()
    }

    fun setKeepScreenOn(`val`: Boolean) {
        // Without an activity window nothing changes.
        val window = getActivity()?.getWindow() ?: return
        if (`val`) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setPlayPauseState(isPlaying: Boolean, needShow: Boolean) {
        mIsPlaying = isPlaying
        setKeepScreenOn(isPlaying)
        // Seeking with the controls is only possible while playing.
        ThreadUtils.runOnUiThread(Runnable {
            mSeekBar!!.canSeek = isPlaying
            hideControlsWithDelay()
        })
        ThreadUtils.runOnUiThread(PlayerFragmentApplyPlayingStateRunnable(isPlaying, this))
        // The first content-mode play state ever shows the guide dialog once; the flag is saved as
        // false before the dialog shows.
        if (isContentViewMode() && mPreferencesManager.get(
                "need_to_show_player_guide", true
            )
        ) {
            mPreferencesManager.put("need_to_show_player_guide", false)
            // A continued watch pauses under the dialog; the dialog's own buttons only restore
            // focus.
            if (mIsContinueWatch) autoPause()
            // Declared before the builder so the cancel listener can refer to the dialog it
            // belongs to.
            lateinit var player_guide_dialog: PlayerGuideDialog
            player_guide_dialog = PlayerGuideDialog.Builder(requireContext())
                .setDismissListener {
                    requestFocus()
                }
                .setCancelListener {
                    player_guide_dialog.dialogNavigator?.dismissOwnDialog(player_guide_dialog)
                }
                .setLeftButton(
                    R.string.player_guide_button,
                    { requestFocus() }
                ).build() as PlayerGuideDialog
            player_guide_dialog.show()
            mPlayerViewPresenter!!.onTipGuideShown("general_controls")
        }
    }

    override fun setViewMode(viewMode: IPlayerView.ViewMode?, isVertical: Boolean) {
        // Setting the same mode again keeps the views as they are.
        if (mViewMode != viewMode) {
            mViewMode = viewMode
            resetViews()
        }
    }

    /**
     * A row of the settings pages was clicked: its quality, localization or subtitles go to the
     * settings handler. Rows that are already checked are ignored, so the current choice is not
     * applied again; a modification row always applies its chosen inner quality.
     */
    fun onSettingsItemClicked(item: Any?) {
        val handler = mSettingsHandler ?: return
        when (item) {
            is LocalPlayerLocalizationModel -> if (!item.isChecked) handler.setLocalization(item.model)
            is LocalPlayerQualityModel -> if (item.innerQualities.isNotEmpty() || !item.isChecked) {
                // A row with inner qualities is applied even when checked, because another inner
                // quality may have been chosen in it.
                setQuality(item.model, item.selectedInnerQualityPos, item.innerQualities, resources)
            }
            is LocalPlayerSubtitlesModel -> if (!item.isChecked) handler.setSubtitles(item.model)
        }
    }

    /**
     * Quality rows apply their quality here, when clicked and when left or right moves a
     * modification row: the inner quality at the position when the row has inner qualities, else
     * the row's own quality, goes to the settings handler.
     */
    override fun setQuality(
        quality: Quality?,
        selectedInnerQualityPos: Int,
        innerQualities: Array<Quality>,
        resources: Resources
    ) {
        val handler = mSettingsHandler ?: return
        // An inner quality at the position wins; a position outside the array falls back to the
        // row's own quality, e.g. position 2 with two inner qualities.
        handler.setQuality(innerQualities.getOrNull(selectedInnerQualityPos) ?: quality)
    }

    /**
     * Pauses as opening the settings does, so closing them resumes playback.
     */
    override fun pauseForUnlockQuality() {
        autoPause()
    }

    fun settingsRestrictedSectionImpression() {
        // The restricted-settings report carries the subscribe label text.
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
            // Visibility of the items is set only when the panel goes from hidden to shown, and
            // only then is the ad controls impression reported.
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

    fun showCastUnavailableDialog() {
        // The button closes the player through the shared dialog listener.
        mErrorHelper!!.onError(
            AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE,
            DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
            null
        )
    }

    override fun showCheckContentForCastFailedDialog() {
        mErrorHelper!!.onError(
            AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE,
            DialogButtonConfig(R.string.ok, mErrorDialogOkButtonClickListener),
            null
        )
    }

    fun showConnectionProblemDialog() {
        // Posted to the view, so nothing happens once the view is gone.
        getView()?.post(
            Runnable {
                resetSeekControls()
                // Both buttons take the same way out of the player.
                mErrorHelper!!.onError(
                    AppError.ERROR_CONNECTION_PROBLEM,
                    DialogButtonConfig(R.string.error_retry, mErrorDialogOkButtonClickListener),
                    DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener)
                )
            })
    }

    fun showContentFrame() {
        val bufferingProgress = mPlayerViewPresenter!!.mPreviewTrickPlayController
        // Preview frames exist only when the trick-play controller has them.
        if (bufferingProgress != null && bufferingProgress.isHasPreviews) {
            val `val` = mSeekBar!!.seekPos.toFloat()
            val max = mSeekBar!!.maxPos.toFloat()
            // The preview is chosen by fraction of the duration, e.g. seekPos 30000 of maxPos
            // 120000 asks for 0.25.
            val progress = `val` / max
            // An empty URL shows nothing; a frame is applied on the UI thread.
            mPlayerViewPresenter!!.mPreviewTrickPlayController?.getBufferingImage(progress) { url: String ->
                if (!TextUtils.isEmpty(url)) ThreadUtils.runOnUiThread(
                    Runnable { mSeekBar!!.showContentFrame(url) })
            }
        }
    }

    fun showControls(needShowControls: Boolean) {
        removeHideControlsDelay()
        ThreadUtils.postOnUiThread(Runnable {
            // Showing makes the control row and more grid focusable again before the show runnable
            // runs.
            if (needShowControls) {
                mMoreGridView!!.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
                mPlayerControlsWrapper!!.setFocusable(true)
                mPlayerControlsWrapper!!.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
                PlayerFragmentShowControlsRunnable(this, true).run()
            } else {
                // Without showing, only the seek permission follows the playing state.
                mSeekBar!!.canSeek = mIsPlaying
            }
        })
    }

    fun showControlsIfNeed(): Boolean {
        // Hidden controls in content mode are shown and the event consumed; otherwise the hide
        // timer restarts and the event goes on.
        if (!areControlsVisible() && isContentViewMode()) {
            showControls(true)
            return true
        } else {
            hideControlsWithDelay()
            return false
        }
    }

    fun showDrmErrorDialog() {
        mErrorHelper!!.onError(
            AppError.ERROR_DRM_NOT_SUPPORTED_ERROR,
            DialogButtonConfig(R.string.ok, mErrorDialogOkButtonClickListener),
            null
        )
    }

    override fun showEndScreenOrClose() {
        mEndScreenController!!.mIsEndScreenWasShown = false
        // When the end screen cannot be shown the player closes; otherwise skip button, controls
        // and settings go before the end screen appears.
        if (mEndScreenController!!.mIsEndScreenWasShown || !mEndScreenController!!.mCanBeShown) {
            close(true)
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

    override fun showEndScreenOrSystemUi() {
        if (isSeeking()) stopSeeking()
        val endScreenController = mEndScreenController!!
        // Unlike showEndScreenOrClose, nothing happens when the end screen is not available, and
        // any seek in progress is ended first.
        if (!endScreenController.mIsEndScreenWasShown && endScreenController.mCanBeShown) {
            if (mIsSkipButtonMode) hideSkipButtonInner()
            hideControls(false)
            hideSettings()
            mEndScreenController!!.showEndScreen(false)
        }
    }

    fun showErrorLocationDialog() {
        mErrorHelper!!.onError(
            AppError.ERROR_LOCATION,
            DialogButtonConfig(
                R.string.error_ok, mErrorDialogOkButtonClickListener
            ), null
        )
    }

    fun showErrorUnknownDialog(isTech: Boolean) {
        // The two unknown-problem types differ only by this flag.
        val errorType: AppError =
            if (isTech) AppError.ERROR_UNKNOWN_PROBLEM_PAID else AppError.ERROR_UNKNOWN_PROBLEM
        mErrorHelper!!.onError(
            errorType,
            DialogButtonConfig(
                R.string.ok,
                mErrorDialogOkButtonClickListener
            ),
            null
        )
    }

    override fun showError(error: String?, terminate: Boolean) {
        // The message text is not shown; terminate picks the dialog type.
        showErrorUnknownDialog(terminate)
    }

    /**
     * As on the phone, a null error shows nothing.
     */
    override fun showLoadingFailed(error: ErrorObject?) {
        if (error == null) return
        mErrorHelper!!.onError(
            BaseErrorHelper.PlayerErrorProvider.from(error.code),
            DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
            null
        )
    }

    /**
     * HTTP response and timeout errors count as loading failures; anything else is an unknown
     * problem.
     */
    override fun showPlayFailed(error: PlayerError?) {
        // Only HTTP response and timeout types give the loading error; a null error is an unknown
        // problem.
        if (error != null && (error.type == PlayerError.TYPE_HTTP_RESPONSE || error.type == PlayerError.TYPE_TIMEOUT)) {
            mErrorHelper!!.onError(
                AppError.ERROR_VIDEO_DATA_LOADING,
                DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
                null
            )
        } else {
            showErrorUnknownDialog(false)
        }
    }

    override fun showErrorFilesForCastUnavailable() {
        showCastUnavailableDialog()
    }

    /**
     * The TV seek bar shows no buffered part.
     */
    override fun applyBufferPercent(percent: Int) {}

    /**
     * The TV seek mode ends by itself (mDisableSeekModeTask) after each seek.
     */
    override fun setSeekGuardActive(isActive: Boolean) {}

    override fun hideVisibilityDelayedItems(immediately: Boolean) {
        hideControls(false)
    }

    fun showMoreScreen() {
        // Nothing to open without rows or with the grid hidden; a running slide-in is not
        // restarted.
        if (mMoreRowsAdapter!!.size() == 0 || !ViewUtils.isVisible(mMoreGridView)) return
        if (mPlayerMoreShowAnimator != null && mPlayerMoreShowAnimator!!.isRunning) return
        if (!areControlsVisible()) hideSkipButtonInner()
        removeHideControlsDelay()
        // Playback pauses under the more screen and resumes when a smooth hide ends.
        autoPause()
        ViewUtils.hideView(mSubtitleTxt)
        if (mPlayerMoreShowAnimator != null) mPlayerMoreShowAnimator!!.cancel()
        mPlayerControlsBgDrawable!!.animateColors(
            mPlayerControlsMoreBgParams,
            500L
        )
        val lp: ConstraintLayout.LayoutParams =
            mMoreGuide!!.layoutParams as ConstraintLayout.LayoutParams
        // Slides from the current percent to 0, fully shown, in 500 ms.
        mPlayerMoreShowAnimator =
            ValueAnimator.ofFloat(lp.guidePercent, 0f).setDuration(500L)
        mPlayerMoreShowAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                ViewUtils.setViewVisible(mMoreScreen, true)
                // The screen becomes visible and takes focus as soon as the slide starts.
                mMoreScreen!!.requestFocus()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Impressions are counted only once the slide has finished.
                mWatchElseSectionImpressionTask.invoke()
                mSeasonsSectionImpressionTask.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                animation.removeListener(this)
            }
        })
        mPlayerMoreShowAnimator!!.addUpdateListener(PlayerFragmentMoreGuideUpdateListener(this))
        mPlayerMoreShowAnimator!!.start()
    }

    fun showOfflineFileBadFormatErrorDialog(of: OfflineFile?, isSerial: Boolean) {
        // Without an offline file the shared close listener is used.
        val closeListener = if (of != null) PlayerFragmentCloseClickListener(this, of) else mErrorDialogOkButtonClickListener
        mErrorHelper!!.onError(AppError.ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, DialogButtonConfig(R.string.error_ok, closeListener), null)
    }

    fun showPauseScreen() {
        removeShowPauseScreenDelay()
        ViewUtils.setViewVisible(mSubtitleTxt, false)

        // Skip button, controls and ad controls go before the pause screen fades in.
        if (mIsSkipButtonMode) hideSkipButtonInner()
        hideControls(false)
        showAdOnscreenControls(false)

        // The ad line shows only when paused during an ad.
        ViewUtils.setViewVisible(mPauseAdTxt, isAdvViewMode())

        // An already visible pause screen is not faded again.
        if (!isPauseScreenVisible()) {
            ViewUtils.fadeIn(mPauseScreen, 250L)
        }
    }

    fun showPauseScreenWithDelay() {
        removeShowPauseScreenDelay()
        // Any previous countdown is dropped first, so the pause screen comes 20 s after the last
        // call.
        ThreadUtils.postOnUiThreadDelayed(
            mShowPauseScreenRunnable,
            20000L
        )
    }

    fun showPlayPauseIndicator(isPlay: Boolean) {
        // Shows play or pause for 300 ms, after which mHideIndicatorsTask hides it.
        mPlayPauseIndicator!!.setImageResource(
            if (isPlay) R.drawable.ui_kit_player_play_56_whitezeton else R.drawable.ui_kit_player_pause_56_whitezeton
        )
        ViewUtils.showView(mPlayPauseIndicator)

        mHideIndicatorsTask.invoke()
    }

    fun showPlayerErrorDialog() {
        mErrorHelper!!.onError(
            AppError.ERROR_PLAY_VIDEO,
            DialogButtonConfig(
                R.string.error_ok,
                mErrorDialogOkButtonClickListener
            ),
            null
        )
    }

    override fun showSettingsLoader() {
        // Only an attached, visible settings fragment gets its loader shown over its controls.
        if (!mAreSettingsVisible) return
        if (mSettingsFragment == null) return
        if (!mSettingsFragment!!.isAdded) return

        ViewUtils.setViewVisible(mSettingsFragment!!.mLoader, true)
        ViewUtils.setViewVisible(mSettingsFragment!!.mControls, false)
    }

    override fun showSplash(listener: Runnable?) {
        ViewUtils.setViewVisible(mContentHider, true)
        // The content hider goes only after the splash has been shown.
        mSplashController!!.addAfterShowSplashTask(Runnable { ViewUtils.setViewVisible(mContentHider, false) })
        mSplashController.showSplash { listener?.run() }
    }

    fun showVideoLoadingErrorDialog(errorObject: ErrorObject?) {
        // The ordinal of the looked-up error picks the dialog; a null error object is looked up as
        // code -1.
        val mask = IviHttpRequester.getMapiError(errorObject?.code ?: -1).ordinal
        // maps the MAPI error position to the dialog error type
        var dialogMask = AppError.ERROR_VIDEO_DATA_LOADING
        // Any position not listed keeps the data loading error. A null error object is looked up
        // as code -1.
        when (mask) {
            185 -> dialogMask = AppError.ERROR_NOT_ALLOWED

            186 -> dialogMask = AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION

            192 -> dialogMask = AppError.ERROR_CONTENT_NOT_PURCHASED

            193 -> dialogMask = AppError.ERROR_CONTENT_NOT_PAID

            194 -> dialogMask = AppError.ERROR_CONTENT_UNAVAILABLE_ON_SITE

            196 -> dialogMask = AppError.ERROR_NOT_ALLOWED_FOR_ANONYMOUS

        }
        mErrorHelper!!.onError(
            dialogMask,
            DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener),
            null
        )
    }

    fun stopSeeking() {
        if (isContentViewMode()) {
            val presenter = mPlayerViewPresenter!!
            if (presenter.isReady()) {
                val seekController: TvSeekController = presenter.mSeekController
                // Ends a key-held seek: the ticker stops and the accumulated jump is applied
                // through onSeekEnd.
                seekController.mHandler.removeCallbacks(seekController.mSeekTicker)
                seekController.mHasFirstSeek = false
                seekController.mIsTicking = false
                // A key released before any tick still moves one step: backward at a 10000 ms
                // interval gives duration -10000 and one seek, shown as 10 seconds back.
                if (seekController.mSeekTimes == 0) {
                    // no tick happened yet: apply a single seek step
                    val step = seekController.mSeekInterval * (if (seekController.mSeekForward) 1 else -1)
                    seekController.mSeekDuration += step
                    seekController.mPlayerView?.onSeeking(step, ++seekController.mSeekTimes)
                }
                seekController.mPlayerView?.onSeekEnd(seekController.mSeekDuration, seekController.mSeekTimes)
            }
        }
    }

    fun toggleSettings(tabType: Int) {
        // tabs are numbered from 1 in pager order
        if (mAreSettingsVisible && intArrayOf(1, 2, 3)[mSettingsFragment!!.mPager!!.currentItem] == tabType) {
            // The open tab's key closes the settings and resumes; another tab's key only switches
            // tabs.
            hideSettings()
            autoResume()
        } else if (mAreSettingsVisible) {
            mSettingsFragment!!.setSelectedTab(tabType)
        } else {
            // Opening settings first hides controls, the pause screen and the skip button.
            hideControls(false)
            hidePauseScreen()
            if (mIsSkipButtonMode) hideSkipButtonInner()
            if (isMoreScreenVisible()) {
                // Posted, so the more screen slides out after this call returns; the hide is not
                // smooth and does not resume.
                ThreadUtils.postOnUiThread(Runnable { hideMoreScreen(false) })
            }

            if (mSettingsFragment != null && isContentViewMode() && !mAreSettingsVisible) {
                mSettingsFragment!!.setSelectedTab(tabType)
                mAreSettingsVisible = true
                val fm = childFragmentManager
                val trans = fm.beginTransaction()
                trans.add(R.id.player_settings, mSettingsFragment!!)
                trans.commitAllowingStateLoss()
                // Playback pauses while settings are open, and hideSettings followed by autoResume
                // restarts it.
                autoPause()
                val presenter: PlayerViewPresenterImpl? = mPlayerViewPresenter
                // Requires the presenter to be set once settings open. The settings impression
                // carries the volume at opening, which closing compares with.
                if (presenter!!.isReady()) presenter.mPlayerController?.let { it.onSettingsSoundsOpen(it.currentVolumeLevel) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it to the container.
        return inflater.inflate(R.layout.tv_player_fragment, container, false)
    }

    override fun isCurrentOrientationHorizontal(): Boolean = true

    override fun applyImage(imageURL: String?) {
    }

    override fun showPlayer() {
    }

    override fun hidePlayer() {
    }

    override fun hideLoader() {
        ViewUtils.hideView(mProgressBar)
    }

    override fun showLoader() {
        ViewUtils.showView(mProgressBar)
    }

    override fun hideVideoPanels() {
    }

    fun updateBottomControlsVisibility() {
    }

    override fun episodesLoaded() {
    }

    fun isContentViewMode(): Boolean {
        // Any mode set other than NONE and the two ad modes is content mode.
        return mViewMode != null && mViewMode != IPlayerView.ViewMode.NONE && !this.isAdvViewMode()
    }

    fun isAdvViewMode(): Boolean =
        mViewMode == IPlayerView.ViewMode.ADV || mViewMode == IPlayerView.ViewMode.ADV_MRAID

    override fun showSubscriptionButton() {
    }

    override fun hideSubscriptionButton() {
    }

    override fun showWatermark(watermark: Watermark?) {
        // Callers may be off the main thread, so the watermark is applied on the UI thread.
        ThreadUtils.runOnUiThread {
            showWatermarkInternal(watermark)
        }
    }

    /**
     * Shows the watermark as the broadcast player does: the image, its margin for the current
     * controls state, then the view.
     */
    private fun showWatermarkInternal(watermark: Watermark?) {
        mWatermarkImage.setWatermark(watermark)
        applyWatermarkMargin(mControlsHidden)
        ViewUtils.setViewVisible(mWatermarkImage, true)
    }

    override fun applyAdPoints(mainPoints: IntArray?, lowerPoints: IntArray?) {
        ThreadUtils.runOnUiThread {
            // Lower points are not used; null main points clear the seek bar's ad marks.
            mSeekBar.adPoints = mainPoints ?: IntArray(0)
        }
    }

    fun isMoreScreenVisible(): Boolean {
        return ViewUtils.isVisible(mMoreScreen)
    }

    fun isPauseScreenVisible(): Boolean {
        return ViewUtils.isVisible(mPauseScreen)
    }

    fun setCanShowPauseScreen(show: Boolean) {
    }


    /**
     * Takes the values in the order the presenter passes them: ad title, skip status, whether the
     * ad has a usable link, that link, time left, skip text, total time and the ad's number. The
     * panel shows the last five but the total time.
     */
    override fun updateAdvPanel(
        title: String?,
        skipStatus: Adv.AdvSkipStatus?,
        necessaryToShowSkip: Boolean,
        adLink: String?,
        adTimeText: String?,
        skipText: String?,
        totalTimeMs: Int,
        num: Int,
    ) {
        // Texts update only when this ad shows controls; the panel is shown either way.
        if (mNeedShowAdvControls) {
            mAdTitle.text = resources.getString(R.string.adv_status_text, num)
            mPauseAdTxt.text = mAdTitle.text

            mAdTime.text = adTimeText
            mAdSkipBtn.setTitle(skipText)
            // The skip button shows only while there is skip text.
            ViewUtils.setViewVisible(
                mAdSkipBtn,
                !TextUtils.isEmpty(skipText)
            )

            // The more button needs a link, the flag, a scheme equal to the one checked here
            // ignoring case and a URI UrlSchemeHelper can handle.
            if (adLink != null && necessaryToShowSkip) {
                val uri = Uri.parse(adLink)
                val showMoreBtn =
                    "ruiviclient".equals(uri.scheme, ignoreCase = true) && UrlSchemeHelper.canHandleUri(uri)
                ViewUtils.setViewVisible(mAdMoreBtn, showMoreBtn)
            } else {
                ViewUtils.setViewVisible(mAdMoreBtn, false)
            }
        }
        showAdOnscreenControls(true)
    }

    fun delayPauseScreen() {

    }

    fun updateLocalizationButton(localization: DescriptorLocalization?) {
        // A null localization blanks both caption and superscript.
        mLocalizationBtn.caption = localization?.localizationType?.title
        mLocalizationBtn.superscript = localization?.comment
    }

    fun updateQualityButton(quality: Quality?) {
        // The modification title becomes the superscript.
        mQualityBtn.caption = quality?.title
        mQualityBtn.superscript = quality?.modification_title
    }

    fun applySecondaryProgress() {
    }

    override fun resumeMraid() {
    }

    override fun dismissConnectionProblemDialog() {
    }

    override fun clearDialogs() {
    }

    override fun setTimedText(text: CharSequence?) {
        // Timed text is written straight into the subtitle view.
        mSubtitleTxt.setText(text)
    }

    override fun pauseMraid() {
    }


    override fun onRootViewClick() {
    }

    override fun onVolumeKeyDown(): Boolean = false

    override fun onVolumeKeyUp(): Boolean = false

    override fun applySeekbarPos(pos: Int) {
        // The position is applied on the UI thread.
        ThreadUtils.runOnUiThread(PlayerFragmentSetCurrentPosRunnable(this, pos))
    }

    override fun applyDurationText(duration: Int) {
        ThreadUtils.runOnUiThread(PlayerFragmentSetMaxPosRunnable(this, duration))
    }

    override fun applyPauseScreenTime(startTime: Int, endTime: Int) {
        // The pause screen times are set on the UI thread.
        ThreadUtils.runOnUiThread(PlayerFragmentPauseTimeRunnable(this, startTime, endTime))
    }

    override fun onVideoSizeAvailable(videoWidth: Int, videoHeight: Int) {
    }

    override fun onVolumeChanged(volume: Int) {
    }

    fun applyDuration() {
    }

    override fun applyPausedVideoScreenshot(videoScreenshot: Bitmap?) {
    }

    override fun getSurfaceView(): VideoSurfaceView? {
        // Null until onViewCreated binds the surface.
        return mPlayerSurface
    }

    override fun applyPictureInPictureMode(isEnabled: Boolean) {
    }

    override fun showVideoPanels(showCurrentPanel: Boolean, showBottomPanel: Boolean) {
    }

    override fun refreshMenuSettings() {
    }

    override fun setCastButtonVisibility(isVisible: Boolean) {
    }

    override fun setFullScreenButtonVisibility(isVisible: Boolean) {
    }

    override fun showPlayPauseButton() {
    }

    override fun fadeOutPlayer(isVisible: Boolean, clearTextTrack: Boolean) {
    }

    override fun fadeInPlayer() {
    }

    override fun applyPlaybackStarted(startPlayback: Boolean) {
    }

    override fun initMarathonMode(hasVideoPane: Boolean, hasSerialPane: Boolean) {
    }

    override fun setMarathonActive(isVisible: Boolean, isVertical: Boolean) {
    }

    override fun isShowingEndScreen(): Boolean = isEndScreenVisible()

    override fun setOverlappedByDialog(isForegroundDialogShown: Boolean) {
    }

    override fun addAfterSplashHiddenListener(afterSplashHiddenListener: Runnable?) {
        // The listener runs after the splash hides, through the controller's after-hide queue.
        mSplashController.addAfterHideSplashTask(afterSplashHiddenListener)
    }

    override fun setIsPendingPIP(isPendingPIP: Boolean) {
    }

    override fun updateSeeAlsoVisibility() {
    }

    override fun mraidSubmitClick(ignoreMraidOutput: Boolean) {
    }

    /**
     * The touch path of the seek bar: it seeks the player directly on release, without the seek
     * controller or the 500 ms seek mode task.
     */
    inner class OnSeekListener : UiKitSeekBar.TouchSeekListener() {
        override fun onSeekStart(seekBar: UiKitSeekBar, newPosition: Int) {
            // The marker follows the touch without moving playback.
            seekBar.seekPos = newPosition
        }

        override fun onSeeking(seekBar: UiKitSeekBar, newPosition: Int) {
            seekBar.seekPos = newPosition
            showContentFrame()
        }

        override fun onSeekEnd(seekBar: UiKitSeekBar, newPosition: Int) {
            hideContentFrame()
            // On release the current position jumps to the touched point before the player seeks.
            seekBar.currentPos = newPosition
            val playerControlPresenter = mPlayerViewPresenter
            if (playerControlPresenter.isReady) {
                playerControlPresenter.mPlayerController?.seekToMs(newPosition, false)
            }
        }
    }

    /**
     * Handles choices in the seasons row of the more screen.
     */
    inner class MyOnPlayerEpisodesListener : ru.valvonex.client.player.OnPlayerEpisodesListener {
        var mVisibleVideos: List<Video>? = null
        var mFirstVisiblePos: Int? = null

        override fun onEpisodesSelected(
            clickedVideo: Video,
            videos: ArrayList<*>?,
            position: Int,
            visiblePos: Int,
        ) {
            // Non-Video items are dropped from the visible list.
            this.mVisibleVideos = videos?.filterIsInstance<Video>()
            mFirstVisiblePos = visiblePos

            // Each selection restarts the seasons impression delay.
            mSeasonsSectionImpressionTask.invoke()

            val playerViewPresenter = mPlayerViewPresenter
            if (playerViewPresenter.isReady) {
                val holder = playerViewPresenter.mEpisodesBlockHolder
                // The season holder only follows the click when the presenter is ready.
                holder?.setSelectedSeason(clickedVideo)
            }
        }

        override fun onEpisodeClicked(episode: LocalEpisode?, season: Int, episodeNumber: Int) {
            val video = episode?.mVideo
            val playerViewPresenter = mPlayerViewPresenter
            val res = resources
            if (playerViewPresenter.isReady) {
                // The click is reported with the other-episodes label, then the episode's video
                // opens; a null episode is reported but opens nothing.
                playerViewPresenter.mPlayerController?.onEpisodeClick(
                    video, episodeNumber,
                    res.getString(R.string.player_other_episodes)
                )
                if (video != null) playerViewPresenter.onContentClick(res, video, false)
            }
        }
    }
}
