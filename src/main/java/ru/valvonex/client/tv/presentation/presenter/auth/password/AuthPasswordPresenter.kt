/*
 * Abstract presenter for the password step, bound to AuthPasswordView; subclasses handle start,
 * password edits and reset requests.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.password

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

abstract class AuthPasswordPresenter: BaseAuthPresenter<AuthPasswordView>() {
    abstract fun onStart()
    abstract fun onPasswordChange(password: String)
    abstract fun resetPassword()
}
