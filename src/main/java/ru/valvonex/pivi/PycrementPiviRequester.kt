/*
 * Fetches the providers' error mapping over the RxJava path rather than flows. A single
 * default-header source is turned into an Observable through flatMapObservable. The POST carries
 * an empty body and its response is decoded as protobuf. Each result is passed back through
 * Requester.getSameTypeRequestResult together with its own value.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.pycrement.GetProvidersErrorsMappingResponse
import ru.valvonex.pivi.utils.PiviUtils

class PycrementPiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {
    /**
     * Created once per requester instance, so every call reuses the same Retrofit service.
     */
    private val pycrementApi: PycrementPiviApi =
        piviRetrofitClient.createRetrofitService(PycrementPiviApi::class.java)

    /**
     * IviHttpRequester is called statically here instead of through an injected wrapper as the
     * flow-based requesters do.
     */
    fun getProvidersErrorsMapping(requestType: Int): Observable<RequestResult<GetProvidersErrorsMappingResponse>> {
        // The request is sent only after the Rx header source supplies the headers.
        return headersFactory.get().createDefaultRx(requestType).flatMapObservable { headers ->
            IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest(
                    call = pycrementApi.getProvidersErrorsMapping(headers, PiviUtils.getEmptyBody()),
                    protoClass = GetProvidersErrorsMappingResponse::class.java,
                    isProtobufResponse = true
                )
            ).map { result ->
                Requester.getSameTypeRequestResult(result, result.get())
            }
        }
    }
}
