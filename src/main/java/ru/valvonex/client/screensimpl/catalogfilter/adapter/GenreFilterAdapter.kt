/*
 * Lists the genre items of a filter block, with one view type and stable ids taken from each
 * item's id. On a DiffUtil change the whole new item state is the payload, so the payload bind
 * applies it with applyItem. Both bind paths set a root click listener that reports the holder's
 * current state to mOnItemClickListener. Holder sets the state on its binding and does nothing
 * when recycled.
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
import ru.valvonex.screen.databinding.FilterGenreItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class GenreFilterAdapter : BaseSubscriableAdapter<CatalogFilterItemState, FilterGenreItemBinding, GenreFilterAdapter.Holder>(null as BaseScreen.AutoSubscriptionProvider?) {

    /**
     * This is read when a holder binds, so changing it later affects only holders bound after the
     * change.
     */
    var mOnItemClickListener: ((CatalogFilterItemState?) -> Unit)? = null

    public override fun onBindViewHolder(holder: Holder, position: Int) {
        val onItemClickListener = mOnItemClickListener
        // The state is read when the click happens, not when the listener is set.
        holder.LayoutBinding.root.setOnClickListener {
            onItemClickListener?.invoke(holder.getState())
        }
        super.onBindViewHolder(holder, position)
    }

    public override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is applied, because each one carries a full item state.
        val payload = payloads.lastOrNull()
        if (payload != null) {
            val onItemClickListener = mOnItemClickListener
            holder.LayoutBinding.root.setOnClickListener {
                onItemClickListener?.invoke(holder.getState())
            }
            // A payload must be a CatalogFilterItemState, as getChangePayloadForDiffUtil returns.
            val state = payload as CatalogFilterItemState
            holder.applyItem(mAutoSubscriptionProvider, state)
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Every change returns the new state, so a changed item never gets a full bind from DiffUtil.
     */
    override fun getChangePayloadForDiffUtil(
        oldState: CatalogFilterItemState,
        newState: CatalogFilterItemState,
    ): Any? = newState


    override fun getItemRecyclerViewType(
        position: Int,
        item: CatalogFilterItemState,
        stateArray: Array<CatalogFilterItemState?>,
    ): RecyclerViewType {
        return RecyclerViewTypeImpl.FILTER_GENRE_ITEM
    }

    /**
     * Example: id 12 gives stable id 12L, so ids must be unique within the list.
     */
    override fun getUniqueItemId(
        position: Int,
        item: CatalogFilterItemState,
        stateArray: Array<CatalogFilterItemState?>,
    ): Long {
        return item.id.toLong()
    }

    class Holder(layoutBinding: FilterGenreItemBinding) :
        SubscribableScreenViewHolder<FilterGenreItemBinding, CatalogFilterItemState>(layoutBinding) {

        /**
         * No executePendingBindings call here, so the new state reaches the views when data
         * binding next runs its pending work.
         */
        override fun bindState(binding: FilterGenreItemBinding, state: CatalogFilterItemState) {
            (binding as FilterGenreItemBinding).setState(state as CatalogFilterItemState?)
        }

        /**
         * Nothing is reset on recycle; the next bind sets the state again.
         */
        override fun recycleViews(binding: FilterGenreItemBinding) { }
    }

    /**
     * Every view type gets this Holder, so the binding must be a FilterGenreItemBinding.
     */
    override fun createLayoutBindingViewHolder(type: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        return Holder(binding as FilterGenreItemBinding)
    }
}
