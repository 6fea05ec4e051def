/*
 * View event carrying a captcha failure message; the presenter logs it.
 */
package ru.valvonex.client.screensimpl.captcha.event

import ru.valvonex.client.arch.event.ScreenEvent

class CaptchaErrorEvent(val errorMsg: String) : ScreenEvent()
