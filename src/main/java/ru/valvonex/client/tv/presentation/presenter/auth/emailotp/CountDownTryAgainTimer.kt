/*
 * Runs the resend cooldown. Each tick truncates the remaining milliseconds to whole seconds, so
 * 1999 becomes 1. Finishing re-enables the button and clears the text with Period.ZERO.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import org.joda.time.Period
import ru.valvonex.uikit.CountDownTimer

class CountDownTryAgainTimer(val impl: EmailOtpPresenterImpl, millis: Long) :
    CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        val period = Period.seconds(seconds)
        impl.setCooldown(period)
    }

    override fun onFinish() {
        impl.view.enableButton()
        impl.setCooldown(Period.ZERO)
    }
}
