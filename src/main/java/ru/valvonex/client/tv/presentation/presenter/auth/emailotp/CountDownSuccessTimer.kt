/*
 * When its countdown finishes, restores the attempts label and action button title from the email
 * flow metadata, after the code-sent success state.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import ru.valvonex.uikit.CountDownTimer

class CountDownSuccessTimer(val impl: EmailOtpPresenterImpl) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        impl.setLeftAttempts(
            impl.mAuthContext!!.validateData.email_flow_metadata?.tries_left ?: 0,
            true
        )
        impl.view.setActionTitle(impl.mAuthContext!!.validateData.email_flow_metadata?.try_button)
    }
}
