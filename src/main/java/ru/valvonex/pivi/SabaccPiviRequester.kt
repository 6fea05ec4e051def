/*
 * Sends the two sabacc calls of the Pivi backend: fetching AbTestsWithBucket for a user and
 * reporting Exposures. Each method serializes its model with Jsoner into a request body of
 * PiviUtils.mediaType. It pairs that body with headers from the header factory and builds a
 * Retrofit call on the shared sabaccApi. The call goes to a FlowRequestWrapper, whose flow carries
 * the RequestResult back to the caller.
 */
package ru.valvonex.pivi

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.mapi.ParamSet
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsRequest
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsWithBucket
import ru.valvonex.models.kotlinmodels.sabacc.Exposure
import ru.valvonex.models.kotlinmodels.sabacc.Exposures
import ru.valvonex.pivi.utils.PiviUtils

/**
 * As a singleton, the Retrofit service below is created once and shared by both methods, while the
 * two Providers are asked for an instance through get() on every request.
 */
@Singleton
class SabaccPiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    val flowRequestWrapper: Provider<FlowRequestWrapper>,
    val headersFactory: Provider<BaseRequestHeadersFactory>,
) {
    val sabaccApi: SabaccPiviApi = piviRetrofitClient.createRetrofitService(SabaccPiviApi::class.java)

    fun getAbTests(
        appVersion: Int,
        userId: Long,
        countryPlaceId: Int,
        timeoutMs: Long?,
    ): Flow<RequestResult<AbTestsWithBucket>> {
        val request = AbTestsRequest().apply {
            this.userId = userId
            this.appVersion = appVersion
            this.countryPlaceId = countryPlaceId
        }
        val body = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
        // flatMapConcat builds a new call for each header map the default flow emits and runs them
        // one after another. If headers arrive twice, two requests go out in order, both reusing
        // the single body built above.
        return headersFactory.get().createDefaultFlow(appVersion).flatMapConcat { headers ->
            val call = sabaccApi.getAbTests(headers, body)
            // Retrofit's call timeout spans the whole call, from connecting to reading the body,
            // so 1500 means the full exchange must end within 1.5 s; null keeps the client's
            // default.
            if (timeoutMs != null) {
                call.timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS)
            }
            flowRequestWrapper.get().getWithFlowNoCache(PiviRetrofitPostRequest(call, AbTestsWithBucket::class.java), true)
        }
    }

    /**
     * Unlike getAbTests, the call is built as soon as this method runs, not when the returned flow
     * is collected.
     */
    fun sendExpose(appVersion: Int, exposures: Array<Exposure>): Flow<RequestResult<EmptyResponse>> {
        val exposes = Exposures().apply {
            items = exposures
        }
        val body = Jsoner.toString(exposes).toRequestBody(PiviUtils.mediaType)
        // Headers are resolved synchronously before the call is built
        val headers: Map<String, String?> = runBlocking {
            headersFactory.get().createSuspend(
                ParamSet.of(
                    BaseRequestHeadersFactory.AppVersion(appVersion),
                    BaseRequestHeadersFactory.SessionField.User
                )
            )
        }
        val call = sabaccApi.sendExposures(headers, body)
        return flowRequestWrapper.get().getWithFlowNoCache(PiviRetrofitPostRequest(call, EmptyResponse::class.java), true)
    }
}
