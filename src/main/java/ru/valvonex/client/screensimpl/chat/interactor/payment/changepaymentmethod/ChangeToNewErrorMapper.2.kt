package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ChangeToNewErrorMapper(
    private val interactor: ChatChangePaymentMethodToSberPayInteractor,
) : Function<Throwable, Observable<*>> {
    /**
     * Every error, whatever its type, maps to the same fail stream, so subscribers get a result
     * instead of onError.
     */
    override fun apply(t: Throwable): Observable<*> {
        return interactor.changePaymentMethodResultInteractor.provideFail()
    }

}
