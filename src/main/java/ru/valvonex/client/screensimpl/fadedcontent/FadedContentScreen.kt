/*
 * Shows a details screen for content whose availability is fading. It binds state objects from the
 * presenter session into a data-binding layout and turns clicks, scrolling, item visibility and
 * trailer surface changes into events through fireEvent. onViewInflated builds the per-view
 * helpers and listeners. onStart attaches the adapters, the episode sections and the touch
 * listener. onStop releases the trailer wake lock, saves the list scroll positions and detaches
 * everything through clear. The lateinit fields (the discount builder, media route button, toolbar
 * behavior and long-click listener) are only assigned in onViewInflated, so onStart and the state
 * handlers rely on inflation having run first.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.TextureView
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.ContentToolbarBehavior
import ru.valvonex.client.screens.MuteListener
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.UniversalAdapter
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screensimpl.fadedcontent.adapter.CreatorsAdapter
import ru.valvonex.client.screensimpl.fadedcontent.adapter.FadedEpisodeStateSection
import ru.valvonex.client.screensimpl.fadedcontent.adapter.FadingEpisodeStateSection
import ru.valvonex.client.screensimpl.fadedcontent.adapter.RecommendationsAdapter
import ru.valvonex.client.screensimpl.fadedcontent.adapter.UpcomingFadingEpisodeStateSection
import ru.valvonex.client.screensimpl.fadedcontent.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.CastDeInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.CastInitUiSdkButtonEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandedTrailerEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.SeeAlsoItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.TrailerMuteEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.UpcomingSeriesClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchContentClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchLaterClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.event.WatchWithAdsContentClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState
import ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState
import ru.valvonex.client.screensimpl.fadedcontent.state.VideoSizeState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.ActionsState
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.models.screen.state.ContentMetaState
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.models.screen.state.ContentSynopsisState
import ru.valvonex.models.screen.state.CreatorsState
import ru.valvonex.models.screen.state.FadingSectionEpisodesState
import ru.valvonex.models.screen.state.FadingState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.screenfadedcontent.R
import ru.valvonex.screenfadedcontent.databinding.FadedContentScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.view.CenterImageSpan
import ru.valvonex.tools.view.ViewsVisibility
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class FadedContentScreen : BaseScreen<FadedContentScreenLayoutBinding>(), ViewsVisibility.OnViewVisibleListener {
    /**
     * Created in onViewInflated from the root context. The ButtonsState handler uses it to build
     * priced button titles.
     */
    private lateinit var mDiscountString: DiscountString

    //---------------- Adapters ------------------------
    private val mCreatorsAdapter =
        CreatorsAdapter(autoSubscriptionProvider)
    /**
     * Starts with no sections. onStart adds the fading, faded and upcoming sections, and
     * FadingSectionEpisodesState supplies the items.
     */
    private val mEpisodesAdapter =
        UniversalAdapter(autoSubscriptionProvider)
    /**
     * Reused output buffer for getLocationOnScreen in checkViewVisibility, so no array is
     * allocated on each scroll. Index 1 holds the on-screen Y coordinate.
     */
    private val mLocations = IntArray(2)
    /**
     * Visible bounds of the scroll view, refreshed by the scroll listener and read by
     * checkViewVisibility. Until the first scroll callback it stays empty at (0,0,0,0), so the
     * check returns false for any view at least 2 px tall.
     */
    private val mScrollRect = Rect()
    /**
     * Written by ViewUtils.saveScrollPosition in onStop and read back by restoreScrollPosition
     * once new recommendation items arrive. The creators list uses a separate Bundle in the same
     * way.
     */
    private val mSeeAlsoScrollPosition = Bundle()
    private val mCreatorsScrollPosition = Bundle()
    /**
     * Its item click listener is reassigned on every ContentRecommendationsState emission rather
     * than being set once.
     */
    private val mRecommendationsAdapter =
        RecommendationsAdapter()

    //---------------- Long click listener for recommendations ------------------------
    private lateinit var mRecyclerLongClickListener: RecyclerLongClickListener

    //---------------- Cast ------------------------
    private lateinit var mMediaRouteButton: CustomMediaRouteButton

    /**
     * Assigned in onViewInflated as the toolbar's CoordinatorLayout behavior. onStart reads its
     * current state to decide whether the toolbar blur should run.
     */
    private lateinit var mContentToolbarBehavior: ContentToolbarBehavior

    /**
     * Reports the trailer TextureView's surface to the presenter. The same VideoSurfaceEvent is
     * sent when the surface appears and when it is resized, and a null surface is sent when it is
     * destroyed, so the receiver always holds the latest surface or none.
     */
    private val mSurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture?,
                width: Int,
                height: Int
            ) {
                fireEvent(VideoSurfaceEvent(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture?,
                width: Int,
                height: Int
            ) {
                fireEvent(VideoSurfaceEvent(surface))
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                // Sends null so that nothing keeps rendering into a surface that is going away.
                fireEvent(VideoSurfaceEvent(null))
                // Under the TextureView contract, returning false means the view does not release
                // the SurfaceTexture itself; releasing it is left to the receiver of the event.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {}
        }
    /**
     * On every scroll it first refreshes mScrollRect and only then calls notifyShowedAgain on both
     * horizontal lists. That order means any visibility check they trigger reads the new bounds.
     */
    private val mOnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            mLayoutBinding?.run {
                scrollView.getGlobalVisibleRect(mScrollRect)
                creatorsList.notifyShowedAgain()
                recommendations.seeAlsoList
                    .notifyShowedAgain()
            }

            // Parallax: backgrounds move at half the scroll speed
            val translationY = if (scrollY == 0) 0f else mLayoutBinding.scrollView.scrollY / 2f
            // Worked example: with scrollY = 300 both side backgrounds move down by 150 px, which
            // keeps them partly in view while the content scrolls over them.
            mLayoutBinding.run {
                backgroundLeft.translationY = translationY
                backgroundRight.translationY = translationY
            }
        }

    /**
     * Fires a PersonsItemsVisibleScreenEvent with the visible adapter range, whether the creators
     * list itself is within the scroll bounds, and the section title text.
     */
    private val mOnVisibleItemsListener =
        OnVisibleItemsListener { firstVisiblePosition: Int, lastVisiblePosition: Int, _: Boolean ->
            mLayoutBinding.run {
                fireEvent(
                    PersonsItemsVisibleScreenEvent(
                        firstVisiblePosition,
                        lastVisiblePosition,
                        checkViewVisibility(creatorsList),
                        creatorsTitle.text.toString()
                    )
                )
            }
        }

    /**
     * Does the same for the recommendations list, pairing its visible range with the see-also
     * title text and the list's own visibility within the scroll bounds.
     */
    private val mOnSeeAlsoVisibleItemsListener =
        OnVisibleItemsListener { firstVisiblePosition: Int, lastVisiblePosition: Int, _: Boolean ->
            mLayoutBinding.run {
                fireEvent(
                    SeeAlsoItemsVisibleScreenEvent(
                        firstVisiblePosition,
                        lastVisiblePosition,
                        checkViewVisibility(recommendations.seeAlsoList), recommendations.seeAlsoTitle.text
                            .toString()
                    )
                )
            }
        }

    /**
     * Blurs the area behind the toolbar while it is compact. readColors is called after each color
     * resource is assigned, so each resource is read while it is set.
     */
    private val mToolbarBlurer =
        Blurer().apply {
            mBackgroundColorRes = R.color.header_background_color
            readColors()
            mForegroundColorRes = R.color.header_additional_background_color
            readColors()
        }

    /**
     * A view counts as visible only if ViewUtils reports it visible, its top is at or below the
     * scroll rect's top, and its vertical midpoint is at or above the rect's bottom.
     */
    private fun checkViewVisibility(view: View): Boolean {
        var isVisible = false
        if (ViewUtils.isVisible(view)) {
            view.getLocationOnScreen(mLocations)
            // Example: with the rect spanning Y 100 to 900, a 600 px view at Y 500 gives 500 + 300
            // = 800, which is within bounds, so it is visible. The same view at Y 700 gives 1000,
            // so it is not.
            if (mLocations[1] >= mScrollRect.top && (mLocations[1] + view.height / 2) <= mScrollRect.bottom) {
                isVisible = true
            }
        }
        return isVisible
    }

    override fun provideLayoutId() = R.layout.faded_content_screen_layout

    /**
     * The base screen uses this class to pair the screen with its presenter.
     */
    override fun providePresenterClass()
    : Class<*> = FadingContentScreenPresenter::class.java

    /**
     * Recycles the images and detaches the adapters and listeners of the binding being destroyed.
     */
    override fun onViewDestroy(layoutBinding: FadedContentScreenLayoutBinding) {
        clear(layoutBinding as FadedContentScreenLayoutBinding)
    }

    /**
     * Relies on onViewInflated having created mMediaRouteButton, mContentToolbarBehavior and
     * mRecyclerLongClickListener.
     */
    override fun onStart() {
        fireEvent(CastInitUiSdkButtonEvent(mMediaRouteButton))
        // The blurer is started here only if the toolbar is already compact. In other states it is
        // started later by the toolbar state listener when the toolbar collapses.
        if (mContentToolbarBehavior.mCurrentToolbarState == UiKitToolbar.State.COMPACT) mLayoutBinding.let {
            mToolbarBlurer.start(it.contentGridLayout, it.toolbar)
        }

        // Allows the trailer behavior to take a wake lock while the screen is started. onStop
        // revokes this and releases any lock it holds.
        mLayoutBinding.run {
            (trailerVideo.layoutParams as CoordinatorLayout.LayoutParams).behavior
                .let { behavior ->
                    (behavior as TrailerBehavior).apply {
                        mCanAcquireWakeLock = true
                    }
                }

            // Adapters are attached here and set back to null in clear, so the lists only hold
            // adapters between onStart and onStop.
            ViewUtils.applyAdapter(creatorsList, mCreatorsAdapter)
            ViewUtils.applyAdapter(episodesRecycler, mEpisodesAdapter)
            ViewUtils.applyAdapter(recommendations.seeAlsoList, mRecommendationsAdapter)
            creatorsList.addOnVisibleItemsListener(mOnVisibleItemsListener)
            recommendations.seeAlsoList.addOnVisibleItemsListener(mOnSeeAlsoVisibleItemsListener)
            // Sections are added in this order: fading, faded, upcoming.
            mEpisodesAdapter.addSection(FadingEpisodeStateSection())
            mEpisodesAdapter.addSection(FadedEpisodeStateSection())
            mEpisodesAdapter.addSection(UpcomingFadingEpisodeStateSection())

            // Allocates one history flag per listened view, matching the size of mViewsToListen.
            // The assertion reports a null list, and in that case the history is set to null
            // rather than failing.
            scrollView.mViewsVisibility.run {
                Assert.assertNotNull(mViewsToListen)
                mViewsVisibilityHistory = if (mViewsToListen == null) null else BooleanArray(
                    mViewsToListen.size
                )
            }

            // Attached here and removed in onStop, so long-press handling on recommendations is
            // only active while the screen is started.
            recommendations.seeAlsoList.addOnItemTouchListener(mRecyclerLongClickListener)
        }
    }

    /**
     * Undoes onStart: it stops the cast button and the blur, releases the trailer wake lock, hides
     * the trailer, saves the list scroll positions, then clears the binding.
     */
    override fun onStop(savedInstanceState: Boolean) {
        fireEvent(CastDeInitUiSdkButtonEvent(mMediaRouteButton))
        mToolbarBlurer.stop()
        mLayoutBinding.run {
            (trailerVideo.layoutParams as CoordinatorLayout.LayoutParams).behavior
                .let {
                    (it as TrailerBehavior).mCanAcquireWakeLock = false
                    // The lock is released only if it exists and is held. Any error from release
                    // is reported through Assert.fail instead of propagating out of onStop.
                    it.mWakeLock.let { wakeLock ->
                        if (wakeLock != null && wakeLock.isHeld) {
                            try {
                                wakeLock.release()
                            } catch (re: Throwable) {
                                Assert.fail(re)
                            }
                        }
                    }
                }

            // Hides the trailer view while the screen is stopped. The TrailerState handler sets
            // its visibility again.
            trailerVideo.visibility = View.GONE

            // Scroll positions must be saved before clear sets the adapters to null; after that
            // the lists have no positions to save.
            ViewUtils.saveScrollPosition(
                recommendations.seeAlsoList, mSeeAlsoScrollPosition
            )
            ViewUtils.saveScrollPosition(creatorsList, mCreatorsScrollPosition)

            clear(this)
            recommendations.seeAlsoList.removeOnItemTouchListener(mRecyclerLongClickListener)
        }
    }

    /**
     * Sets up everything that depends on the layout binding. It runs on every inflation, and
     * oldLayoutBinding is non-null only when a previous binding existed.
     */
    override fun onViewInflated(layoutBinding: FadedContentScreenLayoutBinding, oldLayoutBinding: FadedContentScreenLayoutBinding?) {
        (layoutBinding as FadedContentScreenLayoutBinding).let {
            // On re-inflation it tells the presenter the configuration changed and mutes the
            // trailer.
            if (oldLayoutBinding != null) {
                fireEvent(ConfigChangedEvent())
                fireEvent(TrailerMuteEvent(true))
            }

            (it.toolbar.layoutParams as CoordinatorLayout.LayoutParams).let { params ->
                mContentToolbarBehavior =
                    ContentToolbarBehavior(it.root.context, it.tvTitle).apply {
                        // COMPACT restarts the blur over the content grid and toolbar, DEFAULT
                        // stops it, and other states leave it as it is.
                        mStateChangeListener = ContentToolbarBehavior.StateChangeListener { state ->
                            when (state) {
                                UiKitToolbar.State.COMPACT -> {
                                    // The blur is stopped first so that a running blur is not
                                    // started a second time.
                                    mToolbarBlurer.stop()
                                    mLayoutBinding.run {
                                        mToolbarBlurer.start(contentGridLayout, toolbar)
                                    }
                                }

                                UiKitToolbar.State.DEFAULT -> mToolbarBlurer.stop()
                                else -> {}
                            }
                        }
                    }
                params.behavior = mContentToolbarBehavior
            }

            (it.trailerVideo.layoutParams as CoordinatorLayout.LayoutParams).behavior
                .let { behavior ->
                    (behavior as TrailerBehavior).mMuteListener =
                        object : MuteListener {
                            override fun onMuteChanged(mute: Boolean) {
                                fireEvent(TrailerMuteEvent(mute))
                            }
                        }
                }
            // Connects the trailer TextureView to mSurfaceTextureListener, which forwards surface
            // changes to the presenter.
            it.trailerVideo.setSurfaceTextureListener(mSurfaceTextureListener)

            // Acts only when the trailer sits at Y 0. In that case it makes the toolbar
            // transparent and default-sized, reports the expansion, and animates the scroll view.
            it.expandTrailer.setOnClickListener { _ ->
                if ((it.trailerVideo.y == 0f)) {
                    it.toolbar.run {
                        setBackgroundAlpha(0)
                        setCurrentState(UiKitToolbar.State.DEFAULT)
                    }
                    fireEvent(ExpandTrailerClickEvent(true))
                    it.scrollView.animateY()
                }
            }

            it.toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }

            // Created hidden and placed in the toolbar's right slot. onStart and onStop pass it to
            // the presenter in the cast init and de-init events.
            mMediaRouteButton = CustomMediaRouteButton(it.root.context).also { btn ->
                ViewUtils.setViewVisible(btn, false)
            }

            it.toolbar.setRightButtons(mMediaRouteButton)

            it.openTrailer.setOnClickListener { fireEvent(OpenTrailerClickEvent()) }

            // Each watch button reports its current title, which the ButtonsState handler may have
            // built with a price. The serial buttons send the same event types as the movie
            // buttons.
            it.watchButton.setOnClickListener { _ ->
                fireEvent(
                    WatchContentClickEvent(
                        it.watchButton.getTitle().toString()
                    )
                )
            }
            it.watchWithAdsButton.setOnClickListener { _ ->
                fireEvent(
                    WatchWithAdsContentClickEvent(
                        it.watchWithAdsButton.getTitle().toString()
                    )
                )
            }

            it.watchSerialButton.setOnClickListener { _ ->
                fireEvent(
                    WatchContentClickEvent(
                        it.watchSerialButton.getTitle().toString()
                    )
                )
            }
            it.watchWithAdsSerialButton.setOnClickListener { _ ->
                fireEvent(
                    WatchWithAdsContentClickEvent(
                        it.watchWithAdsSerialButton.getTitle().toString()
                    )
                )
            }

            // Both action buttons only fire events. Their visibility comes from ActionsState.
            it.actions.apply {
                watchLater.setOnClickListener { fireEvent(WatchLaterClickEvent()) }
                upcoming.setOnClickListener { fireEvent(UpcomingSeriesClickEvent()) }
            }

            // Registers the scroll listener and both visible-items listeners. It also asks the
            // scroll view to report when the actions block becomes visible, which triggers
            // onViewVisible.
            it.scrollView.run {
                setOnScrollChangeListener(mOnScrollChangeListener)
                it.creatorsList.addOnVisibleItemsListener(mOnVisibleItemsListener)
                it.recommendations.seeAlsoList
                    .addOnVisibleItemsListener(mOnSeeAlsoVisibleItemsListener)

                // The screen itself implements ViewsVisibility.OnViewVisibleListener.
                setOnViewVisibleListener(this@FadedContentScreen)

                listenViews(it.actions.root)

                setOnExpandedListener { fireEvent(ExpandedTrailerEvent()) }
            }

            // Prompts both lists to report their visible items once after inflation.
            mLayoutBinding.run {
                creatorsList.notifyShowedAgain()
                recommendations.seeAlsoList.notifyShowedAgain()
            }

            // Must exist before any ButtonsState with a price arrives, because that handler uses
            // it without a check.
            mDiscountString = DiscountString(it.root.context)

            // Only long presses produce an event. Context clicks are ignored.
            mRecyclerLongClickListener = RecyclerLongClickListener(
                it.recommendations.seeAlsoList, object :
                    RecyclerLongClickListener.LongClickListener {
                    override fun onContextClick(
                        position: Int,
                        properties: ViewProperties
                    ) = Unit

                    override fun onLongClick(position: Int, properties: ViewProperties) {
                        fireEvent(CollectionItemLongClickEvent(position, properties))
                    }
                })
        }
    }

    /**
     * Reacts only to the actions block registered with listenViews. It reports whether watch-later
     * and upcoming are visible, and always passes false as the second flag.
     */
    override fun onViewVisible(view: View) {
        mLayoutBinding?.run {
            val actions = actions
            if (view === actions.root) {
                fireEvent(
                    AdditionalButtonsVisibleEvent(
                        ViewUtils.isVisible(actions.watchLater),
                        false,
                        ViewUtils.isVisible(actions.upcoming)
                    )
                )
            }
        }
    }

    /**
     * Returns one observable per state type, and each one applies its state to the binding inside
     * doOnNext. The combineLatest entry rebuilds the title whenever the content card or the meta
     * state emits, but only after both have emitted at least once.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>) =
        arrayOf(

            session.ofType(ContentCardState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setContentCardState(sample)

                    // The previous poster bitmap is cleared and recycled before a new load starts.
                    @Suppress("DEPRECATION")
                    ApplyImageToViewCallback.clearBitmapAndRecycle(poster)
                    // A background URL is loaded as-is when present. Otherwise the poster URL is
                    // loaded with blur radius 4, after initSizes is given the callback's own
                    // mWidth and mHeight.
                    ApplyImageToViewCallback(poster).apply {
                        if (sample.backgroundUrl != null) {
                            ImageFetcher.getInstance().loadImage(sample.backgroundUrl, this)
                        } else {
                            mBlurRadius = 4
                            initSizes(mWidth, mHeight)
                            ImageFetcher.getInstance().loadImage(sample.posterUrl, this)
                        }
                    }
                }
            },

            session.ofType(FadingState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setFadingState(sample)

                    @Suppress("DEPRECATION")
                    ApplyImageToViewCallback.clearBitmapAndRecycle(logo)
                    ImageFetcher.getInstance().loadImage(
                        sample.fadingContentImagesState.logoUrl,
                        ApplyImageToViewCallback(logo)
                    )

                    // The logo is always reloaded, but each side background is reloaded only when
                    // its URL is non-null. With a null URL the image already in that view is kept.
                    sample.fadingContentImagesState.backgroundLeftUrl?.let {
                        @Suppress("DEPRECATION")
                        ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundLeft)
                        ImageFetcher.getInstance().loadImage(
                            it,
                            ApplyImageToViewCallback(backgroundLeft)
                        )
                    }

                    sample.fadingContentImagesState.backgroundRightUrl?.let {
                        @Suppress("DEPRECATION")
                        ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundRight)
                        ImageFetcher.getInstance().loadImage(
                            it,
                            ApplyImageToViewCallback(backgroundRight)
                        )
                    }

                    sample.creativeTitle?.let {
                        val context = root.context
                        // The three leading spaces give room for the icon: the first character is
                        // replaced by the hourglass image span over range 0 to 1, and the two
                        // spaces after it separate the icon from the text.
                        val sb = SpannableString("   " + it)
                        sb.setSpan(
                            CenterImageSpan(
                                context,
                                R.drawable.ic_hourglass
                            ), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        warning.setText(sb)
                    }
                }
            },

            session.ofType(FadingSectionEpisodesState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setFadingEpisodesState(sample)
                    // A null episode list leaves the adapter's current items unchanged.
                    sample.episodes?.let { mEpisodesAdapter.setItems(it) }
                }
            },

            session.ofType(CreatorsState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setCreatorsState(sample)
                    // An empty creators list leaves the adapter and saved scroll position
                    // untouched. A non-empty list replaces the items and restores the position
                    // saved in onStop.
                    sample.creators.let { persons ->
                        if (persons.isNotEmpty()) {
                            mCreatorsAdapter.setItems(persons)
                            ViewUtils.restoreScrollPosition(
                                creatorsList, mCreatorsScrollPosition
                            )
                        }
                    }
                }
            },

            session.ofType(TrailerState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setTrailerState(sample)
                    // When the poster can be shown, the trailer is hidden and scroll-driven
                    // behavior is switched off with setScroll(false). Otherwise the trailer is
                    // made visible.
                    trailerVideo.visibility = if (sample.isCanShowPoster) View.GONE else View.VISIBLE
                    if (sample.isCanShowPoster)
                        scrollView.setScroll(false)
                }
            },

            session.ofType(ContentRecommendationsState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    recommendations.setState(sample)
                    sample.recommendations.let { items ->
                        mRecommendationsAdapter.setItems(items)
                        // Clicks are reported by adapter position only.
                        mRecommendationsAdapter.mOnItemClickListener = { position: Int ->
                            fireEvent(
                                CollectionItemClickEvent(position)
                            )
                        }
                        // Runs after setItems so the saved offset applies to the new items.
                        ViewUtils.restoreScrollPosition(
                            recommendations.seeAlsoList, mSeeAlsoScrollPosition
                        )
                    }
                }
            },

            session.ofType(ContentSynopsisState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setContentSynopsisState(sample)
                }
            },

            session.ofType(LanguageSubtitleAndQualityState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setLanguageSubtitleAndQualityState(sample)
                }
            },

            session.ofType(ActionsState::class.java).doOnNext { sample ->
                mLayoutBinding.actions.setState(sample)
            },

            session.ofType(ButtonsState::class.java).doOnNext { sample ->
                mLayoutBinding.run {
                    setButtonsState(sample)

                    // A title is passed through DiscountString only when its price is non-null.
                    // Otherwise the plain title from the state is used.
                    val firstButtonTitle = if (sample.priceForFirstButton != null)
                        mDiscountString.build(sample.firstButtonTitle, sample.priceForFirstButton)
                    else
                        sample.firstButtonTitle

                    val secondButtonTitle = if (sample.priceForSecondButton != null)
                        mDiscountString.build(sample.secondButtonTitle, sample.priceForSecondButton)
                    else
                        sample.secondButtonTitle

                    // The same two titles go to both the movie button pair and the serial button
                    // pair, so whichever pair the layout shows has current titles.
                    watchButton.setTitle(firstButtonTitle)
                    watchWithAdsButton.setTitle(secondButtonTitle)

                    watchSerialButton.setTitle(firstButtonTitle)
                    watchWithAdsSerialButton.setTitle(secondButtonTitle)
                }
            },

            session.ofType(LoadingState::class.java).doOnNext { sample ->
                mLayoutBinding.setLoadingState(sample)
            },

            Observable.combineLatest(
                session.ofType(ContentCardState::class.java),
                session.ofType(ContentMetaState::class.java)
            ) { contentCard, meta ->
                mLayoutBinding.run {
                    // The title gets two leading spaces. When restrictDrawableRes is non-zero, the
                    // first space becomes a top-aligned restriction icon.
                    val context = root.context
                    val sb =
                        SpannableString("  " + contentCard.title)
                    with(meta) {
                        val drawable: Drawable? =
                            if (restrictDrawableRes != 0) {
                                ContextCompat.getDrawable(
                                    context,
                                    restrictDrawableRes
                                )
                            } else null
                        // A resource value of 0 means there is no icon: no image span is added
                        // and, because drawable is then null, no margin either.
                        if (restrictDrawableRes != 0) {
                            sb.setSpan(
                                TopAlignmentImageSpan(context, restrictDrawableRes), 0, 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        drawable?.let {
                            // Wrapped title lines are indented by the icon width plus 8 dp, while
                            // the first line keeps margin 0. Example: a 48 px icon at density 2.0
                            // gives 48 + 16 = 64 px.
                            val width = it.intrinsicWidth +
                                    8.0 * context.resources.displayMetrics.density
                            sb.setSpan(
                                LeadingMarginSpan.Standard(0, width.toInt()),
                                0, sb.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        tvTitle.text = sb
                    }
                }
                Observable.empty<Nothing>()
            },

            session.ofType(ExpandTrailerVisibleState::class.java).doOnNext { sample ->
                mLayoutBinding.setExpandVisibleState(sample)
            },

            session.ofType(VideoSizeState::class.java).doOnNext { sample ->
                mLayoutBinding.trailerVideo.run {
                    // Both dimensions are stored before centerCropVideoSize runs, so the crop is
                    // computed from the new size.
                    mVideoWidth = sample.width
                    mVideoHeight = sample.height
                    centerCropVideoSize()
                }
            }
        )

    companion object {
        // Shared by onStop and onViewDestroy. It works only on the binding passed in and keeps no
        // screen state. It detaches the three adapters, recycles the four image views' bitmaps and
        // drops all visible-items listeners.
        private fun clear(binding: FadedContentScreenLayoutBinding) {
            binding.run {
                ViewUtils.applyAdapter(recommendations.seeAlsoList, null)
                ViewUtils.applyAdapter(creatorsList, null)
                ViewUtils.applyAdapter(episodesRecycler, null)
                ApplyImageToViewCallback.clearBitmapAndRecycle(poster)
                ApplyImageToViewCallback.clearBitmapAndRecycle(logo)
                ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundLeft)
                ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundRight)
                // Clearing these lists removes every visible-items listener on both lists, so
                // whoever attaches the lists again must add the listeners back.
                creatorsList.mOnVisibleItemsListeners.clear()
                recommendations.seeAlsoList
                    .mOnVisibleItemsListeners.clear()
            }
        }
    }
}
