/*
 * Shows a tab strip above a paged recycler list and keeps both in step with screen states from the
 * presenter. Tab clicks, scroll-to-top and incoming tab states all go through one position
 * handler. On a real change that handler resets saved scroll positions and blurs, and it always
 * fires a tab-changed event. The adapter, saved scroll position and blurer are attached in onStart
 * and detached in onStop, so those two must run in pairs. Reaching the end of the list requests
 * the next page.
 */
package ru.valvonex.client.screensimpl.tvplus

import ru.valvonex.client.R

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screentvplus.databinding.TvPlusScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.tools.view.FetcherPauserOnScrollListener
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils

class TvPlusScreen : BaseCoroutineScreen<TvPlusScreenLayoutBinding>(TvPlusScreenPresenter::class.java, R.layout.tv_plus_screen_layout) {

    /**
     * Outlives the view binding: it is attached in onStart and detached in onStop and
     * onViewDestroy.
     */
    private val mPagesAdapter = PagesAdapter(getAutoSubscriptionProvider())
    /**
     * Holds the recycler scroll position between onStop, which saves it, and onStart, which
     * restores it.
     */
    private val mSavedInstance = Bundle()
    /**
     * Set once the first tabs state has picked a position; as a field it stays set, so later tabs
     * states and recreated views never reapply positionTab.
     */
    private var mTabInitialized = false

    private val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = R.color.color_palette_gray_900
        mForegroundColorRes = R.color.color_palette_gray_50
    }

    override fun onScrollToTop() {
        onNewTabPosition(0)
    }

    private fun onNewTabPosition(position: Int) {
        useLayoutBinding {
            val currentPosition = it.tabs.currentTabPosition
            // Only a real change drops saved scroll positions and blurs; e.g. going from tab 2 to
            // 0 does both, while reselecting 0 only fires the event again.
            if (currentPosition != position) {
                mPagesAdapter.mSavedScrollPositions.clear()
                mTabBlurer.doBlur()
            }

            it.tabs.setCurrentTabPosition(position)
        }
        fireEvent(TabChangedEvent(position))
    }

    override fun onViewCreated(viewDataBinding: TvPlusScreenLayoutBinding, oldViewDataBinding: TvPlusScreenLayoutBinding?) {
        viewDataBinding.tabs.apply {
            setOnTabClickListener { new -> onNewTabPosition(new) }
            // reset the selection without notifying, items are set later from the tabs state
            mCurrentItemPosition = -1
            // Clears old tab views so a recreated view starts empty until a tabs state arrives.
            mItemsLayout.removeAllViews()
            val offset = resources.getDimensionPixelSize(R.dimen.size_1)
            setPadding(offset, 0, offset, 0)
        }

        val pauseOnScrollListener = FetcherPauserOnScrollListener()
        viewDataBinding.recycler.apply {
            addOnScrollListener(pauseOnScrollListener)
            // Example: with 5 adapter items, a first visible item of 4 and 2 visible items fire
            // the next-page request; a single visible item never does.
            addOnVisibleItemsListener { visibleCount: Int, firstVisibleItem: Int, _ ->
                if (visibleCount > 1 && firstVisibleItem >= mPagesAdapter.itemCount - 1) {
                    fireEvent(ShowNextPageEvent)
                }
            }
        }
    }

    override fun onViewDestroy(viewDataBinding: TvPlusScreenLayoutBinding) {
        viewDataBinding.recycler.apply {
            // Drops the visible-items listener added in onViewCreated so it stops firing once the
            // view is gone.
            mOnVisibleItemsListeners.clear()
        }

        ViewUtils.applyAdapter(viewDataBinding.recycler, null)
    }

    override fun onStart() {
        useLayoutBinding {
            it.recycler.apply {
                ViewUtils.applyAdapter(this, mPagesAdapter)
                // Restore runs after the adapter is attached, so there are items to scroll to.
                ViewUtils.restoreScrollPosition(it.recycler, mSavedInstance)
            }
        }

        useLayoutBinding {
            it.recycler.addOnScrollListener(mTabBlurer.mScrollListener)
            mTabBlurer.start(it.recycler, it.blurerContainer)
        }
    }

    override fun onStop(saveStateMode: Boolean) {
        useLayoutBinding {
            ViewUtils.saveScrollPosition(it.recycler, mSavedInstance)
            // The position is saved before the adapter is detached, while the recycler still has
            // its items.
            ViewUtils.applyAdapter(it.recycler, null)
        }

        // Mirrors onStart: the blurer's scroll listener is removed before the blurer stops.
        useLayoutBinding { it.recycler.removeOnScrollListener(mTabBlurer.mScrollListener) }
        mTabBlurer.stop()
    }

    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val pageBlocks = collectorSession
            .ofType(PagesScreenState::class.java)
            .onEach { screenState ->
                mPagesAdapter.setItems(screenState.blocks)
            }

        // A null tab list clears the tabs by setting an empty array.
        val screenStateFlow = collectorSession
            .ofType(TabsScreenState::class.java)
            .onEach { newState ->
                useLayoutBinding { binding ->
                    binding.tabs.setItems((newState.tabs ?: emptyArray()).map { UiKitTabs.Data(it.title) }.toTypedArray())
                }
            }

        // Chains on screenStateFlow, so each tabs state sets titles first and only then can the
        // first one select positionTab; screenStateFlow is collected only through this flow.
        val tabInit = screenStateFlow.onEach {
            if (!mTabInitialized) {
                onNewTabPosition(it.positionTab)
                mTabInitialized = true
            }
        }
        // Consecutive states that compare equal are skipped, so a repeated current tab does not
        // call the handler again.
        val tabFlow = collectorSession
            .ofType(CurrentTabState::class.java)
            .distinctUntilChanged()
            .onEach { newState ->
                onNewTabPosition(newState.currentTab)
            }

        // Flows handed to the base screen for collection.
        return arrayOf(pageBlocks, tabInit, tabFlow)
    }
}
