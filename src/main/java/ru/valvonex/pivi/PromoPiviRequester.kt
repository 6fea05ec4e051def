/*
 * Fetches promo entries for the from–to range by building a PromoRequest once default headers
 * arrive and posting it through the flow wrapper. By default the body is protobuf-encoded; one
 * develop flag switches it to JSON and another replaces the protobuf media type. The response is
 * always decoded as protobuf into PromoResponse, whichever request format was sent. Unlike the
 * notifications requester, the Retrofit service is created once at construction.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.promo.PromoRequest
import ru.valvonex.models.promo.PromoRequestParams
import ru.valvonex.models.promo.PromoResponse
import ru.valvonex.pivi.utils.PiviUtils

class PromoPiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequester: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {
    private val promoApi: PromoPiviApi = piviRetrofitClient.createRetrofitService(PromoPiviApi::class.java)

    /**
     * A null params leaves every filter field null; from and to are always set.
     */
    fun getPromo(requestType: Int, params: PromoRequestParams?, from: Int, to: Int): Flow<RequestResult<PromoResponse>> {
        return headersFactory.get().createDefaultFlow(requestType).flatMapConcat { headers ->
            val request = PromoRequest().apply {
                section = params?.section
                promoType = params?.promoType
                objectType = params?.objectType
                withpreorderable = params?.withpreorderable
                sort = params?.sort
                // The receiver is needed here because inside apply the bare names would resolve to
                // the function parameters.
                this.from = from
                this.to = to
            }
            // Develop options allow sending the request as JSON or overriding the protobuf content type
            val body: RequestBody = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
            } else {
                val bytes = ProtoParser.encode(request, PromoRequest::class.java)
                // With rewriting off the shared protobuf type is used; with it on, the header also
                // names the message type.
                val protobufMediaType: MediaType = if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                    PiviUtils.protobufMediaType
                } else {
                    "application/x-protobuf; messageType=\".PromoRequest\"".toMediaType()
                }
                bytes.toRequestBody(protobufMediaType)
            }
            // isProtobufResponse stays true even when the JSON body branch was taken.
            flowRequester.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    promoApi.getPromo(headers, body),
                    PromoResponse::class.java,
                    isProtobufResponse = true,
                ),
                false,
            )
        }
    }
}
