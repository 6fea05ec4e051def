/*
 * Runs a TV live-channel screen with several layers: a video player, an overlay of controls with a
 * channel row and category tabs, a program guide, an error landing and a quality picker child
 * fragment. The video is either the layout's own player view bound by the presenter, or an
 * embedded player fragment built from a remote config. The injected TvChannelPresenter loads data
 * and drives playback, calling back through the TvChannelView methods here, while the click, key
 * and back handlers send user actions to it. Which layer is visible is the shared state: controls
 * hide on a timer, D-pad keys and player clicks bring them back, back press removes layers one at
 * a time, and the watermark margins follow whether controls are shown. initializeDaggerComponent
 * must run before onCreateView and onStartInner, which use the injected presenter and the channel
 * it reads.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.math.abs
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentTvChannelBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseListRowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.tv.di.tvchannels.DaggerTvChannelComponent
import ru.valvonex.client.tv.di.tvchannels.TvChannelModule
import ru.valvonex.client.tv.presentation.presenter.tvchannels.SubscriptionLandingButtonType
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter
import ru.valvonex.client.tv.presentation.view.TvChannelView
import ru.valvonex.client.tv.ui.components.common.BridgeAdapterClickListener
import ru.valvonex.client.tv.ui.components.common.CustomBridgeAdapter
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.WrapGridLayoutManager
import ru.valvonex.uikit.WrapLinearLayoutManager
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitTabLayout
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl
import ru.valvonex.vitrinatv.ValvoroTvPlayerController
import ru.valvonex.vitrinatv.ValvoroTvStreamControlsView
import ru.valvonex.vitrinatv.models.TvValvoroQuality
import ru.valvonex.vitrinatv.models.VideoControlsOptions
import ru.welsavia.channelone.tv1player.player.PlayerLiveFragmentBuilder
import java.util.ArrayList

/**
 * The fragment acts as the presenter's TvChannelView and as a back handler, so it both renders
 * state pushed by the presenter and decides which overlay a back press closes.
 */
