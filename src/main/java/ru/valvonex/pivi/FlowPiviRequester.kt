/*
 * Builds Retrofit calls for the flow, content and moment endpoints and hands each one to a single
 * private helper. That helper wraps the call in a PiviRetrofitPostRequest forced to JSON and
 * passes it to FlowRequester.getWithFlowNoCache, so all three methods return a Flow of
 * RequestResult<Response>. The flow and moment methods take a body that is already built, while
 * the content method first serializes its RequestForContent with Jsoner. Each call also carries
 * DefaultParams built from the same app version.
 */
package ru.valvonex.pivi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.flow.request.RequestForContent
import ru.valvonex.models.kotlinmodels.flow.response.Response
import ru.valvonex.pivi.utils.PiviUtils

class FlowPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {
    /**
     * Exposes the raw Retrofit service; the requests below post the JSON bodies the flow
     * repository builds and read the answers as JSON.
     */
    val mFlowApi: FlowPiviApi = piviRetrofitClient.createRetrofitService(FlowPiviApi::class.java) as FlowPiviApi

    fun getFlow(appVersion: Int, body: RequestBody, countryPlaceId: Int, uid: Long, masterUid: Long): Flow<RequestResult<Response>> =
        request(mFlowApi.getFlow(appVersion, body, DefaultParams(appVersion), countryPlaceId, uid, masterUid))

    /** The content's request is sent as JSON, like the flow and moment bodies. */
    fun getFlowForContent(appVersion: Int, request: RequestForContent, countryPlaceId: Int, uid: Long, masterUid: Long): Flow<RequestResult<Response>> =
        request(
            mFlowApi.getFlowForContent(
                appVersion, Jsoner.toString(request).toRequestBody(PiviUtils.mediaType),
                DefaultParams(appVersion), countryPlaceId, uid, masterUid
            )
        )

    fun getMomentInfo(appVersion: Int, body: RequestBody, countryPlaceId: Int, uid: Long, masterUid: Long): Flow<RequestResult<Response>> =
        request(mFlowApi.getMomentInfo(appVersion, body, DefaultParams(appVersion), countryPlaceId, uid, masterUid))

    /**
     * Every public method funnels through here, so the response class and forceJson = true are set
     * in one place. This helper passes true as the second argument to getWithFlowNoCache, while
     * GodFatherPiviRequester passes false.
     */
    private fun request(call: Call<ByteArray>): Flow<RequestResult<Response>> =
        FlowRequester.getWithFlowNoCache(PiviRetrofitPostRequest(call, Response::class.java, forceJson = true), true)
}
