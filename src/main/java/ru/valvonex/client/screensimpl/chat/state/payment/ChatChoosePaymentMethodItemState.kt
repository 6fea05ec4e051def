/*
 * Describes one selectable payment method shown in the chat: a title, bank key, expiry, a visual
 * item, and the payment-system type, account and method. The secondary constructor stores all of
 * these and derives uniqId from the bank key, account and title only.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@StabilityInferred(parameters = 0)
class ChatChoosePaymentMethodItemState() : ScreenState() {

    /**
     * Stays 1 when the no-argument constructor is used; the secondary constructor always replaces
     * it.
     */
    @Value
    @JvmField
    var uniqId: Long = 1L

    @Value
    @JvmField
    var title: String? = ""

    @Value
    @JvmField
    var bankKey: String? = ""

    @Value
    @JvmField
    var expiryDate: String? = ""

    @Value
    @JvmField
    var soleaItem: SoleaItem? = null

    @Value
    @JvmField
    var psType: PsType? = null

    @Value
    @JvmField
    var psAccount: PaymentSystemAccount? = null // счет

    @Value
    @JvmField
    var psMethod: PsMethod? = null

    constructor(
            title: String? = null,
            bankKey: String? = null,
            soleaItem: SoleaItem? = null,
            psType: PsType? = null,
            expiryDate: String? = "",
            psAccount: PaymentSystemAccount? = null,
            psMethod: PsMethod? = null,
    ) : this() {
        this.title = title
        this.bankKey = bankKey
        this.soleaItem = soleaItem
        this.psType = psType
        this.expiryDate = expiryDate
        this.psAccount = psAccount
        this.psMethod = psMethod
        // идентификатор из хэшей банка, счета и названия
        val hashMultiplier = 32L
        // Treats each null as 0 and folds the three hashes in base 32, then multiplies by 32 once
        // more, so the id is always a multiple of 32. For example, hashes 1, 2 and 3 give
        // ((1*32+2)*32+3)*32 = 34912.
        uniqId = ((((bankKey?.hashCode()?.toLong() ?: 0)
                * hashMultiplier
                + (psAccount?.hashCode()?.toLong() ?: 0))
                * hashMultiplier
                + (title?.hashCode()?.toLong() ?: 0)) * hashMultiplier)
    }
}
