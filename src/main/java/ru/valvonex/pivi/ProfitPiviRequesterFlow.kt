/*
 * Exposes the profit-related API calls (subscription info, user balance, purchase check, renewal
 * and its cancellation) as coroutine flows of request results. Each method first collects a
 * headers flow for the given request id from the headers factory. For every headers value it
 * builds a POST call, wraps it with the expected response class, and runs it through the flow
 * wrapper without caching. Each result is then mapped into a RequestResult, either carrying the
 * parsed body or, for the purchase calls, a Boolean success flag.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.profit.GetUserBalanceResponse
import ru.valvonex.models.kotlinmodels.profit.IsBoughtRequest
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewCancelRequest
import ru.valvonex.models.profit.IsBoughtResult
import ru.valvonex.models.profit.ProfitSubscriptionsInfo
import ru.valvonex.pivi.utils.PiviUtils

class ProfitPiviRequesterFlow @Inject constructor(
        piviRetrofitClient: PiviRetrofitClient,
        private val flowRequestWrapper: Provider<FlowRequestWrapper>,
        private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {

    /**
     * The API service is created once, at construction, and shared by every method of this class.
     */
    private val profitApi: ProfitPiviApi = piviRetrofitClient.createRetrofitService(ProfitPiviApi::class.java)

    fun getSubscriptionsInfo(requestId: Int): Flow<RequestResult<ProfitSubscriptionsInfo>> {
        // flatMapConcat runs one request per headers value, one at a time: the next headers value
        // is not handled until the previous request flow completes.
        return headersFactory.get().createDefaultFlow(requestId)
                .flatMapConcat { headers ->
                    val call = profitApi.getSubscriptionsInfo(headers, PiviUtils.getEmptyBody())
                    val request = PiviRetrofitPostRequest<ProfitSubscriptionsInfo>(call, ProfitSubscriptionsInfo::class.java)
                    flowRequestWrapper.get()
                            .getWithFlowNoCache(request, true)
                            .map {
                                // The result kind is kept and its own payload from get() becomes
                                // the value, so the flow emits the same type the request was
                                // declared with.
                                Requester.getSameTypeRequestResult(it, it.get())
                            }
                }
    }

    fun getUserBalance(requestId: Int): Flow<RequestResult<GetUserBalanceResponse>> {
        return headersFactory.get().createDefaultFlow(requestId)
                .flatMapConcat { headers ->
                    val call = profitApi.getUserBalance(headers, PiviUtils.getEmptyBody())
                    val request = PiviRetrofitPostRequest<GetUserBalanceResponse>(call, GetUserBalanceResponse::class.java)
                    flowRequestWrapper.get()
                            .getWithFlowNoCache(request, true)
                            .map {
                                Requester.getSameTypeRequestResult(it, it.get())
                            }
                }
    }

    /**
     * The JSON body is serialized once, when this method is called rather than when the flow is
     * collected, and that body is reused for every headers value.
     */
    fun isBought(requestId: Int, content_id: Int): Flow<RequestResult<IsBoughtResult>> {
        val req = IsBoughtRequest()
        req.content_id = content_id
        val body = Jsoner.toString(req).toRequestBody(PiviUtils.mediaType)
        return headersFactory.get().createDefaultFlow(requestId)
                .flatMapConcat { headers ->
                    val call = profitApi.isBought(headers, body)
                    val request = PiviRetrofitPostRequest<IsBoughtResult>(call, IsBoughtResult::class.java)
                    flowRequestWrapper.get()
                            .getWithFlowNoCache(request, true)
                            .map {
                                Requester.getSameTypeRequestResult(it, it.get())
                            }
                }
    }

    /**
     * Renewal replies with an empty body, so the request is parsed as EmptyResponse and only the
     * outcome is passed on.
     */
    private fun purchaseRenew(
            requestId: Int,
            body: RequestBody,
    ): Flow<RequestResult<Boolean>> {
        return headersFactory.get().createDefaultFlow(requestId)
                .flatMapConcat { headers ->
                    val call = profitApi.purchaseRenew(headers, body)
                    val request = PiviRetrofitPostRequest(call, EmptyResponse::class.java)

                    flowRequestWrapper.get().getWithFlowNoCache(request, true)
                            .map {
                                // The value is true only when the wrapper reports SuccessResult;
                                // for any other result it is false, but the result kind is still
                                // kept.
                                Requester.getSameTypeRequestResult(it, it is SuccessResult)
                            }
                }
    }

    /**
     * trim_paid_subscription is nullable and is copied into the request exactly as received.
     */
    fun purchaseRenewCancel(
            requestId: Int,
            purchaseId: Long,
            trim_paid_subscription: Boolean?,
    ): Flow<RequestResult<Boolean>> {
        val req = PurchaseRenewCancelRequest()
        req.purchase_id = purchaseId
        req.trim_paid_subscription = trim_paid_subscription
        // The request body is built from a string, so the same bytes can be sent again if the
        // returned flow is collected more than once.
        val body = Jsoner.toString(req).toRequestBody(PiviUtils.mediaType)
        return headersFactory.get().createDefaultFlow(requestId)
                .flatMapConcat { headers ->
                    val call = profitApi.purchaseRenewCancel(headers, body)
                    val request = PiviRetrofitPostRequest(call, EmptyResponse::class.java)

                    flowRequestWrapper.get().getWithFlowNoCache(request, true)
                            .map {
                                Requester.getSameTypeRequestResult(it, it is SuccessResult)
                            }
                }
    }
}
