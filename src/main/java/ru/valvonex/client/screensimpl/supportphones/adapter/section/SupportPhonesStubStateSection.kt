/*
 * Pairs the STUB_SUPPORT_PHONE_ANIM view type with the placeholder row holder, so that placeholder
 * rows get a holder that draws nothing from their state.
 */
package ru.valvonex.client.screensimpl.supportphones.adapter.section

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.supportphones.adapter.holder.SupportPhonesStubStateViewHolder
import ru.valvonex.screen.databinding.SupportPhonesStubItemLayoutBinding

internal class SupportPhonesStubStateSection : Section<SupportPhonesStubItemLayoutBinding, SupportPhonesStubStateViewHolder> {

    override fun getRecyclerViewType(): RecyclerViewTypeImpl {
        return RecyclerViewTypeImpl.STUB_SUPPORT_PHONE_ANIM
    }

    override fun createViewHolder(binding: ViewDataBinding): SubscribableScreenViewHolder<*, *> {
        // Any binding not inflated from the stub item layout makes this cast throw
        // ClassCastException.
        return SupportPhonesStubStateViewHolder(binding as SupportPhonesStubItemLayoutBinding)
    }
}
