package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.utils.Assert

// Default provider for provideCheckError when no direct-open provider is passed
internal object MissingCheckErrorResultProvider : () -> Observable<Any> {
    /**
     * Runs only when choosing is disabled and no provider was passed. It asserts, then completes
     * empty.
     */
    override fun invoke(): Observable<Any> {
        Assert.fail("No openDirectlyMethodResultProvider provided for check error")
        return Observable.empty()
    }
}
