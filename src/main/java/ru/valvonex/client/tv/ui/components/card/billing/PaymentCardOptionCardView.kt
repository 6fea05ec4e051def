/*
 * Card that forwards bank, card number, caption, card system and expiry values to the
 * UiKitPaymentCardOption inside its bound layout. The color setters turn resource ids into color
 * ints using the card's context.
 */
package ru.valvonex.client.tv.ui.components.card.billing

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.UikitItemPaymentCardOptionBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitPaymentCardOption

/**
 * The lint warning is suppressed because this view has only a Context constructor, so it is built
 * in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PaymentCardOptionCardView(context: Context) : BaseCardView<UikitItemPaymentCardOptionBinding>(context, 1, 0.0f, false) {
    override fun getLayoutID(): Int {
        return R.layout.uikit_item_payment_card_option
    }

    /**
     * Only bank, number, caption and expiry are cleared; card system and colors stay from the
     * previous bind until set again.
     */
    override fun unbind() {
        paymentOption.setBank(null)
        paymentOption.setCardNumber(null)
        paymentOption.setCaption(null)
        paymentOption.setExpiryDate(null)
    }

    fun setBank(bank: String?) {
        paymentOption.setBank(bank)
    }

    fun setCaption(caption: CharSequence?) {
        paymentOption.setCaption(caption)
    }

    fun setCardNumber(number: CharSequence?) {
        paymentOption.setCardNumber(number)
    }

    fun setCardSystem(system: String?) {
        paymentOption.setCardSystem(system)
    }

    fun setExpiryDate(date: CharSequence?) {
        paymentOption.setExpiryDate(date)
    }

    fun setCaptionColor(@ColorRes colorRes: Int) {
        // ContextCompat.getColor throws Resources.NotFoundException for an id that is not a color
        // resource.
        paymentOption.setCaptionColor(ContextCompat.getColor(getContext(), colorRes))
    }

    fun setExpiryDateColor(@ColorRes colorRes: Int) {
        paymentOption.setExpiryDateColor(ContextCompat.getColor(getContext(), colorRes))
    }

    /**
     * Reads the binding on every access instead of caching the view.
     */
    private val paymentOption: UiKitPaymentCardOption
        get() {
            return binding.paymentCardOptionView
        }
}
