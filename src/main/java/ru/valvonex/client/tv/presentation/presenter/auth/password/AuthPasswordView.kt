/*
 * Declares what the password screen must support: placeholder and button text, minimum and maximum
 * length rules, a reset success message, and clearing of the field and its error.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.password

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthPasswordView: BaseAuthView {
    fun setPlaceHolder(placeholder: String?)
    fun setButtonText(password: String?)
    fun setMinPasswordRule(minLength: Int, lengthErrorMsg: String?)
    fun setMaxPasswordRule(maxLength: Int)
    fun showSuccessMessage(login: String, title: String, message: String)
    fun clearPasswordField()
    fun clearError()
}
