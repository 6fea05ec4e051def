package ru.valvonex.client.screensimpl.searchcatalog

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.event.CloseScreenEvent
import ru.valvonex.client.screensimpl.searchcatalog.adapter.LiveSearchHorizontalAdapter
import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ReloadState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screensearchcatalog.R
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.input.StyleableEditText
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class LiveSearchCatalogScreen :
    BaseCoroutineScreen<LiveSearchCatalogLayoutBinding>(
        LiveSearchCatalogPresenter::class.java,
        R.layout.live_search_catalog_layout
    ) {

    /**
     * Index into mPagerAdapter.mTabPages. Every read goes through getOrNull, so a stale index is
     * ignored rather than thrown on.
     */
    internal var mActiveTab = 0
    internal val mPagerAdapter = UiKitPagerAdapter<SearchCatalogTabPage>()
    internal val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())
    internal val mLiveSearchHorizontalAdapter =
        LiveSearchHorizontalAdapter(getAutoSubscriptionProvider())
    internal val mRecommendsHorizontalAdapter =
        LiveSearchHorizontalAdapter(getAutoSubscriptionProvider())
    internal var mRecyclerHorizontalLiveSearchLongClickListener: RecyclerLongClickListener? = null
    internal var mRecyclerRecommendsHorizontalLongClickListener: RecyclerLongClickListener? = null
    internal val mSavedInstance = Bundle()

    internal val mRecyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a user drag triggers the keyboard state update. Settling and
            // programmatic scrolls such as smoothScrollToPosition do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                useLayoutBinding(LiveSearchCatalogScreenUpdateKeyboardState1(false))
            }
        }
    }

    internal var mCurrentRecyclerToBlur: UiKitRecyclerView? = null

    internal val mLiveSearchTabBlurer = Blurer().apply {
        mBackgroundColorRes = ru.valvonex.uikit.R.color.static_background
        readColors()
        mForegroundColorRes = ru.valvonex.uikit.R.color.static_black_alpha_80
        readColors()
    }

    /**
     * Every tab page is scrolled back, not only the active one. Nothing is scrolled while
     * mTabPages is null.
     */
    override fun onScrollToTop() {
        useLayoutBinding(LiveSearchCatalogScreenOnScrollToTop1.INSTANCE)
        fireEvent(ClearSearchEvent(true))
        useLayoutBinding(LiveSearchCatalogScreenOnScrollToTop2.INSTANCE)
        val tabs = mPagerAdapter.mTabPages
        if (tabs != null) {
            for (pager in tabs) {
                pager.provideRecyclerView().smoothScrollToPosition(0)
            }
        }
    }

    /**
     * getOrNull tolerates tab pages that are not created yet or an mActiveTab beyond the list; in
     * that case no tab is started.
     */
    override fun onStart() {
        isJustStarted = true
        val tabs = mPagerAdapter.mTabPages
        val tab = tabs?.getOrNull(mActiveTab)
        tab?.onStart()
        useLayoutBinding(LiveSearchCatalogScreenOnStart1(this))
    }

    /**
     * Mirrors onStart for the active tab. The blurer is also unhooked from its recycler and
     * stopped, so it does not run while the screen is stopped.
     */
    override fun onStop(isForceClosed: Boolean) {
        val tabs = mPagerAdapter.mTabPages
        val tab = tabs?.getOrNull(mActiveTab)
        tab?.onStop()
        useLayoutBinding(LiveSearchCatalogScreenOnStop1(this))
        mCurrentRecyclerToBlur?.removeOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
        mLiveSearchTabBlurer.stop()
    }

    override fun onViewCreated(
        layoutBinding: LiveSearchCatalogLayoutBinding,
        useBinding: LiveSearchCatalogLayoutBinding
    ) {
        val adapter = mPagerAdapter
        layoutBinding.pager.apply {
            setAdapter(adapter)
            addOnPageChangeListener(mOnPageChangeListener)
        }

        layoutBinding.searchInput.apply {
            setButtonClickListener {
                // The text watcher added below sees this clear as an ordinary edit.
                getEditText().text?.clear()
            }

            val editText: StyleableEditText = getEditText()
            ViewUtils.hideSoftKeyboard(editText)
            // Consuming the search action keeps the default IME handling from running. Other
            // actions return false and are handled as usual.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideSoftKeyboard(editText)
                    true
                } else {
                    false
                }
            }
            editText.addTextChangedListener(
                LiveSearchCatalogScreenPrepareSearchInput2(this@LiveSearchCatalogScreen, editText)
            )
        }

        layoutBinding.contentOverlay.setOnClickListener {
            fireEvent(ClearSearchEvent(true))
        }

        layoutBinding.tabs.setOnTabClickListener(LiveSearchCatalogScreenOnViewCreated3(this))

        layoutBinding.recyclerLiveSearchHorizontal.apply {
            mOnLoadScroolToEndListeners.add(LiveSearchCatalogScreenLambda6(this@LiveSearchCatalogScreen, 0))
            // start loading more when three screens of items remain
            val columnsCount = GridHelper.getColumnsCount(mGridType, context)
            // Integer division happens before the multiplication. For example, 5 columns with a
            // span of 2 gives 5 / 2 * 3 = 6 items, and a span wider than the column count gives 0.
            mEndScrollThresholdItems = columnsCount / mRealColumnItemSpan * 3
        }

        layoutBinding.apply {
            // long click listeners for the horizontal recyclers
            mRecyclerRecommendsHorizontalLongClickListener =
                RecyclerLongClickListener(recyclerRecommendsHorizontal,
                    LiveSearchCatalogScreenOnViewCreated5(this@LiveSearchCatalogScreen)
                )
            mRecyclerHorizontalLiveSearchLongClickListener =
                RecyclerLongClickListener(recyclerLiveSearchHorizontal,
                    LiveSearchCatalogScreenOnViewCreated6(this@LiveSearchCatalogScreen)
                )

            toolbar.setOnLeftBtnClickListener { fireEvent(CloseScreenEvent()) }

            filters.setOnClickListener(LiveSearchCatalogScreenLambda5(this@LiveSearchCatalogScreen, 1))
        }
    }

    /**
     * Undoes what onViewCreated attached: the page listener, the pager adapter, the recycler
     * adapters and the editor action listener.
     */
    override fun onViewDestroy(layoutBinding: LiveSearchCatalogLayoutBinding) {
        mRecyclerHorizontalLiveSearchLongClickListener = null
        mRecyclerRecommendsHorizontalLongClickListener = null
        layoutBinding.pager.apply {
            removeOnPageChangeListener(mOnPageChangeListener)
            detach()
            removeAdapter()
        }
        ViewUtils.applyAdapter(layoutBinding.recyclerLiveSearchHorizontal, null)
        ViewUtils.applyAdapter(layoutBinding.recyclerRecommendsHorizontal, null)
        layoutBinding.searchInput.getEditText().setOnEditorActionListener(null)
    }

    internal var isJustStarted = false

    /**
     * CurrentTabState is deduplicated so re-emitting the same tab does not repeat its handler.
     * combine emits only once both PagesScreenState and TurkDiziState have produced a value.
     * SearchQueryState must pass two filters before the first handler and a third before the
     * second.
     */
    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            collectorSession.ofType(SearchQueryState::class.java).filter(LiveSearchCatalogScreenSubscribeFilter1(this))
                .filter(LiveSearchCatalogScreenSubscribeFilter2(this)).onEach(
                    LiveSearchCatalogScreenSubscribeToScreenStates3(this, null)
                ).filter(LiveSearchCatalogScreenSubscribeFilter3(this)).onEach(
                    LiveSearchCatalogScreenSubscribeToScreenStates5(this, null)
                ),

            collectorSession.ofType(SearchFocusState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates6(this, null)
            ),

            collectorSession.ofType(ReloadState::class.java).onEach(LiveSearchCatalogScreenSubscribeToScreenStates7(this, null)),

            collectorSession.ofType(SearchTypeState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates8(this, null)
            ),

            collectorSession.ofType(SearchQueryIconState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates9(this, null)
            ),

            combine(
                collectorSession.ofType(PagesScreenState::class.java),
                collectorSession.ofType(TurkDiziState::class.java),
                LiveSearchCatalogScreenSubscribeToScreenStates10(null)
            ).onEach(LiveSearchCatalogScreenSubscribeToScreenStates11(this, null)),

            collectorSession.ofType(TabsScreenState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates12(this, null)
            ),

            collectorSession.ofType(CurrentTabState::class.java).distinctUntilChanged().onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates13(this, null)
            ),

            collectorSession.ofType(LiveSearchHorizontalState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates14(this, null)
            ),

            collectorSession.ofType(LiveSearchRecommendsHorizontalState::class.java)
                .map(LiveSearchCatalogScreenSubscribeMap1()).onEach(
                    LiveSearchCatalogScreenSubscribeToScreenStates16(this, null)
                ),

            collectorSession.ofType(TitleState::class.java).onEach(LiveSearchCatalogScreenSubscribeToScreenStates17(this, null)),

            collectorSession.ofType(ScrollState::class.java).onEach(LiveSearchCatalogScreenSubscribeToScreenStates18(this, null)),

            collectorSession.ofType(SearchInputState::class.java).onEach(
                LiveSearchCatalogScreenSubscribeToScreenStates19(this, null)
            )
        )

    companion object

    private val mRecyclerRecommendsHorizontalVisibleItemsListener =
        LiveSearchCatalogScreenLambda2(this, 0)
    internal val mRecyclerLiveSearchHorizontalVisibleItemsListener =
        LiveSearchCatalogScreenLambda2(this, 1)
    internal val mCarouselVisibleItemsListener = LiveSearchCatalogScreenLambda2(this, 2)

    internal val mInputFocusChangeListener = LiveSearchScreenLambda0(this, 2)

    private val mOnPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(newPosition: Int) {
                onNewTabPosition(newPosition)
            }
        }

    /**
     * Stops the old tab and starts the new one only when the position really changes. The blurer
     * is re-attached and TabChangedEvent fired on every call, even for the same position.
     */
    internal fun onNewTabPosition(newPosition: Int) {
        val oldPosition = mActiveTab
        if (oldPosition != newPosition) {
            val tabs = mPagerAdapter.mTabPages
            val oldTab = tabs?.getOrNull(oldPosition)
            oldTab?.onStop()
            val newTab = tabs?.getOrNull(newPosition)

            newTab?.onStart()
        }
        val tabs = mPagerAdapter.mTabPages
        val currentTab = tabs?.getOrNull(newPosition)

        // Detach the shared scroll listener from the previous recycler before stopping the blurer.
        // Otherwise scrolling a hidden tab would keep driving the blur of the visible one.
        val oldRecyclerToBlur = mCurrentRecyclerToBlur
        oldRecyclerToBlur?.removeOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
        mLiveSearchTabBlurer.stop()

        // Null when the tab pages are not built yet or the position is out of range; then no
        // recycler gets the blur listener.
        mCurrentRecyclerToBlur = currentTab?.provideRecyclerView()
        mCurrentRecyclerToBlur?.let {
            it.addOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
            useLayoutBinding(LiveSearchCatalogScreenStartBlurer1(this, it))
        }

        // mActiveTab is updated only after the old tab was read above. Moving this earlier would
        // make oldPosition equal newPosition and skip the stop/start pair.
        mActiveTab = newPosition
        useLayoutBinding(LiveSearchCatalogScreenOnNewTabPosition1(newPosition))
        fireEvent(TabChangedEvent(newPosition))
    }
}
