/*
 * Shows the agreement text for accepting a subscription invitation and turns one key word into a
 * link that fires an event to open the terms of use screen. The text is built in
 * createClicksCallbacks, while bindState ignores its state. The shown text therefore depends only
 * on string resources, not on any bound data.
 */
package ru.valvonex.client.screensimpl.chat.holders.acceptsubscriptioninvitation

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationAgreementsState
import ru.valvonex.screenchat.R.color as colors
import ru.valvonex.screenchat.R.string as keys
import ru.valvonex.screenchat.databinding.ChatAcceptSubscriptionInvitationAgreementsLayoutBinding

class ChatAcceptSubscriptionInvitationAgreementsHolder(
    layoutBinding: ChatAcceptSubscriptionInvitationAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatAcceptSubscriptionInvitationAgreementsLayoutBinding, ChatAcceptSubscriptionInvitationAgreementsState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun isSnapped(): Boolean? = false

    override fun bindState(
        binding: ChatAcceptSubscriptionInvitationAgreementsLayoutBinding,
        state: ChatAcceptSubscriptionInvitationAgreementsState,
    ) = Unit

    override fun createClicksCallbacks(binding: ChatAcceptSubscriptionInvitationAgreementsLayoutBinding) = binding.run {
        val mRoot = root
        val text = SpannableString(mRoot.resources.getString(keys.chat_screen_accept_subscription_invitation_agreements_text))
        val keyWord = mRoot.resources.getString(keys.important)
        // The key word inside the agreement text becomes a link to the terms of use
        val keyWordIndex = text.indexOf(keyWord)
        // indexOf gives -1 when the key word is missing, and the text is then shown without a
        // link; only the first match is linked. For example, text "Read the Important terms" with
        // key word "Important" gives start 9 and end 18, so characters 9 to 17 are clickable.
        if (keyWordIndex >= 0) {
            val keyWordEndIndex = keyWordIndex + keyWord.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the key word
            // out of the link.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    bus.fireEvent(ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE))
                }

                // Draws the link in accent blue with an underline, resolving the color from the
                // root view's context each time the span is drawn.
                override fun updateDrawState(paint: TextPaint) {
                    val color = ContextCompat.getColor(mRoot.context, colors.accent_blue)
                    paint.color = color
                    paint.isUnderlineText = true
                }
            }, keyWordIndex, keyWordEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the link would not respond.
        val linkMovementMethod = LinkMovementMethod.getInstance()
        acceptSubscriptionInvitationAgreements.movementMethod = linkMovementMethod
        acceptSubscriptionInvitationAgreements.setText(text, TextView.BufferType.SPANNABLE)
    }

    override fun recycleViews(binding: ChatAcceptSubscriptionInvitationAgreementsLayoutBinding) = binding.run {
    }

    override fun provideViewForFocus(): View? {
        return null
    }
}
