/*
 * Card that forwards title, caption, icon, picture and enabled state to the UiKitPaymentOption
 * inside its bound layout, resolving the caption color from a resource id with the card's context.
 */
package ru.valvonex.client.tv.ui.components.card.billing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.UikitItemPaymentOptionBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitPaymentOption

/**
 * The lint warning is suppressed because this view has only a Context constructor, so it is built
 * in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PaymentOptionCardView(context: Context) : BaseCardView<UikitItemPaymentOptionBinding>(context, 1, 0.0f, false) {
    override fun getLayoutID(): Int {
        return R.layout.uikit_item_payment_option
    }

    /**
     * Caption color and enabled state are not reset, so a reused card keeps them until they are
     * set again.
     */
    override fun unbind() {
        paymentOption.setTitle(null)
        paymentOption.setCaption(null)
        paymentOption.setIcon(null)
        paymentOption.setPicture(null)
    }

    fun setIcon(icon: Drawable?) {
        paymentOption.setIcon(icon)
    }

    fun setPicture(picture: Drawable?) {
        paymentOption.setPicture(picture)
    }

    fun setTitle(title: CharSequence?) {
        paymentOption.setTitle(title)
    }

    fun setCaption(caption: CharSequence?) {
        paymentOption.setCaption(caption)
    }

    fun setCaptionColor(@ColorRes colorRes: Int) {
        paymentOption.setCaptionColor(ContextCompat.getColor(getContext(), colorRes))
    }

    /**
     * super.setEnabled is not called, so only the inner option changes its enabled state; the card
     * view itself keeps its own.
     */
    override fun setEnabled(enabled: Boolean) {
        paymentOption.setEnabled(enabled)
    }

    /**
     * Reads the binding on every access instead of caching the view.
     */
    private val paymentOption: UiKitPaymentOption
        get() {
            return binding.paymentOptionView
        }
}
