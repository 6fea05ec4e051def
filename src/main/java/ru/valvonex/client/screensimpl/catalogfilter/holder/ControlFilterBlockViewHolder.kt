/*
 * Block holder for a horizontal row of control filters. It uses ControlFilterAdapter with
 * ControlItemDecoration, binds the block state to its layout and turns a tap on an inner item into
 * a FilterClickEvent on the bus.
 */
package ru.valvonex.client.screensimpl.catalogfilter.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.catalogfilter.adapter.ControlFilterAdapter
import ru.valvonex.client.screensimpl.catalogfilter.decoration.ControlItemDecoration
import ru.valvonex.client.screensimpl.catalogfilter.events.FilterClickEvent
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.screen.databinding.FilterControlBlockItemBinding

@StabilityInferred(parameters = 0)
class ControlFilterBlockViewHolder(
    layoutBinding: FilterControlBlockItemBinding
) : BaseFilterBlockViewHolder<FilterControlBlockItemBinding>(layoutBinding) {

    /**
     * Created once per holder and reused across binds; the base class attaches it to and detaches
     * it from the list.
     */
    val mAdapter = ControlFilterAdapter()

    override fun getRecyclerView(): RecyclerView {
        return LayoutBinding.list
    }

    override fun getAdapter(): BaseSubscriableAdapter<CatalogFilterItemState, *, *> {
        return mAdapter
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Returns a new decoration on each call.
        return ControlItemDecoration()
    }

    override fun bindState(binding: FilterControlBlockItemBinding?, state: CatalogFilterBlockState) {
        // The base bind runs first, so the adapter and its items are in place before the block's
        // own state is bound.
        super.bindState(binding, state)
        binding!!.setState(state)
        // The event carries the block's adapterPosition, read when the tap happens rather than at
        // bind time, together with the tapped item's id.
        mAdapter.mOnItemClickListener = { id -> getBus().fireEvent(FilterClickEvent(this.adapterPosition, id)) }
    }
}
