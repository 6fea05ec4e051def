/*
 * Ignores its input and sets the presenter's screenState to the state PurchaseContentStateBuilder
 * stored, then returns that state. If isAmountExceedActionWithInstantPay is true, it returns a
 * blank PaymentState instead.
 */
package ru.valvonex.client.screensimpl.screenpayment

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.PaymentState

internal class PurchaseContentStateMapper(
    private val presenter: PaymentScreenPresenter,
    private val stateRef: Ref.ObjectRef<PaymentState>
) : Function<ScreenState, PaymentState> {

    override fun apply(screenState: ScreenState): PaymentState {
        // This throws if the reference is still null, so the builder must run first.
        presenter.screenState = stateRef.element!!
        return if (presenter.isAmountExceedActionWithInstantPay()) PaymentState() else stateRef.element!!
    }
}
