/*
 * Parses a JSON message from the captcha page's JavaScript and passes its token field to
 * CaptchaTokenReceiver.
 */
package ru.valvonex.client.screensimpl.captcha

import android.webkit.JavascriptInterface

import org.json.JSONObject

/**
 * Вызывается из JavaScript страницы капчи и передаёт полученный токен получателю
 */
class CaptchaBridge(
    private val mCaptchaTokenReceiver: CaptchaTokenReceiver
) {

    @JavascriptInterface
    fun postMessage(data: String) {
        // Malformed JSON or a missing token key throws JSONException before the receiver is
        // called.
        val jsonObject = JSONObject(data)
        val token = jsonObject.getString(TOKEN_KEY)
        mCaptchaTokenReceiver.onReceive(token)
    }

    private companion object {
        const val TOKEN_KEY = "token"
    }
}
