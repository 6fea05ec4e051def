package ru.valvonex.mapi.requester

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.request.yandex.YandexPostRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.service.YandexApi
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.yandex.YandexAssignRequest
import ru.valvonex.models.yandex.YandexAssignResponse
import ru.valvonex.pivi.utils.PiviUtils

/**
 * Both are deferred: the API through Lazy, the wrapper through Provider.
 */
class YandexRequester @Inject constructor(
        val yandexApi: Lazy<YandexApi>,
        val flowRequestWrapper: Provider<FlowRequestWrapper>
) {
    /**
     * Binds the Yandex token to the user: a JSON YandexAssignRequest with the app's partner id and
     * the user id, sent once and never cached.
     */
    fun assign(token: String, userId: Long): Flow<RequestResult<YandexAssignResponse>> {
        val body = Jsoner.toString(YandexAssignRequest(GeneralConstants.PARTNER_ID, userId.toString()))
            .toRequestBody(PiviUtils.mediaType)
        val call = yandexApi.get().assign(token, body)
        return flowRequestWrapper.get().getWithFlowNoCache(YandexPostRequest(call, YandexAssignResponse::class.java), false)
    }
}
