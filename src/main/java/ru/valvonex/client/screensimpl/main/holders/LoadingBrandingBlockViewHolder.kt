/*
 * Holds the branding loading layout and does nothing in any hook: it binds no state, sets no
 * clicks, registers no subscriber and recycles nothing.
 */
package ru.valvonex.client.screensimpl.main.holders

import android.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesBrandingLoadingBlockLayoutBinding

class LoadingBrandingBlockViewHolder(viewBinding: PagesBrandingLoadingBlockLayoutBinding) : SubscribableScreenViewHolder(viewBinding) {

    /**
     * The placeholder layout shows no state, so the state is ignored.
     */
    override fun bindState(binding: ViewDataBinding, state: ScreenState) {}

    override fun createClicksCallbacks(binding: ViewDataBinding?) {}

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    override fun recycleViews(binding: ViewDataBinding?) {}
}
