/*
 * Shows a chat item with the payment-method linking agreement text, in which the user-agreement
 * phrase is a tappable link that opens the terms-of-use screen. bindState and recycleViews do
 * nothing. All of the work happens in createClicksCallbacks, which builds the spannable text and
 * installs it on the text view.
 */
package ru.valvonex.client.screensimpl.chat.holders.linkbankcard

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.linkbankcard.ChatLinkPaymentMethodAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatLinkPaymentMethodAgreementsLayoutBinding

class ChatLinkLinkPaymentMethodAgreementsHolder(
    layoutBinding: ChatLinkPaymentMethodAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatLinkPaymentMethodAgreementsLayoutBinding, ChatLinkPaymentMethodAgreementsState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {

    override fun bindState(binding: ChatLinkPaymentMethodAgreementsLayoutBinding, state: ChatLinkPaymentMethodAgreementsState) {
    }

    override fun recycleViews(binding: ChatLinkPaymentMethodAgreementsLayoutBinding) {
    }

    override fun createClicksCallbacks(binding: ChatLinkPaymentMethodAgreementsLayoutBinding) {
        // Despite its name, this holds the root view's Resources, not a Context. Both strings
        // below are read from it.
        val context = binding.root.resources
        val spannable = SpannableString(context.getString(R.string.link_payment_method_agreements))
        // This phrase marks the part of the full agreement text that becomes the clickable span.
        val userAgreement = context.getString(R.string.user_agreement)
        // The event is built in a lambda and the bus is passed as a reference, so both are
        // resolved when the span is tapped. The chat opens the user agreement (terms of use) for
        // it, as the certificate link-payment agreements do.
        SpannableUtils.setSpanWithEvent(spannable, userAgreement, { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) }, ::getBus)

        // A TextView passes taps to clickable spans only when it has a LinkMovementMethod. Without
        // this, the span is drawn but tapping it does nothing.
        binding.linkPaymentMethodAgreements.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the spans attached to the text that the view stores.
        binding.linkPaymentMethodAgreements.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * The item offers no view for focus and never reports itself as snapped.
     */
    override fun provideViewForFocus(): View? = null
    override fun isSnapped(): Boolean = false
}
