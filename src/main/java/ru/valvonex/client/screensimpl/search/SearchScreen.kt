/*
 * Connects a search field, a suggestion list and a pager of result tabs to the screen's event and
 * state flow. User input leaves as events through fireEvent, and the state streams built in
 * subscribeToScreenStates write back into the views. Tab pages are built in createTabsIfNeed and
 * indexed by mActiveTab. onNewTabPosition is the single place that stops and starts pages and
 * moves the blurer to the shown page's list. onStart and onStop attach and detach the focus
 * listener and the blurer as a pair.
 */
package ru.valvonex.client.screensimpl.search

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.reactivex.rxjava3.core.Observable
import kotlin.math.abs
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.TabChangedEvent
import ru.valvonex.client.screensimpl.search.adapter.SearchPresetsAdapter
import ru.valvonex.client.screensimpl.search.adapter.SearchSuggestAdapter
import ru.valvonex.client.screensimpl.search.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.search.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.search.events.ContentOverlayClick
import ru.valvonex.client.screensimpl.search.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.search.events.SearchEvent
import ru.valvonex.client.screensimpl.search.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.search.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.search.events.ShowAllResultsEvent
import ru.valvonex.ext.hide
import ru.valvonex.ext.isVisible
import ru.valvonex.ext.setVisible
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchPresetsState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.PageId
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screensearch.R
import ru.valvonex.screensearch.databinding.SearchCatalogLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.FetcherPauserOnScrollListener
import ru.valvonex.uikit.FixedForPositionsLinearLayoutManager
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@Suppress("DEPRECATION")
abstract class SearchScreen : BaseScreen<SearchCatalogLayoutBinding>() {

    /**
     * Holds one SearchResultTabPage per tab. Its pages stay null until the first TabsScreenState
     * arrives, so every access goes through ?. and getOrNull.
     */
    private val mPagerAdapter = UiKitPagerAdapter<SearchResultTabPage>()
    /**
     * The suggestion and preset adapters share recyclerSuggest, so whichever of their states
     * arrived last decides what the list shows.
     */
    private val mSuggestsAdapter = SearchSuggestAdapter(autoSubscriptionProvider)
    private val mSearchPresetsAdapter = SearchPresetsAdapter(autoSubscriptionProvider)

    /**
     * The blur is driven by the scroll listener of mCurrentRecyclerToBlur and drawn into
     * blurerContainer.
     */
    private val mTabBlurer = Blurer().backgroundColorRes(R.color.varna)
        .foregroundColorRes(R.color.varna_opacity_85).fallBackColorRes(R.color.varna)

    /**
     * The index of the page last started, which onNewTabPosition compares against to decide which
     * page to stop.
     */
    private var mActiveTab: Int = 0
    /**
     * This stays null until a tab is selected; while it is null, startBlurer does nothing and
     * stopBlurer only stops the blurer.
     */
    private var mCurrentRecyclerToBlur: UiKitRecyclerView? = null

    override fun provideLayoutId(): Int = R.layout.search_catalog_layout

