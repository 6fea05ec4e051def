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
     * Receives the purchase signature and starts a credit status check. Success, error and fail
     * outcomes go to the new-card credit handlers, and the use case targets PayByNewBankCardState.
     */
    override fun invoke(signature: BillingPurchase) {
        presenter.fireUseCase(
            useCase = presenter.paymentByNewBankCardInteractor.checkCreditStatus(
                onSuccess = NewBankCardCreditSuccessHandler(presenter),
                signature = signature,
                onError = NewBankCardCreditErrorHandler(
                    presenter = presenter,
                    paymentOption = paymentOption,
                ),
                purchaseOption = purchaseOption,
                onFail = NewBankCardCreditFailHandler(
                    presenter = presenter,
                    paymentOption = paymentOption,
                ),
            ),
            targetState = PayByNewBankCardState::class.java
        )
    }
}
