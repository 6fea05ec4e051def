/*
 * Binds a broadcast details screen. When the view is inflated it wires the toolbar, click and
 * scroll-visibility listeners. On start it attaches the list adapters, and on stop it detaches
 * them and frees image bitmaps. Screen states arrive through the three observables returned from
 * subscribeToScreenStates: the full broadcast state, the status/button/informer update and the
 * list of other broadcasts. Each stream pushes only its non-null parts into the binding and
 * adapters. User actions and visible list ranges leave the screen only as events passed to
 * fireEvent. onViewInflated must run before onStart, because onStart reads mContentToolbarBehavior
 * with !!.
 */
package ru.valvonex.client.screensimpl.broadcast

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.events.BroadcastClickEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseBroadcastClickEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.adapter.BroadcastChannelsLogosAdapter
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.ContentToolbarBehavior
import ru.valvonex.client.screens.adapter.UniversalAdapter
import ru.valvonex.client.screens.section.AdditionalMaterialsItemStateSection
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.pages.adapter.BroadcastsAdapter
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ViewUtils

class BroadcastScreen : BaseScreen<BroadcastScreenLayoutBinding>() {

    /**
     * Created in onViewInflated and null until then; onStart reads its current toolbar state to
     * decide whether the blur must be started at once.
     */
    var mContentToolbarBehavior: ContentToolbarBehavior? = null
    /**
     * Assigned in init with a single AdditionalMaterialsItemStateSection; it is attached to the
     * materials recycler in onStart and detached in onStop, and outlives both, so its items are
     * kept across a stop.
     */
    val mMaterialsAdapter: UniversalAdapter
    /**
     * Shared with BroadcastScreenToolbarListener, which starts and stops it as the toolbar
     * switches between COMPACT and DEFAULT; it is always started with the binding's container and
     * toolbar.
     */
    val mToolbarBlurer = Blurer().apply {
        mBackgroundColorRes = 2131108200
        mForegroundColorRes = 2131108286
    }

    /**
     * Filled from BroadcastElseState emissions, which also set its item click listener.
     */
    internal val mElseAdapter: BroadcastsAdapter = BroadcastsAdapter()
    /**
     * Unlike the other two adapters it is not attached in onStart: only a BroadcastScreenState
     * carrying channelsLogosState attaches it, while onStop detaches it.
     */
    val mBroadcastChannelsLogosAdapter: BroadcastChannelsLogosAdapter =
        BroadcastChannelsLogosAdapter(autoSubscriptionProvider)

    init {
        mMaterialsAdapter = UniversalAdapter(autoSubscriptionProvider).apply {
            addSection(AdditionalMaterialsItemStateSection())
        }
    }

    override fun onStart() {
        // Hidden at each start; no code in this class sets it visible again.
        ViewUtils.setViewVisible(mLayoutBinding!!.scrollView, false)
        // The listener starts the blur only when the toolbar state changes, so a toolbar that is
        // already COMPACT at start gets its blur started here.
        if (mContentToolbarBehavior!!.mCurrentToolbarState == UiKitToolbar.State.COMPACT) {
            mLayoutBinding!!.apply {
                mToolbarBlurer.start(container, toolbar)
            }
        }
        // Adapters detached in onStop are reattached here; the items survive because the adapters
        // live as long as the screen.
        ViewUtils.applyAdapter(mLayoutBinding!!.materialsBlock.materialsRecycler, mMaterialsAdapter)
        ViewUtils.applyAdapter(mLayoutBinding!!.elseBlock.broadcastElseList, mElseAdapter)
        mLayoutBinding!!.scrollView.reset()
    }

    override fun onStop(hasScreenDescriptorRef: Boolean) {
        // Read once with !!, so onStop requires the binding to still exist.
        val binding = mLayoutBinding!!
        // Bitmaps are cleared and recycled while the screen is stopped; they are loaded again only
        // when a later BroadcastScreenState carries the matching image state.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundBlock.backgroundImage)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.teamsLogoBlock.teamsLogo)
        ViewUtils.applyAdapter(binding.materialsBlock.materialsRecycler, null)
        ViewUtils.applyAdapter(binding.elseBlock.broadcastElseList, null)
        ViewUtils.applyAdapter(binding.channelsBlock.channelsLogos, null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.teamsLogoBlock.channelLogo)
    }

