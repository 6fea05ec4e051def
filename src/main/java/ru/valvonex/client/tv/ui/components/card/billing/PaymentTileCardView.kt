/*
 * Shows a payment tile inside a grid card, giving callers the notice text, tile and container
 * views from the view binding. When the card is selected, focus moves to the tile. Enabling or
 * disabling the card changes only the tile. When the card is unbound, the tile's optional parts
 * are hidden and its text is cleared.
 */
package ru.valvonex.client.tv.ui.components.card.billing

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.PaymentTileCardViewBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitPaymentTile
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
open class PaymentTileCardView(context: Context?, columnCount: Int, isEvenGrid: Boolean) :
    BaseCardView<PaymentTileCardViewBinding>(context, columnCount, 0.0f, isEvenGrid) {


    val paymentTileNotice: UiKitTextView
        get() = binding.paymentTileNotice
    val paymentTile: UiKitPaymentTile
        get() = binding.paymentTile
    val paymentTileContainer: LinearLayout
        get() = binding.paymentTileContainer

    override fun getLayoutID(): Int = R.layout.payment_tile_card_view

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Focus goes to the tile only after super has applied the selection, and deselecting does
        // not take focus away.
        if (selected) binding.paymentTile.requestFocus()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // super.setEnabled is not called, so only the tile changes its enabled state.
        binding.paymentTile.isEnabled = isEnabled
    }

    // Clears the tile so the card can be reused
    final override fun unbind() {
        val paymentTile = binding.paymentTile
        ViewUtils.setViewVisible(paymentTile.mIconView, false)
        ViewUtils.setViewVisible(paymentTile.mBankCardView, false)
        ViewUtils.setViewVisible(paymentTile.mBulbView, false)
        // Null clears the title and extra text, so a reused card does not keep the previous item's
        // text.
        paymentTile.setTitle(null)
        paymentTile.setExtra(null)
    }
}
