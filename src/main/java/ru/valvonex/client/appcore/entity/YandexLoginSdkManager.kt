/*
 * Holds process-wide state shared by the activity result launcher and the sign-in controller. That
 * state is the registered launcher, one reusable login options object and the current result
 * handler.
 */
package ru.valvonex.client.appcore.entity

import androidx.activity.result.ActivityResultLauncher

import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult

object YandexLoginSdkManager {
    /**
     * Null until setResultLauncher runs. Until then getResultLauncher returns null and sign-in
     * cannot start the SDK.
     */
    @Volatile
    private var resultLauncher: ActivityResultLauncher<YandexAuthLoginOptions>? = null

    private val loginOptions = YandexAuthLoginOptions()

    /**
     * Defaults to a no-op, so a result delivered before setHandleResult is dropped. Only the most
     * recently set handler is kept.
     */
    @Volatile
    private var handleResult: ((YandexAuthResult) -> Unit) = { }

    fun getResultLauncher(): ActivityResultLauncher<YandexAuthLoginOptions>? = resultLauncher

    fun getHandleResult(): ((YandexAuthResult) -> Unit) = handleResult

    fun setResultLauncher(resultLauncher: ActivityResultLauncher<YandexAuthLoginOptions>) {
        this.resultLauncher = resultLauncher
    }

    fun setHandleResult(handleResult: (YandexAuthResult) -> Unit) {
        this.handleResult = handleResult
    }

    fun getLoginOptions() = loginOptions
}
