/*
 * Builds the description text for a purchase option from string resources. A broadcast option gets
 * the subscription text with a price. Any other option gets renting or buying text with its
 * quality token and a price.
 */
package ru.valvonex.client.screensimpl.sberpaybilling.utils

import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.tools.StringResourceWrapper

object ProductDescriptionUtils {
    /**
     * Both branches assign a non-null String, so the result is never null despite the String?
     * return type.
     */
    fun getContentDescription(stringResourceWrapper: StringResourceWrapper, option: PurchaseOption): String? {
        val contentDescription: String

        // A broadcast option, by its object type (as isContent/isSeason read theirs)
        if (option.object_type == ObjectType.BROADCAST) {
            val cheapestPaymentOption: PaymentOption? = option.cheapestPaymentOption
            // falls back to the option's own price when there is no payment option or it has no price
            contentDescription = stringResourceWrapper.getString(ru.valvonex.screensberpaybilling.R.string.tv_billing_subscription_description, cheapestPaymentOption?.let {
                CurrencyUtils.getPriceWithCurrency(it.user_price, it.currency_symbol)
            } ?: CurrencyUtils.getPriceWithCurrency(option.price, option.currency_symbol))
        } else {
            // Temporal options use the renting text and all others the buying text; the variable
            // named monthly holds only the chosen resource id.
            val monthly: Int = if (option.isTemporal) {
                ru.valvonex.screensberpaybilling.R.string.tv_billing_renting_description
            } else {
                ru.valvonex.screensberpaybilling.R.string.tv_billing_buying_description
            }
            val token = option.quality.token
            val cheapestPaymentOption: PaymentOption? = option.cheapestPaymentOption
            // The price is chosen the same way as in the broadcast branch; the template receives
            // the quality token first, then the price.
            contentDescription = stringResourceWrapper.getString(monthly, token, cheapestPaymentOption?.let {
                CurrencyUtils.getPriceWithCurrency(it.user_price, it.currency_symbol)
            } ?: CurrencyUtils.getPriceWithCurrency(option.price, option.currency_symbol))
        }
        return contentDescription
    }
}
