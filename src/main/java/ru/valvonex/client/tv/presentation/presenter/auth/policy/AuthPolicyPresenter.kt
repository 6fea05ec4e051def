/*
 * Adds the legal-consent screen callbacks a view drives on top of the shared auth presenter
 * behaviour.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.policy

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

abstract class AuthPolicyPresenter : BaseAuthPresenter<AuthPolicyView>() {

    abstract fun onStart()

    abstract fun onAgreementClick(param: String)

    abstract fun onPolicyClick(param: String)

    abstract fun onPhoneNumberButtonClicked()
}