    override fun onViewInflated(
        layoutBinding: SearchCatalogLayoutBinding,
        oldLayoutBinding: SearchCatalogLayoutBinding?
    ) {
        // The adapter must be set before the tab strip is bound to the pager.
        layoutBinding.pager.setAdapter(mPagerAdapter)
        layoutBinding.tabs.setViewPager(layoutBinding.pager)
        layoutBinding.pager.addOnPageChangeListener(mOnPageChangeListener)

        layoutBinding.searchInput.setButtonClickListener(object :
            UiKitInput.OnInputButtonClickListener {
            override fun onClick(view: View, text: String?) {
                // A null text is sent as an empty string, together with whether the field had
                // focus at the moment of the click.
                fireEvent(
                    RightButtonClickEvent(
                        text.orEmpty(),
                        layoutBinding.searchInput.editText.isFocused
                    )
                )
            }
        })
        val editText = layoutBinding.searchInput.editText
        // The keyboard starts hidden each time the layout is inflated.
        ViewUtils.hideSoftKeyboard(editText)
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView,
                actionId: Int,
                event: KeyEvent?,
            ): Boolean {
                // Only the IME search action is consumed; returning false for any other action
                // leaves its default handling in place.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fireEvent(SearchEvent(view.text.toString()))
                    true
                } else {
                    false
                }
            }
        })
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // This fires on every content change of the edit text, not only on typing, and
                // carries the cursor position after the change.
                fireEvent(
                    SearchQueryChangeEvent(
                        s.toString(),
                        editText.isFocused, editText.selectionStart
                    )
                )
            }
        })

        layoutBinding.contentOverlay.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The overlay is visible only while the input is focused (see
                    // updateSuggestState), so a tap on it is reported as an event.
                    fireEvent(ContentOverlayClick())
                }
            }
        )

        layoutBinding.cancel.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fireEvent(CancelSearchEvent())
                }
            }
        )

        layoutBinding.showAllResults.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fireEvent(ShowAllResultsEvent())
                }
            })

        // The decoration at index 0 is swapped for SuggestsItemDecoration, so the inflated list
        // must already carry at least one decoration.
        layoutBinding.recyclerSuggest.removeItemDecorationAt(0)
        layoutBinding.recyclerSuggest.addItemDecoration(SuggestsItemDecoration())

    }

    /**
     * This undoes the wiring done in onViewInflated on the old binding: the page listener, the
     * pager, the suggestion view holders and the editor action listener.
     */
    override fun onViewDestroy(oldLayoutBinding: SearchCatalogLayoutBinding) {
        oldLayoutBinding.pager.removeOnPageChangeListener(mOnPageChangeListener)
        oldLayoutBinding.pager.detach()
        ViewUtils.fireRecycleViewHolders(oldLayoutBinding.recyclerSuggest)
        oldLayoutBinding.searchInput.editText
            .setOnEditorActionListener(null)

    }

    /**
     * Each observable handles one state type and does all its view work in doOnNext, so the steps
     * run in chain order for every emission.
     */
    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out ScreenState>> {
        return arrayOf(
            screenStates.ofType(SearchSuggestsState::class.java).doOnNext {
                mSuggestsAdapter.setItems(it.items)
            }.doOnNext {
                // Applying the adapter after setItems ensures the list is swapped to suggestions
                // already filled.
                ViewUtils.applyAdapter(mLayoutBinding.recyclerSuggest, mSuggestsAdapter)
            }.doOnNext {
                val layoutBinding = this.mLayoutBinding
                // The button shows only when the state asks for it and the suggestion list is
                // visible, so it stays hidden while the input is unfocused.
                layoutBinding.showAllResults.setVisible(
                    it.isSeeAllVisible && layoutBinding.recyclerSuggest.isVisible)
            },

            screenStates.ofType(SearchPresetsState::class.java).filter
            { mLayoutBinding.searchInput.editText.text.isNullOrEmpty() }.doOnNext {
                mSearchPresetsAdapter.setItems(it.items)
            }.doOnNext {
                ViewUtils.applyAdapter(mLayoutBinding.recyclerSuggest, mSearchPresetsAdapter)
            }.doOnNext {
                mLayoutBinding.showAllResults.hide()
            },

            screenStates.ofType(SearchQueryState::class.java).filter
            { mLayoutBinding.searchInput.editText.text.isNullOrEmpty() || it.query.isNullOrEmpty() }
                .filter { it.query != mLayoutBinding.searchInput.editText.text.toString() }
                .doOnNext {
                    mLayoutBinding.searchInput.setInputText(it.query)
                }.filter { it.selection <= mLayoutBinding.searchInput.editText.selectionStart }
                .doOnNext {
                    // The cursor is moved only when the target selection is at or before the
                    // current cursor, so the stored selection never pulls the cursor forward.
                    mLayoutBinding.searchInput.editText.setSelection(it.selection)
                },

            screenStates.ofType(SearchFocusState::class.java).doOnNext {
                // The focus state is always bound, but keyboard and list changes run only when the
                // state disagrees with the real focus, which avoids reopening the keyboard for
                // focus it already has.
                mLayoutBinding.setFocusState(it)
            }.filter { it.isInFocus != mLayoutBinding.searchInput.editText.hasFocus() }
                .doOnNext {
                    updateKeyboardState(it.isInFocus)
                }
                .doOnNext {
                    updateSuggestState(it.isInFocus)
                },

            screenStates.ofType(SearchQueryIconState::class.java).doOnNext {
                mLayoutBinding.setIconState(it)
            },

            screenStates.ofType(PagesScreenState::class.java).doOnNext {
                (mPagerAdapter.pages?.getOrNull(mActiveTab)
                    ?.mAdapter as PagesAdapter?)?.setItems(it.blocks)
            },

            screenStates.ofType(TabsScreenState::class.java).doOnNext {
                createTabsIfNeed(it)
            },

            screenStates.ofType(CurrentTabState::class.java)
                .distinctUntilChanged().doOnNext {
                    onNewTabPosition(it.currentTab)
                })
    }

    override fun onStart() {
        // Only the active page is started; other pages stay stopped until onNewTabPosition selects
        // them.
        mPagerAdapter.pages?.getOrNull(mActiveTab)?.start()
        mLayoutBinding.searchInput.setOnInputFocusChangeListener(mInputFocusChangeListener)
        startBlurer()
    }

    override fun onStop(isConfigurationChanged: Boolean) {
        // This mirrors onStart: the active page is stopped, the keyboard is hidden, the suggestion
        // holders are released, and the focus listener and blurer are removed.
        mPagerAdapter.pages?.getOrNull(mActiveTab)?.stop()

        ViewUtils.hideSoftKeyboard(mLayoutBinding.searchInput.editText)

        ViewUtils.fireRecycleViewHolders(mLayoutBinding.recyclerSuggest)

        mLayoutBinding.searchInput.setOnInputFocusChangeListener(null)
        stopBlurer()
    }

    /**
     * This resets the screen: it clears the query, animates to the first tab and scrolls every
     * page, not only the visible one, back to the top.
     */
    override fun onScrollToTop() {
        ViewUtils.hideSoftKeyboard(mLayoutBinding?.searchInput)
        fireEvent(ClearSearchEvent())
        mLayoutBinding.pager.setCurrentItem(0, true)
        mPagerAdapter.pages?.forEach { it.provideRecyclerView().smoothScrollToPosition(0) }
    }

    private fun startBlurer() {
        mCurrentRecyclerToBlur?.run {
            addOnScrollListener(mTabBlurer.scrollListener)
            // The scroll listener is added before start so that the blurer sees scroll changes
            // from the first frame.
            mTabBlurer.start(this, mLayoutBinding.blurerContainer)
        }
    }

    private fun stopBlurer() {
        mCurrentRecyclerToBlur?.run {
            removeOnScrollListener(mTabBlurer.scrollListener)
        }
        mTabBlurer.stop()
    }

    private fun updateKeyboardState(isInFocus: Boolean) {
        if (isInFocus) {
            // Focus and keyboard are opened together through ViewUtils.
            ViewUtils.openKeyboardAndFocus(mLayoutBinding.searchInput.editText, 0)
        } else {
            // After the field is cleared, focus is moved to the root before the keyboard is
            // hidden.
            mLayoutBinding.searchInput.editText.clearFocus()
            mLayoutBinding.root.requestFocus()
            ViewUtils.hideSoftKeyboard(mLayoutBinding.searchInput.editText)
        }
    }

    private fun updateSuggestState(isInFocus: Boolean) {
        // The list is reset to the top on every focus change. showAllResults is only hidden here;
        // showing it is left to SearchSuggestsState.
        mLayoutBinding.recyclerSuggest.scrollToPosition(0)
        ViewUtils.setViewVisible(mLayoutBinding.contentOverlay, isInFocus)
        ViewUtils.setViewVisible(mLayoutBinding.recyclerSuggest, isInFocus)
        if (!isInFocus) {
            ViewUtils.hideView(mLayoutBinding.showAllResults)
        }
    }

    private fun createTabsIfNeed(state: TabsScreenState) {
        // Tab titles count as present only when the first tab has a non-empty title, and that
        // check controls both the tab strip and the top spacing.
        val hasTabTitles = !state.tabs.isNullOrEmpty() && !state.tabs[0].title.isNullOrEmpty()
        val oldPagesTitle = mPagerAdapter.pages?.firstOrNull()?.title
        // With no tabs the fallback is true rather than a title, so it differs from any old title
        // or null and forces a rebuild.
        val newPagesTitle = state.tabs?.firstOrNull()?.title ?: true
        // Pages are rebuilt only when the first tab's title changes. For example, old "All" and
        // new "All" keeps the existing pages even if later tabs differ.
        if (oldPagesTitle != newPagesTitle) {
            // mCanForceUpdate is raised only for the duration of setPages.
            mPagerAdapter.mCanForceUpdate = true
            val list = ArrayList<SearchResultTabPage>()
            for (i in 0 until state.tabs.size) {
                val tabState = state.tabs?.getOrNull(i)
                val isCatalog = PageId.isCatalog(tabState?.id)
                val page = SearchResultTabPage(
                    context = mLayoutBinding.root.context,
                    adapter = PagesAdapter(autoSubscriptionProvider))
                with(page.provideRecyclerView()) {
                    // Every page gets a FetcherPauserOnScrollListener; only non-catalog pages also
                    // get the idle listener below.
                    addOnScrollListener(FetcherPauserOnScrollListener())
                    if (!isCatalog) {
                        addOnScrollListener(
                            object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int,
                                ) {
                                    // When scrolling settles, a non-catalog page re-reports its
                                    // shown items and checks whether a block was scrolled to its
                                    // end.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        notifyShowedAgain(true, true)
                                        checkScrollToEnd(page.provideRecyclerView())
                                    }
                                }
                            })
                    }
                    addOnVisibleItemsListener(
                        object : OnVisibleItemsListener {
                            override fun onVisibleItemsChanged(
                                firstVisiblePosition: Int,
                                lastVisiblePosition: Int,
                                isForced: Boolean,
                            ) {
                                // Each visible holder that is a ScrollableViewHolder reports its
                                // own inner items; other holders are skipped, but the whole range
                                // is still sent as an event.
                                for (position in firstVisiblePosition..lastVisiblePosition) {
                                    (findViewHolderForLayoutPosition(position) as? ScrollableViewHolder<*, *>)
                                        ?.fireBlockItemsVisibility()
                                }
                                fireEvent(
                                    ItemsVisibleScreenEvent(
                                        firstVisiblePosition,
                                        lastVisiblePosition
                                    )
                                )
                            }
                        })
                }
                // Catalog pages pass 0.5 and other pages a value close to zero to the position
                // finder. The cast requires each page to use a
                // FixedForPositionsLinearLayoutManager.
                val visibilityPart = if (isCatalog) 0.5f else 0.00001f
                (page.provideRecyclerView().layoutManager as FixedForPositionsLinearLayoutManager).
                        mItemPositionFinder.mVisibilityPart = visibilityPart
                page.mTitle = tabState?.title
                list.add(page)
            }
            mPagerAdapter.setPages(list)
            mPagerAdapter.mCanForceUpdate = false
        }

        // The tab strip and the 48dp top space appear together and are recomputed on every
        // TabsScreenState, even when the pages were not rebuilt.
        ViewUtils.setViewVisible(mLayoutBinding.tabs, hasTabTitles)

        val listTopSpaceHeight: Int =
            ResourceUtils.dipToPx(mLayoutBinding.root.context, if (hasTabTitles) 48f else 0f)

        ViewUtils.setMargins(mLayoutBinding.listTopSpace, -1, listTopSpaceHeight, -1, -1)
    }

    private fun onNewTabPosition(newPosition: Int) {
        // Pages are only stopped and started when the index really changes, but the blurer, tab
        // strip and pager are updated every time.
        if (mActiveTab != newPosition) {
            mPagerAdapter.pages?.getOrNull(mActiveTab)?.stop()
            mPagerAdapter.pages?.getOrNull(newPosition)?.start()
        }
        val page = mPagerAdapter.pages?.getOrNull(newPosition)
        // The blurer is stopped on the old list before the reference is switched; otherwise the
        // scroll listener would stay on the previous page's recycler.
        stopBlurer()
        mCurrentRecyclerToBlur = page?.provideRecyclerView()
        startBlurer()
        mActiveTab = newPosition
        // This selects the tab without a click event, so the only tab event sent from here is
        // TabChangedEvent.
        mLayoutBinding.tabs.setSelectedPositionWithoutClickEvent(newPosition)
        mLayoutBinding.pager.setCurrentItem(newPosition)
        fireEvent(TabChangedEvent(newPosition))
    }

    private val mInputFocusChangeListener: UiKitInput.OnInputFocusChangeListener =
        object : UiKitInput.OnInputFocusChangeListener {
            override fun onFocusChange(
                input: View,
                hasFocus: Boolean,
                isTextClearedByUser: Boolean,
                query: String?,
            ) {
                // The focus event is fired first, then the overlay and suggestion list are updated
                // straight away, without waiting for a SearchFocusState.
                fireEvent(SearchQueryFocusEvent(hasFocus, query.orEmpty()))
                updateSuggestState(hasFocus)
            }
        }

    private val mOnPageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping the pager goes through the same path as a CurrentTabState.
                onNewTabPosition(position)
            }
        }

    // Reports which block the list has been scrolled to the end of
    private fun checkScrollToEnd(rv: UiKitRecyclerView) {
        // Positions 0 and 1 are examined; a laid-out nested UiKitRecyclerView at either position
        // is not treated as a block.
        val firstView = rv.layoutManager?.findViewByPosition(0)
        val secondViewOrTitle = rv.layoutManager?.findViewByPosition(1)
        val verticalScrollRange = rv.computeVerticalScrollRange()
        val verticalOffset = rv.computeVerticalScrollOffset()
        val verticalExtent = rv.computeVerticalScrollExtent()
        if (secondViewOrTitle != null && secondViewOrTitle !is UiKitRecyclerView) {
            val secondViewHeight = secondViewOrTitle.height
            val secondViewBottomY = abs(secondViewOrTitle.y).toInt() + secondViewHeight
            val topPadding = rv.paddingTop
            // This is the scroll range left after the visible extent and top padding. For example,
            // range 3000, extent 1800 and padding 0 give 1200, and event 1 fires only if the
            // second view's |y| plus its height is exactly 1200.
            val rvVisibleHeight = verticalScrollRange - verticalExtent - topPadding
            if (rvVisibleHeight == secondViewBottomY) {
                fireEvent(BlockScrollToEndEvent(1))
            }
        } else if (firstView != null && firstView !is UiKitRecyclerView) {
            val topPadding = rv.paddingTop
            // With no usable second view, the first block counts as ended when the offset equals
            // range minus extent minus padding; for example, 3000 − 1800 − 0 = 1200 with offset
            // 1200 fires event 0. Any pixel difference fires nothing.
            if (verticalScrollRange - verticalExtent - topPadding == verticalOffset) {
                fireEvent(BlockScrollToEndEvent(0))
            }
        }
    }

    companion object
}
