/*
 * Asks the login repository to send a code to the login held in an AuthContext, by that context's
 * delivery method, and emits the RegisterPhoneResult.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.screen.AuthContext

class SendSmsUseCase @Inject constructor(private val mLoginRepository: LoginRepository) : UseCase<RegisterPhoneResult, SendSmsUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<RegisterPhoneResult> {
        // params must not be null. An answer error is thrown with the server's user message, or an
        // empty message, and reaches onError. Values passed on by RxRequests.anySuccessValues are
        // cast to RegisterPhoneResult.
        return mLoginRepository.userRegisterPhoneV8(
            params!!.authContext.login,
            params.authContext.deliveryMethod
        )
                .doOnNext(ApiException::throwUserMessageOrEmptyMessageIfAnswerError)
                .let { RxRequests.anySuccessValues(it) }
                .map { it as RegisterPhoneResult }
                .compose(RxUtils.betterErrorStackTrace())
    }

    /**
     * Holds the whole AuthContext, though only its login and deliveryMethod are read here.
     */
    class Params(val authContext: AuthContext) {
        companion object
    }
}
