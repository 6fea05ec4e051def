/*
 * Binds a one-column block whose list holds collection items. bindState points both of the
 * adapter's item click listeners at BlockItemClickEvent, then lets the base class store the state
 * and pass the block's items to setStates, which gives them to the adapter. recycleViews undoes
 * part of this wiring: it clears the functional click listener and, for a horizontal UiKit layout
 * manager, its layout listener.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesOneColumnBlockBinding
import ru.valvonex.uikit.recycler.UiKitHorizontalLinearLayoutManager

abstract class BaseCollectionBlockViewHolder(
    binding: PagesOneColumnBlockBinding,
) : BaseOneColumnBlockViewHolder(binding) {
    final override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = collectionAdapter
    abstract val collectionAdapter: BaseFunctionalAdapter<*, CollectionItemState>

    override fun bindState(binding: PagesOneColumnBlockBinding, state: BlockState) {
        // adapterPosition is read inside the lambda, so the event carries the holder's position at
        // tap time, along with the index of the tapped item.
        collectionAdapter.mOnItemClickListener = {
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, it))
        }
        collectionAdapter.mOnFunctionalItemClickListener = {
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, it))
        }

        super.bindState(binding, state)
    }

    /**
     * Only the functional listener is cleared here, and mOnItemClickListener is left set; the next
     * bindState overwrites both.
     */
    final override fun recycleViews(binding: PagesOneColumnBlockBinding) {
        super.recycleViews(binding)
        collectionAdapter.mOnFunctionalItemClickListener = null
        val layoutManager = binding.list.layoutManager
        if (layoutManager is UiKitHorizontalLinearLayoutManager) {
            layoutManager.mOnLayoutChildrenListener = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun setStates(states: Array<SectionItemScreenState>) {
        collectionAdapter.setItems(states as Array<CollectionItemState>)
    }
}
