/*
 * Posts vibe search requests: starting a search from a query, checking a search by its task id,
 * and fetching popular searches. Each method turns its request model into a JSON body with the
 * pivi media type. For each header set that the site's default header flow emits, it builds a call
 * on the shared Retrofit service. That call goes to the flow request wrapper inside a
 * PiviRetrofitPostRequest with error logging turned off, and the results are mapped to the
 * method's response type.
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
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.vibesearch.CheckSearchRequest
import ru.valvonex.models.vibesearch.CheckSearchResultResponse
import ru.valvonex.models.vibesearch.PopularSearchResponse
import ru.valvonex.models.vibesearch.StartSearchRequest
import ru.valvonex.models.vibesearch.StartSearchResponse
import ru.valvonex.pivi.utils.PiviUtils

class VibeSearchPiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient, private val flowRequesterWrapper: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {
    /**
     * Created once per requester and shared by all three methods, so every call they build goes
     * through the same service instance.
     */
    private val flowApi: VibeSearcherPiviApi = piviRetrofitClient.createRetrofitService(VibeSearcherPiviApi::class.java)

    fun startSearch(site: Int, query: String): Flow<RequestResult<StartSearchResponse>> {
        val request = StartSearchRequest()
        request.query = query
        // The body is serialized once, before the header flow starts, so every header emission
        // sends the same JSON and the same body object.
        val body = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
        // flatMapConcat runs each inner request flow to completion before taking the next header
        // set; two header emissions give two requests, one after the other.
        return headersFactory.get()
            .createDefaultFlow(site)
            .flatMapConcat { headers ->
                val call = flowApi.startSeacrh(
                    headers,
                    body
                )

                // Each wrapper result is rebuilt with getSameTypeRequestResult from the result and
                // its value, then cast to the StartSearchResponse result type this method returns.
                FlowUtils.betterErrorStackTrace(
                    flowRequesterWrapper.get()
                        .getWithFlowNoCache(
                            PiviRetrofitPostRequest(
                                call,
                                StartSearchResponse::class.java,
                                noErrorLogging = true
                            ),
                            false
                        )
                        .map { Requester.getSameTypeRequestResult(it, it.get()) as RequestResult<StartSearchResponse> }
                )
            }
    }

    fun checkVibeSearch(
        site: Int,
        taskId: String,
    ): Flow<RequestResult<CheckSearchResultResponse>> {
        // The request carries only the task id, copied as given, with no check for an empty value.
        val request = CheckSearchRequest().apply {
            this.taskId = taskId
        }
        val body = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
        return headersFactory.get()
            .createDefaultFlow(site)
            .flatMapConcat { headers ->
                val call = flowApi.getSeacrhResult(
                    headers,
                    body
                )
                // This follows the same flow as startSearch, but calls getSeacrhResult and reads
                // the reply as CheckSearchResultResponse.
                FlowUtils.betterErrorStackTrace(
                    flowRequesterWrapper.get()
                        .getWithFlowNoCache(
                            PiviRetrofitPostRequest(
                                call,
                                CheckSearchResultResponse::class.java,
                                noErrorLogging = true
                            ),
                            false
                        )
                        .map { Requester.getSameTypeRequestResult(it, it.get()) as RequestResult<CheckSearchResultResponse> }
                )
            }
    }

    fun popularSearch(
        site: Int,
    ): Flow<RequestResult<PopularSearchResponse>> {
        // There is no search input here, so the body is the JSON of a fresh EmptyResponse.
        val body = Jsoner.toString(EmptyResponse()).toRequestBody(PiviUtils.mediaType)
        return headersFactory.get()
            .createDefaultFlow(site)
            .flatMapConcat { headers ->
                val call = flowApi.popularSearch(
                    headers,
                    body
                )
                // As in the other methods, every header set emitted for the site produces one
                // popularSearch request.
                FlowUtils.betterErrorStackTrace(
                    flowRequesterWrapper.get()
                        .getWithFlowNoCache(
                            PiviRetrofitPostRequest(
                                call,
                                PopularSearchResponse::class.java,
                                noErrorLogging = true
                            ),
                            false
                        )
                        .map { Requester.getSameTypeRequestResult(it, it.get()) as RequestResult<PopularSearchResponse> }
                )
            }
    }
}
