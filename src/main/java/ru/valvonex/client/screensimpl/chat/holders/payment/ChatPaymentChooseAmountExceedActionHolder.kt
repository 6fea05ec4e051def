/*
 * Shows a chat message that wraps a nested list of actions for an exceeded payment amount. Each
 * bind creates a new ChatPaymentChooseAmountExceedActionAdapter with the screen's
 * auto-subscription provider, attaches it to the recycler and hands it the actions. The holder has
 * no click callbacks or recycle work, is never snapped, offers no focus view and reports itself
 * disabled.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatPaymentChooseAmountExceedActionAdapter
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentChooseAmountExceedActionState
import ru.valvonex.screenchat.databinding.ChatPaymentChooseAmountExceedActionLayoutBinding

class ChatPaymentChooseAmountExceedActionHolder(
    layoutBinding: ChatPaymentChooseAmountExceedActionLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    val mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatPaymentChooseAmountExceedActionLayoutBinding, ChatPaymentChooseAmountExceedActionState>(layoutBinding, animator) {
    override fun createClicksCallbacks(binding: ChatPaymentChooseAmountExceedActionLayoutBinding) {
    }

    override fun isSnapped() = false

    override fun bindState(binding: ChatPaymentChooseAmountExceedActionLayoutBinding, state: ChatPaymentChooseAmountExceedActionState) {
        val adapter = ChatPaymentChooseAmountExceedActionAdapter(mAutoSubscriptionProvider)
            .also { binding.paymentChooseAmountExceedActionsRecycler.adapter = it }

        // The action list is converted to an array for setItems, whereas ChatChoosePaymentHolder
        // passes its item states directly.
        adapter.setItems(state.amountExceedActions.toTypedArray())
    }

    override fun recycleViews(binding: ChatPaymentChooseAmountExceedActionLayoutBinding) = Unit

    override fun provideViewForFocus(): View? = null

    /**
     * Returns false on every call, independent of the bound state.
     */
    override fun provideEnabledState(): Boolean {
        return false
    }
}
