/*
 * Links the control filter block view type to its holder. createViewHolder casts the generic
 * binding to the control block binding and wraps it in a ControlFilterBlockViewHolder.
 */
package ru.valvonex.client.screensimpl.catalogfilter.section

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.catalogfilter.holder.ControlFilterBlockViewHolder
import ru.valvonex.screen.databinding.FilterControlBlockItemBinding

class ControlFilterBlockSection : Section<FilterControlBlockItemBinding, ControlFilterBlockViewHolder> {
    override fun getRecyclerViewType(): RecyclerViewTypeImpl =
        RecyclerViewTypeImpl.FILTER_CONTROL_BLOCK_ITEM

    override fun createViewHolder(viewDataBinding: ViewDataBinding): ControlFilterBlockViewHolder {
        // The cast throws if the binding comes from another layout, so the caller must inflate the
        // layout that matches this view type.
        val binding = viewDataBinding as FilterControlBlockItemBinding
        return ControlFilterBlockViewHolder(binding)
    }
}
