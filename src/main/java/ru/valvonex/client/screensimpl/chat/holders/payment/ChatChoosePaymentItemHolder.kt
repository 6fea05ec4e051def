/*
 * Binds one payment option in the purchase dialog and maps a tap to a chat event. A non-null
 * paymentSystemAccount marks a saved method, drawn as a bank card with the Default style;
 * otherwise the state describes a new method, drawn with an icon and title. In both branches the
 * listener reads state.psMethod to pick the event, and any method without a mapping fires a plain
 * ScreenEvent.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentItemState
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.screen.databinding.ChatChoosePaymentItemLayoutBinding

/**
 * Вью хольдер, рисующий пункты способов оплаты в диалоге покупки
 */

class ChatChoosePaymentItemHolder(
    layoutBinding: ChatChoosePaymentItemLayoutBinding,
) : SubscribableScreenViewHolder<ChatChoosePaymentItemLayoutBinding, ChatChoosePaymentItemState>(layoutBinding) {

    override fun bindState(binding: ChatChoosePaymentItemLayoutBinding, state: ChatChoosePaymentItemState) {
        // paymentSystemAccount decides the branch, not psMethod, so a saved method with an
        // unmapped psMethod still renders as a card.
        if (state.paymentSystemAccount != null) {
            binding.paymentTile.apply {
                setStyleCriterion(DsPaymentTile.Style.Default)
                setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
                // psType?.name passes the enum constant's name, or null when psType is absent.
                setBankCard(state.bank, state.cardNumber, state.expiryDate, state.psType?.name)

                // For saved methods only CARD and SBERPAY have events; both carry the position
                // read at click time and the card number, with null replaced before sending.
                setOnClickListener {
                    when (state.psMethod) {
                        PsMethod.CARD ->
                            bus.fireEvent(ChatEvents.PaymentMethodExistingBankCardEvent(bindingAdapterPosition, state.cardNumber ?: ""))
                        PsMethod.SBERPAY ->
                            bus.fireEvent(ChatEvents.PaymentMethodExistingSberPayEvent(bindingAdapterPosition, state.cardNumber ?: ""))
                        else -> bus.fireEvent(ScreenEvent())
                    }
                }
            }
        } else {
            binding.paymentTile.apply {
                // Among new methods only SBERPAY gets the Sber style.
                setStyleCriterion(when (state.psMethod) {
                    PsMethod.SBERPAY -> DsPaymentTile.Style.Sber
                    else -> DsPaymentTile.Style.Default
                })
                setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
                // The icon is set only when soleaItem is present, while the title is set on every
                // bind.
                state.soleaItem?.let { setIcon(it) }
                setTitle(state.text)

                // Four new-method kinds each map to their own event: CARD, SBERPAY, IVI and
                // ANDROID.
                setOnClickListener {
                    when (state.psMethod) {
                        PsMethod.CARD -> bus.fireEvent(ChatEvents.PaymentMethodNewBankCardEvent(bindingAdapterPosition))
                        PsMethod.SBERPAY -> bus.fireEvent(ChatEvents.PaymentMethodNewSberPayEvent(bindingAdapterPosition))
                        PsMethod.IVI -> bus.fireEvent(ChatEvents.PaymentMethodAccountEvent(bindingAdapterPosition))
                        PsMethod.ANDROID -> bus.fireEvent(ChatEvents.PaymentMethodGooglePlayEvent(bindingAdapterPosition))
                        else -> bus.fireEvent(ScreenEvent())
                    }
                }
            }
        }
    }

    /**
     * Unlike the tile holders that unbind on recycle, this one does no recycle work.
     */
    override fun recycleViews(binding: ChatChoosePaymentItemLayoutBinding) = Unit
}
