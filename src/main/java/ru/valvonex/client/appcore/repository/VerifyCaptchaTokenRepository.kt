/*
 * Verifies a captcha token against the auth API. It waits for version data, then hands it to
 * VerifyCaptchaTokenRepositoryRequestFunction, which builds the request for the given token.
 */
package ru.valvonex.client.appcore.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.GRecaptcha

class VerifyCaptchaTokenRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner
) : Repository<RequestResult<GRecaptcha>, String> {
    /**
     * The RequestResult is passed on unfiltered and unwrapped, and the caller inspects it.
     */
    override fun request(parameter: String): Observable<RequestResult<GRecaptcha>> = mVersionProvider.fromVersion()
        .flatMap(VerifyCaptchaTokenRepositoryRequestFunction(parameter))
}
