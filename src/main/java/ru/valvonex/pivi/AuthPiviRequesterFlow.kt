/*
 * Sends a contact-validation request to the Pivi auth service as a Kotlin Flow. The Retrofit
 * service is created once per instance, while the header factory and request wrapper are taken
 * from their providers on every call. Headers come first, and the request is only built once they
 * arrive. The body is encoded as JSON or protobuf, depending on developer flags read at that
 * point.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateRequest
import ru.valvonex.models.kotlinmodels.ValidateResponse
import ru.valvonex.pivi.utils.PiviUtils

class AuthPiviRequesterFlow @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequestWrapper: Provider<FlowRequestWrapper>,
    private val requestHeadersFactory: Provider<BaseRequestHeadersFactory>
) {

    private val authApi: AuthPiviApi = piviRetrofitClient.createRetrofitService(AuthPiviApi::class.java)

    /**
     * requestId goes only to the header factory. value and expectedType are copied into a fresh
     * ValidateRequest for each header emission.
     */
    fun validate(requestId: Int, value: String, expectedType: NonZeroContactTypeEnum) : Flow<RequestResult<ValidateResponse>> {

        // flatMapConcat fully collects the request flow for one header map before it starts on the
        // next one, so requests never overlap.
        return requestHeadersFactory.get().createDefaultFlow(requestId).flatMapConcat { headers ->

            val validate = ValidateRequest().apply {
                this.value = value
                this.expected_type = expectedType
            }

            // JSON body when the developer option is on, protobuf otherwise
            val data = if(GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled)
                // When header rewriting is on, the protobuf branch below swaps the shared protobuf
                // media type for one whose messageType is the request's requestTag followed by
                // .ValidateRequest.
                Jsoner.toString(validate).toRequestBody(PiviUtils.mediaType)
        else
            ProtoParser.encode(validate, ValidateRequest::class.java).toRequestBody(
                if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else ("application/x-protobuf; messageType=\"" + validate.requestTag + ".ValidateRequest\"").toMediaType()
            )

            // This only creates the Retrofit Call; the wrapper below runs it.
            val requester = authApi.validate(headers, data)

            // The call is paired with ValidateResponse as the expected result type and run with no
            // cache.
            flowRequestWrapper.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    requester,
                    ValidateResponse::class.java
                ), false)
        }
    }
}
