/*
 * Builds the popup state for a gift purchase result from three string resources, a title, a
 * subtitle and a button caption, read through StringResourceWrapper.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult.factory

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.billing.link.PurchaseGiftResultScreenState
import ru.valvonex.tools.StringResourceWrapper

object PurchaseGiftResultStateFactory {
    /**
     * The strings are read again on each call, so every call builds a new state object.
     */
    fun create(strings: StringResourceWrapper): PurchaseGiftResultScreenState {
        return PurchaseGiftResultScreenState(
            title = strings.getString(R.string.billing_svod_discount_free_purchase_alert_title),
            subtitle = strings.getString(R.string.billing_svod_discount_77_payment_details_desc),
            buttonCaption = strings.getString(R.string.billing_svod_discount_free_purchase_alert_button)
        )
    }
}
