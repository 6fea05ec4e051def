/*
 * Abstract presenter for the login screen, bound to AuthLoginView; subclasses handle start, login
 * edits and policy or agreement link clicks.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.login

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

abstract class AuthLoginPresenter : BaseAuthPresenter<AuthLoginView>() {
    abstract fun onStart()
    abstract fun onLoginChanged(login: String)
    abstract fun onPolicyClick(privacyUrl: String?)
    abstract fun onAgreementClick(policyUrl: String?)
}
