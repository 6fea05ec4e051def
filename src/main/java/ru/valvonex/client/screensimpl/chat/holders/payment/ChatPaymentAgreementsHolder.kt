/*
 * Chat list item holder that shows the payment agreement text with a tappable link. Binding the
 * state changes nothing, so all setup happens when click callbacks are created. There a full text
 * and a link text are read from resources, and SpannableUtils is asked to attach to the text an
 * event that opens the terms-of-use screen through the holder's bus.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentAgreementsState
import ru.valvonex.screenchat.databinding.ChatPaymentAgreementsLayoutBinding

class ChatPaymentAgreementsHolder(layoutBinding: ChatPaymentAgreementsLayoutBinding,
                                  chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatPaymentAgreementsLayoutBinding, ChatPaymentAgreementsState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatPaymentAgreementsLayoutBinding, state: ChatPaymentAgreementsState) {
        binding.run {
        }
    }

    override fun createClicksCallbacks(binding: ChatPaymentAgreementsLayoutBinding) {
        binding.run {
            val resources = getRoot().getResources()
            // Both strings are looked up by numeric resource id, and the second is handed to
            // SpannableUtils as the link part of the first.
            val spannable = SpannableString(resources.getString(2131952265))
            val link = resources.getString(2131952264)
            // The bus is passed as a lambda, so getBus runs only when SpannableUtils calls it, not
            // while the callbacks are built.
            SpannableUtils.setSpanWithEvent(
                spannable,
                link,
                { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) },
                { this@ChatPaymentAgreementsHolder.getBus() },
            )
            // LinkMovementMethod is what routes taps on the TextView to its clickable spans;
            // without it the link would show but not respond.
            paymentAgreements.setMovementMethod(LinkMovementMethod.getInstance())
            paymentAgreements.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    override fun recycleViews(binding: ChatPaymentAgreementsLayoutBinding) {
        binding.run {
        }
    }

    override fun isSnapped(): Boolean? = false

    override fun provideViewForFocus(): View? = null
}
