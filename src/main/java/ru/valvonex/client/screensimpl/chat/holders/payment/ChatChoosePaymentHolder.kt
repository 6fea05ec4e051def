/*
 * Shows a chat message that wraps a nested list of payment method choices. Each bind builds a new
 * ChatChoosePaymentAdapter around the screen's auto-subscription provider, attaches it to
 * paymentRecycler and fills it with state.itemStates. The holder registers no click callbacks of
 * its own, is never snapped and offers no view for focus.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatChoosePaymentAdapter
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentState
import ru.valvonex.screenchat.databinding.ChatChoosePaymentLayoutBinding

class ChatChoosePaymentHolder(
    layoutBinding: ChatChoosePaymentLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    val mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatChoosePaymentLayoutBinding, ChatChoosePaymentState>(layoutBinding,
    animator) {

    override fun createClicksCallbacks(binding: ChatChoosePaymentLayoutBinding) {
    }

    override fun isSnapped() = false

    /**
     * A fresh adapter per bind means a reused holder never shows the items of a previously bound
     * state.
     */
    override fun bindState(binding: ChatChoosePaymentLayoutBinding, state: ChatChoosePaymentState) {
        val adapter = ChatChoosePaymentAdapter(mAutoSubscriptionProvider)
            .also { binding.paymentRecycler.adapter = it }

        adapter.setItems(state.itemStates)
    }

    /**
     * Nothing is released here; the next bind replaces the adapter anyway.
     */
    override fun recycleViews(binding: ChatChoosePaymentLayoutBinding) {
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun provideEnabledState(): Boolean {
        throw NullPointerException()
    }
}
