/*
 * Rx step that takes a Pair whose first element is the master version. For every device ID the
 * provider emits, it builds a POST to CONFIRM_LOGIN_CODE with the code and device parameters. It
 * sends that request without cache, and the response stream becomes the step's output.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import android.support.v4.util.Pair
import io.reactivex.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.MapiUrls
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiPostRequest
import ru.valvonex.model.api.RequestBuilder
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult

/**
 * Ждем deviceId и отправляем запрос на подтверждение кода входа.
 */
class ChatConfirmLoginCodeDeviceFunction internal constructor(
    private val interactor: ChatConfirmLoginCodeInteractor,
    private val code: String
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val pair = o as Pair<*, *>

        return interactor.mDeviceIdProvider.deviceId
            .flatMap (
                { deviceId ->
                val masterVersion = pair.first as Int
                val apiRequest = RequestBuilder<LoginCodeConfirmationResult>(
                    MapiUrls.CONFIRM_LOGIN_CODE,
                    Requester.getMasterParamSetters(masterVersion)
                )
                    .putParam("code", code)
                    .putParam("device", deviceId)
                val requestBuilder = MapiPostRequest(apiRequest, LoginCodeConfirmationResult::class.java)

                IviHttpRequester.getWithRxNoCache(requestBuilder, false)
            },
                Int.MAX_VALUE
            )
    }
}
