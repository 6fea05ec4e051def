package ru.valvonex.client.screensimpl.contentcard

import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding

class VisibilityBlocksViewController(layoutBinding: ContentCardPageLayoutBinding) :
    BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {

    var mLastVisibilityRange: IntRange? = null

    init {
        layoutBinding.blockList.let {
            it.addOnVisibleItemsListener { first, last, _ ->
                val receivedRange = mLastVisibilityRange?.let { range ->
                    val visibleRangeSize = (last - first).coerceIn(0, range.last - range.first)
                    // The new range never starts before the previous start and is no wider than
                    // the previous range. For example, previous 3..7 with visible 5..12 gives
                    // 5..8.
                    first.coerceAtLeast(range.first) ..< first.coerceAtLeast(range.first) + visibleRangeSize
                } ?: (first..last)

                if (mLastVisibilityRange != receivedRange) {
                    // A range that only touches the old one at an edge is stored but sends no
                    // OnScroll.
                    if (mLastVisibilityRange?.first != receivedRange.last &&
                        mLastVisibilityRange?.last != receivedRange.first) {
                        mBus?.sendAction(ContentCardBlockAction.OnScroll(visibleRange = receivedRange))
                    }
                    mLastVisibilityRange = receivedRange
                }
            }
        }
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession) = emptyArray<Flow<*>>()

    override fun recyclerViews() {
        mBus = null
        mLastVisibilityRange = null
    }

    override fun onPageUnselected() {
        // With no stored range, the next report is taken as-is and always sent.
        mLastVisibilityRange = null
    }
}
