/*
 * A section-level empty holder, typed on ScreenState and the empty-block binding. It binds
 * nothing, sets up no click handlers and offers no subscriber.
 */
package ru.valvonex.client.screens.viewholder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesEmptyBlockBinding

@StabilityInferred(parameters = 0)
class EmptyViewSectionHolder(binding: PagesEmptyBlockBinding) :
        SubscribableScreenViewHolder<PagesEmptyBlockBinding, ScreenState>(binding) {

    /**
     * Always false, matching the empty bind, recycle and click steps below.
     */
    override fun needBind(): Boolean {
        return false
    }

    override fun recycleViews(binding: PagesEmptyBlockBinding) {
    }

    override fun createClicksCallbacks(binding: PagesEmptyBlockBinding) {
    }

    /**
     * Null, because no subscriber is offered for this holder.
     */
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun bindState(binding: PagesEmptyBlockBinding, state: ScreenState) {
        // DO NOTHING
    }
}
