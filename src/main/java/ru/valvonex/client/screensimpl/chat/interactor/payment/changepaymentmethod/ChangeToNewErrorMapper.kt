package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Every error, whatever its type, becomes the fail outcome, so the stream completes without an
 * error.
 */
internal class ChangeToNewErrorMapper(
    private val interactor: ChatChangePaymentMethodToBankCardInteractor
) : Function<Throwable, ObservableSource<*>> {

    override fun apply(t: Throwable): ObservableSource<*> {
        return interactor
            .changePaymentMethodResultInteractor
            .provideFail()
    }
}