@StabilityInferred(parameters = 0)
public class TvChannelFragment : BaseTvFragment<FragmentTvChannelBinding>(), TvChannelView,
    BackPressHandler {
    /**
     * Set by the presenter through setAdvMode; while true, D-pad key-ups are still consumed by the
     * key interceptor but no longer bring the controls back.
     */
    private var mIsAdvMode = false

    /**
     * Backs the horizontal channel row; it is filled in setChannels and notified row by row in
     * setCurrentChannel.
     */
    private lateinit var mTvChannelAdapter: ArrayObjectAdapter

    @Inject
    lateinit var mActivityCallbacksProvider: ActivityCallbacksProvider
    /**
     * Built in onCreateView, registered in onStartInner and unregistered in onStopInner, so D-pad
     * interception only runs while the fragment is started.
     */
    private lateinit var mLifecycleListener: SimpleActivityLifecycleListener

    @Inject
    lateinit var mTvChannelPresenter: TvChannelPresenter

    /**
     * Starts as the channel passed in the arguments and is replaced by setCurrentChannel;
     * setSelectedPosition and onStartInner dereference it with !!, so it must be non-null by then.
     */
    private var mCurrentChannel: TvChannel? = null
    private lateinit var mTvChannelsGrid: HorizontalGridView
    /**
     * Index of the selected category tab, starting at -1 so the first tab click always counts as a
     * change and scrolls the grid.
     */
    private var mCurrentTabPosition: Int? = -1
    /**
     * Snapshot of the channels given to setChannels; setCurrentChannel only acts once it is
     * non-null, because it needs it to find the rows to redraw.
     */
    private var mTvChannelsList: List<TvChannel>? = null
    private lateinit var mTvChannelViewPresenter: TvChannelViewPresenter
    private lateinit var mAboutSubscription: UiKitButton
    private lateinit var mGoToSubscription: UiKitButton
    private lateinit var mProgramsLayoutManager: WrapLinearLayoutManager
    /**
     * Records whether the controls overlay is hidden, so showWatermark can place a newly arrived
     * watermark for the current state without checking visibility.
     */
    private var mControlsHidden = false

    /**
     * Shared by the player view and the embedded player's overlay, so a click on either kind of
     * player brings the controls back.
     */
    private val mOnPlayerClickListener = View.OnClickListener {
        showControls()
    }

    /**
     * Non-null exactly while the quality picker is open; the key interceptor, initPlayerLayout and
     * handleBackPressed all check it first.
     */
    private var mQualityFragment: TvValvoroQualityFragment? = null
    /**
     * This holds the Valvoro fragment and the config it was built with across add and remove
     * calls.
     */
    private val mValvoroTv = ValvoroTvImpl()
    /**
     * Last list of qualities reported by onVideoControlsOptionsChanged; the quality button opens
     * the picker only when this is non-empty.
     */
    private var mQualitiesAvailable: List<TvValvoroQuality>? = null

    /**
     * Posted by hidePlayerControlsWithDelay; after hiding the controls it makes the player view
     * focusable so focus has somewhere to land and a player click can show the controls again.
     */
    private val mHidePlayerControls: Runnable = Runnable {
        ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, false)
        mLayoutBinding!!.playerView.isFocusable = true
        mLayoutBinding!!.playerView.isFocusableInTouchMode = true
        mControlsHidden = true
        applyWatermarkMargin(true)
    }

    /**
     * Binding the presenter here lets it start calling the view methods below.
     */
    override fun onAttachView() {
        mTvChannelPresenter.bind(this)
    }

    override fun hideExoPlayerView() {
        ViewUtils.setViewVisible(mLayoutBinding!!.playerView, false)
    }

    /**
     * Lays out the landing's channel list as a vertical grid of TV_CHANNELS_LANDING_SPAN_COUNT
     * columns, so with 3 columns seven channels fill rows of 3, 3 and 1.
     */
    public override fun initLandingItems(channels: Array<TvChannel>) {
        val layoutManager = WrapGridLayoutManager(
            requireActivity(),
            TV_CHANNELS_LANDING_SPAN_COUNT,
            RecyclerView.VERTICAL,
            false
        )
        val listView: UiKitRecyclerView = mLayoutBinding!!.landing.findViewById(R.id.landing_items)
        listView.layoutManager = layoutManager
        ViewUtils.applyAdapter(
            listView,
            TvChannelLandingAdapter(channels, requireActivity().layoutInflater)
        )
    }

    /**
     * Without an open quality picker this resets the screen to plain playback: black background,
     * landing and guide hidden, controls shown and scheduled to hide. With the picker open only
     * focus is restored, and the picker's selected row is refreshed so its highlight is redrawn.
     */
    public override fun initPlayerLayout() {
        if (mQualityFragment == null) {
            val parentView = this.parentView
            parentView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            ViewUtils.setViewVisible(mLayoutBinding!!.landing, false)
            ViewUtils.setViewVisible(mLayoutBinding!!.programLayout, false)
            ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, true)
            mControlsHidden = false
            applyWatermarkMargin(false)
            ViewUtils.setViewVisible(mLayoutBinding!!.playerView, true)
            focusPlayerControls()
            hidePlayerControlsWithDelay()
        } else {
            focusPlayerControls()
            mQualityFragment?.apply {
                mBinding?.valvoroQualitiesRecycler?.requestFocus()
                mQualities?.let {
                    val selectedPosition = it.indexOfFirst { quality -> quality.isSelected }
                    mQualitiesAdapter.notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    /**
     * Removing the pending runnable before posting restarts the five-second timer instead of
     * stacking hides, so every focus change or key press pushes the hide back to 5000 ms after the
     * latest one.
     */
    private fun hidePlayerControlsWithDelay() {
        ThreadUtils.getMainThreadHandler().apply {
            removeCallbacks(mHidePlayerControls)
            ThreadUtils.getMainThreadHandler()
                .postDelayed(mHidePlayerControls, PLAYER_ACTION_DELAY)
        }
    }

    public override fun getLayoutID(): Int {
        return R.layout.fragment_tv_channel
    }

    /**
     * Selects the tab without firing its click listener, because the click handler would scroll
     * the channel grid to the category start and undo the grid selection made on the next line.
     */
    private fun setSelectedPosition() {
        mCurrentTabPosition =
            mTvChannelPresenter.getSelectedChannelTabPosition(mCurrentChannel!!)

        mLayoutBinding!!.tvCategories.setSelectedPositionWithoutClickEvent(mCurrentTabPosition!!)

        mTvChannelsGrid.setSelectedPosition(mTvChannelPresenter.getCurrentChannelPosition())
    }

    /**
     * Scrolls the program list so the current program sits near the top of the visible window
     * instead of at its edge.
     */
    public override fun initProgramItems(casts: Array<TvCast>) {
        mLayoutBinding!!.programItemList.adapter =
            TvCastItemAdapter(casts, mTvChannelPresenter, requireActivity().layoutInflater)
        // Adds the visible span to the current program's index, minus 2. For example, with rows 0
        // to 7 visible and the current program at 12, the target is 7 + 12 - 0 - 2 = 17; scrolling
        // down until 17 is the last visible row leaves rows 10 to 17 on screen, with program 12
        // third from the top.
        val position = mProgramsLayoutManager.findLastVisibleItemPosition() +
                mTvChannelPresenter.getCurrentProgramPosition(
                    mTvChannelPresenter.getCurrentDayTag()
                ) -
                mProgramsLayoutManager.findFirstVisibleItemPosition() - 2
        mLayoutBinding!!.programItemList.scrollToPosition(position)
    }

    /**
     * The day adapter gets the presenter so that a day click loads that day's programs through it.
     */
    public override fun initProgramDays(ss: Array<String>) {
        mLayoutBinding!!.programDaysList.adapter =
            TvCastDateAdapter(ss, requireActivity().layoutInflater, mTvChannelPresenter)
    }

    /**
     * Reads the channel from the arguments under "channel" before injecting, so the channel and
     * the presenter are ready for onCreateView and onStartInner.
     */
    public override fun initializeDaggerComponent() {
        mCurrentChannel = PersistCache.readFromArgs(arguments, "channel", TvChannel::class.java) as TvChannel?
        DaggerTvChannelComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .tvChannelModule(TvChannelModule())
            .build()
            .inject(this)
    }

    /**
     * Replaces the video with the landing: the player and controls are hidden and the title and
     * subtitle are chosen from the error. A general error takes priority over any error code.
     * Codes 110 and 111 get their own subtitle, the other listed codes get their own title with
     * the back-to-main subtitle, and -1 or an unlisted code fall back to the generic title.
     */
    override fun showLanding(errorHandledBy: Int, isGeneralError: Boolean) {
        ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.playerView, false)
        val landingTitle: UiKitTextView = mLayoutBinding!!.landing.findViewById(R.id.title)
        val landingSubtitle: UiKitTextView = mLayoutBinding!!.landing.findViewById(R.id.subtitle)
        var titleResId: Int
        var descriptionResId: Int
        if (isGeneralError) {
            titleResId = R.string.tv_channel_geo_block
            descriptionResId = R.string.tv_back_to_main
        } else if (errorHandledBy != -1) {
            when (errorHandledBy) {
                106 -> {
                    titleResId = R.string.tv_report_age
                    descriptionResId = R.string.tv_back_to_main
                }

                107 -> {
                    titleResId = R.string.tv_channel_not_available_title_copyscanning_forbidden
                    descriptionResId = R.string.tv_back_to_main
                }

                110 -> {
                    titleResId = R.string.tv_channel_not_available_title_rewind_limits
                    descriptionResId = R.string.tv_channel_not_available_subtitle_rewind_limits
                }

                111 -> {
                    titleResId = R.string.tv_channel_not_available_title_drm_use_exceeded
                    descriptionResId = R.string.tv_channel_not_available_subtitle_drm_use_exceeded
                }

                else -> {
                    titleResId = R.string.tv_channel_not_available_title
                    descriptionResId = R.string.tv_back_to_main
                }
            }
        } else {
            titleResId = R.string.tv_channel_not_available_title
            descriptionResId = R.string.tv_back_to_main
        }
        landingTitle.setText(titleResId)
        landingSubtitle.setText(descriptionResId)
        // The landing's main button takes focus so the remote lands on it as soon as the landing
        // appears.
        val button: UiKitButton = mLayoutBinding!!.landing.findViewById(R.id.landing_button)
        button.requestFocus()
        if (mTvChannelPresenter.isInPlayer()) {
            // In the player the landing lies over the video, so the screen gets a background
            // picture: the trial one after a general error, the subscribed one otherwise.
            val background = if (isGeneralError)
                R.drawable.ic_player_trial
            else
                R.drawable.ic_player_subscribed
            ThreadUtils.runOnUiThread { parentView?.setBackgroundResource(background) }
        }
        ViewUtils.setViewVisible(mLayoutBinding!!.landing, true)
        // The presenter is told which title was shown, using the resolved string rather than the
        // resource id.
        mTvChannelPresenter.onLandingShowed(getString(titleResId))
        mTvChannelPresenter.loadChannelsForLanding()
    }

    /**
     * Wires every listener and adapter for the screen and ends by initializing the presenter, so
     * the views it will update already exist when it starts calling back.
     */
    public override fun onCreateView(binding: FragmentTvChannelBinding) {
        val binding = binding as FragmentTvChannelBinding
        mLifecycleListener = object : SimpleActivityLifecycleListener() {
            // Consumes the key-up of every D-pad direction, even when controls stay hidden, so
            // arrow keys never reach other handlers on this screen. Key-downs and other keys
            // return false and pass through.
            override fun onInterceptKeyEvent(event: KeyEvent?): Boolean {
                if (event == null) return false
                with(this@TvChannelFragment) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        val directions =
                            intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP,
                                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)
                        if (directions.indexOf(event.keyCode) >= 0) {
                            if (!mIsAdvMode && mQualityFragment == null) {
                                showControls()
                            }
                            return true
                        }
                    }
                }
                return false
            }
        }
        mAboutSubscription = binding.landing.findViewById<UiKitButton>(R.id.subscription_button)
        mGoToSubscription = binding.landing.findViewById<UiKitButton>(R.id.landing_button)
        WrapLinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        mProgramsLayoutManager =
            WrapLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL, false
            )
        val viewPresenter = TvChannelViewPresenter()
        // Every channel focus restarts the hide timer, so the controls stay up while the user
        // browses the row.
        viewPresenter.mOnFocusChangeListener = object : TvChannelViewPresenter.OnFocusChangeListener {
            public override fun onFocusChange(channel: TvChannel) {
                hidePlayerControlsWithDelay()
                // The category tabs follow the focused channel; no tab click is fired, so the
                // grid does not scroll.
                mLayoutBinding!!.tvCategories.setSelectedPositionWithoutClickEvent(
                    mTvChannelPresenter.getSelectedChannelTabPosition(channel)
                )
            }
        }
        mTvChannelAdapter = ArrayObjectAdapter(viewPresenter)
        mTvChannelViewPresenter = viewPresenter

        val rowPresenter: BaseListRowPresenter = DefaultListRowPresenter()
        rowPresenter.leftRightPadding = 0
        val container: ViewGroup = binding.tvChannelsListContainer
        val viewHolder: ListRowPresenter.ViewHolder = rowPresenter.createRowViewHolder(container)
        // Passes row clicks to the presenter only for TvChannel items, and skips the instance that
        // is already current, so clicking the playing channel does not restart it.
        val innerAdapter = CustomBridgeAdapter(
            mTvChannelAdapter,
            object : BridgeAdapterClickListener {
                public override fun onClick(item: Any?) {
                    if (item is TvChannel) {
                        if (item !== mCurrentChannel) {
                            mTvChannelPresenter.onChannelClick(item.id)
                        }
                    }
                }
            })
        innerAdapter.setAdapter(mTvChannelAdapter)

        binding.tvChannelName.text = mCurrentChannel?.title
        binding.programChannelName.text = mCurrentChannel?.title
        container.addView(viewHolder.view)
        // Turning off clipping lets focused cards in the row draw beyond the container's bounds.
        container.clipChildren = false
        container.clipToPadding = false
        val grid: HorizontalGridView = viewHolder.gridView
        // Animations are off for the grid, so the notifyItemRangeChanged calls in
        // setCurrentChannel redraw rows in place without flashing.
        grid.itemAnimator = null
        grid.adapter = innerAdapter
        mTvChannelsGrid = grid
        binding.programItemList.layoutManager = mProgramsLayoutManager
        val programDaysLM = WrapLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.programDaysList.layoutManager = programDaysLM

        binding.tvCategories.setWithoutViewPagerMode(true)

        // Opening the guide always resets it to the first day. The previously active day row is
        // redrawn only when there was one and it was not already row 0. The player view is made
        // unfocusable so D-pad focus stays inside the guide.
        binding.showProgramLayout.setOnClickListener {
            mTvChannelPresenter.onShowProgramGuideClicked()
            val adapter = binding.programDaysList.adapter as TvCastDateAdapter?
            if (adapter != null) {
                val activePosition = adapter.getPreviousActivePosition()
                val day = adapter.mDays[0]
                adapter.mPresenter.onDayClicked(day)
                if (activePosition != RecyclerView.NO_POSITION && activePosition != 0) {
                    adapter.notifyItemChanged(activePosition)
                }
            }
            mLayoutBinding!!.playerView.isFocusable = false
            mLayoutBinding!!.playerView.isFocusableInTouchMode = false
            ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, false)
            ViewUtils.setViewVisible(mLayoutBinding!!.programLayout, true)
            mTvChannelPresenter.onProgramGuideShowed()
            mLayoutBinding!!.programLayout.requestFocus()
        }
        binding.switchSubtitles.setOnClickListener {
            mTvChannelPresenter.switchSubtitles()
        }
        // Opens the picker in the controls container, passing a copy of the qualities as an
        // ArrayList under "key_qualities". The tag is the one used later to find the picker again
        // after the fragment is recreated.
        binding.pickQuality.setOnClickListener {
            mQualitiesAvailable?.let { qualities ->
                if (qualities.isNotEmpty()) {
                    ViewUtils.setViewVisible(mLayoutBinding!!.landing, false)
                    ViewUtils.setViewVisible(mLayoutBinding!!.programLayout, false)
                    ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, false)
                    mQualityFragment = TvValvoroQualityFragment()
                    mQualityFragment!!.arguments = Bundle().apply {
                        putParcelableArrayList("key_qualities", ArrayList(qualities))
                    }

                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.video_controls_container,
                            mQualityFragment!!,
                            "TvValvoroQualityFragment"
                        )
                        .commit()
                }
            }
        }
        binding.playerView.setOnClickListener(mOnPlayerClickListener)
        mAboutSubscription.setOnClickListener {
            mTvChannelPresenter.showSubscriptionLanding(SubscriptionLandingButtonType.OTHER)
        }
        mGoToSubscription.setOnClickListener {
            mTvChannelPresenter.showSubscriptionLanding(SubscriptionLandingButtonType.MAIN)
        }
        binding.tvCategories.addOnTabItemFocusChangeListener {
            hidePlayerControlsWithDelay()
        }
        // Scrolls the channel grid to the category's first channel only when the tab actually
        // changes, while the presenter is told about every click.
        binding.tvCategories.setOnTabClickListener(object : UiKitTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                if (mCurrentTabPosition == null || position != mCurrentTabPosition) {
                    mTvChannelsGrid.scrollToPosition(mTvChannelPresenter.getCategoryStartPosition(position))
                }
                mCurrentTabPosition = position
                mTvChannelPresenter.onCategoryChanged(position)
            }
        })
        // Measuring these views up front gives the watermark code real sizes to work with before
        // the first layout pass.
        ViewUtils.measureView(binding.tvChannelsListContainer)
        ViewUtils.measureView(binding.tvCastProgress)
        ViewUtils.measureView(binding.tvCastTimeGenre)
        ViewUtils.measureView(binding.tvNextCastText)
        mTvChannelPresenter.initialize()

        // After recreation the child fragment manager may already hold a picker; picking it up
        // here keeps back press and key handling aware that it is open.
        mQualityFragment = childFragmentManager.findFragmentByTag("TvValvoroQualityFragment") as? TvValvoroQualityFragment
        // Receives the picker's choice under TvValvoroQualityFragment.KEY_SELECTED_QUALITY on the
        // child fragment manager, tied to this fragment's lifecycle. A missing or wrong-typed
        // value goes to Assert.fail instead of the presenter.
        childFragmentManager.setFragmentResultListener(TvValvoroQualityFragment.KEY_SELECTED_QUALITY, this, FragmentResultListener { _, b ->
            val selectedQuality = b.getParcelable<Parcelable>("key_selected_quality") as? TvValvoroQuality
            if (selectedQuality == null) Assert.fail("Selected quality form TvValvoroQualityFragment is null")
            else mTvChannelPresenter.setQuality(selectedQuality)
        })
    }

    /**
     * Clears the controller's pending player reference and schedules the shared cleanup for ten
     * seconds later. Removing it first means a repeated destroy moves the cleanup back rather than
     * queueing a second run.
     */
    public override fun onDestroy() {
        super.onDestroy()
        ValvoroTvPlayerController.mPlayerObjToCleanup = null
        ThreadUtils.getMainThreadHandler().apply {
            removeCallbacks(ValvoroTvImpl.CLEANUP_RUNNABLE)
            ThreadUtils.getMainThreadHandler().postDelayed(
                ValvoroTvImpl.CLEANUP_RUNNABLE, 10000L
            )
        }
    }

    /**
     * Marks the presenter as unbound and resets the background to black, undoing any landing
     * picture set in showLanding.
     */
    override fun onDetachView() {
        mTvChannelPresenter.mIsBinded = false
        val parentView: View? = this.parentView
        parentView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Starts playback for the current channel each time the fragment starts; onStopInner disposes
     * the presenter, so playback is set up again on every start.
     */
    public override fun onStartInner() {
        mActivityCallbacksProvider.register(mLifecycleListener)
        mTvChannelPresenter.initPlayback(mCurrentChannel!!)
        mTvChannelPresenter.initRocket(mCurrentChannel!!)
    }

    /**
     * Also cancels a pending auto-hide, so the hide runnable cannot touch the binding while the
     * fragment is stopped.
     */
    public override fun onStopInner() {
        mActivityCallbacksProvider.unregister(mLifecycleListener)
        mTvChannelPresenter.dispose()
        ThreadUtils.getMainThreadHandler().removeCallbacks(mHidePlayerControls)
    }

    public override fun setAdvMode(isAdvMode: Boolean) {
        mIsAdvMode = isAdvMode
    }

    /**
     * Builds the category tabs, loads the channel row, then aligns the tab and grid with the
     * current channel. This relies on mCurrentChannel already being set.
     */
    public override fun setChannels(items: Array<String?>, channels: Array<TvChannel>) {
        UiKitTabTvBehaviour.setupWithoutViewPager(
            items, mLayoutBinding!!.tvCategories,
            -1
        )
        mTvChannelsList = listOf(*channels)
        mTvChannelAdapter.setItems(mTvChannelsList, null)
        ViewUtils.setViewVisible(mLayoutBinding!!.tvCategories, true)
        ViewUtils.setViewVisible(mLayoutBinding!!.tvChannelsListContainer, true)
        setSelectedPosition()
        focusPlayerControls()
    }

    public override fun setCurrentCastInfo(progress: Int, title: String?, description: String?) {
        mLayoutBinding!!.tvCastName.text = title
        mLayoutBinding!!.tvCastTimeGenre.text = description
        mLayoutBinding!!.tvCastProgress.progress = progress
    }

    /**
     * Acts only when the new channel is a different instance and the list is loaded; otherwise
     * nothing changes, not even mCurrentChannel. Both the old and new rows are redrawn so the
     * presenter can move its highlight, using indexOf, which compares with equals.
     */
    public override fun setCurrentChannel(channel: TvChannel?) {
        if (mCurrentChannel !== channel) {
            if (mTvChannelsList != null) {
                val oldIndex = mTvChannelsList!!.indexOf(mCurrentChannel)
                val newIndex = mTvChannelsList!!.indexOf(channel)
                mCurrentChannel = channel
                mTvChannelViewPresenter.mSelectedChannel = channel
                mTvChannelAdapter.notifyItemRangeChanged(oldIndex, 1)
                mTvChannelAdapter.notifyItemRangeChanged(newIndex, 1)
                mLayoutBinding!!.tvChannelName.text = channel?.title
                mLayoutBinding!!.programChannelName.text = channel?.title
            }
        }
    }

    /**
     * The "next" label is shown only when the next title is not blank.
     */
    public override fun setNextCastInfo(title: String?, description: String?) {
        ViewUtils.setViewVisible(mLayoutBinding!!.tvNextCastText, StringUtils.nonBlank(title))
        mLayoutBinding!!.tvNextCastName.text = title
        mLayoutBinding!!.tvNextCastTimeGenre.text = description
    }

    public override fun setProgress(progress: Int) {
        mLayoutBinding!!.tvCastProgress.progress = progress
    }

    /**
     * Tears down the embedded player, hides its subtitle and quality buttons, and closes any open
     * quality picker, because those controls only apply to that player.
     */
    public override fun removeValvoroTvView() {
        mValvoroTv.removeFragment(childFragmentManager)
        ViewUtils.setViewVisible(mLayoutBinding!!.valvoroTvView, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.switchSubtitles, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.pickQuality, false)
        mQualityFragment?.let {
            mQualityFragment = null
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Reuses the cached player fragment unless none exists or the config differs, in which case a
     * new one is built from the config and options. Taking it out of OBJS_TO_CLEANUP keeps a
     * pending cleanup from releasing a fragment that is back in use. The commit is synchronous so
     * the lookup right after it finds the attached fragment and its view.
     */
    override fun addValvoroTvView(valvoroTvConfig: String, options: String) {
        val fm = childFragmentManager
        if (mValvoroTv.mValvoroTvFragment == null || !ObjectUtils.equals(mValvoroTv.mConfigUrl, valvoroTvConfig)) {
            val fragment = PlayerLiveFragmentBuilder().apply {
                buildWithRemoteConfig(valvoroTvConfig)
                setCloseFragmentWhenExitPressed(false)
                addCustomControlsResource(R.layout.valvoro_custom_controls_tv)
                isPlayingInBackground(false)
                isSoftwareAdRender(true)
                if (options != null) setVlight(options)
            }.result
            mValvoroTv.mValvoroTvFragment = fragment
        }
        val fragment: Fragment? = mValvoroTv.mValvoroTvFragment
        if (fragment != null) {
            ValvoroTvImpl.OBJS_TO_CLEANUP.remove(fragment)
            mValvoroTv.mConfigUrl = valvoroTvConfig
            fm.beginTransaction().replace(R.id.valvoroTv_view, fragment, null).commitNowAllowingStateLoss()
            val playerFragment = fm.findFragmentById(fragment.id)
            // Collapse the stream controls' side and center buttons and keep them out of focus
            playerFragment?.view?.findViewById<ValvoroTvStreamControlsView>(R.id.player_overlay)?.let {
                it.setOnClickListener(mOnPlayerClickListener)
                val leftButtonOverlay: View? = it.findViewById(R.id.overlay_middle_left_buttons)
                val rightButtonOverlay: View? = it.findViewById(R.id.overlay_middle_right_buttons)
                val centerButtonOverlay: View? = it.findViewById(R.id.center_buttons_overlay)
                leftButtonOverlay?.setFocusable(false)
                rightButtonOverlay?.setFocusable(false)
                centerButtonOverlay?.setFocusable(false)

                var params = leftButtonOverlay!!.layoutParams
                params.width = 0
                params.height = 0
                leftButtonOverlay.setLayoutParams(params)

                params = rightButtonOverlay!!.getLayoutParams()
                params.width = 0
                params.height = 0
                rightButtonOverlay.setLayoutParams(params)

                params = centerButtonOverlay!!.getLayoutParams()
                params.width = 0
                params.height = 0
                centerButtonOverlay.setLayoutParams(params)
            }
        }
        // The presenter is bound to the embedded player before the swap, and then the player view
        // is hidden and the embedded player's controls are shown.
        mTvChannelPresenter.bindValvoroView(mValvoroTv)
        ViewUtils.setViewVisible(mLayoutBinding!!.playerView, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.valvoroTvView, true)
        ViewUtils.setViewVisible(mLayoutBinding!!.switchSubtitles, true)
        ViewUtils.setViewVisible(mLayoutBinding!!.pickQuality, true)
    }

    /**
     * The reverse of addValvoroTvView: the embedded player fragment is removed and the presenter
     * is bound to the layout's own player view.
     */
    public override fun showExoPlayerView() {
        mValvoroTv.removeFragment(childFragmentManager)
        mTvChannelPresenter.bindPlayerView(mLayoutBinding!!.playerView)
        ViewUtils.setViewVisible(mLayoutBinding!!.playerView, true)
        ViewUtils.setViewVisible(mLayoutBinding!!.valvoroTvView, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.switchSubtitles, false)
        ViewUtils.setViewVisible(mLayoutBinding!!.pickQuality, false)
    }

    /**
     * Closes one layer per press, in this order: quality picker, controls overlay, program guide.
     * Returns true while a layer was closed. For the landing or plain playback it notifies the
     * presenter and returns false, so the host can handle the back press itself.
     */
    public override fun handleBackPressed(): Boolean {
        mQualityFragment?.let {
            mQualityFragment = null
            childFragmentManager.beginTransaction().remove(it).commit()
            showControls()
            return true
        }

        // Every path below the picker makes the player view focusable again, since the guide had
        // turned it off.
        mLayoutBinding!!.playerView.isFocusable = true
        mLayoutBinding!!.playerView.isFocusableInTouchMode = true
        if (ViewUtils.isVisible(mLayoutBinding!!.playerControls)) {
            ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, false)
            mControlsHidden = true
            applyWatermarkMargin(true)
            return true
        } else if (ViewUtils.isVisible(mLayoutBinding!!.programLayout)) {
            ViewUtils.setViewVisible(mLayoutBinding!!.programLayout, false)
            mTvChannelPresenter.onProgramGuideHided()
            ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, true)
            mControlsHidden = false
            applyWatermarkMargin(false)
            focusPlayerControls()
            hidePlayerControlsWithDelay()
            return true
        } else if (ViewUtils.isVisible(mLayoutBinding!!.landing)) {
            mTvChannelPresenter.onLandingClosed()
        } else {
            mTvChannelPresenter.onBackPressed()
        }
        return false
    }

    /**
     * Applies the player's current options: the subtitle button's enabled state, icon and
     * visibility, and the quality button's enabled state. The quality button's visibility is set
     * with View.INVISIBLE passed alongside the flag.
     */
    public override fun onVideoControlsOptionsChanged(value: VideoControlsOptions) {
        mQualitiesAvailable = value.qualities

        mLayoutBinding!!.apply {
            with(switchSubtitles) {
                isEnabled = value.subtitlesPresent
                val iconRes = if (value.subtitlesEnabled) R.drawable.ic_action_subtitles_on else R.drawable.ic_action_subtitles_off
                setIcon(iconRes)
                ViewUtils.setViewVisible(this, value.areSubsVisible)
            }
            with(pickQuality) {
                isEnabled = value.qualitiesEnabled
                ViewUtils.setViewVisible(this, View.INVISIBLE, value.isQualityVisible)
            }
        }
    }

    /**
     * Does nothing while any overlay is already up, so a key press or player click during the
     * guide or landing cannot stack the controls on top. Otherwise it shows the controls, syncs
     * the selection and restarts the hide timer.
     */
    private fun showControls() {
        if (!ViewUtils.isVisible(mLayoutBinding!!.playerControls) &&
            !ViewUtils.isVisible(mLayoutBinding!!.landing) &&
            !ViewUtils.isVisible(mLayoutBinding!!.programLayout)
        ) {
            ViewUtils.setViewVisible(mLayoutBinding!!.playerControls, true)
            setSelectedPosition()
            focusPlayerControls()
            hidePlayerControlsWithDelay()
            mControlsHidden = false
            applyWatermarkMargin(false)
        }
    }

    /**
     * Posting delays the focus request until after pending layout, so it lands on the channel row
     * once it is visible. With no view it does nothing.
     */
    private fun focusPlayerControls() {
        val view = view
        if (view == null) return
        view.post(Runnable {
            mLayoutBinding!!.tvChannelsListContainer.requestFocus()
        })

    }

    public override fun hideWatermark() {
        ViewUtils.setViewVisible(mLayoutBinding!!.watermarkImage, false)
    }

    /**
     * Setting the image and re-applying the margin run on the UI thread, using the stored controls
     * state.
     */
    public override fun showWatermark(watermark: Watermark) {
        ThreadUtils.runOnUiThread(Runnable {
            mLayoutBinding!!.watermarkImage.setWatermark(watermark)
            applyWatermarkMargin(mControlsHidden)
        })
    }

    /**
     * Places the watermark so it clears the controls overlay when shown and hugs the edge when
     * hidden. Top positions (including UNKNOWN and null) are pushed below the info block; every
     * other position is lifted above the bottom block.
     */
    private fun applyWatermarkMargin(controlsHidden: Boolean) {
        val watermarkImageView = mLayoutBinding!!.watermarkImage
        val watermark = watermarkImageView.watermark
        if (watermark != null) {
            val margin = resources.getDimensionPixelSize(R.dimen.tv_watermarkImageView_margin_size)
            val marginTop = resources.getDimensionPixelSize(R.dimen.tv_watermarkImageView_margin_top)
            when (watermark.position) {
                WatermarkPosition.TOP_LEFT, WatermarkPosition.UNKNOWN, WatermarkPosition.TOP_RIGHT, null -> {
                    val playerControlIndicatorTopOffset =
                        resources.getDimensionPixelSize(R.dimen.tv_channel_top_offset)
                    val tvCategoriesPos = ViewUtils.calculateRectOnScreen(mLayoutBinding!!.tvCategories)
                    val nextChannelRect = if (watermark.position == WatermarkPosition.TOP_RIGHT)
                        ViewUtils.calculateRectOnScreen(mLayoutBinding!!.tvChannelsListContainer)
                    else {
                        ViewUtils.measureView(mLayoutBinding!!.tvNextCastText)
                        ViewUtils.calculateRectOnScreen(mLayoutBinding!!.tvCastTimeGenre)
                    }
                    // For example, with tabs at top 400, the reference rect's bottom at 300, a top
                    // margin of 24 and an offset of 40, topSpace is 100 + 24 = 124. The top margin
                    // is then 164 while controls show and 24 once hidden.
                    var topSpace = abs(tvCategoriesPos.top - nextChannelRect.bottom)
                    topSpace += resources.getDimensionPixelSize(R.dimen.tv_watermarkImageView_margin_top)
                    val channelInfoBlockHeight = if (controlsHidden) {
                        marginTop
                    } else {
                        topSpace + playerControlIndicatorTopOffset
                    }
                    watermarkImageView.setScaleType(ImageView.ScaleType.FIT_START)
                    ViewUtils.setMargins(
                        watermarkImageView,
                        margin,
                        channelInfoBlockHeight,
                        margin,
                        0
                    )
                }

                else -> {
                    val playerControlsViewBottom =
                        ViewUtils.calculateRectOnScreen(mLayoutBinding!!.bottomBackground)
                    val pos = if (watermark.position == WatermarkPosition.BOTTOM_LEFT)
                        ViewUtils.calculateRectOnScreen(mLayoutBinding!!.tvNextCastText)
                    else ViewUtils.calculateRectOnScreen(mLayoutBinding!!.tvCastProgress)
                    // For example, with the reference view's top at 900, bottomBackground's bottom
                    // at 1080 and a margin of 24, bottomSpace is 180 + 24 = 204. The bottom margin
                    // is then 24 + 204 = 228 while controls show, and 24 when hidden.
                    var bottomSpace = abs(pos.top - playerControlsViewBottom.bottom)
                    bottomSpace += marginTop
                    var bottomMargin = resources.getDimensionPixelSize(R.dimen.tv_watermarkImageView_margin_top)
                    if (!controlsHidden) {
                        bottomMargin += bottomSpace
                    }
                    watermarkImageView.setScaleType(ImageView.ScaleType.FIT_END)
                    ViewUtils.setMargins(watermarkImageView, margin, 0, margin, bottomMargin)
                }
            }
        }
    }

    companion object {
        /**
         * Auto-hide delay for the controls, in milliseconds as postDelayed expects, and the number
         * of landing grid columns.
         */
        private const val PLAYER_ACTION_DELAY: Long = 5000
        private const val TV_CHANNELS_LANDING_SPAN_COUNT = 3
    }
}
