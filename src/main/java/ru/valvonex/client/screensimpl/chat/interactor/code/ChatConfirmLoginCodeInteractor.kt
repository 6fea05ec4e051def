/*
 * Checks a login code with the auth API and turns the result into a chat state machine answer. It
 * waits for the app version, then the device id, and builds a ConfirmCodeRequest from them. The
 * request is encoded as JSON or protobuf according to the develop options and posted without
 * cache. A non-null ConfirmCodeResponse moves the machine to CODE_LOGIN_SUCCESSFUL with the
 * response's device as payload. Otherwise the stream fails with ChatCodeLoginException, which
 * carries the server error and the code.
 */
package ru.valvonex.client.screensimpl.chat.interactor.code

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.ConfirmCodeRequest
import ru.valvonex.models.kotlinmodels.ConfirmCodeResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatCodeLoginException
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

@BasePresenterScope
class ChatConfirmLoginCodeInteractor @Inject constructor(
    private val mRepository: ChatStateMachineRepository,
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mDeviceIdProvider: DeviceIdProvider,
    private val mAuthPiviRequester: AuthPiviRequester,
) : Interactor<RequestResult<ChatStateMachineAnswer>, String> {

    /**
     * The lookups are chained with flatMap, so a request is built only after both the version and
     * the device id have emitted, and one is built for each pair they emit.
     */
    override fun doBusinessLogic(code: String): Observable<RequestResult<ChatStateMachineAnswer>> = mVersionProvider.fromVersion()
        .flatMap { version ->
            mDeviceIdProvider.getDeviceId()
                .flatMap {device ->
                    val appVersion = version.first
                    val request = ConfirmCodeRequest()
                    request.code = code
                    request.device = device
                    // device_id is left null; the value from getDeviceId goes in device instead.
                    request.device_id = null
                    // Develop options switch the request body between JSON and protobuf
                    val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                        Jsoner.toString(request).toRequestBody(PiviUtils.mediaType)
                    } else {
                        // With header rewrite on, the media type names the .ConfirmCodeRequest
                        // message type explicitly; otherwise the shared protobuf type from
                        // PiviUtils is used.
                        val protobufMediaType = if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                            PiviUtils.protobufMediaType
                        } else {
                            "application/x-protobuf; messageType=\".ConfirmCodeRequest\"".toMediaType()
                        }
                        ProtoParser.encode(request, ConfirmCodeRequest::class.java).toRequestBody(protobufMediaType)
                    }
                    // Wraps the confirmCode POST with ConfirmCodeResponse as the expected reply
                    // type.
                    IviHttpRequester.getWithRxNoCache(
                        PiviRetrofitPostRequest(
                            mAuthPiviRequester.mAuthApi.confirmCode(appVersion, body, DefaultParams(appVersion)),
                            ConfirmCodeResponse::class.java
                        ),
                        false
                    )
                }

        }.flatMap { response ->
            val responseBody = response.get() as ConfirmCodeResponse?
            if (responseBody != null) {
                // Any non-null body counts as success, whatever its fields hold, and its device is
                // passed on as the payload.
                mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.PASSWORD_VALID,
                        state = ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL,
                        payload = responseBody.device
                    )
                )
            } else {
                // A null body is taken to mean the result is a ServerAnswerError. Throwing inside
                // flatMap ends the stream with onError, so subscribers receive the error container
                // together with the code that was rejected.
                throw ChatCodeLoginException(
                    (response as ServerAnswerError<*>).mErrorContainer,
                    code
                )
            }
        }
}
