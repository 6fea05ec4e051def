package ru.valvonex.client.tv.ui.fragment.player

import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.R
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.splash.IviSplashControllerImpl
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.LocalEpisodeViewPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerListRowHeaderPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerWatchElseRow
import ru.valvonex.client.tv.ui.utils.FocusWrapper
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.player.view.IPlayerView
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
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

// This file holds one part of the PlayerFragment class. Here the fragment wires its views,
// click and focus listeners and seek bar, sets up its presentation rows and adapters,
// and measures its controls once the view has been created.
// Members used here and declared in other parts of the class:
//   private fun setRowViewSelected(holder: ItemBridgeAdapter.ViewHolder, selected: Boolean)
//   fun isSeekBarOnlyVisible(): Boolean
//   internal val mPreferencesManager: PreferencesManager
//   inner class OnSeekListener : UiKitSeekBar.TouchSeekListener
//   inner class MyOnPlayerEpisodesListener : OnPlayerEpisodesListener
class PlayerFragment : Fragment(),
    IPlayerView,
    BackPressHandler {

    /**
     * Injected collaborators used in onViewCreated must be set before it runs. Otherwise the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var mPlayerViewPresenter: TvPlayerViewPresenterImpl

    lateinit var mStrings: StringResourceWrapper

    lateinit var mPosterPresenterSelector: PosterPresenterSelector

    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    lateinit var mColumnsCountHelper: ColumnsCountHelper

    /**
     * View references are valid only after onViewCreated has assigned them.
     */
    lateinit var mContentHider: View
    lateinit var mPlayerSurface: SurfaceView
    lateinit var mWatermarkImage: WatermarkImageView
    lateinit var mSubtitleTxt: TextView
    lateinit var mProgressBar: View
    lateinit var mPlayerControlsBg: View
    lateinit var mPlayerControls: BrowseFrameLayout
    lateinit var mPlayerSettingsButtons: View

    lateinit var mHeader: UiKitHeader
    lateinit var mSeekBar: UiKitSeekBar
    lateinit var mRewindBtn: UiKitControlButton
    lateinit var mPlayPauseBtn: UiKitControlButton
    lateinit var mFastForwardBtn: UiKitControlButton
    lateinit var mNextBtn: UiKitControlButton
    lateinit var mPrevBtn: UiKitControlButton
    lateinit var mQualityBtn: UiKitControlButton
    lateinit var mLocalizationBtn: UiKitControlButton
    lateinit var mSubtitlesBtn: UiKitControlButton
    lateinit var mProblemBtn: UiKitControlButton
    lateinit var mSkipButton: UiKitButton
    lateinit var mMoreBtn: UiKitCaptionedYArrowButton
    lateinit var mPlayerControlsBgDrawable: UiKitAnimatedGradientDrawable
    lateinit var mPlayerControlsBgParams: UiKitGradientDrawable2.GradientParams
    lateinit var mPlayerControlsMoreBgParams: UiKitGradientDrawable2.GradientParams
    lateinit var mPlayerControlsWrapper: FocusWrapper
    lateinit var mEndScreenLayout: ViewGroup
    lateinit var mEndScreenController: EndScreenController

    lateinit var mMoreScreen: BrowseFrameLayout
    lateinit var mMoreGuide: Guideline
    lateinit var mMoreGridView: VerticalGridView
    lateinit var mSettingsFragment: PlayerSettingsFragment

    lateinit var mPauseScreen: View
    lateinit var mPauseHeader: UiKitTextView
    lateinit var mPauseMeta: UiKitTextView
    lateinit var mPauseAdTxt: UiKitTextView
    lateinit var mPauseTimeTxt: UiKitTextView

    lateinit var mPlayerAdControls: FrameLayout
    lateinit var mPlayerAdBg: View
    lateinit var mPlayerAdPanelBg: View
    lateinit var mAdPlayPauseBtn: UiKitControlButton
    lateinit var mAdSkipBtn: UiKitButton
    lateinit var mAdSubscribeBtn: UiKitButton
    lateinit var mAdMoreBtn: UiKitButton
    lateinit var mAdTitle: UiKitTextView
    lateinit var mAdHeader: UiKitHeader
    lateinit var mAdTime: UiKitTextView
    lateinit var mAdLogo: ImageView

    lateinit var mSkipControls: ViewGroup
    lateinit var mSkipControlsBtn: UiKitButton

    lateinit var mGuideRoot: View
    lateinit var mGuideTitle: UiKitTextView
    lateinit var mGuideImage: ImageView
    lateinit var mGuideScreenshot: ImageView

    lateinit var mPlayPauseIndicator: ImageView
    lateinit var mShortSeekIndicator: UiKitTextView

    lateinit var mMoreRowsAdapter: ArrayObjectAdapter
    lateinit var mWatchElseAdapter: ArrayObjectAdapter
    /**
     * A single listener instance is created with the fragment and handed to the seasons row
     * presenter.
     */
    val mOnPlayerEpisodesListener = MyOnPlayerEpisodesListener()

    lateinit var mSplashController: IviSplashControllerImpl

    /**
     * Row currently marked selected in the more grid. It is null until the first selection.
     */
    var mSelectedViewHolder: ItemBridgeAdapter.ViewHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mContentHider = view.findViewById(R.id.content_hider)
        mPlayerSurface = view.findViewById(R.id.player_layout)
        mWatermarkImage = view.findViewById(R.id.watermark_image)
        mSubtitleTxt = view.findViewById(R.id.subtitle_text)
        mProgressBar = view.findViewById(R.id.progress)
        mPlayerControlsBg = view.findViewById(R.id.player_controls_bg)
        mPlayerControls = view.findViewById(R.id.player_controls_root)
        mEndScreenLayout = view.findViewById(R.id.endscreen_layout)

        // Looked up inside the controls root rather than the whole view.
        mPlayerSettingsButtons = mPlayerControls.findViewById(R.id.player_settings_buttons)

        mHeader = mPlayerControls.findViewById(R.id.header)
        mSeekBar = mPlayerControls.findViewById(R.id.seekbar)
        mRewindBtn = mPlayerControls.findViewById(R.id.player_rewind_button)
        mPlayPauseBtn = mPlayerControls.findViewById(R.id.player_pause_button)
        mFastForwardBtn = mPlayerControls.findViewById(R.id.player_fastforward_button)
        mNextBtn = mPlayerControls.findViewById(R.id.player_next_button)
        mPrevBtn = mPlayerControls.findViewById(R.id.player_prev_button)
        mQualityBtn = mPlayerControls.findViewById(R.id.player_quality_button)
        mLocalizationBtn = mPlayerControls.findViewById(R.id.player_localization_button)
        mSubtitlesBtn = mPlayerControls.findViewById(R.id.player_subtitles_button)
        mProblemBtn = mPlayerControls.findViewById(R.id.player_problem_button)
        mSkipButton = mPlayerControls.findViewById(R.id.player_intro_button)
        mMoreBtn = mPlayerControls.findViewById(R.id.more_button)
        mPlayerControlsWrapper = mPlayerControls.findViewById(R.id.player_controls_focus_wrapper)

        // Runs when focus enters the controls wrapper. The returned flag tells the wrapper whether
        // it still has to pick a descendant itself. It stays true when the fragment is not
        // resumed, so the default search is used then.
        mPlayerControlsWrapper.setOnRequestFocusListener {
            var needFocusInDescendants = true

            if (isResumed) {
                val settingButtons = mPlayerSettingsButtons
                // The settings container is walked in child order, and its first visible child
                // wins. Only when none is visible does the fixed fallback chain apply, ending with
                // play/pause.
                if (settingButtons is LinearLayout) {
                    var visibleChild: View? = null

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

                    // Focus has been placed explicitly, so the wrapper must not search descendants
                    // as well.
                    needFocusInDescendants = false
                } else {
                    // The default search is suppressed only if the controls are shown and
                    // play/pause actually took focus. Otherwise the default search still runs.
                    if (mPlayerControls.isVisible && mPlayPauseBtn.requestFocus()) {
                        needFocusInDescendants = false
                    }
                }
            }

            needFocusInDescendants
        }

        mMoreScreen = view.findViewById(R.id.player_more_root)
        mMoreGuide = view.findViewById(R.id.player_controls_guide)
        mMoreGridView = mMoreScreen.findViewById(R.id.more_gridview)

        mPauseScreen = view.findViewById(R.id.player_paused_root)
        mPauseHeader = view.findViewById(R.id.player_paused_header)
        mPauseMeta = view.findViewById(R.id.player_paused_meta)
        mPauseTimeTxt = view.findViewById(R.id.player_paused_time)
        mPauseAdTxt = view.findViewById(R.id.player_paused_ad)

        mPlayerAdControls = view.findViewById(R.id.player_ad_controls_root)
        mPlayerAdBg = view.findViewById(R.id.player_ad_controls_bg)
        mPlayerAdPanelBg = view.findViewById(R.id.player_ad_panel_bg)
        mAdPlayPauseBtn = mPlayerAdControls.findViewById(R.id.player_ad_pause_button)
        mAdSubscribeBtn = mPlayerAdControls.findViewById(R.id.player_ad_subscribe)
        mAdSkipBtn = mPlayerAdControls.findViewById(R.id.player_ad_skip)
        mAdMoreBtn = mPlayerAdControls.findViewById(R.id.player_ad_more)
        mAdTime = mPlayerAdControls.findViewById(R.id.player_ad_time)
        mAdTitle = mPlayerAdControls.findViewById(R.id.player_ad_title)
        mAdHeader = mPlayerAdControls.findViewById(R.id.player_ad_header)
        mAdLogo = mPlayerAdControls.findViewById(R.id.player_ad_image)
        val mAdLayoutFocusWrapper = mPlayerAdControls.findViewById<BrowseFrameLayout>(R.id.player_ad_panel_browse)
        // Handles only FOCUS_RIGHT. It steps through pause, skip, more and subscribe in that order
        // and wraps around. For example, focus on subscribe (index 3) moves to pause (index 0). A
        // focused view outside the list also lands on index 0. Returning null hands the search
        // back to the default BrowseFrameLayout behaviour.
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

                searchFocus = mAdLayoutFocusWrapper.findViewById(allAdControls[newIndex])
            } else {
                searchFocus = null
            }

            searchFocus
        }

        mAdLayoutFocusWrapper.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            // Returning false leaves descendant focus selection to BrowseFrameLayout's default.
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                return false
            }

            override fun onRequestChildFocus(child: View?, focused: View?) {
                // The ad panel background is visible only while some view inside the ad panel
                // holds focus.
                ViewUtils.setViewVisible(mPlayerAdPanelBg, mAdLayoutFocusWrapper.hasFocus())
            }
        })

        mSkipControls = view.findViewById(R.id.player_intro_controls_root)
        mSkipControlsBtn = view.findViewById(R.id.player_intro_controls_button)

        mGuideRoot = view.findViewById(R.id.player_guide_root)
        mGuideTitle = mGuideRoot.findViewById(R.id.player_guide_title)
        mGuideImage = mGuideRoot.findViewById(R.id.player_guide_image)
        mGuideScreenshot = mGuideRoot.findViewById(R.id.player_guide_screenshot)

        mPlayPauseIndicator = view.findViewById(R.id.player_play_pause_indicator)
        mShortSeekIndicator = view.findViewById(R.id.player_short_seek_indicator)

        val splashView = view.findViewById<View>(R.id.first_screen)
        mSplashController = IviSplashControllerImpl(splashView)

        // From the more button, LEFT goes to the quality button instead of the nearest view found
        // by geometry. All other moves use the default search.
        mPlayerControls.setOnFocusSearchListener { focused, direction ->
            var searchFocus: View? = null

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
                // The guide is shown once per preference flag. The flag is cleared before
                // showGuide is posted, so later focus changes in the same session do not queue it
                // again.
                if (focused != null && focused.parent == mPlayerSettingsButtons) {
                    if (mPreferencesManager.get("need_to_show_player_prog_guide", true)) {
                        mPreferencesManager.put("need_to_show_player_prog_guide", false)

                        val anchor = mPlayerSettingsButtons
                        // showGuide is posted so it runs after the current focus change has
                        // finished rather than inside the focus callback.
                        ThreadUtils.postOnUiThread {
                            showGuide(
                                R.string.player_guide_prog,
                                R.drawable.ui_kit_remotestb_setting_bypass,
                                anchor
                            )
                        }

                        // The analytics label differs per guide: "buttons_controls" here,
                        // "timeline_controls" for the seek guide.
                        mPlayerViewPresenter.onGuideShowed("buttons_controls")
                    }
                } else {
                    if (focused == mSeekBar) {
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

                                mPlayerViewPresenter.onGuideShowed("timeline_controls")
                            }
                        }
                    }
                }
            }
        })

        // UP from the grid returns to the more button, so focus leaves the more screen the way it
        // entered.
        mMoreScreen.setOnFocusSearchListener { focused, direction ->
            if (direction == View.FOCUS_UP && focused.id == R.id.more_gridview) {
                mMoreBtn
            } else {
                null
            }
        }

        mRewindBtn.setOnClickListener { onRewindClicked() }
        mPlayPauseBtn.setOnClickListener { playPauseClick() }
        mAdPlayPauseBtn.setOnClickListener { playPauseClick() }
        mFastForwardBtn.setOnClickListener { onFastForwardClicked() }
        mNextBtn.setOnClickListener { onNextClicked() }
        mPrevBtn.setOnClickListener { onPrevClicked() }

        mQualityBtn.setOnClickListener { onQualityClicked() }
        mLocalizationBtn.setOnClickListener { onLocalizationClicked() }
        mSubtitlesBtn.setOnClickListener { onSubtitlesClicked() }
        mProblemBtn.setOnClickListener { onProblemClicked() }

        mSeekBar.setOnSeekListener(OnSeekListener())
        mAdSkipBtn.setOnClickListener { onAdSkipClicked() }
        mAdMoreBtn.setOnClickListener { onAdMoreClicked() }
        mAdSubscribeBtn.setOnClickListener { onSubscribeClicked() }

        mSkipButton.setOnClickListener { onSkipIntroClicked() }
        mSkipControlsBtn.setOnClickListener { onSkipIntroClicked() }

        // The listed screens and buttons start hidden. Other code decides when they appear.
        mSeekBar.setAutoHideFrame(false)

        ViewUtils.setViewVisible(mRewindBtn, false)
        ViewUtils.setViewVisible(mFastForwardBtn, false)
        ViewUtils.setViewVisible(mMoreScreen, false)
        ViewUtils.setViewVisible(mPauseScreen, false)
        ViewUtils.setViewVisible(mPlayerControls, false)
        ViewUtils.setViewVisible(mPlayerAdControls, false)
        ViewUtils.setViewVisible(mSkipControls, false)
        ViewUtils.setViewVisible(mGuideRoot, false)

        // This drawable starts as a top-to-bottom gradient with both colours 0, which is fully
        // transparent in ARGB. The two parameter sets below are its possible targets.
        mPlayerControlsBgDrawable = UiKitAnimatedGradientDrawable(
            UiKitGradientDrawable2.GradientParams(PointF(0f, 0f), PointF(0f, 1f), 0, 0)
        )

        // context!! throws if the fragment is detached. In onViewCreated it is attached.
        mPlayerControlsBgParams = UiKitGradientDrawable2.GradientParams(
            PointF(0f, 0f), PointF(0f, 1f),
            ContextCompat.getColor(context!!, R.color.osaka_opacity_32), ContextCompat.getColor(context!!, R.color.osaka_opacity_88)
        )
        // Both ends use the same colour, so the more-screen background is a flat fill rather than
        // a gradient.
        mPlayerControlsMoreBgParams = UiKitGradientDrawable2.GradientParams(
            PointF(0f, 0f), PointF(0f, 1f),
            ContextCompat.getColor(context!!, R.color.osaka_opacity_88), ContextCompat.getColor(context!!, R.color.osaka_opacity_88)
        )

        mPlayerControlsBg.setBackground(mPlayerControlsBgDrawable)

        // The settings fragment receives this fragment as its host.
        mSettingsFragment = PlayerSettingsFragment(this)

        // High-edge alignment with 100% window and item offsets keeps the selected row aligned to
        // the bottom edge of the grid.
        mMoreGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE)
        mMoreGridView.setWindowAlignmentOffsetPercent(100f)
        mMoreGridView.setItemAlignmentOffsetPercent(100f)

        mMoreGridView.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, selectedPosition: Int, subposition: Int) {
                // The previous row is deselected before the new one is selected, so at most one
                // row is marked at a time.
                if (mSelectedViewHolder != null) setRowViewSelected(mSelectedViewHolder!!, false)

                setRowViewSelected(child as ItemBridgeAdapter.ViewHolder, true)
                mSelectedViewHolder = child
            }
        })

        val watchElseHeaderPresenter = PlayerListRowHeaderPresenter()
        val watchElseRowPresenter = DefaultListRowPresenter(watchElseHeaderPresenter)

        val seasonsRowPresenterSelector = ClassPresenterSelector()
        // Loading placeholders and episodes in the seasons row get different presenters, chosen by
        // item class.
        seasonsRowPresenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        seasonsRowPresenterSelector.addClassPresenter(LocalEpisode::class.java, LocalEpisodeViewPresenter(activity, mStrings))

        val seasonsRowHeaderPresenter = PlayerListRowHeaderPresenter()
        val seasonsRowPresenter = PlayerSeasonsRowPresenter(
            seasonsRowHeaderPresenter, mPlayerViewPresenter, seasonsRowPresenterSelector, mColumnsCountHelper
        )
        // Episode events from the seasons row are routed to this fragment's listener.
        seasonsRowPresenter.mOnPlayerEpisodesListener = mOnPlayerEpisodesListener

        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(PlayerWatchElseRow::class.java, watchElseRowPresenter)
        presenterSelector.addClassPresenter(PlayerSeasonsRow::class.java, seasonsRowPresenter)

        mMoreRowsAdapter = ArrayObjectAdapter(presenterSelector)

        // These flags are set on the injected selector's presenters. Any other adapter sharing
        // that selector also stops showing meta.
        mPosterPresenterSelector.mPosterViewPresenter.isNeedShowMeta = false
        mPosterPresenterSelector.mOpacityPosterViewPresenter.isNeedShowMeta = false
        mWatchElseAdapter = ArrayObjectAdapter(mPosterPresenterSelector)

        // Each call appends another watch-else row and installs a new bridge adapter on the grid.
        // Calling it twice yields two rows.
        mPlayerViewPresenter.mWatchElseListener = {
            mMoreRowsAdapter.add(PlayerWatchElseRow("", 0, mWatchElseAdapter))
            mMoreGridView.setAdapter(ItemBridgeAdapter(mMoreRowsAdapter))
        }

        mEndScreenController = EndScreenController(mEndScreenLayout, mPlayerViewPresenter)
        // Cancelling the end screen behaves like a back press. Nothing happens if the fragment has
        // no activity.
        mEndScreenController.mOnCancelListener = {
            activity?.onBackPressed()
        }

        // show() is deferred until the view is attached and the current setup pass has finished.
        view.post {
            show()
        }

        // These controls are measured up front, so their sizes are available before the first
        // layout pass.
        ViewUtils.measureView(mHeader)
        ViewUtils.measureView(mSeekBar)
        ViewUtils.measureView(mMoreBtn)
    }
}
