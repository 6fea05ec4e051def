/*
 * Traces each captcha token, with the call stack, under the `CaptchaProvider` tag;
 * `BlacklistController` uses it.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.utils.Tracer

internal object CaptchaTokenLogger : Consumer<String> {
    override fun accept(token: String) = Tracer.logCallStack(CaptchaProvider.TAG, "google recaptcha token: $token")
}
