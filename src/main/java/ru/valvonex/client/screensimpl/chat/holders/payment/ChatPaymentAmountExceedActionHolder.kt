/*
 * Draws one action offered when a payment amount is exceeded as a payment tile. Saved bank card
 * and saved SberPay types appear as a bank card, and every other type as an icon or picture with a
 * title. What a tap does is left to the state: onClickAction builds the event from the adapter
 * position, and the holder only fires it on the bus.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.screen.databinding.ChatPaymentAmountExceedActionLayoutBinding
import ru.valvonex.uikit.utils.SoleaItem

class ChatPaymentAmountExceedActionHolder(
    layoutBinding: ChatPaymentAmountExceedActionLayoutBinding,
) : SubscribableScreenViewHolder<ChatPaymentAmountExceedActionLayoutBinding, AmountExceedActionState>(layoutBinding) {
    override fun bindState(binding: ChatPaymentAmountExceedActionLayoutBinding, state: AmountExceedActionState) = with(binding) {
        paymentTile.setStyleCriterion(when(state.type) {
            AmountExceedActionState.Type.NEW_SBERPAY -> DsPaymentTile.Style.Sber
            else -> DsPaymentTile.Style.Default
        })
        paymentTile.setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)

        when {
            // For saved methods state.title fills the slot that ChatChoosePaymentItemHolder fills
            // with cardNumber, and bankKey stands in for the bank.
            state.type == AmountExceedActionState.Type.EXISTING_BANK_CARD || state.type == AmountExceedActionState.Type.EXISTING_SBERPAY -> {
                paymentTile.setBankCard(state.bankKey, state.title, state.expiryDate, state.psType?.name)
            }
            else -> {
                // A non-blank pictureName wins; otherwise an icon is built from iconName, so
                // exactly one of the two is set.
                val soleaItem = when {
                    state.pictureName.isNullOrBlank().not() -> SoleaItem.pictureOf(state.pictureName ?: "")
                    else -> SoleaItem.iconOf(state.iconName ?: "")
                }
                paymentTile.setIcon(soleaItem)
                paymentTile.setTitle(state.title)
            }
        }

        paymentTile.setOnClickListener {
            // onClickAction is called at click time, so the position passed in is the current one.
            bus.fireEvent(state.onClickAction(bindingAdapterPosition))
        }
    }

    override fun recycleViews(binding: ChatPaymentAmountExceedActionLayoutBinding): Unit = with(binding) {
        paymentTile.unbind()
    }
}
