/*
 * Drives a search catalog screen that has a text input, a pager of tab pages, live-search and
 * recommendation rows, and a blur effect behind the active tab's list. Callbacks wired in
 * onViewCreated turn user input into events sent with fireEvent. subscribeToScreenStates turns
 * typed state flows from the collector session into view updates, mostly through small helper
 * objects run against the layout binding. The active tab index is the shared state:
 * onNewTabPosition, reached from both tab clicks and pager swipes, stops the old page, starts the
 * new one and moves the blur scroll listener. onViewDestroy undoes the listeners and adapters set
 * up in onViewCreated.
 */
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
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchFocusEvent
import ru.valvonex.uikit.input.UiKitInput
import android.view.View
import ru.valvonex.uikit.toolbar.UiKitToolbar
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

/**
 * Passes its presenter class and layout resource to the base screen, which is where
 * useLayoutBinding, fireEvent and getAutoSubscriptionProvider come from.
 */
@StabilityInferred(parameters = 0)
class LiveSearchCatalogScreen :
    BaseCoroutineScreen<LiveSearchCatalogLayoutBinding>(
        LiveSearchCatalogPresenter::class.java,
        R.layout.live_search_catalog_layout
    ) {

    /**
     * Index of the tab whose page is started. onStart and onStop act on the page at this index,
     * and onNewTabPosition compares against it before overwriting it.
     */
    internal var mActiveTab = 0
    internal val mPagerAdapter = UiKitPagerAdapter<SearchCatalogTabPage>()
    internal val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())
    /**
     * Both horizontal rows use the same adapter class but separate instances, one for live results
     * and one for recommendations.
     */
    internal val mLiveSearchHorizontalAdapter =
        LiveSearchHorizontalAdapter(getAutoSubscriptionProvider())
    internal val mRecommendsHorizontalAdapter =
        LiveSearchHorizontalAdapter(getAutoSubscriptionProvider())
    internal var mRecyclerHorizontalLiveSearchLongClickListener: RecyclerLongClickListener? = null
    internal var mRecyclerRecommendsHorizontalLongClickListener: RecyclerLongClickListener? = null
    internal val mSavedInstance = Bundle()

    /**
     * Reacts only when a user drag begins, not to settling or flinging. Programmatic scrolls such
     * as smoothScrollToPosition therefore never run the keyboard action.
     */
    internal val mRecyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                useLayoutBinding(KeyboardStateAction(false))
            }
        }
    }

    /**
     * The recycler that currently holds the blurer's scroll listener. It is kept so the listener
     * can be removed from exactly that view when the tab changes or the screen stops.
     */
    internal var mCurrentRecyclerToBlur: UiKitRecyclerView? = null

    /**
     * readColors is called after each colour resource is assigned, so the background and the
     * foreground are each read right after being set.
     */
    internal val mLiveSearchTabBlurer = Blurer().apply {
        mBackgroundColorRes = ru.valvonex.uikit.R.color.static_background
        readColors()
        mForegroundColorRes = ru.valvonex.uikit.R.color.static_black_alpha_80
        readColors()
    }

    /**
     * Brings the screen back to its initial view by resetting scroll, clearing the search,
     * selecting page zero and scrolling every built tab page to its first item. Pages that are not
     * built yet are skipped, because tabPages drops them.
     */
    override fun onScrollToTop() {
        useLayoutBinding(ResetScrollApplier)
        fireEvent(ClearSearchEvent(true))
        useLayoutBinding(LiveSearchCatalogScreenSetPageZeroLambda())
        for (page in tabPages()) {
            page.provideRecyclerView().smoothScrollToPosition(0)
        }
    }

    /**
     * The flag is raised before the active page starts and before the start lambda runs, so
     * anything they trigger can already see it.
     */
    override fun onStart() {
        isJustStarted = true
        tabPageAt(mActiveTab)?.onStart()
        useLayoutBinding(LiveSearchCatalogScreenOnStartLambda(this))
    }

    /**
     * Mirrors onStart for the active page, then detaches the blur listener before stopping the
     * blurer, in the same order that onNewTabPosition uses.
     */
    override fun onStop(isForceClosed: Boolean) {
        tabPageAt(mActiveTab)?.onStop()
        useLayoutBinding(LiveSearchCatalogScreenOnStopLambda(this))
        mCurrentRecyclerToBlur?.removeOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
        mLiveSearchTabBlurer.stop()
    }

    override fun onViewCreated(
        layoutBinding: LiveSearchCatalogLayoutBinding,
        oldLayoutBinding: LiveSearchCatalogLayoutBinding?
    ) {
        val adapter = mPagerAdapter
        layoutBinding.pager.apply {
            setAdapter(adapter)
            addOnPageChangeListener(mOnPageChangeListener)
        }

        layoutBinding.searchInput.apply {
            setButtonClickListener(object : UiKitInput.OnInputButtonClickListener {
                override fun onClick(v: View, text: String?) {
                    // The input's button only empties the text. The text watcher added below then
                    // sees that change like any other edit.
                    editText.text?.clear()
                }
            })

            val inputEditText: StyleableEditText = editText
            // The keyboard is hidden when the view is created, and again when the search action is
            // pressed. Returning true consumes the search action, and any other action is left to
            // the default handling.
            ViewUtils.hideSoftKeyboard(inputEditText)
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideSoftKeyboard(inputEditText)
                    true
                } else {
                    false
                }
            }
            inputEditText.addTextChangedListener(
                SearchInputWatcher(this@LiveSearchCatalogScreen, inputEditText)
            )
        }

        // A tap on the overlay clears the search the same way onScrollToTop does, with the same
        // true flag.
        layoutBinding.contentOverlay.setOnClickListener {
            fireEvent(ClearSearchEvent(true))
        }

        // Tab clicks go through the same path as pager swipes, so both keep mActiveTab and the
        // blur target in step.
        layoutBinding.tabs.setOnTabClickListener { position -> onNewTabPosition(position) }

        layoutBinding.recyclerLiveSearchHorizontal.apply {
            mOnLoadScroolToEndListeners.add(LoadNewDataEventListener(this@LiveSearchCatalogScreen, 0))
            // start loading more when three screens of items remain
            val columnsCount = GridHelper.getColumnsCount(mGridType, context)
            // Integer division happens before the multiplication: 6 columns with a span of 2 give
            // 3 * 3 = 9 items, while 5 columns with a span of 2 give 2 * 3 = 6.
            mEndScrollThresholdItems = columnsCount / mRealColumnItemSpan * 3
        }

        // Each RecyclerLongClickListener ties one horizontal row to its own handler, and both
        // receive this screen.
        layoutBinding.apply {
            // long click listeners for the horizontal recyclers
            mRecyclerRecommendsHorizontalLongClickListener =
                RecyclerLongClickListener(recyclerRecommendsHorizontal,
                    RecommendsLongClickListener(this@LiveSearchCatalogScreen)
                )
            mRecyclerHorizontalLiveSearchLongClickListener =
                RecyclerLongClickListener(recyclerLiveSearchHorizontal,
                    LiveSearchLongClickListener(this@LiveSearchCatalogScreen)
                )

            toolbar.setOnLeftBtnClickListener(object : UiKitToolbar.Event.OnLeftBtnClick {
                override fun onClick(v: View) {
                    fireEvent(ToolBarBackClickEvent())
                }
            })

            // Uses the same click listener class with index 1.
            filters.setOnClickListener(LiveSearchCatalogClickListener(this@LiveSearchCatalogScreen, 1))
        }
    }

    override fun onViewDestroy(layoutBinding: LiveSearchCatalogLayoutBinding) {
        // Drops the long-click helpers and unbinds the pager and both rows, so the destroyed
        // binding's views keep no adapters or listeners from this screen.
        mRecyclerHorizontalLiveSearchLongClickListener = null
        mRecyclerRecommendsHorizontalLongClickListener = null
        layoutBinding.pager.apply {
            removeOnPageChangeListener(mOnPageChangeListener)
            detach()
            removeAdapter()
        }
        ViewUtils.applyAdapter(layoutBinding.recyclerLiveSearchHorizontal, null)
        ViewUtils.applyAdapter(layoutBinding.recyclerRecommendsHorizontal, null)
        layoutBinding.searchInput.editText.setOnEditorActionListener(null)
    }

    /**
     * Set to true on every onStart.
     */
    internal var isJustStarted = false

    /**
     * Returns one flow per state type. CurrentTabState goes through distinctUntilChanged, so an
     * equal repeated tab is not applied twice. PagesScreenState and TurkDiziState are combined, so
     * applyPagesStates waits until both have emitted and then gets the latest pair whenever either
     * one changes. Null recommendation items become an empty array before they reach their
     * collector.
     */
    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            // The query is written into the input only when it differs from what the input already
            // shows, and the selection only when it still fits before the cursor.
            collectorSession.ofType(SearchQueryState::class.java)
                .filter { state -> state.query != null }
                .filter { state -> useLayoutBinding(SearchQueryMismatchChecker(state)) == true }
                .onEach { state -> SearchQueryCollector(this).collect(state) }
                .filter { state -> useLayoutBinding(SelectionBeforeCursorChecker(state)) == true }
                .onEach { state -> useLayoutBinding(SearchSelectionApplier(state)) },

            collectorSession.ofType(SearchFocusState::class.java).onEach { SearchFocusStateCollector(this)(it) },

            collectorSession.ofType(ReloadState::class.java).onEach { ReloadStateCollector(this)(it) },

            collectorSession.ofType(SearchTypeState::class.java).onEach { SearchTypeStateCollector(this)(it) },

            collectorSession.ofType(SearchQueryIconState::class.java).onEach { SearchQueryIconStateCollector(this)(it) },

            combine(
                collectorSession.ofType(PagesScreenState::class.java),
                collectorSession.ofType(TurkDiziState::class.java),
            ) { pages, turkDizi -> pages to turkDizi }.onEach { applyPagesStates(it) },

            collectorSession.ofType(TabsScreenState::class.java).onEach { applyTabsState(it) },

            collectorSession.ofType(CurrentTabState::class.java).distinctUntilChanged().onEach { applyCurrentTab(it) },

            collectorSession.ofType(LiveSearchHorizontalState::class.java).onEach { applyLiveSearchHorizontal(it) },

            collectorSession.ofType(LiveSearchRecommendsHorizontalState::class.java)
                .map { it.items ?: emptyArray() }
                .onEach { RecommendsHorizontalItemsCollector(this).collect(it) },

            collectorSession.ofType(TitleState::class.java).onEach { TitleStateCollector(this).collect(it) },

            collectorSession.ofType(ScrollState::class.java).onEach { ScrollStateCollector(this).collect(it) },

            collectorSession.ofType(SearchInputState::class.java).onEach { SearchInputStateCollector(this).collect(it) },
        )

    companion object

    /**
     * The three listeners share one class and are told apart only by the second argument, 0, 1 or
     * 2.
     */
    private val mRecyclerRecommendsHorizontalVisibleItemsListener =
        LiveSearchCatalogVisibleItemsListener(this, 0)
    internal val mRecyclerLiveSearchHorizontalVisibleItemsListener =
        LiveSearchCatalogVisibleItemsListener(this, 1)
    internal val mCarouselVisibleItemsListener = LiveSearchCatalogVisibleItemsListener(this, 2)

    /**
     * Only hasFocus is forwarded. Whether the user caused the focus change, and the current text,
     * are ignored.
     */
    internal val mInputFocusChangeListener = object : UiKitInput.OnInputFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean, isFocusedFromUser: Boolean, text: String?) {
            fireEvent(SearchFocusEvent(hasFocus))
        }
    }

    /**
     * Pager swipes land in onNewTabPosition just like tab clicks. This listener is added in
     * onViewCreated and removed in onViewDestroy.
     */
    private val mOnPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(newPosition: Int) {
                onNewTabPosition(newPosition)
            }
        }

    /**
     * May run twice for one change, once from the tab click and once from the pager. The position
     * check keeps a page from being stopped and started again, but the blur rebinding, the binding
     * lambda and TabChangedEvent still run on every call. For example, going from tab 0 to tab 2
     * stops page 0, starts page 2 and fires TabChangedEvent(2). A repeat call with 2 skips the
     * stop and start but re-fires the event.
     */
    internal fun onNewTabPosition(newPosition: Int) {
        val oldPosition = mActiveTab
        if (oldPosition != newPosition) {
            tabPageAt(oldPosition)?.onStop()
            tabPageAt(newPosition)?.onStart()
        }
        val currentTab = tabPageAt(newPosition)

        // The listener is removed from the old recycler before mCurrentRecyclerToBlur is
        // overwritten. Without this step the old list would keep driving the blurer.
        val oldRecyclerToBlur = mCurrentRecyclerToBlur
        oldRecyclerToBlur?.removeOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
        mLiveSearchTabBlurer.stop()

        // If the new page is not built yet, this becomes null and the blurer stays stopped.
        mCurrentRecyclerToBlur = currentTab?.provideRecyclerView()
        mCurrentRecyclerToBlur?.let {
            it.addOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
            useLayoutBinding(BlurerStartAction(this, it))
        }

        // mActiveTab is updated only now, so the stop call above used the previous index.
        mActiveTab = newPosition
        useLayoutBinding(LiveSearchCatalogScreenOnNewTabPositionLambda(newPosition))
        fireEvent(TabChangedEvent(newPosition))
    }

    /**
     * The pager adapter keeps its pages in an untyped list; this screen only ever puts
     * SearchCatalogTabPage there. Null for a position that is not built yet.
     */
    private fun tabPageAt(position: Int): SearchCatalogTabPage? =
        mPagerAdapter.mTabPages?.getOrNull(position) as? SearchCatalogTabPage

    /**
     * A null page list gives an empty list, and entries of any other type are dropped.
     */
    private fun tabPages(): List<SearchCatalogTabPage> =
        mPagerAdapter.mTabPages?.filterIsInstance<SearchCatalogTabPage>().orEmpty()
}
