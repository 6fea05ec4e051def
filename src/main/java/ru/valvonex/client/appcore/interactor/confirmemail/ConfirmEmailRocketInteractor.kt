/*
 * Sends analytics events for the e-mail confirmation popup through Rocket: the popup's impression,
 * a click on its send-e-mail button and its cancellation. All three build the section with
 * getSection from the given title.
 */
package ru.valvonex.client.appcore.interactor.confirmemail

import javax.inject.Inject

import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ConfirmEmailRocketInteractor @Inject constructor(
        private val mRocket: Rocket
) {

    fun sendSection(title: String) {
        mRocket.sectionImpression(getSection(title), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)
    }

    fun sendEmail(sectionTitle: String, buttonTitle: String) {
        mRocket.click(RocketUiFactory.primaryButton("send_email", buttonTitle), getSection(sectionTitle))
    }

    fun cancel(title: String) {
        mRocket.cancel(getSection(title))
    }

    /**
     * Every event uses the same popup id, and only the title varies.
     */
    fun getSection(title: String): RocketUIElement =
            RocketUiFactory.generalPopup("confirm_email_popup", title)
}
