/*
 * Adds clearing errors, setting the field placeholder and showing an agreement URL to the base
 * auth view.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.login

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView

interface AuthLoginView: BaseAuthView {
    fun clearError()
    fun setFieldPlaceholder(fieldPlaceholderTitle: String)
    fun showAgreement(agreementUrl: String)
}
