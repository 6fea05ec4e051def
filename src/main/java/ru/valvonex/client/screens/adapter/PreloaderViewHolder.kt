/*
 * A holder that only shows its layout: it binds no state, sets no clicks, clears nothing on
 * recycle and returns no subscriber, so it works with any ViewDataBinding.
 */
package ru.valvonex.client.screens.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.models.screen.state.ScreenState

class PreloaderViewHolder(layoutBinding: ViewDataBinding) : SubscribableScreenViewHolder<ViewDataBinding, ScreenState>(layoutBinding) {
    override fun bindState(binding: ViewDataBinding, state: ScreenState) {}
    override fun recycleViews(binding: ViewDataBinding) {}
    override fun createClicksCallbacks(binding: ViewDataBinding) {}
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }
}
