/*
 * Shows a fixed agreements paragraph in the chat list with two tappable phrases: one opens the
 * terms of use and the other opens the certificate rules of use. All text work happens in
 * createClicksCallbacks. It builds one SpannableString, passes it twice to
 * SpannableUtils.setSpanWithEvent with a link phrase, an event factory and a bus supplier, and
 * then installs it on the TextView. bindState and recycleViews are empty, so nothing in the state
 * object changes what is shown.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.text.method.LinkMovementMethod
import android.text.SpannableString
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatSecretActivationAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSecretActivationAgreementsLayoutBinding

@StabilityInferred(parameters = 0)
class ChatSecretActivationAgreementsHolder(
    layoutBinding: ChatSecretActivationAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatSecretActivationAgreementsLayoutBinding, ChatSecretActivationAgreementsState>(
    layoutBinding, chatRecyclerItemAnimator
) {
    override fun isSnapped() = false

    override fun bindState(binding: ChatSecretActivationAgreementsLayoutBinding, state: ChatSecretActivationAgreementsState) {
    }

    override fun recycleViews(binding: ChatSecretActivationAgreementsLayoutBinding) {
    }

    override fun provideViewForFocus() = null

    /**
     * The paragraph is built here and not in bindState because it depends only on string
     * resources, not on the state.
     */
    override fun createClicksCallbacks(binding: ChatSecretActivationAgreementsLayoutBinding) {
        val resources = binding.root.resources

        val secretCertificateAgreementsText = SpannableString(resources.getString(R.string.chat_secret_activation_agreements_text))

        val secretCertificateTermOfUseLinkText = resources.getString(R.string.chat_secret_activation_agreements_link)
        // The event and the bus are passed as lambdas, so neither is created or read at this call.
        // The same SpannableString then receives the second link below.
        SpannableUtils.setSpanWithEvent(secretCertificateAgreementsText, secretCertificateTermOfUseLinkText, {
            ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE)
        }, { bus })


        val secretCertificateRulesOfUseLinkText = resources.getString(R.string.chat_secret_certificate_rules_of_use_button_text)
        SpannableUtils.setSpanWithEvent(secretCertificateAgreementsText, secretCertificateRulesOfUseLinkText, {
            ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.CERTIFICATE_RULES_OF_USE)
        }, { bus })

        val movementMethod = LinkMovementMethod.getInstance()
        binding.secretActivationAgreements.apply {
            // LinkMovementMethod is what dispatches taps to clickable spans in a TextView. The
            // `this.` qualifier selects the TextView property rather than the local val of the
            // same name.
            this.movementMethod = movementMethod
            // The SPANNABLE buffer type keeps the attached spans on the displayed text.
            setText(secretCertificateAgreementsText, TextView.BufferType.SPANNABLE)
        }
    }
}
