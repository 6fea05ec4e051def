/*
 * Logs in with an email login and password through Auth.doEmailLoginRx. Each response is checked
 * for an API error, only SuccessResult responses are kept, and the stream then emits the User from
 * each following UserUpdatedEvent.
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

class LoginEmailUseCase @Inject constructor(
        private val mAuth: Auth,
) : UseCase<User, LoginEmailUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<User> {
        // Null is passed as the first argument, and null params throw NullPointerException.
        // Because of flatMap, the result completes only after the response stream and every inner
        // user-change stream have completed.
        return (mAuth.doEmailLoginRx(
                null,
                params!!.login,
                params.password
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
     * Holds the credentials as given; nothing here checks them for emptiness.
     */
    class Params(
            val login: String,
            val password: String,
    ) {
        companion object
    }
}