    override fun onViewDestroy(binding: BroadcastScreenLayoutBinding) {
        binding as BroadcastScreenLayoutBinding
    }

    override fun onViewInflated(binding: BroadcastScreenLayoutBinding, savedInstanceState: BroadcastScreenLayoutBinding?) {
        binding as BroadcastScreenLayoutBinding
        savedInstanceState as BroadcastScreenLayoutBinding?
        val layoutParams = binding.toolbar.layoutParams as CoordinatorLayout.LayoutParams
        val root: View = binding.root
        // The behavior follows the header and reports toolbar state changes to the listener set
        // next, which starts or stops mToolbarBlurer.
        mContentToolbarBehavior = ContentToolbarBehavior(root.context, binding.header)
        mContentToolbarBehavior!!.mStateChangeListener =
            BroadcastScreenToolbarListener(
                this
            )
        layoutParams.behavior = mContentToolbarBehavior
        // Three separate BroadcastScreenToolbarListener instances serve the state change, the left
        // button and the right button; they hold no state of their own and all act on this screen.
        binding.toolbar.setOnLeftBtnClickListener(
            BroadcastScreenToolbarListener(
                this
            )
        )
        binding.toolbar.setOnRightBtnClickListener(
            BroadcastScreenToolbarListener(
                this
            )
        )
        val click = View.OnClickListener {
            fireEvent(BroadcastClickEvent())
        }
        binding.broadcastButton.setOnClickListener(click)
        // Posted so the hardware layer is set on a later pass of the view's message queue rather
        // than during inflation.
        root.post { binding.header.setLayerType(View.LAYER_TYPE_HARDWARE, null) }
        // Only these three views are tracked by the scroll view, so the visible and invisible
        // listeners below report changes for them alone.
        val listenViews =
            arrayOf<View>(
                binding.broadcastButton,
                binding.materialsBlock.materialsRecycler,
                binding.elseBlock.broadcastElseList,
            )
        binding.scrollView.listenViews(*listenViews)
        binding.scrollView.setOnViewVisibleListener(
            BroadcastScreenVisibleViews(
                binding,
                this
            )
        )
        binding.scrollView.setOnViewInvisibleListener(
            BroadcastScreenInvisibleViews(
                binding,
                this
            )
        )
        // Visible item ranges are reported only while the scroll view counts the recycler as
        // visible, so scrolling it while it is off-screen fires no
        // AdditionalMaterialsItemsVisibleScreenEvent.
        binding.materialsBlock.materialsRecycler.addOnVisibleItemsListener { first, last, _ ->
            if (binding.scrollView.mViewsVisibility.checkViewVisibility(
                    binding.materialsBlock.materialsRecycler
                )
            ) {
                val event =
                    AdditionalMaterialsItemsVisibleScreenEvent(first, last)
                fireEvent(event)
            }
        }
        // Same rule for the other-broadcasts list, which reports the first and last visible
        // positions as ElseItemsVisibleScreenEvent.
        binding.elseBlock.broadcastElseList.addOnVisibleItemsListener { first, last, _ ->
            if (binding.scrollView.mViewsVisibility.checkViewVisibility(
                    binding.elseBlock.broadcastElseList
                )
            ) {
                val event = ElseItemsVisibleScreenEvent(first, last)
                fireEvent(event)
            }
        }
    }

