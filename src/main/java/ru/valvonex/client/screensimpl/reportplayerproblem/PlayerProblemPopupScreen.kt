/*
 * Shows a popup for reporting a problem with a player, with one swipeable page of problems per
 * tab, and turns the user's clicks and touches into events for its presenter. Screen states arrive
 * as an Rx stream, and each state type drives one part of the view: background, pages and their
 * items, result block, keyboard padding, and per-tab checked counts. onViewInflated wires
 * listeners and binds the pager to the tabs. The page list in mPagerAdapter outlives each binding,
 * so it is reused when the view is inflated again. Page column spans are recomputed from the grid
 * width whenever pages are set up or refreshed.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem

import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.RetryClickEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.SendButtonEvent

import android.annotation.SuppressLint
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.reportplayerproblem.events.EmptySpaceClickEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.OtherDescriptionChangedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.TabChangedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.page.PlayerProblemPage
import ru.valvonex.client.screensimpl.reportplayerproblem.page.PlayerProblemPageAdapter
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.BackgroundColorState
import ru.valvonex.models.screen.state.KeyboardPaddingState
import ru.valvonex.models.screen.state.ReportPlayerProblemState
import ru.valvonex.models.screen.state.ReportProblemResultState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TabCheckedItemsState
import ru.valvonex.screenreportplayerproblem.databinding.ReportPlayerProblemLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.grid.GridType
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils

class PlayerProblemPopupScreen : BaseScreen<ReportPlayerProblemLayoutBinding>() {
    /**
     * Holds the page list across view re-inflation, so pages made from an earlier
     * ReportPlayerProblemState stay after the binding is replaced.
     */
    val mPagerAdapter = UiKitPagerAdapter<PlayerProblemPage>()
    /**
     * Passed to every page, so an edit in any page's free-text field reaches the presenter as an
     * event tagged with that page's id.
     */
    val mOtherDescriptionTextChangedListener = { pageId: Int, s: String ->
        fireEvent(OtherDescriptionChangedEvent(pageId, s))
    }
    /**
     * Index of the page selected before the current one, read on the next page switch to hide that
     * page's keyboard.
     */
    var mLastPage = 0
    /**
     * Turned off while onViewInflated sets the current item, so restoring the position does not
     * send TabChangedEvent as if the user had chosen a tab.
     */
    var mShouldSendTabChangeEvent = true
    var mShouldAdjustColumns = true

    override fun provideLayoutId(): Int = ru.valvonex.screenreportplayerproblem.R.layout.report_player_problem_layout

    override fun providePresenterClass(): Class<PlayerProblemPopupScreenPresenter> = PlayerProblemPopupScreenPresenter::class.java

    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            screenStates.ofType(BackgroundColorState::class.java).doOnNext {
                mLayoutBinding.root.setBackgroundColor(ContextCompat.getColor(ViewExtensions.ctx(mLayoutBinding), it.colorRes))
            },
            screenStates.ofType(ReportPlayerProblemState::class.java).doOnNext { state ->
                val tabStates = state.tabStates.orEmpty()
                // One page a tab, each listing its tab's problems; made when the tabs first come.
                if (mPagerAdapter.pages.orEmpty().size != tabStates.size) {
                    // Pages are rebuilt only when the tab count differs, so the indexes of pages
                    // and tabStates line up for the loop below.
                    mPagerAdapter.setPages(tabStates.mapIndexed { index, tab ->
                        PlayerProblemPage(
                            ViewExtensions.ctx(mLayoutBinding),
                            tab.title,
                            PlayerProblemPageAdapter(getAutoSubscriptionProvider(), index),
                            index,
                            mOtherDescriptionTextChangedListener
                        )
                    })
                    mLayoutBinding.tabs.notifyTabsTitlesChanged()
                }
                // Runs on every state, so newly made pages also get the current column span.
                adjustRecyclersSpan()
                // Indexes tabStates by page position, which relies on the counts matching after
                // the rebuild above.
                mPagerAdapter.pages.forEachIndexed { index, page ->
                    val tab = tabStates[index]
                    (page.mAdapter as PlayerProblemPageAdapter).setItems(tab.problems)
                    page.isOtherDescriptionVisible = tab.isOtherDescriptionVisible
                    page.otherDescription = tab.otherDescription
                }
            },
            screenStates.ofType(ReportProblemResultState::class.java).doOnNext {
                // The binding shows the result block (its visibility, icon, title, support
                // contacts and try-again button) from the state.
                mLayoutBinding.setResultState(it)
            },
            screenStates.ofType(KeyboardPaddingState::class.java).doOnNext {
                val padding = it.paddingBottom
                // Skips the update when the bottom padding already equals the state's value.
                if (mLayoutBinding.root.paddingBottom != padding) {
                    mLayoutBinding.root.updatePadding(bottom = padding)
                }
            },
            screenStates.ofType(TabCheckedItemsState::class.java).doOnNext {
                // Each tab shows its page's title over the count of problems checked on it.
                mPagerAdapter.pages.forEachIndexed { index, page ->
                    val text = if (ArrayUtils.inRange(it.countChecked, index)) it.countChecked[index].toString()
                    else "0"
                    // Tabs with no view at this index are skipped.
                    mLayoutBinding.tabs.getTabAt(index)?.let { view ->
                        mLayoutBinding.tabs.tabProvider.updateTabView(view, page.title, null, text)
                    }
                }
            }
        )
    }

    override fun onViewDestroy(oldLayoutBinding: ReportPlayerProblemLayoutBinding) {
        // Runs on the outgoing binding, so it detaches that binding's pager and not the new one.
        oldLayoutBinding.pager.detach()
    }

    override fun onStart() {
        mLayoutBinding.pager.start()
    }

    /**
     * Keyboards on all pages are hidden whenever the screen stops.
     */
    override fun onStop(isConfigurationChanged: Boolean) {
        mLayoutBinding.pager.stop()
        hideKeyboard()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewInflated(layoutBinding: ReportPlayerProblemLayoutBinding, oldLayoutBinding: ReportPlayerProblemLayoutBinding?) {
        mShouldSendTabChangeEvent = false
        layoutBinding.close.setOnClickListener {
            fireEvent(ToolBarCancelClickEvent())
        }
        layoutBinding.resultLayout.tryAgain.setOnClickListener {
            fireEvent(RetryClickEvent())
        }
        // Both grids return false, so the touch is still handled by the view after the check.
        layoutBinding.reportGrid.setOnTouchListener { _, event ->
            fireEmptySpaceClickIfNeeded(event, layoutBinding.resultLayout.resultContainer.x)
            false
        }
        layoutBinding.resultLayout.resultGrid.setOnTouchListener { _, event ->
            fireEmptySpaceClickIfNeeded(event, layoutBinding.resultLayout.resultContainer.x)
            false
        }
        layoutBinding.buttonSend.setOnClickListener {
            fireEvent(SendButtonEvent())
        }
        // On a page switch, the keyboard of the page being left is hidden first, and then that
        // page's index becomes mLastPage.
        layoutBinding.tabs.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mLastPage >= 0 && !mPagerAdapter.pages.isEmpty()) {
                    mPagerAdapter.pages[mLastPage].let { it.hideKeyboard() }
                }
                mLastPage = position
                if (mShouldSendTabChangeEvent) fireEvent(TabChangedEvent(position))
            }
        })
        // A narrow grid, checked with grid mode 4, gets the style thebe for the title; any other
        // grid gets menippe.
        val titleTypographyStyle = if (GridHelper.getCurrentGridType(4, ViewExtensions.ctx(layoutBinding)) === GridType.NARROW) ru.valvonex.uikit.R.style.thebe
        else ru.valvonex.uikit.R.style.menippe
        layoutBinding.title.setStyle(titleTypographyStyle)
        layoutBinding.pager.setAdapter(mPagerAdapter)
        layoutBinding.pager.setSwipeable(true)
        layoutBinding.tabs.setViewPager(layoutBinding.pager)
        // Pages kept from an earlier binding are prepared for the new pager before an item is
        // selected.
        mPagerAdapter.preparePages()
        layoutBinding.pager.currentItem = 0
        if (!CollectionUtils.isEmpty(mPagerAdapter.pages)) {
            adjustRecyclersSpan()
            // If there was a previous binding, the pager returns to the page it showed; otherwise
            // it shows the first page.
            layoutBinding.pager.setCurrentItem(if (null != oldLayoutBinding && null != oldLayoutBinding.pager) oldLayoutBinding.pager.currentItem
            else 0)
        }
        mShouldSendTabChangeEvent = true
        mShouldAdjustColumns = true
    }

    fun adjustRecyclersSpan() {
        val ctx = ViewExtensions.ctx(mLayoutBinding)
        // Grid mode first, then the context, as GridHelper declares them
        val columnCount = GridHelper.getFillColumnsCount(2, ctx)
        // Fill-column count maps to span, offset and right border: 5 gives span 5, offset 0,
        // border 0; 7 gives span 3, offset 0, border 0; 15 gives span 3, offset 7, border 8.
        val columnSpan = if (columnCount >= FOUR_COLUMNS_FILL_COUNT) 3 else columnCount
        val columnOffset = if (columnCount <= FOUR_COLUMNS_FILL_COUNT) 0 else FOUR_COLUMNS_FILL_COUNT
        val rightBorder = if (columnCount > FOUR_COLUMNS_FILL_COUNT) 8 else 0
        mPagerAdapter.pages.forEach { page -> page.provideRecyclerView().setItemAndRecyclerColumnSpan(columnSpan, columnOffset, rightBorder) }
    }

    /**
     * Fires only on ACTION_DOWN left of the result container. With containerX 300, a touch at x
     * 120 fires EmptySpaceClickEvent and one at x 400 does not.
     */
    fun fireEmptySpaceClickIfNeeded(event: MotionEvent, containerX: Float) {
        if (MotionEvent.ACTION_DOWN == event.action && event.x < containerX) {
            fireEvent(EmptySpaceClickEvent())
        }
    }

    fun hideKeyboard() {
        mPagerAdapter.pages.forEach { page -> page.hideKeyboard() }
    }

    companion object {
        const val THREE_COLUMNS_FILL_COUNT = 5
        /**
         * Fill-column count at or above which each page's list takes a span of 3 columns, and
         * above which it is offset by this many columns.
         */
        const val FOUR_COLUMNS_FILL_COUNT = 7
        const val EIGHT_COLUMNS_FILL_COUNT = 15
    }

}
