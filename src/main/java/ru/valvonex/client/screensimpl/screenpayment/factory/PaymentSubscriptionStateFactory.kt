/*
 * Builds display strings for a purchase option from string resources: its length in months and its
 * subscription name.
 */
package ru.valvonex.client.screensimpl.screenpayment.factory

import ru.valvonex.client.R

import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.tools.StringResourceWrapper

object PaymentSubscriptionStateFactory {

    @JvmStatic
    fun getDurationInMonth(stringResourceWrapper: StringResourceWrapper, purchaseOption: PurchaseOption): String {
        val duration = purchaseOption.getDurationInMonth()
        var durationString = stringResourceWrapper.getQuantityString(R.plurals.months, duration)
        // For 1 month the result is only the plural word; for 3 months the count and the plural
        // word are formatted together through payment_subscription_settings_value.
        if (duration > 1) durationString = stringResourceWrapper.getString(R.string.payment_subscription_settings_value, duration, durationString)
        return durationString
    }

    @JvmStatic
    fun getSubscriptionName(stringResourceWrapper: StringResourceWrapper, purchaseOption: PurchaseOption): String {
        // Only when object_id is 6 is the title wrapped in the bundle_tariff format; for any other
        // id the title is returned as is.
        return if (purchaseOption.object_id == 6) stringResourceWrapper.getString(R.string.bundle_tariff, purchaseOption.object_title)
        else purchaseOption.object_title
    }
}
