/*
 * Shows a single button for changing the payment method while accepting a subscription invitation.
 * Each bind sets the button's enabled flag from the state and its title from a fixed string
 * resource. It also sets a click listener that fires a
 * ChatAcceptSubscriptionInvitationChangePaymentMethodClickEvent on the bus. The item never reports
 * itself as snapped and offers no focus view.
 */
package ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatAcceptSubscriptionInvitationChangePaymentMethodClickEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodState
import ru.valvonex.screenchat.R.string as keys
import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding

class ChatAcceptSubscriptionInvitationChangePaymentMethodHolder(
    layoutBinding: ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding, ChatAcceptSubscriptionInvitationChangePaymentMethodState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun isSnapped(): Boolean? = false

    override fun bindState(
        binding: ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding,
        state: ChatAcceptSubscriptionInvitationChangePaymentMethodState,
    ) = binding.run {
        acceptSubscriptionInvitationChangePaymentMethodButton.run {
            // The enabled flag is applied on every bind, so a reused holder does not keep the
            // previous item's value.
            isEnabled = state.isEnabled
            setTitle(keys.chat_screen_accept_subscription_invitation_change_payment_method_button_text)
            // The listener is set here rather than in createClicksCallbacks and replaces any
            // earlier one on each bind; the event carries no data from the state.
            setOnClickListener { bus.fireEvent(ChatAcceptSubscriptionInvitationChangePaymentMethodClickEvent()) }
        }
    }

    override fun createClicksCallbacks(binding: ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding) = binding.run {
    }

    override fun recycleViews(binding: ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding) = binding.run {
    }

    override fun provideViewForFocus(): View? {
        return null
    }
}
