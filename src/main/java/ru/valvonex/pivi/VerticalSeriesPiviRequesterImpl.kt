/*
 * Builds a vertical-series request and sends it as a POST for each set of headers that the default
 * header flow emits. The result is a Flow of typed RequestResult values. The JSON body is built
 * once per call and reused for every header emission. Each emission opens one Retrofit call, which
 * the request wrapper runs as a flow. Each result is then rebuilt as a RequestResult of
 * VerticalSeriesResponse.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesRequest
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.pivi.utils.PiviUtils

class VerticalSeriesPiviRequesterImpl @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequestWrapper: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
): VerticalSeriesPiviRequester {

    /**
     * The Retrofit service is created once, when this object is built, and every getVerticalSeries
     * call shares it.
     */
    private val verticalSeriesApi = piviRetrofitClient.createRetrofitService(VerticalSeriesPiviApi::class.java)

    override fun getVerticalSeries(
        defaultFlowId: Int,
        compilationId: Int,
        player_uid: String?,
        start_after_episode_id: Int?,
        include_start_after_episode: Boolean?,
        limit: Int?,
        reverse: Boolean
    ): Flow<RequestResult<VerticalSeriesResponse>> {
        // The body is built before any headers exist, so all header emissions send this same
        // RequestBody. The nullable arguments are copied unchanged, so a null reaches Jsoner as a
        // null field.
        val body = Jsoner.toString(VerticalSeriesRequest().apply {
            this.player_uid = player_uid
            this.compilation_id = compilationId
            this.start_after_episode_id = start_after_episode_id
            this.include_start_after_episode = include_start_after_episode
            this.limit = limit
            this.reverse = reverse
        }).toRequestBody(PiviUtils.mediaType)

        // flatMapConcat collects each inner request flow to its end before it takes the next
        // headers, so results keep the order of the header emissions. The response is marked as
        // protobuf even though the request body is JSON.
        return headersFactory.get().createDefaultFlow(defaultFlowId)
            .flatMapConcat { headers ->
                FlowUtils.betterErrorStackTrace(
                    flowRequestWrapper.get().getWithFlowNoCache(
                        PiviRetrofitPostRequest(
                            verticalSeriesApi.getVerticalSeries(
                                headers,
                                body
                            ), VerticalSeriesResponse::class.java,
                            isProtobufResponse = true
                        ), false
                    ).map { requestResult ->
                        Requester.getSameTypeRequestResult(requestResult, requestResult.get()) as RequestResult<VerticalSeriesResponse>
                    }
                )
            }
    }
}
