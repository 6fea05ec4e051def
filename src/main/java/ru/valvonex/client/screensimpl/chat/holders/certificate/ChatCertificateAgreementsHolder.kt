/*
 * Renders a fixed chat item whose text holds two tappable phrases, each firing an event on the
 * holder's bus that opens an additional screen: the terms of use or the certificate rules. All the
 * work happens in createClicksCallbacks, which builds the spannable text from string resources and
 * makes it clickable. Binding, recycling and focus do nothing, and the item never reports itself
 * as snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateAgreementsState
import ru.valvonex.screenchat.databinding.ChatCertificateAgreementsLayoutBinding

class ChatCertificateAgreementsHolder(
    layoutBinding: ChatCertificateAgreementsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatCertificateAgreementsLayoutBinding, ChatCertificateAgreementsState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {
    override fun isSnapped(): Boolean = false

    override fun provideViewForFocus(): View? = null

    override fun recycleViews(binding: ChatCertificateAgreementsLayoutBinding) = Unit

    override fun createClicksCallbacks(binding: ChatCertificateAgreementsLayoutBinding) {
        val resources = binding.root.resources
        // The full agreements sentence. Each of the two calls below attaches a click span for a
        // phrase resource to this same string, passing ::getBus rather than the bus itself.
        val spannableAgreements = SpannableString(resources.getString(2131952131))
        SpannableUtils.setSpanWithEvent(
            spannableAgreements,
            resources.getString(2131952130),
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) },
            ::getBus
        )
        SpannableUtils.setSpanWithEvent(
            spannableAgreements,
            resources.getString(2131952129),
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.CERTIFICATE_RULES_OF_USE) },
            ::getBus
        )
        // A TextView only dispatches taps to clickable spans when it has LinkMovementMethod, so
        // without this line neither phrase would respond.
        binding.certificateAgreements.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the text as a Spannable, so the spans set above stay in
        // place.
        binding.certificateAgreements.setText(spannableAgreements, TextView.BufferType.SPANNABLE)
    }

    override fun bindState(
        binding: ChatCertificateAgreementsLayoutBinding,
        state: ChatCertificateAgreementsState,
    ) = Unit
}
