/*
 * Declares the phone step of authentication as an abstract presenter over AuthPhoneView, covering
 * sending an SMS, registering a phone, back navigation and the start of input.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.phone

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

@StabilityInferred(parameters = 0)
abstract class AuthPhonePresenter : BaseAuthPresenter<AuthPhoneView>() {
    abstract fun onSendSmsButtonClicked(phone: String?)
    abstract fun register(phone: String)
    abstract fun onBackPressed()
    abstract fun onStartInput()
}
