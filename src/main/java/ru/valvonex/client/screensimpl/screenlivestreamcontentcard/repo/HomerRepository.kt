/*
 * Builds a buttons query for a livestream content card, posts it as JSON through the Pivi
 * requester without caching, and returns the parsed responses as a flow. The flow is wrapped in
 * RequestFlow, whose RequestCollector unwraps each RequestResult and sets the repository's shared
 * isError flag when a response has no blocks. Each call to request resets isError, so the flag
 * reflects only emissions collected since the latest call.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
import ru.valvonex.pivi.HomerPiviRequesterV2
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

class HomerRepository @Inject constructor(private val homerPiviRequester: HomerPiviRequesterV2) {
    /**
     * The same AtomicBoolean is shared by every collector created from this repository, so
     * concurrent requests overwrite each other's flag.
     */
    @Volatile
    var isError = AtomicBoolean(false)

    fun request(siteId: Int, id: Int, episodeId: Int, livestreamId: Int): Flow<GetButtonsV2Response?> {
        isError.set(false)
        val request = ButtonsV1Query()
        request.compilation = ButtonsV1QueryCompilation().apply {
            this.id = id
            this.episode_id = episodeId
            this.season_number = null
            this.livestream_id = livestreamId
        }

        // Positions end up as [0, 3] and are sent in the query's positions field.
        var resultPositions = intArrayOf()
        resultPositions = resultPositions.plus(0)
        resultPositions = resultPositions.plus(3)
        request.positions = resultPositions

        val body = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
        val params = DefaultParams(siteId)
        val buttonsV2 = homerPiviRequester.mHomerApi.getButtonsV2(siteId, body, params)
        val buttonsRequest = PiviRetrofitPostRequest(buttonsV2, GetButtonsV2Response::class.java, false, true)
        val buttonsFlow = FlowRequester.getWithFlowNoCache(buttonsRequest, false)
        val mappedFlow = buttonsFlow.map { it }
        val flowForCatchExceptions = FlowUtils.betterErrorStackTrace(mappedFlow)
        // RequestFlow sits before the distinct filter, so isError is still updated for a response
        // that is dropped because its hashCode equals the previous one.
        return RequestFlow(flowForCatchExceptions, this).distinctUntilChangedBy { it.hashCode() }
    }
}

/**
 * Each collection routes the untyped upstream values through a new RequestCollector bound to this
 * repository.
 */
private class RequestFlow(private val flow: Flow<*>, private val repository: HomerRepository) :
    Flow<GetButtonsV2Response?> {

    override suspend fun collect(collector: FlowCollector<GetButtonsV2Response?>) {
        flow.collect(RequestCollector(collector, repository))
    }
}

// Unwraps each request result and flags the repository as failed when no blocks came back.
private class RequestCollector(
    private val collector: FlowCollector<GetButtonsV2Response?>,
    private val repository: HomerRepository
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if upstream emits anything other than a RequestResult holding
        // a GetButtonsV2Response.
        val result = (value as RequestResult<*>).get() as GetButtonsV2Response?

        if (result?.blocks?.isNullOrEmpty() != false) {
            // Also true when result or blocks is null, because the safe-call chain then yields
            // null, which is not false.
            repository.isError.set(true)
        }
        // Null or empty results are still passed on to the downstream collector.
        collector.emit(result)
    }
}
