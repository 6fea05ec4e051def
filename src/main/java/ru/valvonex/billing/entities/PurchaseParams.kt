package ru.valvonex.billing.entities

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

/**
 * Mutable holder for one purchase request; every field stays null (or false) until a caller
 * assigns it. The setters return the holder, so they can be chained.
 */
@Deprecated("")
class PurchaseParams {
    @JvmField
    var currentPurchaseToken: String? = null
    @JvmField
    var currentProductId: String? = null
    @JvmField
    var purchaseOption: PurchaseOption? = null
    /** The payment method to pay with, when one was chosen (a saved card, an account...). */
    @JvmField
    var paymentOption: PaymentOption? = null
    /** The flow only adds a card; nothing is bought. */
    @JvmField
    var isAddCard: Boolean = false
    /** The flow replaces the card of an existing subscription. */
    @JvmField
    var isChangeCard: Boolean = false
    /** The flow links a card from the title (content) screen. */
    @JvmField
    var isTitleLinkCard: Boolean = false
    /** The purchase renews a subscription the user already has. */
    @JvmField
    var isRenewSubscription: Boolean = false

    /** Told the payment page address as soon as the purchase answers with one (SberPay). */
    @JvmField
    var onRedirectUrlReady: ((String?) -> Unit)? = null

    fun setPurchaseOption(purchaseOption: PurchaseOption?): PurchaseParams {
        this.purchaseOption = purchaseOption
        return this
    }

    fun setPaymentOption(paymentOption: PaymentOption?): PurchaseParams {
        this.paymentOption = paymentOption
        return this
    }
}
