/*
 * Shows promo broadcast items as an endless carousel once there are at least two. getItemCount
 * reports a huge count, getRealPosition maps each adapter position back onto the real list, and
 * every bind attaches the click listener to the holder.
 */
package ru.valvonex.pages.adapter

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.pages.holder.PromoBroadcastHolder
import ru.valvonex.screen.databinding.PagesPromoBroadcastItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class PromoBroadcastsAdapter(
    @JvmField val mListener: OnItemClickListener
) : BaseSubscriableAdapter<BroadcastPromoItemState, PagesPromoBroadcastItemBinding, PromoBroadcastHolder>(null) {

    /**
     * With two or more items the count becomes Int.MAX_VALUE, so the list can scroll almost
     * without end.
     */
    override fun getItemCount(): Int {
        //если список пуст либо в нем присутствует только один элемент, то никакого бесконечного скрола быть не должно
        return if (realItemsCount !in 0..1) Int.MAX_VALUE else realItemsCount
    }

    /**
     * Wraps a position onto the real list: with 3 items, position 7 maps to 7 % 3 = 1.
     */
    override fun getRealPosition(position: Int): Int {
        return position % realItemsCount
    }

    override fun createLayoutBindingViewHolder(
        viewType: RecyclerViewType?,
        layoutBinding: PagesPromoBroadcastItemBinding
    ): PromoBroadcastHolder {
        return PromoBroadcastHolder(layoutBinding)
    }

    override fun getItemRecyclerViewType(thumbItems: Array<BroadcastPromoItemState>,
                                         position: Int, thumbItem: BroadcastPromoItemState): RecyclerViewType {
        return RecyclerViewTypeImpl.PROMO_BROADCAST_ITEM
    }

    override fun getUniqueItemId(thumbItems: Array<BroadcastPromoItemState>?,
                                 thumbItem: BroadcastPromoItemState, position: Int): Long {
        // The broadcast id serves as the stable id for every repeated copy of that item.
        return thumbItem.id.toLong()
    }

    /**
     * The listener is set after the base bind on every bind, so reused holders always carry it.
     */
    override fun onBindViewHolder(holder: PromoBroadcastHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.setOnItemClickListener(mListener)
    }

    /**
     * Separate callbacks for a tap on the whole item and a tap on its button, each given a
     * position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemButtonClick(position: Int)
    }

}
