/*
 * Binds a quick-links block. QuickLinksAdapter is created lazily on first use and exposed through
 * getAdapter, and the list comes from LayoutBinding. Each bindState call first passes the state to
 * the base and to setState, then re-wires both click listeners to the bus and finally replaces the
 * adapter's items.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.QuickLinksAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesQuickLinksBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class QuickLinksBlockViewHolder(
    binding: ModernPagesQuickLinksBlockBinding,
) : ScrollableViewHolder<ModernPagesQuickLinksBlockBinding, BlockState>(binding) {

    private val mAdapter: QuickLinksAdapter by lazy { QuickLinksAdapter() }
    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter
    override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list

    override fun bindState(binding: ModernPagesQuickLinksBlockBinding, state: BlockState) {
        with(binding) {
            with(state) {
                super.bindState(binding, state)
                setState(state)
                mAdapter.mOnItemClickListener = { position: Int ->
                    bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
                }
                // Functional items fire the same BlockItemClickEvent as ordinary ones. Receivers
                // therefore see only the block and item positions and cannot tell the two kinds
                // apart from the event.
                mAdapter.mOnFunctionalItemClickListener = { position: Int ->
                    bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
                }
                // This line requires state.items to be a QuickLinkItemState array at runtime,
                // since array casts check the element type.
                mAdapter.setItems(state.items as Array<QuickLinkItemState>)
            }
        }
    }
}
