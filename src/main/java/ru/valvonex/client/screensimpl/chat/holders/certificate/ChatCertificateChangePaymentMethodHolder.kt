/*
 * Shows one chat button that sends the user back to choosing a payment method. Everything happens
 * in bindState: enablement comes from the state, the title from a fixed string resource, and a
 * click fires ChatEvents.ChoosePayment on the bus. Click callbacks, recycling and focus are
 * no-ops, and the item is never snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateChangePaymentMethodState
import ru.valvonex.screenchat.databinding.ChatCertificateChangePaymentMethodLayoutBinding

class ChatCertificateChangePaymentMethodHolder(
    layoutBinding: ChatCertificateChangePaymentMethodLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatCertificateChangePaymentMethodLayoutBinding, ChatCertificateChangePaymentMethodState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {
    override fun isSnapped(): Boolean = false

    override fun provideViewForFocus(): View? = null

    override fun recycleViews(binding: ChatCertificateChangePaymentMethodLayoutBinding) = Unit

    override fun createClicksCallbacks(binding: ChatCertificateChangePaymentMethodLayoutBinding) = Unit

    /**
     * The listener is reset on every bind.
     */
    override fun bindState(
        binding: ChatCertificateChangePaymentMethodLayoutBinding,
        state: ChatCertificateChangePaymentMethodState
    ) {
        val certificateChangePaymentMethodButton = binding.certificateChangePaymentMethodButton
        with (certificateChangePaymentMethodButton) {
            // Enablement follows state.isEnabled on every bind, so a recycled holder never keeps
            // the previous item's state.
            setEnabled(state.isEnabled)
            // The title is set again on each bind, so every bound item shows the same label
            // whatever it showed before.
            setTitle(2131952163)
            // Back to the payment method choice, which the certificate flow's ChoosePayment
            // handler opens for the stored certificate.
            setOnClickListener { bus.fireEvent(ChatEvents.ChoosePayment()) }
        }
    }
}
