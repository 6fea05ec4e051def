/*
 * Declares the actions a phone-code login or registration screen needs on top of the base auth
 * presenter: submitting an entered code, going back, resuming when the screen starts and noting
 * the first input.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.domru

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhoneView

@StabilityInferred(parameters = 0)
abstract class AuthDomRuPresenter : BaseAuthPresenter<AuthPhoneView>() {
    abstract fun register(code: String)

    abstract fun onBackPressed()

    abstract fun onStart()

    abstract fun onStartInput()
}
