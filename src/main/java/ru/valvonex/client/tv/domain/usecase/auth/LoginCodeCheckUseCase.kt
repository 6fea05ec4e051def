/*
 * Checks a login code through Auth, then emits the User carried by each following user-change
 * event.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.user.User

class LoginCodeCheckUseCase @Inject constructor(
    private val mAuth: Auth
) : UseCase<User, LoginCodeCheckUseCase.Params?>() {

    override fun buildUseCaseObservable(params: Params?): Observable<User> {
        // Null params throw NullPointerException. Unlike the email and phone login use cases, no
        // SuccessResult filter follows the error check, so every response that passes it switches
        // to onCurrentUserChanged. There each event is cast to UserUpdatedEvent, and any other
        // event type fails with ClassCastException.
        return (mAuth.doLoginCodeRx(params!!.mCode) as Observable<*>)
            .doOnNext { apiResponse ->
                ApiException.throwUserMessageOrEmptyMessageIfAnswerError(apiResponse)
            }
            .flatMap {
                (mAuth.onCurrentUserChanged() as Observable<*>).map { event -> (event as UserUpdatedEvent).data() }
            }
    }

    class Params(val mCode: String) {
        companion object
    }

}
