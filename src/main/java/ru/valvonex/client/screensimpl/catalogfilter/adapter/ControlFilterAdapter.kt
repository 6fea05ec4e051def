/*
 * Lists the items of a control filter block, with one view type and stable ids taken from each
 * item's id. On a DiffUtil change the payload is the whole new item state, so the payload bind
 * applies it with applyItem and skips a full bind. Both bind paths set a root click listener that
 * reports the holder's state to mOnItemClickListener. Holder binds the state through data binding
 * and clears the item view when recycled.
 */
package ru.valvonex.client.screensimpl.catalogfilter.adapter

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.FilterControlItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class ControlFilterAdapter() : BaseSubscriableAdapter<CatalogFilterItemState, FilterControlItemBinding, ControlFilterAdapter.Holder>(null as BaseScreen.AutoSubscriptionProvider?) {

    /**
     * The listener is read at bind time, so holders bound before a change keep calling the old
     * listener, or nothing if it was null.
     */
    var mOnItemClickListener: ((CatalogFilterItemState?) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val onItemClickListener = mOnItemClickListener
        // getState is called at tap time, so the click reports the state the holder has then, not
        // the state it had when this bind ran.
        holder.LayoutBinding.root.setOnClickListener {
            onItemClickListener?.invoke(holder.getState())
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        // Only the newest payload is used, because each payload is a complete state and older ones
        // in the batch are out of date.
        val payload = payloads.lastOrNull()
        if (payload != null) {
            val onItemClickListener = mOnItemClickListener
            holder.LayoutBinding.root.setOnClickListener {
                onItemClickListener?.invoke(holder.getState())
            }
            // The payload must be a CatalogFilterItemState, which is what
            // getChangePayloadForDiffUtil below returns.
            val state = payload as CatalogFilterItemState
            holder.applyItem(mAutoSubscriptionProvider, state)
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    override fun getChangePayloadForDiffUtil(
        oldState: CatalogFilterItemState, newState: CatalogFilterItemState,
    ): Any? = newState

    override fun getItemRecyclerViewType(
        position: Int,
        item: CatalogFilterItemState,
        stateArray: Array<CatalogFilterItemState?>,
    ): RecyclerViewType {
        return RecyclerViewTypeImpl.FILTER_CONTROL_ITEM
    }

    /**
     * Example: an item with id 7 gets stable id 7L, so ids must not repeat within one list.
     */
    override fun getUniqueItemId(
        position: Int,
        item: CatalogFilterItemState,
        stateArray: Array<CatalogFilterItemState?>,
    ): Long = item.id.toLong()

    class Holder(layoutBinding: FilterControlItemBinding) :
        SubscribableScreenViewHolder<FilterControlItemBinding, CatalogFilterItemState>(layoutBinding) {

        override fun bindState(binding: FilterControlItemBinding, state: CatalogFilterItemState) {
            binding as FilterControlItemBinding
            binding.setState(state as CatalogFilterItemState?)
            // This applies the binding at once, so the view shows the new state before the bind
            // returns.
            binding.executePendingBindings()
        }

        // The caption and check are cleared so a reused view does not show the previous item.
        override fun recycleViews(binding: FilterControlItemBinding) {
            val controlBinding = binding as FilterControlItemBinding?
            val item = controlBinding?.item
            item?.setCaption(null)
            item?.isChecked = false
        }
    }

    /**
     * Every view type gets this Holder, so the binding must be a FilterControlItemBinding.
     */
    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        return Holder(binding as FilterControlItemBinding)
    }
}
