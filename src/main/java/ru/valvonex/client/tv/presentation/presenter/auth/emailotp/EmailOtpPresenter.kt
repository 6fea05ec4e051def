/*
 * Declares the email one-time-code presenter contract on top of the base auth presenter: input
 * start, code submission, switching method and back navigation.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter

@StabilityInferred(parameters = 0)
abstract class EmailOtpPresenter : BaseAuthPresenter<EmailOtpView>() {
    abstract fun onStartInput()

    abstract fun register(code: String)

    abstract fun onNextMethodButtonClick(screenName: String)

    abstract fun onBackPressed()
}
