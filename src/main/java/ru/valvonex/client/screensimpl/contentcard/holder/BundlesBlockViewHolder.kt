/*
 * Shows the bundles block as a scrollable list with a title. The title is written straight to its
 * view, while the adapter gets the bundle states and maps item clicks to BundleItemClickEvent. The
 * adapter, list and gradient views are handed to the scrollable base holder, and visible ranges
 * are reported as BundlesItemsVisibleEvent.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.screensimpl.contentcard.adapter.BundlesAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.BundleItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BundlesItemsVisibleEvent
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.screen.databinding.ContentCardBundlesBlockLayoutBinding

class BundlesBlockViewHolder(binding: ContentCardBundlesBlockLayoutBinding) :
    ContentCardScrollableViewHolder<ContentCardBundlesBlockLayoutBinding, BundleBlockState>(binding) {

    private val mAdapter by lazy { BundlesAdapter() }

    override fun bindState(
        binding: ContentCardBundlesBlockLayoutBinding,
        state: BundleBlockState,
    ) {
        super.bindState(binding, state)
        // The title is set directly on the view here instead of through a data-binding state
        // variable.
        binding.title.setText(state.title)
        mAdapter.setItems(state.states)
        // The listener is reassigned on every bind along with the new items.
        mAdapter.mOnItemClickListener = { fireEvent(BundleItemClickEvent(it)) }
    }

    override val adapter get() = mAdapter
    override val recyclerView get() = LayoutBinding.list
    override val startGradientView get() = LayoutBinding.startGradient
    override val endGradientView get() = LayoutBinding.endGradient
    override fun fireItemsVisibility(range: IntRange) =
        fireEvent(BundlesItemsVisibleEvent(range))
}
