/*
 * Builds godfather requests and returns them either as RxJava Observables through IviHttpRequester
 * or as Flows through FlowRequester. The three Rx methods create a request model and encode it as
 * JSON or protobuf, depending on develop-option flags read at each call. They then choose the
 * query parameter type and wrap the Retrofit call in a PiviRetrofitPostRequest with the expected
 * response class. The two Flow methods take a ready model and let its getBody extension produce
 * the body. All five pass false as the second argument to their requester.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherLeaveGroupRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQRRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherQrForSharingResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.pivi.utils.PiviUtils
import ru.valvonex.pivi.utils.PiviUtils.getBody

public class GodFatherPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {
    /**
     * Created once for each requester from the injected client, and every method here sends its
     * calls through it.
     */
    public val godFatherApi: GodFatherPiviApi = piviRetrofitClient.createRetrofitService(GodFatherPiviApi::class.java) as GodFatherPiviApi

    /**
     * The body is a fresh EmptyResponse with nothing set, and the answer is decoded as
     * GodFatherUserInfoResponse.
     */
    public fun userInfo(appVersion: Int): Observable<RequestResult<GodFatherUserInfoResponse>> {
        val request = EmptyResponse()
        // Develop options may switch the body to JSON or rewrite the protobuf content type
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            val stringBody = Jsoner.toString(request)
            stringBody.toRequestBody(PiviUtils.mediaType)
        } else {
            val byteBody = ProtoParser.encode(request, EmptyResponse::class.java)
            // With header rewrite off, the shared protobuf media type is used; with it on, the
            // content type names the message, and since no request tag is added here it reads
            // messageType=".EmptyResponse".
            val mt =
                (if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else (
                    "application/x-protobuf; messageType=\"" + ".EmptyResponse" + "\"").toMediaType())
            byteBody.toRequestBody(mt)
        }

        val urlParams = MasterParams(appVersion)
        val call = godFatherApi.userInfo(appVersion, body, urlParams)

        var retrofitPostRequest: PiviRetrofitPostRequest<GodFatherUserInfoResponse> = PiviRetrofitPostRequest(call, GodFatherUserInfoResponse::class.java)

        return IviHttpRequester.getWithRxNoCache(retrofitPostRequest, false)
    }

    /**
     * Only uid is set on the request, and the answer is decoded as EmptyResponse.
     */
    public fun leaveGroup(appVersion: Int, uid: Long): Observable<RequestResult<EmptyResponse>> {
        val request = GodFatherLeaveGroupRequest()
        request.uid = uid

        // Develop options may switch the body to JSON or rewrite the protobuf content type
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            val stringBody = Jsoner.toString(request)
            stringBody.toRequestBody(PiviUtils.mediaType)
        } else {
            val byteBody = ProtoParser.encode(request, GodFatherLeaveGroupRequest::class.java)
            // With rewrite on, the messageType parameter is the request's requestTag followed by
            // .GodFatherLeaveGroupRequest, so a tag of t gives
            // messageType="t.GodFatherLeaveGroupRequest".
            val mt =
                (if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else (
                    "application/x-protobuf; messageType=\"" + request.requestTag + ".GodFatherLeaveGroupRequest\"").toMediaType())
            byteBody.toRequestBody(mt)
        }

        val urlParams = MasterParams(appVersion)
        val call = godFatherApi.leaveGroup(appVersion, body, urlParams)

        var retrofitPostRequest: PiviRetrofitPostRequest<EmptyResponse> = PiviRetrofitPostRequest(call, EmptyResponse::class.java)

        return IviHttpRequester.getWithRxNoCache(retrofitPostRequest, false)
    }

    /**
     * The sessions array is stored on the request unchanged, so an empty array is sent as an empty
     * list.
     */
    public fun validate(appVersion: Int, sessions: Array<String>): Observable<RequestResult<GodFatherValidateResponse>> {
        val request = GodFatherValidateRequest()
        request.sessions = sessions
        // Develop options may switch the body to JSON or rewrite the protobuf content type
        val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            val stringBody = Jsoner.toString(request)
            stringBody.toRequestBody(PiviUtils.mediaType)
        } else {
            val byteBody = ProtoParser.encode(request, GodFatherValidateRequest::class.java)
            val mt =
                (if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType else (
                    "application/x-protobuf; messageType=\"" + request.requestTag + ".GodFatherValidateRequest\"").toMediaType())
            byteBody.toRequestBody(mt)
        }

        // DefaultParams is used here because the validate endpoint declares that type, unlike the
        // other godfather calls, which take MasterParams.
        val urlParams = DefaultParams(appVersion)
        val call = godFatherApi.validate(appVersion, body, urlParams)

        var retrofitPostRequest: PiviRetrofitPostRequest<GodFatherValidateResponse> = PiviRetrofitPostRequest(call, GodFatherValidateResponse::class.java)

        return IviHttpRequester.getWithRxNoCache(retrofitPostRequest, false)
    }

    /** The QR code (link and invitation token) with which the user shares the subscription. */
    public fun getQrForSharing(appVersion: Int, request: GodFatherQRRequest): Flow<RequestResult<GodFatherQrForSharingResponse>> {
        // getBody supplies the encoding here, so the develop-option branches used by the Rx
        // methods are not applied in this method.
        val call = godFatherApi.getQrForSharing(appVersion, request.getBody(), MasterParams(appVersion))
        return FlowRequester.getWithFlowNoCache(PiviRetrofitPostRequest(call, GodFatherQrForSharingResponse::class.java), false)
    }

    /** Whether the QR invitation token still holds; an expired one comes back as a server error. */
    public fun validateInvitationQrToken(appVersion: Int, request: GodFatherValidateQrTokenRequest): Flow<RequestResult<EmptyResponse>> {
        // Built like getQrForSharing; the answer is decoded as EmptyResponse, so only the outcome
        // of the RequestResult carries information.
        val call = godFatherApi.validateInvitationQrToken(appVersion, request.getBody(), MasterParams(appVersion))
        return FlowRequester.getWithFlowNoCache(PiviRetrofitPostRequest(call, EmptyResponse::class.java), false)
    }
}
