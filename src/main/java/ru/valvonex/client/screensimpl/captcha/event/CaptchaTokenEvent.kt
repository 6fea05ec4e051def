/*
 * View event carrying a captcha token, which the presenter verifies or stores.
 */
package ru.valvonex.client.screensimpl.captcha.event

import ru.valvonex.client.arch.event.ScreenEvent

data class CaptchaTokenEvent(val token: String) : ScreenEvent()
