/*
 * Starts email OTP registration for the login held in an AuthContext and turns the repository's
 * responses into a stream of RegistrationByEmailOTPResponse. Each response goes through the API
 * error check, then RxRequests.anySuccessValues, then a cast.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils.inBg
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.screen.AuthContext

class EmailOtpUseCase @Inject constructor(private val mLoginRepository: LoginRepository) :
    UseCase<RegistrationByEmailOTPResponse, EmailOtpUseCase.Params>() {

    data class Params(
        val authContext: AuthContext
    )

    override fun buildUseCaseObservable(params: Params?): Observable<RegistrationByEmailOTPResponse> {
        /**
         * Params are required; null params throw NullPointerException before any request is built.
         */
        val login = params!!.authContext.login
        /**
         * The second argument is passed as null. Anything the error check throws inside doOnNext
         * ends the stream with onError. A value of another type after anySuccessValues fails the
         * cast with ClassCastException.
         */
        return mLoginRepository.registerByEmailOtp(login, null).doOnNext { rsp ->
            ApiException.throwUserMessageOrEmptyMessageIfAnswerError(rsp)
        }
            .let { RxRequests.anySuccessValues(it) }
            .map { it as RegistrationByEmailOTPResponse }
            .inBg()
    }
}
