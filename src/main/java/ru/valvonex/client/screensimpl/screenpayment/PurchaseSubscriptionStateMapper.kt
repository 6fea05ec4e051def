/*
 * Ignores the incoming screen state and passes the state from PurchaseSubscriptionStateBuilder to
 * the presenter and downstream. If isAmountExceedActionWithInstantPay returns true, it emits a
 * blank PaymentState instead.
 */
package ru.valvonex.client.screensimpl.screenpayment

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.PaymentState

internal class PurchaseSubscriptionStateMapper(
    private val presenter: PaymentScreenPresenter,
    private val stateRef: Ref.ObjectRef<PaymentState>
) : Function<ScreenState, PaymentState> {

    override fun apply(screenState: ScreenState): PaymentState {
        // This throws if the builder has not stored a state yet.
        presenter.screenState = stateRef.element!!
        return if (presenter.isAmountExceedActionWithInstantPay()) PaymentState() else stateRef.element!!
    }
}
