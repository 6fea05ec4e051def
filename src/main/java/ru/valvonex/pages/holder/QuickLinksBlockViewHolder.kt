/*
 * Shows quick links as a nested scrolling list within a screen block. Each bind passes the state
 * to the layout, sets both of the adapter's click callbacks and loads the items into a lazily
 * created adapter that lives as long as the holder. Taps go to the event bus only when bus is not
 * null.
 */
package ru.valvonex.pages.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.QuickLinksAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesQuickLinksBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

@StabilityInferred(parameters = 0)
class QuickLinksBlockViewHolder(binding: PagesQuickLinksBlockBinding) :
        ScrollableViewHolder<PagesQuickLinksBlockBinding, BlockState>(binding) {

    private val mAdapter: QuickLinksAdapter by lazy {
        QuickLinksAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PagesQuickLinksBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        mAdapter.mOnItemClickListener = { position ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // Functional items fire the same BlockItemClickEvent as ordinary items, with the block's
        // adapterPosition and the item index. Listeners therefore cannot tell the two kinds of
        // item apart by event type, only by position.
        mAdapter.mOnFunctionalItemClickListener = { position ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(state.items as Array<QuickLinkItemState>)
    }
}
