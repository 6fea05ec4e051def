/*
 * Scans purchase_options in order and treats a null list as empty. getSvodOptions returns the
 * first subscription option, while the other two functions only report whether any subscription
 * option or any non-subscription option exists.
 */
package ru.valvonex.billing.extensions

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption

fun ProductOptions.getSvodOptions(): PurchaseOption? {
    purchase_options?.forEach {
        if (it.isSubscription) return it
    }
    return null
}

fun ProductOptions.hasSvodOptions(): Boolean {
    purchase_options?.forEach {
        if (it.isSubscription) return true
    }
    return false
}

fun ProductOptions.hasTvodEstOptions(): Boolean {
    purchase_options?.forEach {
        if (!it.isSubscription) return true
    }
    return false
}
