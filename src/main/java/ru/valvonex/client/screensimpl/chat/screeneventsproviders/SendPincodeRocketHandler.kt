/*
 * Records a Rocket click for the send button on the change-pincode page, always under the
 * remind_pin_code section. Unlike the cancel handler, it does not branch on the user's profile.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketUiFactory

class SendPincodeRocketHandler(private val eventsProvider: ChatSetPincodeEventsProvider) :
    suspend (ChatEvents.SendPincode) -> Unit {

    override suspend fun invoke(from: ChatEvents.SendPincode) {
        with(eventsProvider.mRocketPincodeInteractor) {
            // Arguments go in the order button, page impression, section, as in
            // CancelSendPincodeRocketHandler.
            mRocket.click(
                RocketUiFactory.primaryButton(
                    "send_pin_code",
                    mStringResourceWrapper.getString(2131952363)
                ),
                changePincodePageImpression(),
                RocketUiFactory.pincodeSection("remind_pin_code", mStringResourceWrapper.getString(2131952322))
            )
        }
    }
}
