/*
 * Turns any error in a change-payment-method stream into the result interactor's fail outcome and
 * discards the throwable. One variant serves the bank card interactor and one the SberPay
 * interactor, the latter typed as Observable instead of ObservableSource.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

internal class ChangeToNewErrorMapper(
    private val interactor: ChatChangePaymentMethodToBankCardInteractor
) : Function<Throwable, ObservableSource<*>> {

    /**
     * The throwable is never inspected, so every error kind yields the same fail stream.
     */
    override fun apply(t: Throwable): ObservableSource<*> {
        return interactor
            .changePaymentMethodResultInteractor
            .provideFail()
    }
}

internal class ChangeToNewErrorMapper1(
    private val interactor: ChatChangePaymentMethodToSberPayInteractor,
) : Function<Throwable, Observable<*>> {
    override fun apply(t: Throwable): Observable<*> {
        return interactor.changePaymentMethodResultInteractor.provideFail()
    }

}
