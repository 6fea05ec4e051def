package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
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
     * The listener is reset on every bind, so a click always invokes the callback of the latest
     * state.
     */
    override fun bindState(
        binding: ChatCertificateChangePaymentMethodLayoutBinding,
        state: ChatCertificateChangePaymentMethodState
    ) {
        val certificateChangePaymentMethodButton = binding.certificateChangePaymentMethodButton
        with (certificateChangePaymentMethodButton) {
            // The enabled flag is taken from state on every bind, so a reused holder never keeps
            // an old value.
            setEnabled(state.isEnabled)
            setTitle(2131952163)
            // A null callback makes the click a no-op.
            setOnClickListener { state.callback?.invoke() }
        }
    }
}
