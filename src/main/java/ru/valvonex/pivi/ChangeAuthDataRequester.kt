/*
 * Sends four contact-confirmation calls through one Retrofit service built from the injected
 * client: begin and finish a contact change, and begin and finish an ownership confirmation. Each
 * public method fills a request model, serializes it with getRequestBody, wraps the service call
 * in a PiviRetrofitPostRequest with the expected response class and runs it via
 * IviHttpRequester.getWithRxNoCache. Each emitted result is then passed to
 * Requester.getSameTypeRequestResult together with either a retry count or the decoded empty
 * response. The body format is read from the GeneralConstants.DevelopOptions flags each time a
 * request is built, so a flag change affects only requests built after it.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.BeginConfirmationRequest
import ru.valvonex.models.kotlinmodels.BeginConfirmationResponse
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationRequest
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationResponse
import ru.valvonex.models.kotlinmodels.ChangeContactConfirmRequest
import ru.valvonex.models.kotlinmodels.ConfirmOwnershipRequest
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.pivi.utils.PiviUtils

class ChangeAuthDataRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    /**
     * Created once per requester, and every method below issues its call through this instance;
     * the cast assumes createRetrofitService returns the requested interface.
     */
    private val mChangeAuthDataApi =
        piviRetrofitClient.createRetrofitService(ChangeAuthDataApi::class.java) as ChangeAuthDataApi

    /**
     * Starts a contact change; the mapped result carries tries_left as an Int, or -1 when the
     * server sent it null or empty.
     */
    fun getChangeBegin(appVersion: Int, contactType: Int, contact: String): Observable<out Any?>? {
        val changeContactBeginConfirmationRequest = ChangeContactBeginConfirmationRequest()
        changeContactBeginConfirmationRequest.contact_type = contactType
        changeContactBeginConfirmationRequest.contact = contact

        return IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(
                mChangeAuthDataApi.beginChange(
                    appVersion,
                    getRequestBody(changeContactBeginConfirmationRequest, changeContactBeginConfirmationRequest.requestTag),
                    MasterParams(appVersion),
                ),
                ChangeContactBeginConfirmationResponse::class.java,
            ),
            false,
        ).map { result ->
            val newResult = result as RequestResult<ChangeContactBeginConfirmationResponse>
            // tries_left arrives as text, so null or "" maps to -1 while "3" maps to 3, and -1
            // therefore stands for a missing count.
            Requester.getSameTypeRequestResult(
                result,
                if (newResult.get()?.tries_left == null ||
                    newResult.get()?.tries_left?.isEmpty() == true) {
                    -1
                } else {
                    newResult.get()?.tries_left?.toInt()
                });
        }
    }

    /**
     * Sends the code that finishes a contact change; the mapped result carries only the decoded
     * EmptyResponse, which get() may return as null.
     */
    fun getChangeConfirmation(appVersion: Int, contactType: Int, code: String): Observable<out Any?>? {

        val changeContactConfirmRequest = ChangeContactConfirmRequest()
        changeContactConfirmRequest.contact_type = contactType
        changeContactConfirmRequest.code = code

        return IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(
                mChangeAuthDataApi.changeConfirmation(
                    appVersion,
                    getRequestBody(changeContactConfirmRequest, changeContactConfirmRequest.requestTag),
                    MasterParams(appVersion),
                ),
                EmptyResponse::class.java,
                false,
            ),
            false,
        ).map { result ->
            val newResult = result as RequestResult<EmptyResponse>
            Requester.getSameTypeRequestResult(result, newResult.get())
        }
    }

    /**
     * Like getChangeConfirmation, but also sends the device string and confirms ownership of a
     * contact instead of changing it.
     */
    fun getConfirmation(appVersion: Int, contactType: Int, device: String, code: String): Observable<out Any?>? {

        val confirmOwnershipRequest = ConfirmOwnershipRequest()
        confirmOwnershipRequest.contact_type = contactType
        confirmOwnershipRequest.code = code
        confirmOwnershipRequest.device = device

        return IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(
                mChangeAuthDataApi.confirmation(
                    appVersion,
                    getRequestBody(confirmOwnershipRequest, confirmOwnershipRequest.requestTag),
                    MasterParams(appVersion),
                ),
                EmptyResponse::class.java,
                false,
            ),
            false,
        ).map { result ->
            val newResult = result as RequestResult<EmptyResponse>
            Requester.getSameTypeRequestResult(result, newResult.get())
        }
    }

    /**
     * Starts an ownership confirmation for a device and contact; the retry count is mapped exactly
     * as in getChangeBegin.
     */
    fun getConfirmationBegin(appVersion: Int, contactType: Int, device: String, contact: String): Observable<out Any?>? {

        val beginConfirmationRequest = BeginConfirmationRequest()
        beginConfirmationRequest.contact_type = contactType
        beginConfirmationRequest.contact = contact
        beginConfirmationRequest.device = device

        return IviHttpRequester.getWithRxNoCache(
            PiviRetrofitPostRequest(
                mChangeAuthDataApi.beginConfirmation(
                    appVersion,
                    getRequestBody(beginConfirmationRequest, beginConfirmationRequest.requestTag),
                    MasterParams(appVersion),
                ),
                BeginConfirmationResponse::class.java,
            ),
            false,
        ).map { result ->
            val newResult = result as RequestResult<BeginConfirmationResponse>
            Requester.getSameTypeRequestResult(
                result,
                if (newResult.get()?.tries_left == null
                    || newResult.get()?.tries_left?.isEmpty() == true

                    ) {
                    -1
                } else {
                    newResult.get()?.tries_left?.toInt()
                });
        }
    }

    /**
     * Checks two develop flags in order: when JSON output is enabled it wins, and otherwise the
     * body is protobuf bytes from ProtoParser with one of two media types.
     */
    private fun getRequestBody(message: BaseValue, requestTag: String): RequestBody {
        if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
            return Jsoner.toString(message).toRequestBody(PiviUtils.mediaType)
        }

        // With header rewrite on, the media type names the message, so a requestTag of "x" with a
        // BeginConfirmationRequest body gives messageType="x.BeginConfirmationRequest".
        val mediaType: MediaType = if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
            PiviUtils.protobufMediaType
        } else {
            "application/x-protobuf; messageType=\"${requestTag}.${message.javaClass.simpleName}\"".toMediaType()
        }
        val content: ByteArray = ProtoParser.encode(message, message.javaClass)
        return content.toRequestBody(mediaType)
    }
}
