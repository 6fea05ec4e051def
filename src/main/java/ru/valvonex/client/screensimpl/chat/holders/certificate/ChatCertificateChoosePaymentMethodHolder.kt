/*
 * Shows a chat message that holds a nested list of payment methods for a certificate. Each bind
 * builds a new ChatCertificateChoosePaymentMethodAdapter with the holder's auto-subscription
 * provider, sets it on the inner recycler, then loads the item's paymentMethods. Clicks and
 * recycling need no work in this holder.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatCertificateChoosePaymentMethodAdapter
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateChoosePaymentMethodState
import ru.valvonex.screenchat.databinding.ChatCertificateChoosePaymentMethodLayoutBinding

/**
 * mAutoSubscriptionProvider is used only to construct the inner adapter on bind.
 */
@StabilityInferred(parameters = 0)
class ChatCertificateChoosePaymentMethodHolder(
    layoutBinding: ChatCertificateChoosePaymentMethodLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    @JvmField val mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : ChatItemHolder<ChatCertificateChoosePaymentMethodLayoutBinding, ChatCertificateChoosePaymentMethodState>(layoutBinding, animator) {

    /**
     * The message is reported as never snapped.
     */
    override fun isSnapped(): Boolean? = false

    override fun provideEnabledState(): Boolean? {
        throw NullPointerException()
    }

    /**
     * Returns null, so this message provides no view to focus.
     */
    override fun provideViewForFocus(): View? = null

    /**
     * Building the adapter inside bindState ties the inner list to the chat item being bound, not
     * to an earlier one.
     */
    override fun bindState(layoutBinding: ChatCertificateChoosePaymentMethodLayoutBinding, chatItem: ChatCertificateChoosePaymentMethodState) {
        val adapter = ChatCertificateChoosePaymentMethodAdapter(mAutoSubscriptionProvider)
        // The adapter goes onto the recycler first, then receives its items.
        layoutBinding.recycler.setAdapter(adapter)
        adapter.setItems(chatItem.paymentMethods)
    }

    override fun createClicksCallbacks(layoutBinding: ChatCertificateChoosePaymentMethodLayoutBinding) {
    }

    override fun recycleViews(layoutBinding: ChatCertificateChoosePaymentMethodLayoutBinding) {
    }
}
