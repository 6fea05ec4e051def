/*
 * Declares what an email one-time-code screen must show: the required code length, remaining
 * attempts, a cooldown, an optional SMS button, and the main button's loading and success states.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface EmailOtpView: BaseAuthView {
    fun setActionTitle(actionTitle: String?)
    fun setMinCodeLength(minLength: Int)
    fun setLeftAttempts(attempts: String)
    fun showLimitExceedError()
    fun setCooldown(cooldown: String?)
    fun showSmsButton()
    fun setSmsButtonTitle(title: String?)
    fun hideSmsButton()
    fun setLoadingButton()
    fun setSuccessOnButton()
    fun hideControls()
    fun showMainAction()
}
