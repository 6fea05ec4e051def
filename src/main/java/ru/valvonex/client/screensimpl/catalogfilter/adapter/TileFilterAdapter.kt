/*
 * Binds filter tiles, one per CatalogFilterItemState, into FilterTileItemBinding rows and reports
 * taps as the tapped item's id. Both bind paths install a click handler that captures whatever
 * mOnItemClickListener holds at that moment. The handler then reads the holder's current state
 * when the tap happens. The diff payload is the whole new state, so a payload bind applies that
 * state directly through applyItem. Each item gets one view type and a stable id derived from its
 * own id.
 */
package ru.valvonex.client.screensimpl.catalogfilter.adapter

import androidx.databinding.ViewDataBinding
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.screen.databinding.FilterTileItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

@StabilityInferred(parameters = 0)
class TileFilterAdapter :
    BaseSubscriableAdapter<CatalogFilterItemState, FilterTileItemBinding, TileFilterAdapter.Holder>() {

    /**
     * Receives the id of the tapped item; assigning a new listener reaches rows only when they are
     * bound again, because each bind copies the current value.
     */
    var mOnItemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // the listener is captured at bind time
        val onItemClickListener = mOnItemClickListener
        holder.LayoutBinding.root.setOnClickListener {
            onItemClickListener?.invoke(holder.state!!.id)
        }
        super.onBindViewHolder(holder, position)
    }

    final override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the last payload matters: each payload is a complete new state, so a later one
        // replaces any earlier one in the same batch. With no payloads the base three-argument
        // bind handles the row.
        val payload = payloads.lastOrNull() ?: run {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val onItemClickListener = mOnItemClickListener
        holder.LayoutBinding.root.setOnClickListener {
            onItemClickListener?.invoke(holder.state!!.id)
        }
        // The cast holds because getChangePayloadForDiffUtil always returns the new
        // CatalogFilterItemState.
        holder.applyItem(mAutoSubscriptionProvider, payload as CatalogFilterItemState)
    }

    override fun getItemRecyclerViewType(
        position: Int,
        state: CatalogFilterItemState,
        items: Array<CatalogFilterItemState>
    ): RecyclerViewType = RecyclerViewTypeImpl.FILTER_TILE_ITEM

    /**
     * The item id becomes the stable id, so two items with the same id would collide.
     */
    override fun getUniqueItemId(
        position: Int,
        state: CatalogFilterItemState,
        items: Array<CatalogFilterItemState>
    ): Long = state.id.toLong()

    override fun getChangePayloadForDiffUtil(
        oldState: CatalogFilterItemState,
        newState: CatalogFilterItemState
    ): Any = newState

    /**
     * The cast relies on FILTER_TILE_ITEM being the only view type this adapter reports.
     */
    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> = (binding as FilterTileItemBinding).let { binding -> Holder(layoutBinding = binding) }

    @StabilityInferred(parameters = 0)
    class Holder(
        layoutBinding: FilterTileItemBinding
    ) : SubscribableScreenViewHolder<FilterTileItemBinding, CatalogFilterItemState>(layoutBinding) {

        override fun bindState(
            binding: FilterTileItemBinding?,
            state: CatalogFilterItemState?
        ) {
            // Requires a non-null binding; a null here throws.
            binding!!.setState(state)
        }

        override fun recycleViews(binding: FilterTileItemBinding?) {
            // Unchecks the tile so a reused view does not keep the checked look of its previous
            // item.
            binding?.item?.setChecked(false)
        }

    }
}
