/*
 * Hosts a nested list of content-card blocks shown on the left side of large screens. bindState
 * collects the title, meta, buttons and synopsis states in that fixed order, drops the null and
 * invisible ones and gives the rest to an inner adapter. Event callbacks are shared with that
 * adapter, so nested blocks report to the same handler. Visibility reporting is delegated to each
 * nested holder in the visible range.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter
import ru.valvonex.models.screen.state.contentcard.LeftBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.screen.databinding.ContentCardLeftBlockLayoutBinding
import kotlin.ranges.IntRange

/**
 * Контейнер элементов, которые находятся с левой стороны на больших экранах
 * */
@StabilityInferred(parameters = 0)
class LeftBlockViewHolder(binding: ContentCardLeftBlockLayoutBinding) :
    ContentCardListViewHolder<ContentCardLeftBlockLayoutBinding, LeftBlockState>(binding) {
    private val mAdapter: ContentCardBlocksAdapter by lazy { ContentCardBlocksAdapter() }

    override fun bindState(binding: ContentCardLeftBlockLayoutBinding, state: LeftBlockState) {
        super.bindState(binding, state)
        // For example, if meta is null and synopsis is not visible, the adapter receives title and
        // buttons, in that order.
        mAdapter.setItems(listOf<PapirusBlockState?>(
            state.title,
            state.meta,
            state.buttons,
            state.synopsis)
            .filterNotNull()
            .filter { it.isVisible }.toTypedArray())
    }

    override val recyclerView: RecyclerView
        get() = LayoutBinding.list
    override val adapter: BaseSubscriableAdapter<*, *, *>
        get() = mAdapter

    override fun setEventCallbacks(eventCallbacks: ((ScreenEvent) -> Unit)?) {
        mEventCallbacks = eventCallbacks
        // Passing the callbacks down lets blocks inside the nested list fire events directly to
        // the same handler.
        mAdapter.mEventCallbacks = eventCallbacks
    }

    override fun fireItemsVisibility(visibleItemsRange: IntRange) {
        // Each adapter position in the visible range maps to a nested block holder, which then
        // reports its own block as visible.
        visibleItemsRange.forEach { index: Int ->
            val holder = LayoutBinding.list.findViewHolderForAdapterPosition(index) as ContentCardBlockViewHolder<*, *>?
            holder!!.fireBlockIsVisible()
        }
    }
}
