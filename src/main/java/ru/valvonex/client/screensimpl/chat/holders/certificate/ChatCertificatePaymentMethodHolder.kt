/*
 * Draws one certificate payment method as a design-system payment tile and turns a tap into a chat
 * event on the holder's bus. Binding sets the tile's style, the narrow Mikari type, an image, the
 * title and then a click listener chosen by state.type. Recycling unbinds the tile so a reused
 * holder starts from a fresh bind.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.screen.databinding.ChatCertificatePaymentMethodLayoutBinding
import ru.valvonex.utils.Assert

class ChatCertificatePaymentMethodHolder(
    layoutBinding: ChatCertificatePaymentMethodLayoutBinding,
) : SubscribableScreenViewHolder<ChatCertificatePaymentMethodLayoutBinding, CertificatePaymentMethodState>(layoutBinding) {
    override fun bindState(binding: ChatCertificatePaymentMethodLayoutBinding, state: CertificatePaymentMethodState) = with(binding) {
        // Only NEW_SBERPAY gets the Sber style; every other type, UNKNOWN included, gets Default.
        paymentTile.setStyleCriterion(when(state.type) {
            CertificatePaymentMethodState.Type.NEW_SBERPAY -> DsPaymentTile.Style.Sber
            else -> DsPaymentTile.Style.Default
        })
        paymentTile.setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)

        // A non-blank pictureName takes priority over iconName; when both are null or blank,
        // neither setPicture nor setIcon is called on this bind.
        when {
            state.pictureName.isNullOrBlank().not() -> paymentTile.setPicture(state.pictureName)
            state.iconName.isNullOrBlank().not() -> paymentTile.setIcon(state.iconName)
        }
        paymentTile.setTitle(state.title)

        // The listener is replaced on every bind, so a click always fires the event of the state
        // bound last: each new method kind has its own event, which the certificate flow handles.
        paymentTile.setOnClickListener {
            bus.fireEvent(
                when (state.type) {
                    // bindingAdapterPosition is read when the click happens, so the event carries
                    // the item's position at that moment, not at bind time.
                    CertificatePaymentMethodState.Type.NEW_BANK_CARD -> ChatEvents.PaymentMethodNewBankCardEvent(bindingAdapterPosition)
                    CertificatePaymentMethodState.Type.NEW_SBERPAY -> ChatEvents.PaymentMethodNewSberPayEvent(bindingAdapterPosition)
                    CertificatePaymentMethodState.Type.NEW_SBP -> ChatEvents.PaymentMethodNewSbpEvent(bindingAdapterPosition)
                    // The when must still yield an event for UNKNOWN, so a bare ScreenEvent is
                    // built and Assert.fail is called inside also before it reaches fireEvent.
                    CertificatePaymentMethodState.Type.UNKNOWN -> ScreenEvent().also {
                        Assert.fail("Unknown Type in try to fire click!")
                    }
                }
            )
        }
    }

    /**
     * Unbinding the tile here pairs with bindState, which configures the tile again on every bind.
     */
    override fun recycleViews(binding: ChatCertificatePaymentMethodLayoutBinding): Unit = with(binding) {
        paymentTile.unbind()
    }
}
