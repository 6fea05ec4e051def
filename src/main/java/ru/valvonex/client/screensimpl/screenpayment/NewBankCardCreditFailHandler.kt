/*
 * Callback given as handleFail in NewBankCardCreditCheckHandler; it ignores the PurchaseOption and
 * shows the payment error for its stored PaymentOption.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewBankCardCreditFailHandler(
    private val presenter: PaymentScreenPresenter,
    private val paymentOption: PaymentOption,
) : (PurchaseOption) -> Unit {
    override fun invoke(option: PurchaseOption) {
        presenter.showPaymentError(paymentOption)
    }
}
