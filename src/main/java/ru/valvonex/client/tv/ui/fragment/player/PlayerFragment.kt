package ru.valvonex.client.tv.ui.fragment.player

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
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.player.settings.SettingsHandler
import ru.valvonex.player.view.IPlayerView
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

class PlayerFragment : Fragment(), IPlayerView, BackPressHandler {

    private val mErrorDialogOkButtonClickListener =
        ErrorDialogOkButtonClickListener(this)

    protected val mHideControlsRunnable = HideControlsRunnable(this)
    /**
     * Posted on the main-thread handler by hideSettingsWithDelay, and also removed there.
     */
    protected val mHideSettingsRunnable = HideSettingsRunnable(this)
    protected val mShowPauseScreenRunnable = ShowPauseScreenRunnable(this)
    private val mDisableSeekModeTask = DelayedTask(
        500L, DisableSeekModeCallback(this)
    )
    private val mHideIndicatorsTask = DelayedTask(
        300L, HideIndicatorsCallback(this)
    )
    private val mHideSeekBarIndicatorTask = DelayedTask(
        1500L, HideSeekBarIndicatorCallback(this)
    )
    private val mWatchElseSectionImpressionTask = DelayedTask(
        1000L, WatchElseSectionImpressionCallback(this)
    )
    private val mSeasonsSectionImpressionTask = DelayedTask(
        1000L, SeasonsSectionImpressionCallback(this)
    )
    private val mOnBottomPanelClosed = DelayedTask(
        1000L, BottomPanelClosedCallback(this)
    )
    private val mOnWatchElseItemSelectedListener =
        WatchElseItemSelectedListener(this)
    private val mOnWatchElseitemClickedListener =
        WatchElseItemClickedListener(this)
    private val mOnPlayerEpisodesListener = MyOnPlayerEpisodesListener()

    private var mNavigator: Navigator? = null
    private var mDialogNavigator: DialogNavigator? = null
    private var mDialogsController: DialogsController? = null
    private var mUserController: UserController? = null
    private var mEndScreenController: EndScreenController? = null
    private var mAppStatesGraph: AppStatesGraph? = null
    private var mActivityCallbacksProvider: ActivityCallbacksProvider? = null
    private var mSplashController: IviSplashControllerImpl? = null
    private var mPreferencesManager: PreferencesManager? = null
    private var mStrings: StringResourceWrapper? = null
    private var mErrorHelper: ErrorHelperImpl? = null
    private var mPlayerViewPresenter: TvPlayerViewPresenterImpl? = null
    private var mSettingsHandler: SettingsHandler? = null
    private var mWatermarkImage: WatermarkImageView? = null

    //video
    private var mIContent: Video? = null
    private var mPlaybackType: PlaybackType? = null

    // skip button
    private var mSkipButton: UiKitButton? = null

    // main views
    private var mPlayerSurface: SurfaceView? = null
    private var mControlsHidden = false
    private var mAreSettingsVisible = false
    private var mIsSkipButtonMode = false
    private var mIsNeedSkipButtonWithoutControls = false

    private var mEndScreenLayout: ViewGroup? = null

    // region player controls
    private var mPlayerControls: BrowseFrameLayout? = null
    private var mPlayerControlsWrapper: FocusWrapper? = null
    private var mPlayerControlsBg: View? = null
    private lateinit var mHeader: UiKitHeader
    private var mPlayerSettingsButtons: View? = null
    private var mPlayPauseBtn: UiKitControlButton? = null
    private var mRewindBtn: UiKitControlButton? = null
    private var mFastForwardBtn: UiKitControlButton? = null
    private lateinit var mPrevBtn: UiKitControlButton
    private lateinit var mNextBtn: UiKitControlButton
    private lateinit var mSubtitlesBtn: UiKitControlButton
    private var mSkipControlsBtn: UiKitButton? = null
    private lateinit var mQualityBtn: UiKitControlButton
    private lateinit var mLocalizationBtn: UiKitControlButton
    private var mProblemBtn: UiKitControlButton? = null
    private var mProgressBar: View? = null
    private var mSeekBar: UiKitSeekBar? = null
    private var mShortSeekIndicator: UiKitTextView? = null
    private var mPlayPauseIndicator: ImageView? = null

    //region player controls advance
    private var mMoreBtn: UiKitCaptionedYArrowButton? = null
    private var mMoreScreen: BrowseFrameLayout? = null
    private var mMoreGridView: VerticalGridView? = null
    private var mMoreGuide: Guideline? = null
    //endregion player controls advance

    private var mSubtitleTxt: TextView? = null

    //region player settings
    private var mSettingsFragment: PlayerSettingsFragment? = null
    //endregion player settings

    //region skip controls
    private var mSkipControls: ViewGroup? = null

    //endregion skip controls

