/*
 * Hosts a nested list of content-card blocks. bindState feeds ContentCardBlocksAdapter with the
 * medallions and actions blocks, skipping ones that are null or not visible. Event callbacks are
 * handed to the adapter as well, so nested block holders fire their events through the same
 * callback as this holder.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState
import ru.valvonex.screen.databinding.ContentCardRightBlockLayoutBinding

@StabilityInferred(parameters = 0)
class RightBlockViewHolder(
    binding: ContentCardRightBlockLayoutBinding
) : ContentCardListViewHolder<ContentCardRightBlockLayoutBinding, RightBlockState>(binding) {

    private val mAdapter by lazy { ContentCardBlocksAdapter() }
    override val adapter: BaseSubscriableAdapter<*, *, *>
        get() = mAdapter

    override val recyclerView: RecyclerView
        get() = LayoutBinding.list

    override fun setEventCallbacks(callbacks: ((ScreenEvent) -> Unit)?) {
        // Both holder and adapter get the same callback, and passing null silences the nested
        // blocks too.
        mEventCallbacks = callbacks
        mAdapter.mEventCallbacks = callbacks
    }

    override fun bindState(binding: ContentCardRightBlockLayoutBinding, state: RightBlockState) {
        super.bindState(binding, state)

        // Order is medallions, then actions. For example, a hidden medallions block leaves a
        // one-item array holding only actions.
        mAdapter.setItems(
            listOfNotNull<PapirusBlockState>(state.medallions, state.actions)
                .filter { it.isVisible }
                .toTypedArray()
        )
    }

    override fun fireItemsVisibility(range: IntRange) {
        // Each nested holder in the visible range is asked to report its own visibility rather
        // than this holder firing one range event.
        range.forEach { itemPosition ->
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            viewHolder as ContentCardBlockViewHolder<*,*>
            viewHolder.fireBlockIsVisible()
        }
    }
}
