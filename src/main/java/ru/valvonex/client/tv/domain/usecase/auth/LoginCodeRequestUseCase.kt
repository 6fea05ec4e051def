/*
 * Asks Auth for a new login code and narrows the response stream to CreateCodeResponse values:
 * errors are checked first, then RxRequests.anySuccessValues is applied, then each value is cast.
 */
package ru.valvonex.client.tv.domain.usecase.auth

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils.inBg
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.kotlinmodels.CreateCodeResponse

class LoginCodeRequestUseCase @Inject constructor(
    private val mAuth: Auth
) : UseCase<CreateCodeResponse, LoginCodeRequestUseCase.Params?>() {

    override fun buildUseCaseObservable(params: Params?): Observable<CreateCodeResponse> {
        return mAuth.requestLoginCode()
            .doOnNext {
                // A throw here ends the stream with onError, so that response never reaches
                // anySuccessValues.
                ApiException.throwUserMessageOrEmptyMessageIfAnswerError(it)
            }
            .let { RxRequests.anySuccessValues(it) }
            .map { it as CreateCodeResponse }
            .inBg()
    }

    /**
     * Carries no data; buildUseCaseObservable never reads its params argument.
     */
    class Params
}