    //region player guide
    private var mGuideRoot: View? = null
    private var mGuideImage: ImageView? = null
    private var mGuideTitle: UiKitTextView? = null
    private var mGuideScreenshot: ImageView? = null
    //endregion player guide

    // ad controls
    private var mPlayerAdControls: FrameLayout? = null
    private var mAdTitle: UiKitTextView? = null
    private var mAdPlayPauseBtn: UiKitControlButton? = null
    private lateinit var mAdHeader: UiKitHeader
    private var mAdTime: UiKitTextView? = null
    private var mAdSkipBtn: UiKitButton? = null
    private var mAdMoreBtn: UiKitButton? = null
    private var mAdSubscribeBtn: UiKitButton? = null
    private var mAdLogo: ImageView? = null
    private var mPlayerAdBg: View? = null
    private var mPlayerAdPanelBg: View? = null
    // endregion player controls

    // pause screen
    private var mPauseScreen: View? = null
    private var mPauseHeader: UiKitTextView? = null
    private var mPauseMeta: UiKitTextView? = null
    private var mContentHider: View? = null
    private var mPauseTimeTxt: UiKitTextView? = null
    private var mPauseAdTxt: UiKitTextView? = null
    // endregion pause screen

    // region states objects
    private var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable? = null
    private var mPlayerControlsBgParams: UiKitGradientDrawable2.GradientParams? = null
    private var mPlayerControlsMoreBgParams: UiKitGradientDrawable2.GradientParams? = null

    // region utils objects
    private var mIsProblemDialogVisible = false
    private var mIsPlaying = false
    private var mViewMode: IPlayerView.ViewMode? = null
    private var mPlayerMoreShowAnimator: ValueAnimator? = null
    private var mPlayerMoreHideAnimator: ValueAnimator? = null
    private var mGuideShowTime: Long = 0
    private var mLastFocusedView: View? = null
    private var mAutoPlayPause = false

    private var mShouldResume = false
    private var mPlayPauseClicked = false

    private var mWatchElseAdapter: ArrayObjectAdapter? = null

    private var mColumnsCountHelper: ColumnsCountHelper? = null

    private var mNeedShowAdvControls = false
    private var mLifecycleListener: PlayerLifecycleListener? = null
    private var mRunner: VersionInfoProvider.Runner? = null
    private var mMoreRowsAdapter: ArrayObjectAdapter? = null
    private var mIsContinueWatch = false

    // Expands watch-else rows and wires their item listeners
    private val mAdapterListener = object : ItemBridgeAdapter.AdapterListener() {
        // Rows are marked expanded as soon as they are attached, so the watch-else rows never
        // appear in their collapsed form. Holders whose presenter is not a RowPresenter are left
        // untouched.
        override fun onAttachedToWindow(bridgeViewHolder: ItemBridgeAdapter.ViewHolder?) {
            val presenter = bridgeViewHolder?.mPresenter as? RowPresenter
            if (presenter != null) {
                val rvh = presenter.getRowViewHolder(bridgeViewHolder!!.mHolder)
                rvh.mExpanded = true
                presenter.onRowViewExpanded(rvh)
            }
        }

        // Every presenter in this adapter must be a RowPresenter, because the unchecked cast here
        // throws otherwise. New rows start unselected, and their item listeners are attached once,
        // when the holder is created, not on each bind.
        override fun onCreate(bridgeViewHolder: ItemBridgeAdapter.ViewHolder) {
            setRowViewSelected(bridgeViewHolder, false)
            val rvh: RowPresenter.ViewHolder =
                (bridgeViewHolder.mPresenter as RowPresenter).getRowViewHolder(bridgeViewHolder.mHolder)
            rvh.mOnItemViewSelectedListener = mOnWatchElseItemSelectedListener
            rvh.mOnItemViewClickedListener = mOnWatchElseitemClickedListener
        }

        // Selection is cleared only for the holder recorded in mSelectedViewHolder, so a detached
        // row does not stay marked as selected when it is reused.
        override fun onDetachedFromWindow(bridgeViewHolder: ItemBridgeAdapter.ViewHolder) {
            if (mSelectedViewHolder == bridgeViewHolder) {
                setRowViewSelected(bridgeViewHolder, false)
            }
        }
    }

    /**
     * Does nothing for a null holder or for a holder whose presenter is not a RowPresenter.
     */
    private fun setRowViewSelected(holder: ItemBridgeAdapter.ViewHolder?, selected: Boolean) {
        val presenter = holder?.mPresenter as? RowPresenter
        if (presenter != null) {
            presenter.setRowViewSelected(holder!!.mHolder, selected)
        }
    }

