/*
 * Resets or sets a pin through the pin service and reports each outcome as a Boolean result. Each
 * method fills its model and encodes it as JSON or protobuf, depending on develop-option flags
 * read at call time. It then wraps the Retrofit call and runs it through Rx without a cache.
 * Finally it maps the typed response to true exactly when it is a SuccessResult.
 */
package ru.valvonex.pivi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.constants.GeneralConstants.DevelopOptions
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.ResetPin
import ru.valvonex.models.SetPinJava
import ru.valvonex.models.kotlinmodels.SetPinResponse
import ru.valvonex.pivi.utils.PiviUtils

class PincodePiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    private val mPincodePiviApi = piviRetrofitClient.createRetrofitService(PincodePiviApi::class.java)

    fun resetPin(vgId: Int, pin: String?): Observable<RequestResult<Boolean>> {
        val resetPin = ResetPin()
        resetPin.pin = pin
        // The JSON flag takes precedence over the header flag. When JSON is off, the protobuf body
        // gets either the shared protobuf type or a type naming the ResetPin message.
        val body = if (DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(resetPin).toRequestBody(PiviUtils.mediaType)

        } else {
            ProtoParser.encode(resetPin, ResetPin::class.java)
                    .toRequestBody(if (!DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType
                    else "application/x-protobuf; messageType=\".ResetPin\"".toMediaType())
        }
        val params = DefaultParams(vgId)
        // vgId is passed both as the X-App-Version header and as the DefaultParams argument.
        val call = mPincodePiviApi.resetPin(vgId, body, params)
        // Only the result's class is checked, not its payload, so any error result maps to false.
        return IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(call, SetPinResponse::class.java),
                false)
                .map { result: RequestResult<SetPinResponse> -> Requester.getSameTypeRequestResult(result, result is SuccessResult) }
    }

    /**
     * uids_to_set_pin_required is passed through unchanged, including null.
     */
    fun setPin(vgId: Int, pin: String?, uids_to_set_pin_required: Map<Long, Boolean>?): Observable<RequestResult<Boolean>> {
        val setPin = SetPinJava()
        setPin.pin = pin
        setPin.uids_to_set_pin_required = uids_to_set_pin_required
        // The same flag order applies as in resetPin, but the rewritten header names the
        // SetPinJava message.
        val body = if (DevelopOptions.sIsProtobuffToJsonEnabled) {
            Jsoner.toString(setPin).toRequestBody(PiviUtils.mediaType)

        } else {
            ProtoParser.encode(setPin, SetPinJava::class.java)
                    .toRequestBody(if (!DevelopOptions.sIsProtobuffHeaderRewriteEnabled) PiviUtils.protobufMediaType
                    else "application/x-protobuf; messageType=\".SetPinJava\"".toMediaType())
        }
        val params = DefaultParams(vgId)
        val call = mPincodePiviApi.setPin(vgId, body, params)
        // This request passes two more positional flags, false and true, to
        // PiviRetrofitPostRequest than resetPin does.
        return IviHttpRequester.getWithRxNoCache(PiviRetrofitPostRequest(call, SetPinResponse::class.java, false, true),
                false)
                .map { result: RequestResult<SetPinResponse> -> Requester.getSameTypeRequestResult(result, result is SuccessResult) }
    }
}
