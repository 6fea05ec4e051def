/*
 * Runs a search screen with a search input, a suggestion list, a preset list and a pager of
 * catalog tab pages. User actions go out as events through fireEvent, and the results come back as
 * state objects that subscribeToScreenStates renders. Tab changes from page swipes, tab clicks and
 * CurrentTabState all go through onNewTabPosition. That method stops the old page, starts the new
 * one and moves the blurer onto the new page's recycler. mActiveTab and mCurrentRecyclerToBlur are
 * shared by onNewTabPosition, onStart, onStop and startBlurer. onViewInflated wires the view
 * listeners, and onViewDestroy removes them from the old binding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable

import kotlin.math.abs

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.client.screens.event.TabChangedEvent
import ru.valvonex.client.screensimpl.searchcatalog.adapter.SearchPresetsAdapter
import ru.valvonex.client.screensimpl.searchcatalog.adapter.SearchSuggestAdapter
import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchFocusEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ShowAllEvent
import ru.valvonex.ext.hide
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
import ru.valvonex.screensearchcatalog.databinding.SearchCatalogLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ViewUtils

class SearchCatalogScreen : BaseScreen<SearchCatalogLayoutBinding>() {

    override fun provideLayoutId(): Int = ru.valvonex.screensearchcatalog.R.layout.search_catalog_layout

    override fun providePresenterClass(): Class<SearchCatalogPresenter> = SearchCatalogPresenter::class.java

    /**
     * The page list can be null until a PagesScreenState arrives, which is why every access goes
     * through getPages()?. and getOrNull.
     */
    private val mPagerAdapter = UiKitPagerAdapter<SearchCatalogTabPage>()

    /**
     * Index of the page that is currently started; onStart and onStop act on the page at this
     * index.
     */
    private var mActiveTab: Int = 0

    private val mSuggestsAdapter = SearchSuggestAdapter(autoSubscriptionProvider)
    private val mSearchPresetsAdapter = SearchPresetsAdapter(autoSubscriptionProvider)

    /**
     * Recycler that currently drives mTabBlurer; it stays null until onNewTabPosition finds a page
     * for the position.
     */
    private var mCurrentRecyclerToBlur: UiKitRecyclerView? = null
    private val mTabBlurer = Blurer()
        .backgroundColorRes(ru.valvonex.uikit.R.color.varna)
        .foregroundColorRes(ru.valvonex.uikit.R.color.varna_opacity_85)
        .fallBackColorRes(ru.valvonex.uikit.R.color.varna)

    /**
     * Every focus change fires SearchFocusEvent with the new focus, whether or not the user caused
     * it; the text and isFromUser arguments are ignored.
     */
    private val mInputFocusChangeListener = object : UiKitInput.OnInputFocusChangeListener {
        override fun onFocusChange(v: View, inInFocus: Boolean, isFromUser: Boolean, text: String?) = fireEvent(SearchFocusEvent(inInFocus))
    }

    private val mOnPageChangeListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onNewTabPosition(position)
    }

    // Fires BlockScrollToEndEvent when the list is scrolled to its end, judged by the block at position 1 or else at position 0
    internal fun checkScrollToEnd(view: UiKitRecyclerView) {
        // findViewByPosition returns null when that position is not laid out, and a nested
        // UiKitRecyclerView child is skipped by both checks below.
        val firstListChild: View? = view.layoutManager?.findViewByPosition(0)
        val lastListChild: View? = view.layoutManager?.findViewByPosition(1)

        val scrollRange = view.computeVerticalScrollRange()
        val scrollOffset = view.computeVerticalScrollOffset()
        val scrollExtent = view.computeVerticalScrollExtent()
        if (lastListChild !is UiKitRecyclerView && lastListChild != null) {
            // Example: range 3000, extent 1000, child height 1500 and paddingTop 0 give 500, so
            // this fires when the child's y is 500 or -500.
            if (scrollRange - scrollExtent - lastListChild.height - view.paddingTop == abs(lastListChild.y).toInt()) {
                fireEvent(BlockScrollToEndEvent(1))
            }
        } else if (firstListChild !is UiKitRecyclerView && firstListChild != null) {
            // Example: range 3000, extent 1000 and paddingTop 0 give 2000, so this fires only when
            // the offset is exactly 2000.
            if (scrollRange - scrollExtent - view.paddingTop == scrollOffset) {
                fireEvent(BlockScrollToEndEvent(0))
            }
        }
    }

    fun onNewTabPosition(position: Int) {
        // Stop and start run only when the position really changes, so selecting the same tab
        // again does not restart its page; the blurer rebind and view sync below still run.
        if (mActiveTab != position) {
            (mPagerAdapter.getPages()?.getOrNull(mActiveTab))?.stop()
            (mPagerAdapter.getPages()?.getOrNull(position))?.start()
        }
        val newActivePage = mPagerAdapter.getPages()?.getOrNull(position)
        // The listener is detached from the old recycler first, so the previous page stops feeding
        // the blurer before it is bound to the new one.
        mCurrentRecyclerToBlur?.removeOnScrollListener(mTabBlurer.getScrollListener())
        mTabBlurer.stop()
        mCurrentRecyclerToBlur = newActivePage?.provideRecyclerView()
        startBlurer()
        // mActiveTab is updated before the pager is moved, so an onPageSelected call made by the
        // pager sees the position as active and skips the stop and start.
        mActiveTab = position
        mLayoutBinding.tabs.setCurrentTabPosition(position)
        mLayoutBinding.pager.currentItem = position
        fireEvent(TabChangedEvent(position))
    }

    /**
     * Hides the keyboard, clears the search, animates to the first page and smooth-scrolls every
     * page's list to the top; the page change comes back through mOnPageChangeListener.
     */
    override fun onScrollToTop() {
        ViewUtils.hideSoftKeyboard(mLayoutBinding?.searchInput)
        fireEvent(ClearSearchEvent())
        mLayoutBinding.pager.setCurrentItem(0, true)
        mPagerAdapter.getPages()?.forEach { it.provideRecyclerView().smoothScrollToPosition(0) }
    }

    /**
     * Mirrors onStop: it restarts the active page, reattaches the focus listener that onStop
     * removed, and rebinds the blurer to the recycler kept from the last tab selection.
     */
    override fun onStart() {
        mPagerAdapter.getPages()?.getOrNull(mActiveTab)?.start()
        mLayoutBinding.searchInput.setOnInputFocusChangeListener(mInputFocusChangeListener)
        startBlurer()
    }

    override fun onStop(isConfigurationChanged: Boolean) {
        mPagerAdapter.getPages()?.getOrNull(mActiveTab)?.stop()
        ViewUtils.hideSoftKeyboard(mLayoutBinding.searchInput.editText)
        ViewUtils.fireRecycleViewHolders(mLayoutBinding.recyclerSuggest)
        mLayoutBinding.searchInput.setOnInputFocusChangeListener(null)
        mCurrentRecyclerToBlur?.removeOnScrollListener(mTabBlurer.getScrollListener())
        mTabBlurer.stop()
    }

    /**
     * Does nothing until a tab selection has supplied a recycler.
     */
    fun startBlurer() {
        val newRecycler = mCurrentRecyclerToBlur
        if (newRecycler != null) {
            newRecycler.addOnScrollListener(mTabBlurer.getScrollListener())
            mTabBlurer.start(newRecycler, mLayoutBinding.blurerContainer)
        }
    }

    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out ScreenState>> {
        // Each stream renders one state type. Suggestions fill the list and show the overlay, the
        // list and showAllResults only when the list is not empty. Empty preset lists are filtered
        // out, so they never clear presets that are already shown. A query is applied only when it
        // differs from the field's text; this stops the loop where setInputText fires the text
        // watcher and the resulting state is applied again. A selection beyond the text length is
        // dropped: query "abc" with selection 5 sets the text but not the cursor. Cancel
        // visibility always follows the focus state, but the focus itself changes only when it
        // differs from the real focus. Consecutive equal CurrentTabState values are dropped.
        return arrayOf(
            screenStates.ofType(SearchSuggestsState::class.java)
                .doOnNext { state -> mSuggestsAdapter.setItems(state.items) }
                .doOnNext { state -> updateSuggestState(state.items.isNotEmpty()) }
                .doOnNext { state -> ViewUtils.setViewVisible(mLayoutBinding.showAllResults, state.items.isNotEmpty()) },
            screenStates.ofType(SearchPresetsState::class.java)
                .filter { state -> state.items.isNotEmpty() }
                .doOnNext { state -> mSearchPresetsAdapter.setItems(state.items) }
                .doOnNext { state -> ViewUtils.setViewVisible(mLayoutBinding.contentOverlay, state.items.isNotEmpty()) }
                .doOnNext { mLayoutBinding.showAllResults.hide() },
            screenStates.ofType(SearchQueryState::class.java)
                .filter { mLayoutBinding != null }
                .filter { state -> state.query != mLayoutBinding.searchInput.editText.text.toString() }
                .doOnNext { state -> mLayoutBinding.searchInput.setInputText(state.query) }
                .filter { state -> state.selection <= mLayoutBinding.searchInput.editText.length() }
                .doOnNext { state -> mLayoutBinding.searchInput.editText.setSelection(state.selection) },
            screenStates.ofType(SearchFocusState::class.java)
                .doOnNext { state -> ViewUtils.setViewVisible(mLayoutBinding.cancel, state.isInFocus) }
                .filter { state -> state.isInFocus != mLayoutBinding.searchInput.editText.hasFocus() }
                .doOnNext { state ->
                    if (state.isInFocus) {
                        ViewUtils.openKeyboardAndFocus(mLayoutBinding.searchInput.editText, 0L)
                    } else {
                        mLayoutBinding.searchInput.editText.clearFocus()
                        // Focus is moved to the root so that Android does not hand the cleared
                        // focus to another focusable view.
                        mLayoutBinding.root.requestFocus()
                        ViewUtils.hideSoftKeyboard(mLayoutBinding.searchInput.editText)
                    }
                }
                .doOnNext { state -> mLayoutBinding.searchInput.isActive(state.isInFocus) },
            screenStates.ofType(SearchQueryIconState::class.java)
                .doOnNext { state -> mLayoutBinding.searchInput.showIcon(state.isVisible) },
            screenStates.ofType(PagesScreenState::class.java)
                .doOnNext { state -> mPagerAdapter.setPages(state.pages) },
            screenStates.ofType(TabsScreenState::class.java)
                .doOnNext { state -> mLayoutBinding.tabs.setTabs(state.tabs) },
            screenStates.ofType(CurrentTabState::class.java)
                .distinctUntilChanged()
                .doOnNext { state -> onNewTabPosition(state.currentTab) }
        )
    }

    /**
     * The list is reset to its first row so that new suggestions show from the top. contentOverlay
     * is also toggled by the presets stream, so whichever state arrives last decides its
     * visibility.
     */
    fun updateSuggestState(isVisible: Boolean) {
        mLayoutBinding.recyclerSuggest.scrollToPosition(0)
        ViewUtils.setViewVisible(mLayoutBinding.contentOverlay, isVisible)
        ViewUtils.setViewVisible(mLayoutBinding.recyclerSuggest, isVisible)
        if (!isVisible) {
            ViewUtils.hideView(mLayoutBinding.showAllResults)
        }
    }

    /**
     * Removes from the old binding what onViewInflated attached: the page listener, the editor
     * action listener and the suggestion view holders.
     */
    override fun onViewDestroy(oldLayoutBinding: SearchCatalogLayoutBinding) {
        oldLayoutBinding.pager.removeOnPageChangeListener(mOnPageChangeListener)
        oldLayoutBinding.pager.detach()
        ViewUtils.fireRecycleViewHolders(oldLayoutBinding.recyclerSuggest)
        oldLayoutBinding.searchInput.editText.setOnEditorActionListener(null)
    }

    override fun onViewInflated(layoutBinding: SearchCatalogLayoutBinding, oldLayoutBinding: SearchCatalogLayoutBinding?) {
        with(layoutBinding) {
            // Reuses the same adapter and listener objects for each new binding, so onViewDestroy
            // must remove them from the old one.
            pager.adapter = mPagerAdapter
            pager.addOnPageChangeListener(mOnPageChangeListener)
            searchInput.setButtonClickListener { _, _ ->
                fireEvent(SearchQueryChangeEvent(searchInput.editText.text.toString(), searchInput.editText.hasFocus(), searchInput.editText.selectionStart))
            }
            searchInput.editText.apply {
                ViewUtils.hideSoftKeyboard(this)
                // Returns true only for the IME search action, which consumes it; every other
                // action goes to the default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    actionId == EditorInfo.IME_ACTION_SEARCH
                }
                // Every edit, including text set by setInputText, fires SearchQueryChangeEvent
                // with the current focus and cursor position.
                addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) =
                        fireEvent(SearchQueryChangeEvent(text.toString(), isFocused, selectionStart))
                })
            }

            // Tapping outside the input or pressing cancel both drop focus and send an empty query
            // with cursor position 0.
            contentOverlay.setOnClickListener {
                fireEvent(SearchFocusEvent(false))
                fireEvent(SearchQueryChangeEvent("", searchInput.editText.hasFocus(), 0))
            }

            cancel.setOnClickListener {
                fireEvent(SearchFocusEvent(false))
                fireEvent(SearchQueryChangeEvent("", searchInput.editText.hasFocus(), 0))
            }

            showAllResults.setOnClickListener {
                fireEvent(ShowAllEvent())
            }

            // Replaces the decoration at index 0 with SuggestsItemDecoration; RecyclerView throws
            // IndexOutOfBoundsException if the list has no decoration there.
            recyclerSuggest.removeItemDecorationAt(0)
            recyclerSuggest.addItemDecoration(SuggestsItemDecoration())

            // Tab clicks use the same path as page swipes and CurrentTabState.
            tabs.setOnTabClickListener { position -> onNewTabPosition(position) }
        }
    }

    companion object

}
