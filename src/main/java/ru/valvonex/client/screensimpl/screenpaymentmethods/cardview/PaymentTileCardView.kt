/*
 * A card view that holds a payment tile, its container and a notice line from the
 * payment_methods_payment_tile layout. It passes its column count and even-grid flag, with a
 * wrap-content height, to BaseCardView. Presenters build it and fill the tile and notice through
 * the getters. unbind hides the tile's icon, bank card and bulb views and clears its title and
 * extra.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.cardview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.screenpaymentmethods.R
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsPaymentTileBinding
import ru.valvonex.uikit.UiKitPaymentTile
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Suppresses the lint check for custom views that lack the standard constructors, since this one
 * takes grid arguments instead.
 */
@SuppressLint("ViewConstructor")
class PaymentTileCardView(
    context: Context,
    columnCount: Int,
    isEvenGrid: Boolean,
) : BaseCardView<PaymentMethodsPaymentTileBinding>(
    context = context,
    columnCount = columnCount,
    isEven = isEvenGrid,
    cardHeight = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    override fun getLayoutID(): Int = R.layout.payment_methods_payment_tile

    /**
     * Each getter reads the binding on every call and keeps no reference of its own.
     */
    val paymentTile: UiKitPaymentTile
        get() = binding.paymentTile

    val paymentTileContainer: LinearLayout
        get() = binding.paymentTileContainer

    val paymentTileNotice: UiKitTextView
        get() = binding.paymentTileNotice

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Focus moves to the tile only on selection; deselecting leaves focus where it is.
        if (selected) binding.paymentTile.requestFocus()
    }

    override fun unbind() {
        with(binding.paymentTile) {
            ViewUtils.setViewVisible(mIconView, false)
            ViewUtils.setViewVisible(mBankCardView, false)
            ViewUtils.setViewVisible(mBulbView, false)
            // Title and extra are cleared with null, so a reused card does not keep text from its
            // last bind.
            setTitle(null)
            setExtra(null)
        }
    }
}
