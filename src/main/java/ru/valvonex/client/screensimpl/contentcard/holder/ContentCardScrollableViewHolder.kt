/*
 * Shows or hides start and end edge gradients on a block list, on top of saved scroll state. The
 * listener is added at bind and removed at recycle. It checks whether the list can still scroll
 * left or right and toggles the gradient views the subclass supplies.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.utils.ViewUtils

abstract class ContentCardScrollableViewHolder<VB : ViewDataBinding, S : PapirusBlockState>(
    binding: VB,
) : ContentCardSavedStateViewHolder<VB, S>(binding) {

    override fun bindState(
        binding: VB,
        state: S,
    ) {
        super.bindState(binding, state)
        recyclerView.addOnScrollListener(mScrollListener)
    }

    val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            view: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            // While the list moves sideways, both gradients stay on. With a dx of 0, as in the
            // call RecyclerView makes after a layout, they follow how much scrolling is left.
            val showStartGradient = if (dx == 0) recyclerView.canScrollHorizontally(-1) else true
            val showEndGradient = if (dx == 0) recyclerView.canScrollHorizontally(1) else true
            ViewUtils.setViewVisible(startGradientView, showStartGradient)
            ViewUtils.setViewVisible(endGradientView, showEndGradient)
        }

        override fun onScrollStateChanged(
            view: RecyclerView,
            newState: Int,
        ) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Once scrolling stops, the edges are checked again: e.g. at the leftmost position
                // the start gradient hides, and the end one shows if more items lie to the right.
                val showStartGradient = recyclerView.canScrollHorizontally(-1)
                val showEndGradient = recyclerView.canScrollHorizontally(1)
                ViewUtils.setViewVisible(startGradientView, showStartGradient)
                ViewUtils.setViewVisible(endGradientView, showEndGradient)
            }
        }
    }

    /** Null where a block shows no edge gradients. */
    abstract val startGradientView: View?

    abstract val endGradientView: View?

    override fun recycleViews(
        binding: VB,
    ) {
        recyclerView.removeOnScrollListener(mScrollListener)
        super.recycleViews(binding)
    }
}
