package ru.valvonex.billing.entities

import ru.valvonex.models.billing.PurchaseOption

/**
 * Mutable holder; every field stays null until a caller assigns it.
 */
@Deprecated("")
class PurchaseParams{
    @JvmField
    var currentPurchaseToken: String? = null
    @JvmField
    var currentProductId: String? = null
    @JvmField
    var purchaseOption: PurchaseOption? = null

}
