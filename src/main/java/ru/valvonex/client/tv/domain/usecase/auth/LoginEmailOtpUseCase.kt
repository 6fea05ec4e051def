/*
 * Logs in with an emailed one-time code. The login from AuthContext and the code go to
 * Auth.doEmailOtpLoginRx. Once a successful response arrives, the stream follows Auth's
 * user-change events and emits the User each one carries.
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

class LoginEmailOtpUseCase @Inject constructor(
    private val mAuth: Auth,
) : UseCase<User, LoginEmailOtpUseCase.Params>() {

    data class Params(
        val code: String,
        val authContext: AuthContext
    )

    override fun buildUseCaseObservable(params: Params?): Observable<User> {
        /**
         * The first argument is null. Order matters: anything the error check throws ends the
         * stream with onError. Responses that pass the check but are not SuccessResult are
         * filtered out and never lead to a user-change subscription.
         */
        return (mAuth.doEmailOtpLoginRx(
            null,
            params!!.authContext.login,
            params.code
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
}
