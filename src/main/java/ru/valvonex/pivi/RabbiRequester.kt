/*
 * Obtains credentials from the rabbi service over Rx. One call trades a session for a token
 * string, and the other trades a device and token for a UserSession. Each wraps its RabbiApi Call
 * in a PiviRetrofitPostRequest together with the model class to decode into. It runs the request
 * through IviHttpRequester.getWithRxNoCache, then rewraps the decoded model's payload with
 * Requester.getSameTypeRequestResult.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.RabbiSessionAnswer
import ru.valvonex.models.RabbiSessionRequest
import ru.valvonex.models.RabbiToken
import ru.valvonex.models.user.UserSession
import ru.valvonex.pivi.utils.PiviUtils

class RabbiRequester @Inject constructor(retrofitClient: PiviRetrofitClient) {

    val rabbiApi: RabbiApi = retrofitClient.createRetrofitService(RabbiApi::class.java)

    /**
     * A null session throws NullPointerException at the !! below, before any request exists. A
     * null decoded RabbiToken yields a result carrying null.
     */
    fun getRabbiToken(appVersion: Int, session: String?): Observable<RequestResult<String?>> {
        val body = PiviUtils.getEmptyBody()
        // The second DefaultParams argument is false here, unlike the session call.
        val params = DefaultParams(appVersion, false)

        return IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest<RabbiToken>(rabbiApi.getToken(session!!, body, params), RabbiToken::class.java), false)
                .map { rabbiTokenRequestResult: RequestResult<*> ->
                    val rabbiToken = rabbiTokenRequestResult.get() as RabbiToken?
                    Requester.getSameTypeRequestResult(rabbiTokenRequestResult, if (rabbiToken != null) rabbiToken.token else null) as RequestResult<String?>
                }
    }

    /**
     * The return type is Observable<*>, so callers must cast items back to
     * RequestResult<UserSession?>.
     */
    fun getUserSessionFromRabbiToken(appVersion: Int, device: String?, token: String?): Observable<*> {
        val rabbiSessionRequest = RabbiSessionRequest()
        rabbiSessionRequest.device = device
        rabbiSessionRequest.token = token

        // A debug flag chooses the encoding. It is either JSON with PiviUtils.mediaType, or
        // protobuf bytes whose content type either names the message type or is
        // PiviUtils.protobufMediaType.
        val body: RequestBody = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(rabbiSessionRequest).toRequestBody(PiviUtils.mediaType)
        } else {
            ProtoParser.encode(rabbiSessionRequest, RabbiSessionRequest::class.java).toRequestBody(
                    if (GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled)
                        "application/x-protobuf; messageType=\".RabbiSessionRequest\"".toMediaType()
                    else
                        PiviUtils.protobufMediaType
                )
        }

        val params = DefaultParams(appVersion)

        // Missing answer fields become empty strings for sessions and -1 for uids, so UserSession
        // gets non-null values. A null answer yields a null payload.
        return IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest<RabbiSessionAnswer>(rabbiApi.getSession(body, params), RabbiSessionAnswer::class.java), false)
                .map { rabbiSessionAnswerRequestResult: RequestResult<*> ->
                    val rabbiSessionAnswer = rabbiSessionAnswerRequestResult.get() as RabbiSessionAnswer?
                    Requester.getSameTypeRequestResult(rabbiSessionAnswerRequestResult, if (rabbiSessionAnswer != null) UserSession(rabbiSessionAnswer.session ?: "", rabbiSessionAnswer.master_session ?: "", rabbiSessionAnswer.uid ?: -1L, rabbiSessionAnswer.master_uid ?: -1L) else null) as RequestResult<UserSession?>
                }
    }
}
