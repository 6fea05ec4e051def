/*
 * Reads and changes notification subscription settings by sending JSON bodies once default headers
 * arrive. Each method serializes its request before any headers exist. It then uses flatMapConcat
 * over the header flow, so each emitted header map creates one Retrofit POST. That call is run
 * through the flow wrapper without cache. All three dependencies are Providers, resolved inside
 * each call rather than at construction.
 */
package ru.valvonex.pivi

import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.kotlinmodels.puller.request.ChangeNotificationsSubscriptionRequest
import ru.valvonex.models.kotlinmodels.puller.request.GetNotificationsSubscriptionRequest
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState
import ru.valvonex.models.kotlinmodels.puller.response.ChangeNotificationsSubscriptionResponse
import ru.valvonex.models.kotlinmodels.puller.response.GetNotificationsSubscriptionResponse
import ru.valvonex.pivi.utils.PiviUtils

class NotificationsSubscriptionPiviRequester(
    private val subscriptionApi: Provider<NotificationsSubscriptionPiviApi>,
    private val flowRequestWrapper: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {
    /**
     * The request carries no fields, so this body is identical on every call and is shared by
     * every header emission of the returned flow.
     */
    fun getNotificationsSettings(requestType: Int): Flow<RequestResult<GetNotificationsSubscriptionResponse>> {
        val request = GetNotificationsSubscriptionRequest()
        val requestBody: RequestBody = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)

        // flatMapConcat runs one inner request flow at a time, so if the header flow emits twice,
        // the second request starts only after the first completes. A fresh Retrofit Call is built
        // per emission because a Call can be executed only once.
        return headersFactory.get().createDefaultFlow(requestType).flatMapConcat { headers ->
            flowRequestWrapper.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    subscriptionApi.get().getNotificationsSettings(headers, requestBody),
                    GetNotificationsSubscriptionResponse::class.java,
                ),
                false,
            )
        }
    }

    /**
     * Fields are copied as given; a null state is serialized as whatever the JSON mapper writes
     * for null.
     */
    fun saveNotificationsSettings(
        requestType: Int,
        messageCategoryId: Long,
        deliveryCategoryId: Long,
        state: NotificationsSubscriptionState?,
    ): Flow<RequestResult<ChangeNotificationsSubscriptionResponse>> {
        val request = ChangeNotificationsSubscriptionRequest()
        request.messageCategoryId = messageCategoryId
        request.deliveryCategoryId = deliveryCategoryId
        request.state = state

        // The body is serialized only after all three fields are set, so it reflects these
        // arguments.
        val requestBody: RequestBody = Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)

        // This save path passes true as the second wrapper argument, where the read path passes
        // false.
        return headersFactory.get().createDefaultFlow(requestType).flatMapConcat { headers ->
            flowRequestWrapper.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    subscriptionApi.get().saveNotificationsSettings(headers, requestBody),
                    ChangeNotificationsSubscriptionResponse::class.java,
                ),
                true,
            )
        }
    }
}
