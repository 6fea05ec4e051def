/*
 * Sends a like or dislike for a video or compilation through the default headers flow for a master
 * id. The body is built once before the flow starts. flatMapConcat then issues one retry-enabled,
 * uncached POST per emitted header map, and all of them reuse that body.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.AddLikeRequest
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.pivi.utils.PiviUtils.getBody

class LikePiviRequester @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequester: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {

    private val likeApi: LikePiviApi = piviRetrofitClient.createRetrofitService(LikePiviApi::class.java)

    fun addLike (masterId: Int, id: Int, isVideo: Boolean, isLike: Boolean): Flow<RequestResult<EmptyResponse>> {
        val body = AddLikeRequest().also {
            it.id = id
            // The two booleans only choose between companion constants. For example, isVideo =
            // false and isLike = true give type COMPILATION and value LIKE.
            it.type = if (isVideo) VIDEO else COMPILATION
            it.value = if (isLike) LIKE else DISLIKE
        }.let { pivi ->
            pivi.getBody()
        }
        return headersFactory.get().createDefaultFlow(masterId).flatMapConcat { headers ->
            flowRequester.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                call = likeApi.addLike(headers, body),
                protoClass = EmptyResponse::class.java,
                isRetryEnabled = true,
            ), false)
        }
    }

    /**
     * String values written into the request's type and value fields.
     */
    companion object{
        const val VIDEO = "VIDEO"
        const val COMPILATION = "COMPILATION"
        const val LIKE = "LIKE"
        const val DISLIKE = "DISLIKE"
    }

}
