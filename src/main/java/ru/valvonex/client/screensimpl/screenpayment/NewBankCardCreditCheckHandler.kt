package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState

internal class NewBankCardCreditCheckHandler(
    private val presenter: PaymentScreenPresenter,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
) : (BillingPurchase) -> Unit {
    /**
     * Receives the purchase signature and starts a credit status check. Success, exhausted attempts
     * (the error handler) and fail outcomes go to the new-card credit handlers, and the use case is
     * keyed by PayByNewBankCardState.
     */
    override fun invoke(signature: BillingPurchase) {
        presenter.fireUseCase(
            flow = presenter.paymentByNewBankCardInteractor.checkCreditStatus(
                handleSuccess = NewBankCardCreditSuccessHandler(presenter),
                billingPurchase = signature,
                handleAttemptsExceed = NewBankCardCreditErrorHandler(
                    presenter = presenter,
                    paymentOption = paymentOption,
                ),
                purchaseOption = purchaseOption,
                handleFail = NewBankCardCreditFailHandler(
                    presenter = presenter,
                    paymentOption = paymentOption,
                ),
            ),
            key = PayByNewBankCardState::class.java
        )
    }
}
