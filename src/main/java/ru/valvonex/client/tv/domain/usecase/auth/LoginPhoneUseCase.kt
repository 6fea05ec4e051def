/*
 * Logs in by phone: the AuthContext login, the code and the name of registerPhone go to
 * Auth.doPhoneLoginRx. The response is error-checked and only SuccessResult passes; the stream
 * then emits the User of each following UserUpdatedEvent.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User

class LoginPhoneUseCase @Inject constructor(
        private val mAuth: Auth,
) : UseCase<User, LoginPhoneUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<User> {
        // registerPhone is optional; when it is null, null is passed as the third argument instead
        // of a name. Any event on the change stream that is not a UserUpdatedEvent fails the cast
        // with ClassCastException.
        return (mAuth.doPhoneLoginRx(
                params!!.authContext.login,
                params.code,
                params.authContext.registerPhone?.name
        ) as Observable<*>).doOnNext { apiResponse ->
            ApiException.throwUserMessageOrEmptyMessageIfAnswerError(
                    apiResponse
            )
        }
                .filter { apiResponse -> apiResponse is SuccessResult<*> }
                .flatMap {
                    (mAuth.onCurrentUserChanged() as Observable<*>).map { event -> (event as UserUpdatedEvent).data() }
                }
    }

    /**
     * code goes to Auth as given; authContext supplies both the login and the optional
     * registerPhone.
     */
    class Params(
            val code: String,
            val authContext: AuthContext,
    ) {
        companion object
    }
}
