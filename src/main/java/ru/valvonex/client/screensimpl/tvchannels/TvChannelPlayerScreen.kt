/*
 * Drives the live TV channel player screen: it wires click and visibility listeners when the
 * layout is inflated, renders each presenter state arriving through the session, and reports user
 * actions back as events through fireEvent. The top panel and bottom panel wrap hide on their own
 * 5000 ms after the last interaction through mPlayerPanelHideTask, and taps on the player toggle
 * them in full screen or Valvoro mode. A TvChannelPlayerAddState carrying a new config URL posts
 * mShowValvoroRunnabe, which places a container in valvoroRoot and hands it to ValvoroTvImpl
 * through the child fragment manager found in onStart. removeValvoroView undoes that and queues
 * the fragment for delayed cleanup. Watermark margins are recomputed from on-screen panel
 * positions after each mode or watermark change.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.tvchannels.adapter.TvChannelsListAdapter
import ru.valvonex.client.screensimpl.tvchannels.adapter.ValvoroQualityAdapter
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.tabs.TvChannelProgramTabPage
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.screentvchannels.R
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerBottomPanelBinding
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.screentvchannels.databinding.TvChannelProgramLayoutBinding
import ru.valvonex.screentvchannels.databinding.TvChannelsLandingLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView
import ru.valvonex.tools.view.ViewsVisibility
import ru.valvonex.uikit.recycler.SpeedyLinearLayoutManager
import ru.valvonex.uikit.recycler.UiKitVerticalLinearItemDecoration
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl
import ru.valvonex.vitrinatv.ValvoroTvStreamControlsView

@BasePresenterScope
class TvChannelPlayerScreen : BaseScreen<TvChannelPlayerScreenLayoutBinding>() {
    /**
     * onPageSelected indexes this list by the pager's current item, so its entries must line up
     * with the pager's pages; it is emptied on every inflation.
     */
    val mProgramPages: MutableList<TvChannelProgramTabPage> = mutableListOf()
    /**
     * Created once for the screen's lifetime. It is attached in onStart and after each
     * TvPlayerModeState, and detached in onStop.
     */
    val mChannelsAdapter: TvChannelsListAdapter = TvChannelsListAdapter(autoSubscriptionProvider)
    val mPagerProgramsAdapter: UiKitPagerAdapter<TvChannelProgramTabPage> = UiKitPagerAdapter()
    /**
     * Reports the program tab change with the new position and the title of the page at the
     * pager's current item.
     */
    val mOnProgramPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val programTabPage: TvChannelProgramTabPage = mProgramPages[mLayoutBinding.programLayout.pagerPrograms.currentItem]
            fireEvent(TvProgrammeChangeEvent(position, programTabPage.mTitle))
        }
    }
    /**
     * Removed from the channel list in onStop only when non-null.
     */
    var mOnChannelsListScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Created lazily by mShowValvoroRunnabe and reused afterwards, so a re-inflated layout
     * receives the same container view under the same id.
     */
    var mValvoroContainer: FrameLayout? = null
    var mSmoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Resolved in onStart only while still null, and kept afterwards. mShowValvoroRunnabe needs it
     * to be non-null.
     */
    var mChildFragmentManager: FragmentManager? = null
    /**
     * Posted with a delay by delayHideTaskExec. It is cancelled on a manual hide, when the quality
     * picker opens in full screen, and in onStop.
     */
    val mPlayerPanelHideTask: Runnable = Runnable {
        animateHide(mLayoutBinding.topPanel)
        animateHide(mLayoutBinding.bottomPanelWrap)
        mControlsHidden = true
    }

    var mIsFullScreen = false
    /**
     * Set to true by the hide task or a manual hide, and cleared when a tap shows the panels
     * again. While it is true, the visibility listener does not restart the timer.
     */
    var mControlsHidden = false
    var mIsChannelAlreadySet = true

    /**
     * One instance per screen. It holds the current player fragment, which removeValvoroView takes
     * out and clears.
     */
    val mValvoroTv: ValvoroTvImpl = ValvoroTvImpl()
    /**
     * Last config URL that was handed to the player. A later add state with the same URL does not
     * post the runnable again.
     */
    var mValvoroConfigUrl: String? = null
    /**
     * Overwritten only when the incoming state has a non-null vlight, so an earlier value carries
     * over to the next player.
     */
    var mValvoroVlight: String? = null
    /**
     * Set to true after the player runnable runs, and back to false by removeValvoroView. While it
     * is true, add states are ignored and player taps toggle the panels.
     */
    var mIsValvoro = false

    /**
     * Skips views that are already fully transparent, so repeated calls do not restart a fade.
     * After the 300 ms fade the view becomes GONE, so a hidden panel takes no touches or layout
     * space.
     */
    fun animateHide(v: ViewGroup) {
        if (v.alpha != 0f) {
            v.animate()
                .alpha(0f)
                .setDuration(300L)
                .withEndAction { v.visibility = View.GONE }.start()
        }
    }

    /**
     * A transparent view is made visible first so its fade-in can be seen. The target is chosen
     * from the alpha before animating: 1 goes to 0 and ends GONE, 0 goes to 1 and stays visible.
     */
    fun animateHideShowToggle(v: ViewGroup) {
        if (v.alpha == 0f) {
            ViewUtils.setViewVisible(v, true)
        }
        v.animate()
            .alpha(if (v.alpha == 0f) 1f else 0f)
            .setDuration(300L)
            .withEndAction { if (v.alpha == 0f) v.visibility = View.GONE }.start()
    }

    /**
     * Any pending hide is removed before posting, so at most one hide is queued and the panels
     * vanish 5000 ms after the most recent interaction.
     */
    fun delayHideTaskExec() {
        val r: Runnable = mPlayerPanelHideTask
        ThreadUtils.removeUiCallback(r)
        val UI_ELEMENT_SHOW_TIME_MS: Long = 5000
        ThreadUtils.getMainThreadHandler().postDelayed(r, UI_ELEMENT_SHOW_TIME_MS)
    }

    override fun provideLayoutId(): Int {
        return R.layout.tv_channel_player_screen_layout
    }

    override fun providePresenterClass(): Class<TvChannelPlayerScreenPresenter> {
        return TvChannelPlayerScreenPresenter::class.java
    }

    /**
     * Reschedules the shared static cleanup runnable 10000 ms from now. Removing it first keeps
     * only one pending, so each call pushes the deadline back.
     */
    override fun onBeforeDestroy() {
        val delay: Long = 10000L
        ThreadUtils.getMainThreadHandler().removeCallbacks(ValvoroTvImpl.CLEANUP_RUNNABLE)
        ThreadUtils.getMainThreadHandler().postDelayed(ValvoroTvImpl.CLEANUP_RUNNABLE, delay)
    }

    override fun onStart() {
        // Reattaches the channel adapter that onStop detached.
        ViewUtils.applyAdapter(
            mLayoutBinding.tvChannelsList,
            mChannelsAdapter
        )

        if (mChildFragmentManager == null) {
            val ctx: Context = mLayoutBinding.root.context
            // The manager stays null when the context is not a FragmentActivity or the activity
            // has no fragments.
            mChildFragmentManager = if (ctx !is FragmentActivity) {
                null
            } else {
                val fragments: List<Fragment?>? = ctx.supportFragmentManager.fragments
                if (fragments.isNullOrEmpty()) {
                    null
                } else {
                    // the last added fragment hosts the player
                    val f: Fragment? = fragments[fragments.size - 1]
                    f?.childFragmentManager
                }
            }
        }
    }

    /**
     * Undoes the listeners, adapters, timers and bitmap set up while the screen was shown. The
     * Valvoro view survives configuration changes so playback continues, and it is removed on any
     * other stop.
     */
    override fun onStop(isConfigurationChanged: Boolean) {
        mOnChannelsListScrollListener?.let { mLayoutBinding.tvChannelsList.removeOnScrollListener(it) }
        mLayoutBinding.tabsChannelsCategories.clearOnTabSelectedListeners()
        ThreadUtils.getMainThreadHandler().removeCallbacks(mPlayerPanelHideTask)

        ViewUtils.applyAdapter(mLayoutBinding.tvChannelsList, null)

        // Frees the cast thumbnail bitmap so the stopped screen does not keep it.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.bottomPanel.tvCastThumb)

        // Stops the watermark image's pending update runnable.
        mLayoutBinding.watermarkImage.removeCallbacks(mLayoutBinding.watermarkImage.mUpdateWatermarkRunnable)

        if (!isConfigurationChanged) {
            removeValvoroView()
        }
    }

    override fun onViewDestroy(viewBinding: TvChannelPlayerScreenLayoutBinding) {
        /* unused */
    }

    /**
     * Each inflation builds fresh listeners on the new binding, turning taps into events or local
     * panel changes.
     */
    override fun onViewInflated(viewDataBinding: TvChannelPlayerScreenLayoutBinding, parentBinding: TvChannelPlayerScreenLayoutBinding?) {
        val binding: TvChannelPlayerScreenLayoutBinding = viewDataBinding

        binding.toolBar.setOnLeftBtnClickListener { v: View? -> fireEvent(BackEvent()) }

        binding.closeImage.setOnClickListener { v: View? -> fireEvent(BackEvent()) }

        // Restarts the hide timer before asking for full screen, so the panels stay visible for
        // 5000 ms after the switch.
        binding.setFullscreen.setOnClickListener { v: View? ->
            delayHideTaskExec()
            fireEvent(ChangeModeClickEvent(true))
        }

        // Toggles the picker from its current visibility. The same listener serves the top panel
        // and the bottom panel.
        val showQuality: View.OnClickListener = View.OnClickListener {
            swtichValvoroQualityPicker(mLayoutBinding.valvoroQualityRoot.getVisibility() != View.VISIBLE)
        }

        val onSubtitlesClick: View.OnClickListener = View.OnClickListener { v: View? -> fireEvent(ValvoroTvSubsClickEvent()) }

        binding.setQuality.setOnClickListener(showQuality)
        binding.setSubtitles.setOnClickListener(onSubtitlesClick)

        val bottomPanel: TvChannelPlayerBottomPanelBinding = binding.bottomPanel
        // Closes the program layout before asking for program mode so that overlay does not stay
        // open.
        bottomPanel.setProgramMode.setOnClickListener { v: View? ->
            ViewUtils.setViewVisible(mLayoutBinding.programLayout.root, false)
            fireEvent(ChangeModeClickEvent(false))
        }

        bottomPanel.setQuality.setOnClickListener(showQuality)
        bottomPanel.setSubtitles.setOnClickListener(onSubtitlesClick)

        bottomPanel.showProgramLayout.setOnClickListener { v: View? -> ViewUtils.setViewVisible(binding.programLayout.root, true) }

        val programLayout: TvChannelProgramLayoutBinding = binding.programLayout
        programLayout.close.setOnClickListener { v: View? ->
            ViewUtils.setViewVisible(mLayoutBinding.programLayout.root, false)
        }

        val tvChannelLandingLayout: TvChannelsLandingLayoutBinding = binding.tvChannelLandingLayout
        tvChannelLandingLayout.buttonAboutSubscription.setOnClickListener { v: View? -> fireEvent(AboutSubscriptionClickEvent()) }
        val goToSubscription: View.OnClickListener = View.OnClickListener { v: View? -> fireEvent(SubscribeClickEvent()) }
        tvChannelLandingLayout.buttonGoToSubscription.setOnClickListener(goToSubscription)

        // The new pager starts empty, so pages kept from a previous layout would no longer match
        // it.
        mProgramPages.clear()
        mPagerProgramsAdapter.mCanForceUpdate = true
        binding.exoplayerView.setOnClickListener(mOnPlayerViewClickListener)
        programLayout.pagerPrograms.setAdapter(mPagerProgramsAdapter)
        programLayout.pagerPrograms.addOnPageChangeListener(mOnProgramPageChangeListener)
        programLayout.tabPrograms.setViewPager(programLayout.pagerPrograms)
        programLayout.pagerPrograms.start()

        mLayoutBinding.tvChannelsList.setLayoutManager(SpeedyLinearLayoutManager(
            mLayoutBinding.root.context,
            RecyclerView.HORIZONTAL,
            false
        ))

        // The scroll view reports when these buttons come into view, and mOnViewVisibleListener
        // then restarts the hide timer.
        tvChannelLandingLayout.scrollView.listenViews(
            *arrayOf<View>(tvChannelLandingLayout.buttonAboutSubscription, tvChannelLandingLayout.buttonGoToSubscription)
        )

        tvChannelLandingLayout.scrollView.setOnViewVisibleListener(mOnViewVisibleListener)

        // Visibility of the cast detail info is reported to the same hide timer listener.
        binding.tvPlayerLayoutProgram.listenViews(*arrayOf<View>(bottomPanel.currentCastDetailInfo))

        binding.tvPlayerLayoutProgram.setOnViewVisibleListener(mOnViewVisibleListener)

        // Rebuilt from the new binding's context on each inflation.
        mSmoothScroller = ChannelLinearSmoothScroller(binding)

        // A clickable root consumes touches, so taps on the open program overlay do not reach the
        // player underneath.
        binding.programLayout.root.setClickable(true)

        val ctx: Context = mLayoutBinding.root.context
        // Adds a vertical gap between quality rows, taken from a dimension resource.
        mLayoutBinding.valvoroQualitiesRecycler.addItemDecoration(UiKitVerticalLinearItemDecoration(
            0,
            ctx.resources.getDimensionPixelSize(R.dimen.tv_app_v5_qoe_gap)
        ))
        ViewUtils.applyAdapter(mLayoutBinding.valvoroQualitiesRecycler, mQualitiesAdapter)
    }

    /**
     * Restarts the hide timer only while the panels are shown and the quality picker is closed. In
     * full screen the open picker has stopped the timer, and this keeps it stopped.
     */
    val mOnViewVisibleListener: ViewsVisibility.OnViewVisibleListener =
        ViewsVisibility.OnViewVisibleListener { view ->
            if (mControlsHidden) return@OnViewVisibleListener

            /*
             * Не выполнять если открыт квалити пикер
             */
            if (mLayoutBinding.valvoroQualityRoot.getVisibility() == View.VISIBLE) return@OnViewVisibleListener

            delayHideTaskExec()
        }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out Any>> {
        // Captured once, so tab position states always select the pager of the binding present at
        // subscription time.
        val pagerPrograms: UiKitViewPager = mLayoutBinding.programLayout.pagerPrograms
        // Each observable handles one state type. A TvPlayerModeState sets the mode, reattaches
        // the channel adapter and recomputes watermark margins for the new layout.
        return arrayOf<Observable<out Any>>(
            session.ofType(TvChannelInfoState::class.java)
                .doOnNext { state: TvChannelInfoState -> mLayoutBinding.setChannelInfo(state) },

            Observable.combineLatest(
                    session.ofType(TvChannelsState::class.java),
                    session.ofType(TvCategoriesState::class.java),
                    // Once both are in, whichever comes first: fills the channel list, builds the category tabs
                    // once and ties tabs and list together through their listeners.
                    TvChannelPlayerScreenCombiner(this)),

            session.ofType(TvChannelPlayerScreenState::class.java)
                .doOnNext { state: TvChannelPlayerScreenState -> mLayoutBinding.setTvChannelPlayerState(state) },

            session.ofType(TvPlayerModeState::class.java)
                .doOnNext { state: TvPlayerModeState -> mLayoutBinding.setTvPlayerMode(state) }
                .doOnNext { state: TvPlayerModeState -> ViewUtils.applyAdapter(mLayoutBinding.tvChannelsList, mChannelsAdapter) }
                .doOnNext { state: TvPlayerModeState -> applyWatermarkMargin(!mIsFullScreen) },

            session.ofType(TvChannelProgramState::class.java)
                .doOnNext(TvChannelPlayerScreenConsumer(this, 0)),

            session.ofType(TvChannelProgramTabState::class.java)
                .map { state: TvChannelProgramTabState -> state.currentTabPos }
                .doOnNext { position -> pagerPrograms.setCurrentItem(position) },

            session.ofType(TvChannelPlayerAddState::class.java)
                .doOnNext { state: TvChannelPlayerAddState ->
                    if (!mIsValvoro) {
                        // Acts only when no Valvoro view is shown, and only for a non-empty URL
                        // that differs from the last one handed to the player.
                        val url: String? = state.url
                        if (!url.isNullOrEmpty() && url != mValvoroConfigUrl) {
                            mValvoroConfigUrl = url
                            if (state.vlight != null) {
                                mValvoroVlight = state.vlight
                            }

                            // Removing before posting collapses a burst of states into a single
                            // run that reads the latest URL.
                            ThreadUtils.removeUiCallback(mShowValvoroRunnabe)
                            ThreadUtils.getMainThreadHandler().post(mShowValvoroRunnabe)
                        }
                    }
                }
                // shows the player the state names: the Valvoro view, or the app's own player view (handed to the presenter)
                .doOnNext(TvChannelPlayerScreenConsumer(this, 9)),

            session.ofType(TvChannelIsAdvState::class.java)
                .doOnNext { state: TvChannelIsAdvState -> switchValvoroControlsVisibilityOnAdv(!state.mIsAdvPlaying) },

            session.ofType(WatermarkState::class.java)
                .doOnNext { state: WatermarkState ->
                    mLayoutBinding.watermarkImage.setWatermark(state.watermark)
                    // Runs after setWatermark because applyWatermarkMargin reads the image's
                    // watermark and returns early without one.
                    applyWatermarkMargin(!mIsFullScreen)
                },

            session.ofType(TvControlsState::class.java)
                .doOnNext { state: TvControlsState -> mLayoutBinding.setValvoroState(state) }
        )
    }

    /**
     * Cancels a pending show first, so a queued run cannot re-add the player after removal.
     * mIsValvoro is cleared even when no fragment exists, so the next add state is handled.
     */
    fun removeValvoroView() {
        ThreadUtils.removeUiCallback(mShowValvoroRunnabe)
        val vmng: FragmentManager? = mChildFragmentManager
        val valvoroTv: ValvoroTvImpl = mValvoroTv
        val fragment: Fragment? = valvoroTv.mValvoroTvFragment
        if (fragment != null) {
            val view: View? = fragment.getView()
            val trn: FragmentTransaction = vmng!!.beginTransaction()
            trn.remove(fragment)
            // Removes the fragment synchronously, without throwing when called after the state has
            // been saved, as happens from onStop.
            trn.commitNowAllowingStateLoss()
            ViewUtils.disconnectView(view)
            // The fragment joins the shared OBJS_TO_CLEANUP list, and the shared CLEANUP_RUNNABLE
            // is pushed back to 10000 ms from now.
            ValvoroTvImpl.OBJS_TO_CLEANUP.add(fragment)
            val cleanupDelay: Long = 10000L
            ThreadUtils.getMainThreadHandler().removeCallbacks(ValvoroTvImpl.CLEANUP_RUNNABLE)
            ThreadUtils.getMainThreadHandler().postDelayed(ValvoroTvImpl.CLEANUP_RUNNABLE, cleanupDelay)
            valvoroTv.mValvoroTvFragment = null
        }
        mIsValvoro = false
    }

    /**
     * While the picker is shown the cast info is hidden. In full screen the hide timer is frozen
     * and the panels hidden; closing the picker shows them again with a fresh 5000 ms timer. In
     * windowed mode only the progress bar swaps with the picker.
     */
    fun swtichValvoroQualityPicker(show: Boolean) {
        ViewUtils.setViewVisible(mLayoutBinding.valvoroQualityRoot, show)

        ViewUtils.setViewVisible(mLayoutBinding.channelCastInfo, !show)
        if (mIsFullScreen) {
            if (show) {
                ThreadUtils.removeUiCallback(mPlayerPanelHideTask)
            } else {
                delayHideTaskExec()
            }

            ViewUtils.setViewVisible(mLayoutBinding.topPanel, !show)
            ViewUtils.setViewVisible(mLayoutBinding.bottomPanelWrap, !show)
        } else {
            ViewUtils.setViewVisible(mLayoutBinding.bottomPanel.progressBar, !show)
        }
    }

    /**
     * A tap first closes an open quality picker and does nothing else. Panels toggle only in full
     * screen or Valvoro mode.
     */
    val mOnPlayerViewClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (mLayoutBinding.valvoroQualityRoot.getVisibility() == View.VISIBLE) {
                swtichValvoroQualityPicker(false)
                return
            }

            if (mIsFullScreen || mIsValvoro) {
                // Showing fades the panels in from transparent and starts a fresh timer. Hiding
                // cancels the timer so a pending hide cannot run after a later show.
                if (mControlsHidden) {
                    mControlsHidden = false
                    animateHideShowToggle(mLayoutBinding.topPanel)
                    animateHideShowToggle(mLayoutBinding.bottomPanelWrap)
                    delayHideTaskExec()
                } else {
                    animateHide(mLayoutBinding.topPanel)
                    animateHide(mLayoutBinding.bottomPanelWrap)
                    mControlsHidden = true
                    ThreadUtils.removeUiCallback(mPlayerPanelHideTask)
                }
            }
        }
    }

    /**
     * Top positions, including UNKNOWN and null, get a top margin and align the image to the
     * start. Bottom positions get a bottom margin and align it to the end. Both sides always use
     * the same side margin.
     */
    fun applyWatermarkMargin(isTablet: Boolean) {
        if (mLayoutBinding == null) return

        val watermarkImage: WatermarkImageView = mLayoutBinding.watermarkImage
        val watermark: Watermark = watermarkImage.watermark ?: return

        val res: Resources = mLayoutBinding.root.resources
        val sideMargin: Int = res.getDimensionPixelSize(R.dimen.watermark_margin_side)
        var topMargin: Int = res.getDimensionPixelSize(R.dimen.watermark_margin_top)
        val position: WatermarkPosition? = watermark.position
        var bottomMargin: Int = 0
        if (position == WatermarkPosition.TOP_LEFT ||
            position == WatermarkPosition.UNKNOWN ||
            position == WatermarkPosition.TOP_RIGHT || position == null
        ) {
            val topOffset: Int = res.getDimensionPixelSize(R.dimen.tv_channel_cast_name_top_mtrgs)

            val panelRect: Rect?
            val timeRect: Rect?
            if (mIsFullScreen) {
                panelRect = ViewUtils.calculateRectOnScreen(mLayoutBinding.topPanel)
                timeRect = (if (watermark.position == WatermarkPosition.TOP_RIGHT)
                    ViewUtils.calculateRectOnScreen(mLayoutBinding.topPanel)
                else ViewUtils.calculateRectOnScreen(
                    mLayoutBinding.channelCastTime
                )
                )
            } else {
                if (watermark.position == WatermarkPosition.TOP_RIGHT) {
                    panelRect = null
                    timeRect = null
                } else {
                    panelRect = ViewUtils.calculateRectOnScreen(
                        mLayoutBinding.channelCastName
                    )
                    timeRect = ViewUtils.calculateRectOnScreen(mLayoutBinding.channelCastTime)
                }
            }

            // Distance between the panel's top and the time view's bottom, plus the base top
            // margin, or 0 when there are no rects. Example: panel top 40, time bottom 100, base
            // 16 gives |40-100|+16 = 76. In full screen TOP_RIGHT, both rects are the top panel,
            // so the distance is its height.
            var calculateTopMargin: Int = if ((panelRect != null && timeRect != null)) Math.abs(
                (panelRect.top - timeRect.bottom)
            ) + topMargin else 0
            // When isTablet is true, only TOP_LEFT keeps the computed value and other top
            // positions fall back to the base margin. When it is false, full screen keeps the
            // computed value and windowed mode adds topOffset, so 76 becomes 76 + topOffset.
            calculateTopMargin = if (isTablet)
                (if (watermark.position == WatermarkPosition.TOP_LEFT) calculateTopMargin else topMargin)
            else
                (if (mIsFullScreen) calculateTopMargin else calculateTopMargin + topOffset)
            topMargin = calculateTopMargin

            watermarkImage.scaleType = ImageView.ScaleType.FIT_START
        } else {
            topMargin = 0

            val rButton: Rect?
            val bPanel: Rect?
            if (mIsFullScreen) {
                // Both rects are the same view, so the gap equals its height. Windowed
                // BOTTOM_RIGHT uses the full screen button's height instead, and other bottom
                // positions get 0.
                rButton = ViewUtils.calculateRectOnScreen(mLayoutBinding.bottomPanelWrap)
                bPanel = ViewUtils.calculateRectOnScreen(mLayoutBinding.bottomPanelWrap)
            } else {
                if (watermark.position == WatermarkPosition.BOTTOM_RIGHT) {
                    rButton = ViewUtils.calculateRectOnScreen(
                        mLayoutBinding.setFullscreen
                    )
                    bPanel = ViewUtils.calculateRectOnScreen(
                        mLayoutBinding.setFullscreen
                    )
                } else {
                    rButton = null
                    bPanel = null
                }
            }

            val calculateBottomMargin: Int =
                (if (rButton != null && bPanel != null) Math.abs((rButton.top - bPanel.bottom)) else 0)
            bottomMargin = res.getDimensionPixelSize(R.dimen.watermark_margin_top)
            // The base dimension is used as is when isTablet is true; otherwise the gap is added.
            // Example: base 16 and a 120 px panel height give 136.
            bottomMargin =
                (if (isTablet) bottomMargin else bottomMargin + calculateBottomMargin)

            watermarkImage.scaleType = ImageView.ScaleType.FIT_END
        }

        ViewUtils.setMargins(
            mLayoutBinding.watermarkImage, sideMargin,
            topMargin, sideMargin, bottomMargin
        )

        // Forces a layout pass so the new margins apply right away.
        mLayoutBinding.watermarkImage.requestLayout()
    }

    /**
     * Choosing a quality closes the picker, which restarts the hide timer in full screen, and
     * sends the quality's name.
     */
    val mQualitiesAdapter: ValvoroQualityAdapter = ValvoroQualityAdapter { valvoroQuality ->
        swtichValvoroQualityPicker(false)
        fireEvent(ValvoroTvQualityPickEvent(valvoroQuality.name))
    }

    /**
     * While an ad plays, both buttons are hidden. Afterwards, each button is shown only when the
     * current controls state enables it, and a null state keeps both hidden.
     */
    fun switchValvoroControlsVisibilityOnAdv(isVisible: Boolean) {
        val state: TvControlsState? = mLayoutBinding.mValvoroState
        val isQualityPresent: Boolean = (state != null) && state.isQualityPresent
        val areSubsOn: Boolean = (state != null) && state.areSubsOn

        ViewUtils.setViewVisible(mLayoutBinding.setQuality, (isQualityPresent && isVisible))
        ViewUtils.setViewVisible(mLayoutBinding.setSubtitles, (areSubsOn && isVisible))
    }

    /**
     * Reads the config and vlight fields when it runs, not when it was posted, so the latest
     * values are used.
     */
    val mShowValvoroRunnabe: Runnable = object : Runnable {
        override fun run() {

            val configUrl: String? = mValvoroConfigUrl
            val vlightUrl: String? = mValvoroVlight

            L.l4("TvChannelPlayerScreen")

            var valvoroContainer: FrameLayout? = mValvoroContainer
            if (valvoroContainer == null) {
                valvoroContainer = FrameLayout(mLayoutBinding.root.context)
                // the same id hosts the player fragment below
                valvoroContainer.id = 123456
                mValvoroContainer = valvoroContainer
            }
            // A view cannot be added while it still has a parent, so the reused container is
            // detached from the previous layout first.
            if (valvoroContainer.parent != null) {
                val oldParent: ViewGroup = valvoroContainer.parent as ViewGroup
                oldParent.removeView(valvoroContainer)
            }
            mLayoutBinding.valvoroRoot.addView(valvoroContainer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))

            val fragmentManager: FragmentManager? = mChildFragmentManager

            val valvoroTv: ValvoroTvImpl = mValvoroTv
            // The player fragment is rebuilt only when there is none or the config URL changed;
            // otherwise the existing fragment is moved into the new container, which keeps
            // playback across re-inflation. Taps on the player's own controls overlay go to the
            // same listener as taps on the screen's player view, so both toggle the panels the
            // same way.
            valvoroTv.addFragment(fragmentManager!!, 123456, configUrl, vlightUrl) { fragment ->
                val controlsView: ValvoroTvStreamControlsView? = fragment.view?.findViewById(R.id.ctrls_root_layout)
                controlsView?.setOnClickListener(mOnPlayerViewClickListener)
            }
            // This is set even when no fragment was built, which blocks later
            // TvChannelPlayerAddState updates until removeValvoroView clears it.
            mIsValvoro = true
            // Hands the player object to the presenter through an event once the fragment has been
            // requested.
            fireEvent(ValvoroTvPlayerViewEvent(mValvoroTv))
        }
    }

    /**
     * Scrolls the target channel to the list's start edge rather than just into view.
     */
    class ChannelLinearSmoothScroller(binding: TvChannelPlayerScreenLayoutBinding) : LinearSmoothScroller(binding.root.context) {
        protected override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
