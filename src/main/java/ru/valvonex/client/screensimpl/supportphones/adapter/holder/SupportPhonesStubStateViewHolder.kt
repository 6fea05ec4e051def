package ru.valvonex.client.screensimpl.supportphones.adapter.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.SupportPhonesStubItemLayoutBinding

/**
 * Holder for the stub row; it takes nothing from the state and sets no click listener.
 */
internal class SupportPhonesStubStateViewHolder(layoutBinding: SupportPhonesStubItemLayoutBinding) :
    SubscribableScreenViewHolder<SupportPhonesStubItemLayoutBinding, SectionItemScreenState>(layoutBinding) {

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun bindState(
        binding: SupportPhonesStubItemLayoutBinding,
        state: SectionItemScreenState,
    ) {
        // These casts throw if a binding or state of another row type reaches this holder.
        val itemLayout: SupportPhonesStubItemLayoutBinding = binding as SupportPhonesStubItemLayoutBinding
        val layoutState = state as SectionItemScreenState
    }

    override fun recycleViews(binding: SupportPhonesStubItemLayoutBinding) {
        val itemLayout = binding as SupportPhonesStubItemLayoutBinding
    }

    override fun createClicksCallbacks(binding: SupportPhonesStubItemLayoutBinding) {
        val itemLayout: SupportPhonesStubItemLayoutBinding = binding as SupportPhonesStubItemLayoutBinding
    }
}
