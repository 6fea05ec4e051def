/*
 * When its countdown finishes, shows the alternative-method button. Its ticks do nothing.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import ru.valvonex.uikit.CountDownTimer

class ShowSmsButtonTimer(val impl: EmailOtpPresenterImpl, millis: Long) :
    CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        impl.view.showSmsButton()

    }
}
