/*
 * Asks the login repository to send an e-mail confirmation and turns its answers into a Boolean
 * stream. Answer errors are raised as exceptions, which subscribers receive through onError.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.rx.LoginRepository

class SendEmailConfirmationUseCase @Inject constructor(
    private val mLoginRepository: LoginRepository
) : UseCase<Boolean, SendEmailConfirmationUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // params must not be null. The answer-error check runs in doOnNext before
        // RxRequests.anySuccessValues sees the value, and each value let through is cast to
        // Boolean.
        return mLoginRepository.requestEmailConfirmation(
                params!!.fromMotivation,
                params.setPassword,
                params.getPin
            )
            .doOnNext(ApiException::throwIfAnswerError)
            .let { RxRequests.anySuccessValues(it) }
            .map { it as Boolean }
            .compose(RxUtils.betterErrorStackTrace())
    }

    /**
     * Each flag defaults to false, so Params() sends all three as false. Params(getPin = true)
     * changes only that one.
     */
    data class Params(
        val fromMotivation: Boolean = false,
        val setPassword: Boolean = false,
        val getPin: Boolean = false
    )
}
