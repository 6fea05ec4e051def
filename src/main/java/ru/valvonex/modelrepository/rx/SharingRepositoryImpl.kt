/*
 * Sends the sharing-group requests to the godFather API. Three calls build a request object, set
 * its single field, encode it with getBody and hand the call to post. userInfo instead delegates
 * to GodFatherPiviRequester. Every chain starts from versionInfoProvider, so nothing is sent
 * before fromVersion emits. Through flatMap, each version value it emits starts a new request, and
 * all their results merge into one stream.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherJoinGroupRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils.getBody

/**
 * Every call waits for fromVersion and passes the first component of its result (the app
 * version) to the request.
 */
class SharingRepositoryImpl @Inject constructor(
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) : SharingRepository {

    /**
     * A getter, so godFatherApi is read from the requester on each use instead of being captured
     * once at construction.
     */
    private val api get() = godFatherPiviRequester.godFatherApi

    override fun validateInvitationById(invitationId: String): Observable<RequestResult<GodFatherValidateInvitationResponse>> {
        // The lambda runs once per fromVersion emission, and its inner Observable is subscribed
        // straight away.
        return versionInfoProvider.fromVersion().flatMap {
            val protoRequest = GodFatherValidateInvitationRequest()
            protoRequest.invitation_id = invitationId
            // The same appVersion goes both as the call's first argument and into MasterParams, so
            // the two always agree.
            val appVersion = it.first
            post(
                api.validateInvitation(appVersion, protoRequest.getBody(), MasterParams(appVersion)),
                GodFatherValidateInvitationResponse::class.java
            )
        }
    }

    override fun validateInvitationByToken(invitationToken: String): Observable<RequestResult<GodFatherValidateUniversalTokenResponse>> {
        return versionInfoProvider.fromVersion().flatMap {
            val protoRequest = GodFatherValidateUniversalTokenRequest()
            protoRequest.token = invitationToken
            val appVersion = it.first
            post(
                api.validateUniversalToken(appVersion, protoRequest.getBody(), MasterParams(appVersion)),
                GodFatherValidateUniversalTokenResponse::class.java
            )
        }
    }

    override fun userInfo(): Observable<RequestResult<GodFatherUserInfoResponse>> {
        return versionInfoProvider.fromVersion().flatMap {
            // This skips post, so whether the reply is cached or signed depends on
            // GodFatherPiviRequester.userInfo.
            godFatherPiviRequester.userInfo(it.first)
        }
    }

    override fun joinGroup(universalToken: String): Observable<RequestResult<EmptyResponse>> {
        return versionInfoProvider.fromVersion().flatMap {
            val protoRequest = GodFatherJoinGroupRequest()
            protoRequest.token = universalToken
            val appVersion = it.first
            // These are the same build, encode and post steps as the two validate calls, differing
            // only in request type and endpoint.
            post(api.joinGroup(appVersion, protoRequest.getBody(), MasterParams(appVersion)), EmptyResponse::class.java)
        }
    }

    /** A signed POST, never cached, whose reply is decoded as [cls]. */
    private fun <T : Any> post(call: retrofit2.Call<ByteArray>, cls: Class<T>): Observable<RequestResult<T>> =
        IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(call, cls), false)
}
