/*
 * Reports an Rx error through RxUtils.assertOnError and then publishes false on the interactor's
 * auth subject.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor

import io.reactivex.functions.Consumer

import ru.valvonex.mapi.RxUtils

internal class AuthErrorHandler(
    private val mInteractor: MtsOnboardingAuthInteractor
) : Consumer<Any?> {

    override fun accept(error: Any?) {
        RxUtils.assertOnError().accept(error as Throwable)
        mInteractor.mAuthSubject.onNext(false)
    }

}