    override fun subscribeToScreenStates(multiSubject: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // Each stream only performs view updates inside doOnNext, so nothing happens until the
        // caller subscribes, and mLayoutBinding must be non-null whenever any of them emits.
        return arrayOf(
            multiSubject.ofType(BroadcastScreenState::class.java).doOnNext { screenState ->
                mLayoutBinding!!.setLoading(screenState.loadingState)
                // Every part is optional: a null part leaves its views as they were, so a state
                // carrying only some parts clears none of the others.
                screenState.broadcastInfoState?.let {
                    mLayoutBinding!!.apply {
                        setInfo(it)
                        titleBlock.setState(it.titleState)
                        stageTournamentBlock.setState(it.stageTournamentState)
                        timeBlock.setState(it.broadcastStartTimeState)
                        setDescription(it.broadcastDescriptionState)
                        it.broadcastMaterialsState?.let {
                            mMaterialsAdapter.setItems(it.materials)
                        }
                        it.placeState?.let {
                            placeRefereeBlock.setPlace(it)
                        }
                        it.refereeState?.let {
                            placeRefereeBlock.setReferee(it)
                        }
                        it.broadcastBackgroundState?.let {
                            // A background state with a null url loads nothing and keeps the image
                            // already shown.
                            it.url?.let { url ->
                                ImageFetcher.getInstance().loadImage(
                                    url,
                                    ApplyImageToViewCallback(
                                        backgroundBlock.backgroundImage
                                    )
                                )
                            }
                        }
                        it.teamsLogoState?.let {
                            it.url?.let { url ->
                                ImageFetcher.getInstance().loadImage(
                                    url,
                                    ApplyImageToViewCallback(
                                        teamsLogoBlock.teamsLogo
                                    )
                                )
                            }
                        }
                        it.channelsLogosState?.let {
                            channelsBlock.setState(it)
                            // Every emission carrying channelsLogosState installs a new
                            // FlexboxLayoutManager and reattaches the adapter, which is also how
                            // it returns after onStop.
                            val layoutManager = FlexboxLayoutManager(root.context)
                            layoutManager.let {
                                channelsBlock.channelsLogos.layoutManager = it
                                ViewUtils.applyAdapter(
                                    channelsBlock.channelsLogos,
                                    mBroadcastChannelsLogosAdapter
                                )
                            }
                        }
                        it.channelLogoState?.let {
                            // The URL is imageUrl with the string from
                            // PosterUtils.getImageCompressionLevel(true) appended directly; no
                            // separator is added here.
                            ImageFetcher.getInstance().loadImage(
                                it.imageUrl + PosterUtils.getImageCompressionLevel(true),
                                ApplyImageToViewCallback(
                                    teamsLogoBlock.channelLogo
                                )
                            )
                        }
                        toolbar.setRightButtonIconSrc(2131232097)
                        // The share button container's visibility is reapplied from
                        // broadcastShareButtonState on every info update.
                        toolbar.setIsRightButtonsContainerVisible(screenState.broadcastShareButtonState.isVisible)
                    }
                }
                // This nested update is handled like a standalone BroadcastUpdatingScreenState,
                // except that the listened views' visibility is not rechecked afterwards.
                screenState.broadcastUpdatingScreenState?.let {
                    it.broadcastStreamStatusState?.let {
                        mLayoutBinding!!.statusBlock.setState(it)
                    }
                    it.broadcastButtonState?.let {
                        mLayoutBinding!!.setButton(it)
                    }
                    it.informerState?.let {
                        mLayoutBinding!!.setInformer(it)
                    }
                }
            },
            multiSubject.ofType(BroadcastUpdatingScreenState::class.java).doOnNext {
                        it.broadcastStreamStatusState?.let {
                            mLayoutBinding!!.statusBlock.setState(it)
                        }

                        it.broadcastButtonState?.let {
                            mLayoutBinding!!.setButton(it)
                        }

                        it.informerState?.let {
                            mLayoutBinding!!.setInformer(it)
                        }

                        // The button's state may have just changed, so the listened views (the
                        // button among them) are checked again to let the scroll view fire its
                        // visibility listeners.
                        mLayoutBinding!!.scrollView.mViewsVisibility.notifyShowedWithCheckHistory()
                    },
            multiSubject.ofType(BroadcastElseState::class.java).doOnNext {
                        // The three doOnNext steps run in order for each emission: block state
                        // first, then the adapter items, then the click listener.
                        mLayoutBinding!!.elseBlock.setState(it)
                    }.doOnNext {
                        mElseAdapter.setItems(it.items)
                    }.doOnNext {
                        // The listener is replaced on every emission; each click fires an
                        // ElseBroadcastClickEvent with the clicked position.
                        mElseAdapter.mOnItemClickListener = {
                            val event =
                                ElseBroadcastClickEvent(it)
                            fireEvent(event)
                        }
                    }
        )
    }

    override fun provideLayoutId(): Int {
        return R.layout.broadcast_screen_layout
    }

    override fun providePresenterClass(): Class<*> {
        return BroadcastScreenPresenter::class.java
    }
}
