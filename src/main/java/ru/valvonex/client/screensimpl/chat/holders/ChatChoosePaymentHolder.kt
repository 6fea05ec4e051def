/*
 * Shows a chat row that offers payment choices as an inner list. Each bind builds a fresh
 * ChatChoosePaymentAdapter around the screen's subscription provider, attaches it to
 * paymentRecycler and loads the item's option states. The row reports itself as not snapped,
 * offers no focus view and sets no click listeners of its own.
 */
package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View


import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatChoosePaymentAdapter
import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatChoosePaymentLayoutBinding

class ChatChoosePaymentHolder(
    layoutBinding: ChatChoosePaymentLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    @JvmField var mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatChoosePaymentLayoutBinding, ChatChoosePaymentState>(layoutBinding, animator) {

    /**
     * The row's chat view type, whose entry names this holder's layout.
     */
    companion object {
        @JvmStatic
        val viewType = ChatRecyclerViewType.CHOOSE_PAYMENT
    }

    /**
     * Always false, never null, so this row is never treated as snapped.
     */
    override fun isSnapped(): Boolean? = false

    /**
     * Enabled state comes from the item this holder was last bound with; the layout binds no
     * view model.
     */
    override fun provideEnabledState(): Boolean = state.isEnabled

    public override fun bindState(
        layoutBinding: ChatChoosePaymentLayoutBinding,
        item: ChatChoosePaymentState,
    ) {
        // A new adapter is made on every bind, so option states from an earlier item never carry
        // over when the row is reused.
        val adapter = ChatChoosePaymentAdapter(mAutoSubscriptionProvider)
        layoutBinding.paymentRecycler.adapter = adapter
        adapter.setItems(item.itemStates)
    }

    public override fun createClicksCallbacks(layoutBinding: ChatChoosePaymentLayoutBinding?) {

    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(layoutBinding: ChatChoosePaymentLayoutBinding) {
    }
}
