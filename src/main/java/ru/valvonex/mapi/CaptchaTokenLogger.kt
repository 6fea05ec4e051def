/*
 * Logs the call stack when a captcha token arrives; the token itself is not logged.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.utils.Tracer

internal object CaptchaTokenLogger : Consumer<String?> {
    override fun accept(captchaToken: String?) {
        Tracer.logCallStack(CaptchaProvider::class.java.simpleName, "google recaptcha token received")
    }
}
