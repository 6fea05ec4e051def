/*
 * Pairs the SUPPORT_PHONES_ITEM view type with the support-phone row holder. createViewHolder
 * casts whatever binding it receives to the item layout binding, so it must only be given a
 * binding inflated from that layout.
 */
package ru.valvonex.client.screensimpl.supportphones.adapter.section

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.supportphones.adapter.holder.SupportPhonesItemStateViewHolder
import ru.valvonex.screen.databinding.SupportPhonesItemLayoutBinding

internal class SupportPhonesItemStateSection :
    Section<SupportPhonesItemLayoutBinding, SupportPhonesItemStateViewHolder> {

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        // SupportPhonesFactory stamps this same type's viewType on every phone item state it
        // builds.
        return RecyclerViewTypeImpl.SUPPORT_PHONES_ITEM
    }

    override fun createViewHolder(binding: ViewDataBinding): SubscribableScreenViewHolder<*, *> {
        return SupportPhonesItemStateViewHolder(binding as SupportPhonesItemLayoutBinding)
    }
}
