package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.utils.Assert

// Default provider for provideAmountExceed when no direct-open provider is passed
internal object MissingAmountExceedResultProvider : () -> Observable<Any> {
    /**
     * Runs only when choosing is disabled and no provider was passed. It asserts, then completes
     * empty.
     */
    override fun invoke(): Observable<Any> {
        Assert.fail("No openDirectlyMethodResultProvider provided for amount exceed error")
        return Observable.empty()
    }
}
