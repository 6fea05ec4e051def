/*
 * Callback contract for handing over a single captcha token string.
 */
package ru.valvonex.client.screensimpl.captcha

interface CaptchaTokenReceiver {
    fun onReceive(token: String)
}
