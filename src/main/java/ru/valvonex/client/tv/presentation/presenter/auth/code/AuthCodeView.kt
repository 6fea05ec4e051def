/*
 * Screen operations the login-code presenter drives: code display states and setup of the email
 * and phone buttons.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.code

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthCodeView : BaseAuthView {

    fun showCode(code: String?)
    fun showCodeLoading()
    fun showCodeExpired()

    fun setEmailButton(text: String?)
    fun setPhoneButton()
}
