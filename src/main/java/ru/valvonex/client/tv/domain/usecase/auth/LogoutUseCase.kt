/*
 * Logs the user out through Auth, but emits the LogoutModel only once the user's billing status
 * reports an update.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.LogoutModel
import ru.valvonex.client.tv.domain.usecase.base.UseCase

class LogoutUseCase @Inject constructor(private val mAuth: Auth) : UseCase<LogoutModel, LogoutUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<LogoutModel> {
        // For each logout result, this subscribes to the billing-status stream and ignores the
        // user it emits. If that stream never emits, no LogoutModel arrives; if it emits twice,
        // the same model comes twice.
        return (mAuth.doLogout() as Observable<*>)
                .flatMap { logoutModel ->
                    (mAuth.onUserBillingStatusUpdated() as Observable<*>)
                            .flatMap { user -> Observable.just(logoutModel as LogoutModel) }
                }
    }

    class Params
}
