/*
 * Requests shields with tones for a set of qids from the beerka service. There is a coroutine Flow
 * variant and an RxJava Observable variant. Both build the same request body from developer flags
 * read at call time, wait for default headers from the header factory, and then issue the same
 * Retrofit call. They differ in the header source and the requester used. The Retrofit service is
 * created once per instance.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.beerka.request.GetShieldsRequest
import ru.valvonex.models.beerka.response.GetShieldsWithTonesResponse
import ru.valvonex.pivi.utils.PiviUtils

class BeerkaPiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequester: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>
) {

    private val beerkaApi: BeerkaPiviApi = piviRetrofitClient.createRetrofitService(BeerkaPiviApi::class.java)

    fun getShieldsWithTones(requestId: Int, qids: IntArray): Flow<RequestResult<GetShieldsWithTonesResponse>> {

        // The request and its body are built once, before any headers arrive, so every header
        // emission reuses this same body.
        val getShieldsRequest = GetShieldsRequest().apply {
            this.qids = qids
        }

        // JSON body when the developer option is on, protobuf otherwise
        val data = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled)
            // When header rewriting is on, the protobuf branch below labels the body with a
            // messageType of .GetShieldsRequest instead of the shared protobuf media type.
            Jsoner.toString(getShieldsRequest).toRequestBody(PiviUtils.mediaType)
        else
            ProtoParser.encode(getShieldsRequest, GetShieldsRequest::class.java).toRequestBody(
                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else ("application/x-protobuf; messageType=\"" + ".GetShieldsRequest\"").toMediaType()
            )

        // flatMapConcat finishes one header map's request flow before it starts the next.
        return headersFactory.get().createDefaultFlow(requestId).flatMapConcat { headers ->
            val requester = beerkaApi.getWithTones(headers, data)

            // Unlike the auth requester, this request object gets two extra flags, false and true,
            // and the wrapper is then called with false.
            flowRequester.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    requester,
                    GetShieldsWithTonesResponse::class.java, false, true
                ), false)
        }
    }

    /**
     * This is the Rx counterpart of getShieldsWithTones, with the same body encoding rules.
     */
    fun getShieldsWithTonesRx(requestId: Int, qids: IntArray): Observable<RequestResult<GetShieldsWithTonesResponse>> {

        val getShieldsRequest = GetShieldsRequest().apply {
            this.qids = qids
        }

        val data = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled)
            Jsoner.toString(getShieldsRequest).toRequestBody(PiviUtils.mediaType)
        else
            ProtoParser.encode(getShieldsRequest, GetShieldsRequest::class.java).toRequestBody(
                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else ("application/x-protobuf; messageType=\"" + ".GetShieldsRequest\"").toMediaType()
            )

        // The headers come from the Rx factory method, and flatMapObservable turns that result
        // into the request Observable.
        return headersFactory.get().createDefaultRx(requestId)
            .flatMapObservable { headers ->
                val requester = beerkaApi.getWithTones(headers, data)

                // This uses the static requester and passes true as the last argument, where the
                // Flow variant passes false.
                IviHttpRequester.getWithRxNoCache(
                    PiviRetrofitPostRequest(
                        requester,
                        GetShieldsWithTonesResponse::class.java, false, true
                    ), true)
            }

    }



}
