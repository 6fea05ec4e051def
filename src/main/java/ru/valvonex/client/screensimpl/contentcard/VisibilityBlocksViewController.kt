/*
 * Reports which content card blocks come into view through a visible-items listener on the block
 * list, while it collects no screen states and its start and stop hooks do nothing.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.searchcatalog.SearchCatalogVisibleItemsListener
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding

class VisibilityBlocksViewController(layoutBinding: ContentCardPageLayoutBinding) :
    BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {

    /**
     * Null until a range is recorded, and set back to null by recyclerViews and onPageUnselected.
     */
    var mLastVisibilityRange: IntRange? = null

    init {
        // Each block that comes into view reports itself once; the range on screen is kept for
        // the next report.
        layoutBinding.blockList.addOnVisibleItemsListener(
            SearchCatalogVisibleItemsListener(this, layoutBinding.blockList)
        )
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession) = emptyArray<Flow<*>>()

    override fun recyclerViews() {
        mBus = null
        mLastVisibilityRange = null
    }

    /**
     * Leaving the page drops the range, so the next report starts without one.
     */
    override fun onPageUnselected() {
        mLastVisibilityRange = null
    }
}
