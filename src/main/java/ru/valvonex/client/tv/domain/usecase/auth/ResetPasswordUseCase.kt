package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.rx.LoginRepository

class ResetPasswordUseCase @Inject constructor(private val mLoginRepository: LoginRepository) : UseCase<Boolean, ResetPasswordUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // params must not be null. An exception thrown in doOnNext reaches subscribers through
        // onError, not as a value.
        return mLoginRepository.resetPassword(params!!.email)
                .doOnNext(ApiException::throwIfAnswerError)
                .compose(RxUtils.betterErrorStackTrace())
    }

    class Params(val email: String) {
        companion object
    }
}
