/*
 * Declares the contract for the TV login-code screen's presenter: getting or renewing a code,
 * handling the close and sign-in choice buttons, and reporting popup events through Rocket.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.code

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

abstract class AuthCodePresenter : BaseAuthPresenter<AuthCodeView>() {

    abstract fun requestLoginCode()
    abstract fun requestNewLoginCode()

    abstract fun close()
    abstract fun onCodeButtonClicked()
    abstract fun onEmailButtonClicked()
    abstract fun onPhoneButtonClicked()

    abstract fun rocketPopupImpression(title: String)
    abstract fun rocketPopupCancel()
    abstract fun rocketPopupButtonClicked(buttonText: String)
}
