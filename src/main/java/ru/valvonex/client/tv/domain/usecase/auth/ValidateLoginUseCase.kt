/*
 * Hands a login to the login repository and returns its ValidateResponse stream.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.kotlinmodels.ValidateResponse

/**
 * Checks user login
 */
class ValidateLoginUseCase @Inject constructor(private val mLoginRepository: LoginRepository) : UseCase<ValidateResponse, ValidateLoginUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<ValidateResponse> {
        // params must not be null. The repository stream comes back as is, with no answer-error
        // check or stack-trace wrapping as in the other auth use cases.
        return mLoginRepository.loadUserValidateInfoPivi(params!!.login)
    }

    class Params(val login: String) {
        companion object
    }
}
