package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.requester.YandexRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.yandex.YandexAssignResponse

/**
 * Passes Yandex requests on to the injected YandexRequester.
 */
class YandexRepository @Inject constructor(
    val yandexRequester: YandexRequester
) {
    /** The assign answer of YandexRequester.assign, for the Yandex login flow. */
    fun assign(token: String, userId: Long): Flow<RequestResult<YandexAssignResponse>> =
        yandexRequester.assign(token, userId)
}
