/*
 * Configures a DsPaymentTile from an AmountExceedActionState on each bind. The state's type picks
 * the style, and a picture name wins over an icon name. On recycle, the tile's unbind is called.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.onClickAction
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.screen.databinding.ChatCertificateAmountExceedActionLayoutBinding

/**
 * Binds one amount-exceed action to a payment tile; a tap fires the action's event on the bus.
 */
@StabilityInferred(parameters = 0)
class ChatCertificateAmountExceedActionHolder(
    layoutBinding: ChatCertificateAmountExceedActionLayoutBinding,
) : SubscribableScreenViewHolder<ChatCertificateAmountExceedActionLayoutBinding, AmountExceedActionState>(
    layoutBinding
) {

    /**
     * Each call reapplies style, size type, image, title and click listener, so a reused holder
     * takes on the new state's values.
     */
    override fun bindState(layoutBinding: ChatCertificateAmountExceedActionLayoutBinding, amountExceedAction: AmountExceedActionState) {
        layoutBinding.paymentTile.setStyleCriterion(
            when (amountExceedAction.type) {
                // For example, NEW_SBERPAY selects the Sber style, while any other type, including
                // ones added later, falls back to Default.
                AmountExceedActionState.Type.NEW_SBERPAY -> DsPaymentTile.Style.Sber
                else -> DsPaymentTile.Style.Default
            }
        )
        // The narrow Mikari type is set unconditionally, whatever the action type.
        layoutBinding.paymentTile.setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
        // A picture takes precedence: when pictureName is non-blank, iconName is not used even if
        // it is set. When both are null or blank, neither setter runs.
        if (!amountExceedAction.pictureName.isNullOrBlank()) {
            layoutBinding.paymentTile.setPicture(amountExceedAction.pictureName)
        } else if (!amountExceedAction.iconName.isNullOrBlank()) {
            layoutBinding.paymentTile.setIcon(amountExceedAction.iconName)
        }
        // Title is set unconditionally, after the image.
        layoutBinding.paymentTile.setTitle(amountExceedAction.title)

        // Setting a new listener on each bind replaces the one from the previous state.
        layoutBinding.paymentTile.setOnClickListener {
            // bindingAdapterPosition is read inside the lambda, so it gives the row's position at
            // tap time rather than at bind time.
            bus.fireEvent(amountExceedAction.onClickAction(bindingAdapterPosition))
        }
    }

    override fun recycleViews(layoutBinding: ChatCertificateAmountExceedActionLayoutBinding) {
        layoutBinding.paymentTile.unbind()
    }
}
