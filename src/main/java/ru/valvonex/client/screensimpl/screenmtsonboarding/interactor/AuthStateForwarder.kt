/*
 * Pushes each emitted value, cast to Boolean, into the interactor's auth subject; a non-Boolean
 * value throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.interactor

import io.reactivex.functions.Consumer

internal class AuthStateForwarder(
    private val mInteractor: MtsOnboardingAuthInteractor
) : Consumer<Any?> {

    override fun accept(requestResult: Any?) {
        mInteractor.mAuthSubject.onNext(requestResult as Boolean)
    }

}
