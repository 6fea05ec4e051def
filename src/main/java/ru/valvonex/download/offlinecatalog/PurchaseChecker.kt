package ru.valvonex.download.offlinecatalog

import ru.valvonex.models.billing.ProductOptions

interface PurchaseChecker {

    /**
     * The outcome is delivered through listener.
     */
    fun checkPurchase(targetId: Int, listener: Listener)

    interface Listener {
        /** The content's product options, as the purchase check found them. */
        fun updated(productOptions: ProductOptions?)
    }
}
