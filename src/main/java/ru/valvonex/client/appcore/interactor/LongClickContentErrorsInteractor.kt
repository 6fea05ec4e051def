/*
 * Sends a content resolving error to Rocket, pairing a UI built from the content title and message
 * with an error event.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class LongClickContentErrorsInteractor @Inject constructor(

    val mRocket: Rocket,
    val mStringResourceWrapper: StringResourceWrapper,
) {
    /**
     * The first parameter is set only on the event, while contentTitle and message are passed only
     * to the UI factory.
     */
    fun sendRocketError(mMessage: String, contentTitle: String, message: String) {
        mRocket.error(
            RocketUiFactory.contentResolvingError(contentTitle, message),
            RocketEvent.Error().apply { this.mMessage = mMessage }
        )
    }
}
