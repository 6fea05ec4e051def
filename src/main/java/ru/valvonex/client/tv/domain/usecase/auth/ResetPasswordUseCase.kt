package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.LoginRepository

class ResetPasswordUseCase @Inject constructor(private val mLoginRepository: LoginRepository) : UseCase<Boolean, ResetPasswordUseCase.Params>() {
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // params must not be null. A server answer error is thrown as ApiException and reaches
        // subscribers through onError, not as a value. The reset goes by e-mail alone: the
        // repository's second value is the phone (beginReset's), which this screen has none of.
        return RxRequests.successValues(
            mLoginRepository.resetPassword(params!!.email, "") as Observable<RequestResult<Boolean>>
        )
                .compose(RxUtils.betterErrorStackTrace())
    }

    class Params(val email: String) {
        companion object
    }
}
