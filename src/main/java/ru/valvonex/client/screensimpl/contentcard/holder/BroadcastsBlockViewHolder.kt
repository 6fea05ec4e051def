/*
 * Shows the broadcasts block as a scrollable list. Unlike the other list blocks, it has no edge
 * gradients and no holder-level clicks. bindState applies the state through data binding and
 * flushes the binding. It then hands the broadcasts to the adapter, whose item clicks become
 * BroadcastClickEvent. Visible ranges are reported as BroadcastsItemsVisibleEvent.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.View
import ru.valvonex.client.screensimpl.contentcard.adapter.BroadcastsAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.BroadcastClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BroadcastsItemsVisibleEvent
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.screen.databinding.ContentCardBroadcastBlockLayoutBinding

class BroadcastsBlockViewHolder(binding: ContentCardBroadcastBlockLayoutBinding) :
    ContentCardScrollableViewHolder<ContentCardBroadcastBlockLayoutBinding, BroadcastsBlockState>(binding) {

    private val mAdapter by lazy { BroadcastsAdapter() }

    override fun bindState(
        binding: ContentCardBroadcastBlockLayoutBinding,
        state: BroadcastsBlockState,
    ) {
        super.bindState(binding, state)
        binding.setState(state)
        // executePendingBindings makes data binding apply setState right away instead of on the
        // next frame, so the views already show this state when the adapter receives its items.
        binding.executePendingBindings()
        mAdapter.setItems(state.broadcasts)
        mAdapter.mOnItemClickListener = { fireEvent(BroadcastClickEvent(it)) }
    }

    /**
     * This block has no clickable views of its own; clicks come only from the list items through
     * the adapter.
     */
    override fun createClicksCallbacks(binding: ContentCardBroadcastBlockLayoutBinding) = Unit

    override val adapter get() = mAdapter
    override val recyclerView get() = LayoutBinding.broadcastsList
    /**
     * This layout has no gradient views, so the base holder receives null for both edges.
     */
    override val startGradientView: View? get() = null
    override val endGradientView: View? get() = null
    override fun fireItemsVisibility(range: IntRange) =
        fireEvent(BroadcastsItemsVisibleEvent(range))
}
