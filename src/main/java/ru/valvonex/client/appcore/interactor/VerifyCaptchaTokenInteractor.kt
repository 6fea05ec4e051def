/*
 * Sends a captcha token to the verification repository and wraps the reply in a model that flags
 * whether a GRecaptcha came back.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.repository.VerifyCaptchaTokenRepository
import ru.valvonex.models.GRecaptcha

class VerifyCaptchaTokenInteractor @Inject constructor(private val mVerifyCaptchaTokenRepository: VerifyCaptchaTokenRepository) :
    Interactor<VerifyCaptchaTokenInteractor.VerifyCaptchaTokenModel, String?> {
    /**
     * A null token throws NullPointerException from the !! when this is called, before any
     * request, instead of arriving as an Observable error.
     */
    override fun doBusinessLogic(token: String?): Observable<VerifyCaptchaTokenModel?> {
        return mVerifyCaptchaTokenRepository
            .request(token!!)
            .map { result ->
                val grc: GRecaptcha? = result.get()
                // A missing result is reported as a server error with an empty captcha
                if (grc == null) {
                    VerifyCaptchaTokenModel(
                        GRecaptcha(),
                        true
                    )
                } else {
                    VerifyCaptchaTokenModel(
                        grc,
                        false
                    )
                }
            }
    }

    /**
     * When hasServerError is true, gRecaptcha is a default-constructed GRecaptcha, not server
     * data.
     */
    data class VerifyCaptchaTokenModel(val gRecaptcha: GRecaptcha, val hasServerError: Boolean)
}
