/*
 * Recycler adapter for property filter entries, all of a single view type. Each entry's stable id
 * is its filter id. Holders bind an item by assigning it to the layout binding. A click is not
 * handled here: it is sent over the screen's event bus as a PropertyFilterClickEvent carrying the
 * holder's position, and the screen reacts to it.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.collection.event.PropertyFilterClickEvent
import ru.valvonex.models.screen.state.PropertyFilterItemState
import ru.valvonex.screen.databinding.PropertyFilterItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class PropertyFiltersAdapter(bus: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<PropertyFilterItemState, PropertyFilterItemBinding, PropertyFiltersAdapter.Holder>(bus) {

    override fun getItemRecyclerViewType(position: Int, item: PropertyFilterItemState?, items: Array<PropertyFilterItemState?>?): RecyclerViewType =
        RecyclerViewTypeImpl.PROPERTY_FILTER_ITEM

    /**
     * The filter id is widened to Long, so two items with equal ids would share a recycler id.
     */
    override fun getUniqueItemId(position: Int, item: PropertyFilterItemState, items: Array<PropertyFilterItemState?>?): Long = item.id.toLong()

    /**
     * The cast relies on PROPERTY_FILTER_ITEM being the only view type. A binding of any other
     * class would throw ClassCastException.
     */
    override fun createLayoutBindingViewHolder(viewType: RecyclerViewType, layoutBinding: ViewDataBinding): LayoutBindingViewHolder<*> = (layoutBinding as PropertyFilterItemBinding).let { layoutBinding ->
        Holder(layoutBinding) }

    class Holder(binding: PropertyFilterItemBinding) : SubscribableScreenViewHolder<PropertyFilterItemBinding, PropertyFilterItemState>(binding) {

        /**
         * These holders only send events and subscribe to none.
         */
        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

        override fun createClicksCallbacks(layoutBinding: PropertyFilterItemBinding) {
            // currPos is read when the click happens, not when the listener is attached, so the
            // event reflects the holder's current position.
            layoutBinding.propertyFilter.setOnClickListener { bus.fireEvent(PropertyFilterClickEvent(currPos)) }
        }

        override fun bindState(layoutBinding: PropertyFilterItemBinding, item: PropertyFilterItemState) {
            layoutBinding.state = item
        }

        override fun recycleViews(layoutBinding: PropertyFilterItemBinding?) = Unit
    }
}
