/*
 * Holds one selectable row of a chat payment picker. A generic row carries a display text and an
 * icon. A saved-account row carries the bank, card number, expiry and account data. The secondary
 * constructor fills every field and then derives uniqId, while the no-argument constructor keeps
 * the defaults, including uniqId 1.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import kotlin.jvm.JvmField
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

class ChatChoosePaymentItemState() : ScreenState() {

    @Value
    @JvmField
    var uniqId: Long = 1L

    @Value
    @JvmField
    var position = 1

    @Value
    @JvmField
    var text: String? = " "

    @Value
    @JvmField
    var bank: String? = ""

    @Value
    @JvmField
    var expiryDate: String? = ""

    @Value
    @JvmField
    var cardNumber: String? = ""

    @Value
    @JvmField
    var soleaItem: SoleaItem? = null

    @Value
    @JvmField
    var psType: PsType? = null

    @Value
    @JvmField
    var paymentSystemAccount: PaymentSystemAccount? = null

    @Value
    @JvmField
    var psMethod: PsMethod? = null

    /**
     * uniqId is computed last, from the non-null bank, cardNumber and text parameters. Multiplying
     * by 32L widens each Int hash to Long before mixing. For example, bank "a", card "b" and text
     * "c" give (97*32+98)*32+99 = 102563. psType, expiryDate, account, method and position do not
     * enter it.
     */
    constructor(
        text: String = " ",
        soleaItem: SoleaItem? = null,
        position: Int = 1,
        bank: String = "",
        psType: PsType? = null,
        expiryDate: String? = "",
        cardNumber: String = "",
        paymentSystemAccount: PaymentSystemAccount? = null,
        psMethod: PsMethod? = null
    ) : this() {
        this.position = position
        this.text = text
        this.soleaItem = soleaItem
        this.bank = bank
        this.psType = psType
        this.expiryDate = expiryDate
        this.cardNumber = cardNumber
        this.paymentSystemAccount = paymentSystemAccount
        this.psMethod = psMethod
        // Combined hash of bank, card number and text
        uniqId = (bank.hashCode() * 32L + cardNumber.hashCode()) * 32L + text.hashCode()
    }
}
