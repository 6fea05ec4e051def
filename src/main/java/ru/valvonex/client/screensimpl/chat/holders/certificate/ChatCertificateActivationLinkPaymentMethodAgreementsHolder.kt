/*
 * Builds the consent text for the step that links a payment method during certificate or
 * promo-code activation. bindState branches on the state type. The two default types share one
 * path with two tappable phrases, for the terms of use and the privacy policy. SECRET_ACTIVATION
 * uses its own wording with a single phrase that opens the certificate rules. Each tap posts a
 * ChatOpenAdditionalScreenEvent through the getBus reference, and the finished spannable goes into
 * the agreements TextView together with LinkMovementMethod.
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
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateActivationLinkPaymentMethodAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatCertificateLinkPaymentMethodAgreementsLayoutBinding

@StabilityInferred(1)
class ChatCertificateActivationLinkPaymentMethodAgreementsHolder(
    layoutBinding: ChatCertificateLinkPaymentMethodAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatCertificateLinkPaymentMethodAgreementsLayoutBinding, ChatCertificateActivationLinkPaymentMethodAgreementsState>(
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
     * No view in this row takes focus.
     */
    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * Empty because each bind overwrites the text and movement method, so no per-item state
     * remains to clear.
     */
    override fun recycleViews(binding: ChatCertificateLinkPaymentMethodAgreementsLayoutBinding) {

    }

    override fun bindState(binding: ChatCertificateLinkPaymentMethodAgreementsLayoutBinding, state: ChatCertificateActivationLinkPaymentMethodAgreementsState) {
        // root and resources are read once and shared by both branches below.
        val root = binding.root
        val agreementsText = binding.agreements
        val resources = root.resources

        // The default pair share one set of spans. SECRET_ACTIVATION differs both in wording and
        // in the number of tappable phrases.
        when (state.type) {
            ChatCertificateActivationLinkPaymentMethodAgreementsState.AgreementsType.DEFAULT_CERTIFICATE,
            ChatCertificateActivationLinkPaymentMethodAgreementsState.AgreementsType.DEFAULT_PROMOCODE
                -> {
                // Picks the wording by type. The outer branch admits only the two default types,
                // so the else arm is never reached here.
                val agreementsString = when (state.type) {
                    ChatCertificateActivationLinkPaymentMethodAgreementsState.AgreementsType.DEFAULT_CERTIFICATE -> R.string.chat_certificate_activation_link_payment_method_agreement
                    ChatCertificateActivationLinkPaymentMethodAgreementsState.AgreementsType.DEFAULT_PROMOCODE -> R.string.chat_certificate_enter_promocode_link_payment_method_agreement
                    else -> 0
                }

                // A fresh SpannableString is made on every bind, so spans from an earlier item
                // never carry over; both calls below add spans to this object.
                val agreementText = SpannableString(resources.getString(agreementsString))

                val termsOfUseBoldText = resources.getString(R.string.chat_certificate_activation_terms_of_use_bold)
                // The event asks the chat to open the terms of use; getBus is
                // passed as a function reference, not a bus instance.
                SpannableUtils.setSpanWithEvent(
                    agreementText,
                    termsOfUseBoldText,
                    { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) },
                    ::getBus
                )
                val privacyPolicyBoldText = resources.getString(R.string.chat_certificate_activation_privacy_policy_bold)
                // Same event as the terms-of-use span; only the screen type differs. pointing to the
                // privacy policy.
                SpannableUtils.setSpanWithEvent(
                    agreementText,
                    privacyPolicyBoldText,
                    { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.PRIVACY_POLICY) },
                    ::getBus
                )

                // LinkMovementMethod lets taps reach clickable spans, and BufferType.SPANNABLE
                // keeps the spans on the text the view stores.
                with(agreementsText) {
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(agreementText, TextView.BufferType.SPANNABLE)
                }
            }
            ChatCertificateActivationLinkPaymentMethodAgreementsState.AgreementsType.SECRET_ACTIVATION -> {
                // The secret wording comes from its own resource and carries no privacy-policy
                // phrase.
                val termsOfUseText = SpannableString(resources.getString(R.string.chat_certificate_activation_link_payment_method_agreement_secret))
                // This is the phrase in the secret wording that is made tappable.
                val termsOfGiftOfferBoldText = resources.getString(R.string.chat_certificate_activation_gift_offer_bold_secret)

                // The only tappable phrase in this wording; it opens the certificate rules of use
                // through the same event.
                SpannableUtils.setSpanWithEvent(
                    termsOfUseText,
                    termsOfGiftOfferBoldText,
                    { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.CERTIFICATE_RULES_OF_USE) },
                    ::getBus
                )

                // Uses the same movement method and buffer type as the default branch, so the
                // single phrase reacts to taps as well.
                with(agreementsText) {
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(termsOfUseText, TextView.BufferType.SPANNABLE)
                }
            }
        }
    }
}
