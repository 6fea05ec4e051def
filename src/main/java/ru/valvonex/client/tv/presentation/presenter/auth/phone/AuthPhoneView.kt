package ru.valvonex.client.tv.presentation.presenter.auth.phone

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

/**
 * Passive screen contract for the phone step; the presenter chooses every title, limit and
 * visibility shown here.
 */
interface AuthPhoneView : BaseAuthView {
    fun switchToMobileId()
    fun setActionTitle(title: String)
    fun showMainAction()
    fun setFieldTitle(title: String?)
    fun setFieldPlaceholder(placeholder: String)
    fun setMinCodeLength(codeLength: Int)
    fun showSmsButton()
    fun setSmsButtonTitle(title: String)
    fun hideSmsButton()
    fun setLeftAttempts(leftAttempts: String)
    fun hideControls()
    fun switchToCode()
    /**
     * Takes ready-made subtitle text, not a number of seconds.
     */
    fun setCooldown(subtitle: String?)
    fun showLimitExceedError()

    /**
     * The code typed after a Mobile ID SMS was not accepted. Only the phone screen, whose presenter
     * confirms that code, shows it.
     */
    fun showOtpCodeErrorWrongCode() {}
    fun setFieldText(text: String)
}
