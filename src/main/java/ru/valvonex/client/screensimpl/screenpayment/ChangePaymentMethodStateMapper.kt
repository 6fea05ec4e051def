/*
 * Ignores the incoming screen state, copies the state held in the shared reference onto the
 * presenter, and returns it. If isAmountExceedActionWithInstantPay reports true, it returns a
 * blank PaymentState instead.
 */
package ru.valvonex.client.screensimpl.screenpayment

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.PaymentState

internal class ChangePaymentMethodStateMapper(
    private val presenter: PaymentScreenPresenter,
    private val stateRef: Ref.ObjectRef<PaymentState>
) : Function<ScreenState, PaymentState> {

    override fun apply(screenState: ScreenState): PaymentState {
        presenter.screenState = stateRef.element
        return if (presenter.isAmountExceedActionWithInstantPay()) PaymentState() else stateRef.element
    }
}
