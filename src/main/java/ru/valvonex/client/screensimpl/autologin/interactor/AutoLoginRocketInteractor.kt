/*
 * Sends analytics events for the auto-login popup through the injected Rocket client. Each call
 * builds its UI elements again from string resources. pageImpression gives the popup element that
 * cancel, skip, auth and error pass as their page, so all of those events share one page name and
 * title. generalInformer instead reports a section impression with no parent elements and empty
 * details.
 */
package ru.valvonex.client.screensimpl.autologin.interactor

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenautologin.R
import ru.valvonex.tools.StringResourceWrapper

class AutoLoginRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mStringResourceWrapper: StringResourceWrapper
){
    fun pageImpression(): RocketUIElement =
            RocketUiFactory.generalPopup("one_tap_sign_in", mStringResourceWrapper.getString(R.string.you_already_have_account))

    fun cancel() = mRocket.cancel(pageImpression())

    fun skip() = mRocket.click(RocketUiFactory.otherButton("other_auth",
            mStringResourceWrapper.getString(R.string.login_by_another_way)), pageImpression())

    fun auth() = mRocket.click(RocketUiFactory.primaryButton("one_tap_auth",
            mStringResourceWrapper.getString(R.string.auto_login_button_text)), pageImpression())

    fun generalInformer() = mRocket.sectionImpression(
            RocketUiFactory.generalInformer("auth_success", mStringResourceWrapper.getString(R.string.autologin_success)),
            RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)

    /**
     * The error event takes the localized auto-login error text as its message, set on a new Error
     * object.
     */
    fun error() =
            mRocket.error(
                    pageImpression(),
                    RocketEvent.Error().apply { mMessage = mStringResourceWrapper.getString(R.string.autologin_error) },
                    RocketBaseEvent.Details.EMPTY,
            )
}
