/*
 * Takes the purchase option loaded for a payment-method change and stores it on the presenter. It
 * then builds the change-payment-method state into the shared reference and passes that state to
 * the presenter's action handling. A null option leaves both the presenter and the reference
 * untouched.
 */
package ru.valvonex.client.screensimpl.screenpayment

import kotlin.jvm.internal.Ref

import ru.valvonex.client.screensimpl.screenpayment.factory.ChangePaymentMethodStateFactory
import ru.valvonex.client.screensimpl.screenpayment.factory.create
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.payment.PaymentState

/**
 * Builds the change-payment-method [PaymentState] from the loaded purchase option
 * and passes it on to the presenter's action handling.
 */
internal class ChangePaymentMethodStateBuilder(
    private val presenter: PaymentScreenPresenter,
    private val stateRef: Ref.ObjectRef<PaymentState>,
) : Function1<PurchaseOption?, Unit> {

    override fun invoke(option: PurchaseOption?) {
        if (option != null) {
            // Set before the state is built, so the presenter holds the same option the new state
            // comes from.
            presenter.screenPurchaseOption = option
            stateRef.element = ChangePaymentMethodStateFactory.create(presenter.strings, presenter.initData as PaymentInitData, option)
            presenter.handleActions(stateRef.element)
        }
    }
}
