/*
 * Builds the consent text shown under the certificate or promo-code input in the chat. bindState
 * picks one of two agreement strings by state type and adds two tappable phrases that post a
 * ChatOpenAdditionalScreenEvent through getBus. It then sets the result on the agreements
 * TextView. The row keeps no state between binds, so recycling has nothing to undo.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateActivationInputAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatCertificateInputAgreementsLayoutBinding

@StabilityInferred(1)
class ChatCertificateActivationInputAgreementsHolder(
    layoutBinding: ChatCertificateInputAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatCertificateInputAgreementsLayoutBinding, ChatCertificateActivationInputAgreementsState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {
    /**
     * Fixed value: this row is never reported as snapped.
     */
    override fun isSnapped(): Boolean? {
        return false
    }

    /**
     * No view in this row takes focus, so null is returned.
     */
    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * Left empty because bindState replaces the text and movement method on every bind, so nothing
     * per-item remains to clear.
     */
    override fun recycleViews(binding: ChatCertificateInputAgreementsLayoutBinding) {

    }

    override fun bindState(binding: ChatCertificateInputAgreementsLayoutBinding, state: ChatCertificateActivationInputAgreementsState) {
        val resources = binding.root.resources
        // Only CERTIFICATE gets the activation wording; every other type falls back to the
        // promo-code wording.
        val agreementsString = when (state.type) {
            ChatCertificateActivationInputAgreementsState.AgreementsType.CERTIFICATE -> R.string.chat_certificate_activation_agreement
            else -> R.string.chat_certificate_enter_promocode_agreement
        }

        // Wrapping the resource text in a SpannableString makes it accept spans; both
        // setSpanWithEvent calls below add to this same object.
        val agreementText = SpannableString(resources.getString(agreementsString))

        val termsOfUseBoldText = resources.getString(R.string.chat_certificate_activation_terms_of_use_bold)
        // The event asks the chat to open the terms of use; getBus is passed
        // as a function reference, not a bus instance.
        SpannableUtils.setSpanWithEvent(
            agreementText,
            termsOfUseBoldText,
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) },
            ::getBus
        )
        val privacyPolicyBoldText = resources.getString(R.string.chat_certificate_activation_privacy_policy_bold)
        // Same event as the terms-of-use span; only the screen type differs.
        SpannableUtils.setSpanWithEvent(
            agreementText,
            privacyPolicyBoldText,
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.PRIVACY_POLICY) },
            ::getBus
        )

        // LinkMovementMethod routes touches to clickable spans, so without it taps on the two
        // phrases would do nothing. BufferType.SPANNABLE keeps the spans on the text the view
        // stores.
        with(binding.agreements) {
            movementMethod = LinkMovementMethod.getInstance()
            setText(agreementText, TextView.BufferType.SPANNABLE)
        }
    }
}
