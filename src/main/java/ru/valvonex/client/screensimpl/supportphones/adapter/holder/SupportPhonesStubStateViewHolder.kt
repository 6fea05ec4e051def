/*
 * Holds the placeholder row of the support-phones list. It accepts a SectionItemScreenState but
 * renders nothing from it, has no subscription callbacks and releases nothing on recycle, so
 * everything it shows comes from its layout.
 */
package ru.valvonex.client.screensimpl.supportphones.adapter.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.SupportPhonesStubItemLayoutBinding

internal class SupportPhonesStubStateViewHolder(layoutBinding: SupportPhonesStubItemLayoutBinding) :
    SubscribableScreenViewHolder<SupportPhonesStubItemLayoutBinding, SectionItemScreenState>(layoutBinding) {

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun bindState(
        binding: SupportPhonesStubItemLayoutBinding,
        state: SectionItemScreenState,
    ) {
        // A binding or state of another row type still throws ClassCastException before this
        // body runs.
    }

    override fun recycleViews(binding: SupportPhonesStubItemLayoutBinding) {
    }

    /**
     * No listeners are set, so taps on a placeholder row put no event on the bus.
     */
    override fun createClicksCallbacks(binding: SupportPhonesStubItemLayoutBinding) {
    }
}
