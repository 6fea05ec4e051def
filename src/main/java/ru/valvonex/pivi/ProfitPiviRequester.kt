/*
 * Sends profit requests through the pivi Retrofit service, wrapping each call in a
 * PiviRetrofitPostRequest that IviHttpRequester runs without a cache. Request bodies are model
 * objects serialised to JSON with the pivi media type, and answers arrive as RxJava observables of
 * request results.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.profit.IsBoughtRequest
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewCancelRequest
import ru.valvonex.models.profit.IsBoughtResult
import ru.valvonex.models.profit.ProfitSubscriptionsInfo
import ru.valvonex.pivi.utils.PiviUtils

class ProfitPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    /**
     * The service takes its base URL from ProfitPiviApi's BaseUrl annotation and shares the
     * client's interceptors.
     */
    private val mProfitApi: ProfitPiviApi = piviRetrofitClient.createRetrofitService(ProfitPiviApi::class.java) as ProfitPiviApi

    /**
     * Returns an untyped Observable because the mapped result is rebuilt without a fixed type.
     */
    fun purchaseRenewCancel(profileId: Int, purchaseId: Long, trimPaidSubscription: Boolean?): Observable<*> {
        val requestBody = PurchaseRenewCancelRequest().apply {
            purchase_id = purchaseId
            trim_paid_subscription = trimPaidSubscription
        }.let {
            Jsoner.toString(it).toRequestBody(PiviUtils.mediaType)
        }
        val defaultParams = DefaultParams(profileId)

        // The answer decodes into EmptyResponse, so only success or failure matters; the map step
        // rebuilds the result, flagged successful exactly when it is a SuccessResult.
        return IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(
                mProfitApi.purchaseRenewCancel(requestBody, defaultParams),
                EmptyResponse::class.java,
                needToDecode = true,
                forceJson = false
            ), true)
            .map { result -> Requester.getSameTypeRequestResult(result, result is SuccessResult<*>) }
    }

    /** The user's subscriptions as the profit service sees them; an empty body, never cached. */
    fun getSubscriptionsInfo(appVersion: Int): Observable<RequestResult<ProfitSubscriptionsInfo>> =
        IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(
                mProfitApi.getSubscriptionsInfo(PiviUtils.getEmptyBody(), DefaultParams(appVersion)),
                ProfitSubscriptionsInfo::class.java
            ),
            true
        )

    /** Whether the content is bought; the request is sent as JSON, as the Flow requester sends it. */
    fun isBought(appVersion: Int, contentId: Int): Observable<RequestResult<IsBoughtResult>> {
        val requestBody = IsBoughtRequest().apply {
            content_id = contentId
        }.let {
            Jsoner.toString(it).toRequestBody(PiviUtils.mediaType)
        }
        // IsBoughtResult is decoded the default way of PiviRetrofitPostRequest: protobuf unless
        // the JSON develop option is on.
        return IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(mProfitApi.isBought(requestBody, DefaultParams(appVersion)), IsBoughtResult::class.java),
            true
        )
    }
}
