/*
 * Sends three authenticated POST calls to the godfather service as Kotlin flows. Each method takes
 * header maps from the master headers flow for the given uid. flatMapConcat then runs one uncached
 * request per emitted map, so a later emission waits until the previous request's flow completes.
 * Every call is wrapped in PiviRetrofitPostRequest together with the class its response is
 * expected to match.
 */
package ru.valvonex.pivi

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetUniversalLinkResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.pivi.utils.PiviUtils.getBody

class GodFatherPiviRequesterFlow @Inject constructor(
    piviRetrofitClient: PiviRetrofitClient,
    private val flowRequestWrapper: Provider<FlowRequestWrapper>,
    private val headersFactory: Provider<BaseRequestHeadersFactory>,
) {

    /**
     * The service is created once per requester instance. Each call to one of its methods yields a
     * fresh Call, so every header emission gets its own request.
     */
    private val godFatherApi: GodFatherPiviApi = piviRetrofitClient.createRetrofitService(GodFatherPiviApi::class.java)

    /**
     * The body is built inside the lambda, so a new GodFatherCreateInvitationRequest is filled and
     * serialized for each emitted header map. A null userId is stored as is in uid_to_transfer.
     */
    fun createInvitation(
        uid: Int,
        contact: String,
        userId: Long?,
        token: String
    ): Flow<RequestResult<GodFatherCreateInvitationResponse>> = headersFactory.get().createMasterFlow(uid).flatMapConcat { headers ->
        flowRequestWrapper.get().getWithFlowNoCache(
            PiviRetrofitPostRequest(
                call = godFatherApi.createInvitation(headers, GodFatherCreateInvitationRequest().also {
                    it.contact = contact
                    it.uid_to_transfer = userId
                    it.token = token
                }.let { pivi ->
                    pivi.getBody()
                }),
                protoClass = GodFatherCreateInvitationResponse::class.java
            ),
            false
        )
    }

    /**
     * The empty body is also created anew per emitted header map. No retry flag is set here,
     * unlike the like and file requesters.
     */
    fun getUniversalLink(uid: Int): Flow<RequestResult<GodFatherGetUniversalLinkResponse>> = headersFactory.get().createMasterFlow(uid).flatMapConcat { headers ->
        flowRequestWrapper.get().getWithFlowNoCache(
            PiviRetrofitPostRequest(
                call = godFatherApi.getUniversalLink(headers, PiviUtils.getEmptyBody()),
                protoClass = GodFatherGetUniversalLinkResponse::class.java
            ),
            false
        )
    }

    fun userInfo(uid: Int): Flow<RequestResult<GodFatherUserInfoResponse>> {
        // The body is built once and reused for every emitted set of headers
        val body = EmptyResponse().getBody()
        return headersFactory.get().createMasterFlow(uid).flatMapConcat { headers ->
            flowRequestWrapper.get().getWithFlowNoCache(
                PiviRetrofitPostRequest(
                    call = godFatherApi.userInfo(headers, body),
                    protoClass = GodFatherUserInfoResponse::class.java
                ),
                false
            )
        }
    }
}
