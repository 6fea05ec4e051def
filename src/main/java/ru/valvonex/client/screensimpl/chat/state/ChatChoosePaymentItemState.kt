/*
 * Describes one payment option row in the chat: a caption and icon, or a card's bank, number,
 * expiry, system and account, plus the payment method. Only the full constructor computes uniqId.
 * The no-argument one leaves it at 1 and every field at its default.
 */
package ru.valvonex.client.screensimpl.chat.state

import android.graphics.drawable.Drawable

import kotlin.jvm.JvmField

import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.UiKitBankCardSystem

class ChatChoosePaymentItemState : ScreenState {
    @Value @JvmField var uniqId: Long = 1
    @Value @JvmField var position: Int = 1
    @Value @JvmField var text: String = " "
    @Value @JvmField var bank: String = ""
    @Value @JvmField var expiryDate: CharSequence? = ""
    @Value @JvmField var cardNumber: CharSequence = ""
    var icon: Drawable? = null
    @Value @JvmField var expiring: Boolean = false
    @Value @JvmField var system: UiKitBankCardSystem? = null
    @Value @JvmField var paymentSystemAccount: PaymentSystemAccount? = null
    @Value @JvmField var psMethod: PsMethod? = null

    constructor() : super()

    /**
     * Every parameter has a default, so callers pass only the fields they need by name. uniqId is
     * not a parameter.
     */
    constructor(text: String = " ",
                icon: Drawable? = null,
                position: Int = 1,
                bank: String = "",
                expiring: Boolean = false,
                system: UiKitBankCardSystem? = null,
                expiryDate: CharSequence? = "",
                cardNumber: CharSequence = "",
                paymentSystemAccount: PaymentSystemAccount? = null,
                psMethod: PsMethod? = null) : this() {

        // After these copies, uniqId becomes text hash + 32 × cardNumber hash + 1024 × bank hash.
        // Each hash is widened to Long before it is multiplied, so the sum does not wrap at Int
        // range. Rows that differ only in icon, expiry, system or method get the same id.
        this.position = position
        this.text = text
        this.icon = icon
        this.bank = bank
        this.expiring = expiring
        this.system = system
        this.expiryDate = expiryDate
        this.cardNumber = cardNumber
        this.paymentSystemAccount = paymentSystemAccount
        this.psMethod = psMethod

        // id derived from the texts shown in the item
        this.uniqId = text.hashCode().toLong() + 32 * cardNumber.hashCode().toLong() + (32 * 32 * bank.hashCode().toLong())
    }
}
