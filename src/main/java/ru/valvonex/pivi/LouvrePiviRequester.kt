/*
 * Fetches files by alias using RxJava instead of flows. The default headers source for the uid is
 * flattened with flatMapObservable. Inside that step a retry-enabled post request is built and
 * passed to the static IviHttpRequester rather than to an injected wrapper.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.louvre.GetFileRequest
import ru.valvonex.models.kotlinmodels.louvre.GetFileResponse
import ru.valvonex.pivi.utils.PiviUtils

class LouvrePiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {

    private val louvreApi: LouvrePiviApi = piviRetrofitClient.createRetrofitService(LouvrePiviApi::class.java)

    public fun get(uid: Int, alias: Array<String>): Observable<RequestResult<GetFileResponse>> =
        headersFactory.get().createDefaultRx(uid).flatMapObservable { headers ->
            val retrofitPostRequest = PiviRetrofitPostRequest(
                call = louvreApi.get(headers, GetFileRequest().also {
                    // The caller's array is stored by reference and serialized only once headers
                    // arrive, so changes made to it before then appear in the body.
                    it.alias = alias
                }.let { pivi ->
                    // This request is always sent as JSON
                    Jsoner.toString(pivi).toRequestBody(PiviUtils.mediaType)
                }),
                protoClass = GetFileResponse::class.java,
                isRetryEnabled = true
            )
            IviHttpRequester.getWithRxNoCache(retrofitPostRequest, false)
        }
}
