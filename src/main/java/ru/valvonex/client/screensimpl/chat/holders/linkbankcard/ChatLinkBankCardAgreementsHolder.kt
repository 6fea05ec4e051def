/*
 * Shows the bank-card linking agreement paragraph in the chat list, with one tappable phrase that
 * opens the terms of use screen. createClicksCallbacks loads the full text and the link phrase
 * from string resources, attaches the event through SpannableUtils.setSpanWithEvent and installs
 * the result on the TextView. bindState and recycleViews are empty, so no state field affects what
 * is shown.
 */
package ru.valvonex.client.screensimpl.chat.holders.linkbankcard

import android.text.method.LinkMovementMethod
import android.text.SpannableString
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.linkbankcard.ChatLinkBankCardAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatLinkBankCardAgreementsLayoutBinding

@StabilityInferred(parameters = 0)
class ChatLinkBankCardAgreementsHolder(
    layoutBinding: ChatLinkBankCardAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatLinkBankCardAgreementsLayoutBinding, ChatLinkBankCardAgreementsState>(
    layoutBinding, chatRecyclerItemAnimator
) {
    override fun isSnapped() = false

    override fun bindState(binding: ChatLinkBankCardAgreementsLayoutBinding, state: ChatLinkBankCardAgreementsState) {
    }

    override fun recycleViews(binding: ChatLinkBankCardAgreementsLayoutBinding) {
    }

    override fun provideViewForFocus() = null

    override fun createClicksCallbacks(binding: ChatLinkBankCardAgreementsLayoutBinding) {
        val resources = binding.root.resources

        val linkBankCardAgreementsText = SpannableString(resources.getString(R.string.chat_link_bank_card_agreements_text))

        val linkBankCardAgreementsLinkText = resources.getString(R.string.chat_link_bank_card_agreements_link)

        // The event is built by a lambda and the bus is supplied lazily, so neither is created or
        // read at this call. The event type is the same TERM_OF_USE used by the certificate
        // agreements holder.
        SpannableUtils.setSpanWithEvent(linkBankCardAgreementsText, linkBankCardAgreementsLinkText, {
            ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE)
        }, { bus })

        val movementMethod = LinkMovementMethod.getInstance()
        binding.linkBankCardAgreements.apply {
            // The `this.` qualifier selects the TextView property rather than the local val of the
            // same name. LinkMovementMethod dispatches taps to clickable spans.
            this.movementMethod = movementMethod
            setText(linkBankCardAgreementsText, TextView.BufferType.SPANNABLE)
        }
    }
}