    // Restarts the countdown after which the settings panel is hidden
    private fun hideSettingsWithDelay() {
        val handler = ThreadUtils.InnerConstants.MAIN_THREAD_HANDLER
        // Any pending hide is removed before a new one is posted, so only one hide is ever queued.
        // Each call pushes the hide back by 5000 ms from now. For example, calls at 0 and 3000 ms
        // hide the panel at 8000 ms, not at 5000 ms.
        handler.removeCallbacks(mHideSettingsRunnable)
        handler.postDelayed(mHideSettingsRunnable, 5000L)
    }

    /**
     * Holds the holder whose selection must be cleared if it leaves the window.
     */
    private var mSelectedViewHolder: ItemBridgeAdapter.ViewHolder? = null

    private var mPosterPresenterSelector: PosterPresenterSelector? = null
    private var mLoadingPresenterSelector: LoadingPresenterSelector? = null

    /**
     * The same title goes to both the regular header and the ad header. Both are lateinit, so
     * calling this before they are assigned throws.
     */
    override fun applyCollectionTitle(s: String?) {
        mHeader.setTitle(s)
        mAdHeader.setTitle(s)
    }

    override fun applyContentSettings(
        settings: HolderSettingsProvider, contentSettingsController: ContentSettingsController,
        settingsHandler: SettingsHandler?
    ) {
        // A null handler makes this a no-op. Neither the settings fragment nor any button is
        // updated, and the previous handler is kept.
        if (settingsHandler == null) {
            return
        }
        mSettingsHandler = settingsHandler

        if (mSettingsFragment != null) {
            mSettingsFragment!!.mSettingsProvider = settings
            mSettingsFragment!!.mContentSettingsController = contentSettingsController
            // The flag is reset because a new set of content settings starts with no pending
            // quality change.
            mSettingsFragment!!.mQualityChanged = false
            // Rows are rebuilt only while the settings fragment is attached. If it is not
            // attached, only its fields are refreshed.
            if (mSettingsFragment!!.isAdded) {
                mSettingsFragment!!.updateRows()
            }
        }

        if (mAreSettingsVisible) {
            if (mSettingsFragment != null) {
                // The loader is hidden only while the settings panel is showing.
                mSettingsFragment!!.hideLoader()
            }
        }

        val localizations = settings.mLocalizations
        val localizationById =
            settings.getLocalizationById(contentSettingsController.mCurrentLocalizationId)
        updateLocalizationButton(localizationById)
        // The button is disabled when the localization list is null or has just one entry, since
        // there is nothing to switch to.
        mLocalizationBtn.isEnabled = localizations != null && localizations.size > 1

        val selectedLocalization = settings.getLocalizationById(localizationById.id)

        // The first quality whose key matches the current key is used. If none matches, or the
        // localization is not found, null is passed on to updateQualityButton.
        val selectedQuality = selectedLocalization?.qualities?.filter {
            it.qualityKey == contentSettingsController.mCurrentQualityKey
        }?.firstOrNull()
        updateQualityButton(selectedQuality)

        val qualities = selectedLocalization?.qualities
        // The button stays enabled only if the selected localization has at least one quality.
        // Null counts as empty.
        mQualityBtn.isEnabled = !ArrayUtils.isEmpty(qualities)

        val subtitles = settings.getLocalizationById(localizationById.id)?.let { loc ->
            subtitlesnContainingDefault(settings, loc)
        }

        // trying to select a subtitle from the current settings
        val selecteldSubtitle =
            subtitles?.filter { it.subtitleType.id == contentSettingsController.mCurrentSubtitlesId }
                ?.firstOrNull()

        // The caption is null when the current subtitles id matches no entry in the list.
        mSubtitlesBtn.caption = selecteldSubtitle?.subtitleType?.title
        // The list always starts with the default entry, so a size above 1 means the localization
        // has at least one subtitle of its own. Default plus two gives 3 entries and an enabled
        // button. Default alone gives 1 entry and a disabled button.
        mSubtitlesBtn.isEnabled = subtitles != null && subtitles.size > 1
    }

    /**
     * The default subtitle always comes first, followed by the localization's own subtitles in
     * their given order. The result is never null.
     */
    private fun subtitlesnContainingDefault(
        settings: HolderSettingsProvider,
        loc: DescriptorLocalization
    ): Array<Subtitle>? {
        // Always have default subtitles
        var subtitles: Array<Subtitle>? =
            arrayOf(HolderSettingsProvider.getDefaultSubtitlesFile(settings.mResources))
        // Concatenation is skipped when the localization has no subtitles, leaving only the
        // default entry.
        if (ArrayUtils.notEmpty(loc.subtitles)) {
            subtitles = ArrayUtils.concat(subtitles, loc.subtitles)
        }
        return subtitles
    }

    /**
     * Prev and next visibility is set independently, so either button can show without the other.
     */
    override fun applyControls(isShowPrev: Boolean, isShowNext: Boolean) {
        ViewUtils.setViewVisible(mPrevBtn, isShowPrev)
        ViewUtils.setViewVisible(mNextBtn, isShowNext)
    }
}
