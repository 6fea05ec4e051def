/*
 * Turns version data into the captcha verification request. The first element of VersionData
 * serves as the signature; the stored token and a parameter set holding only that signature go to
 * the auth API's verifyCaptcha call. The response is read as a GRecaptcha and returned through
 * IviHttpRequester as an Observable of RequestResult.
 */
package ru.valvonex.client.appcore.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.ParamSetter
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.GRecaptcha
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.Assert

internal class VerifyCaptchaTokenRepositoryRequestFunction(
    private val captchaToken: String
) : Function<VersionData, Observable<RequestResult<GRecaptcha>>> {

    override fun apply(pair: VersionData): Observable<RequestResult<GRecaptcha>> {
        val signature = pair.first
        val captchaToken = this.captchaToken

        Assert.assertNotNull("Token must not be null", captchaToken)
        // Only the app version setter is added, so no other parameters go into this request's
        // parameter set.
        val params = arrayOf<ParamSetter>(ParamSetter.AppVersionSetter(signature))
        val mapiParams = CustomParams(*params)
        // GRecaptcha::class.java tells the post request which type to parse the response body
        // into.
        return IviHttpRequester.getWithRxNoCache(
            MapiRetrofitPostRequest<GRecaptcha>(
                RequesterAuth.AUTH_API.verifyCaptcha(
                    captchaToken, mapiParams
                ), GRecaptcha::class.java), true)
    }
}
