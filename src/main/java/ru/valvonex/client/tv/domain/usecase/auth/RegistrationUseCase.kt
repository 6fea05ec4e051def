/*
 * Registers an account by e-mail and password through Auth, then emits the User from each later
 * current-user change instead of the registration answer.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.user.User

class RegistrationUseCase @Inject constructor(private val mAuth: Auth) : UseCase<User, RegistrationUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<User> {
        // params must not be null, and the password is also sent as its confirmation. An answer
        // error is thrown to onError. Non-success results are dropped, so only a SuccessResult
        // starts the wait for user changes.
        return (mAuth.doEmailRegisterRxPivi(params!!.email, params.password, params.password) as Observable<*>)
                .doOnNext(ApiException::throwIfAnswerError)
                .filter { it is SuccessResult<*> }
                .flatMap { (mAuth.onCurrentUserChanged() as Observable<*>).map { event -> (event as UserUpdatedEvent).data() } }
    }

    class Params(val email: String, val password: String) {
        companion object
    }
}
