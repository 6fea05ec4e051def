/*
 * Records a Rocket click for the cancel button on the change-pincode page and picks the Rocket
 * section from the user's master profile. It only reads the user controller and the pincode Rocket
 * interactor from the events provider, and it changes no chat state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketUiFactory

class CancelSendPincodeRocketHandler(private val eventsProvider: ChatSetPincodeEventsProvider) :
    suspend (ChatEvents.CancelSendPincode) -> Unit {

    override suspend fun invoke(from: ChatEvents.CancelSendPincode) {
        val currentUser = eventsProvider.mUserController.currentUser
        // The master profile is looked up by master_uid and may be null; the branch below treats
        // null like the remind case.
        val currentProfile = currentUser.getProfileById(
            currentUser.master_uid
        )
        with(eventsProvider.mRocketPincodeInteractor) {
            // With no master profile, a confirmed profile or a non-empty msisdn, the section is
            // remind_pin_code. Only an unconfirmed master profile together with an empty msisdn
            // gives send_email_and_pin_code.
            if (currentProfile == null ||
                currentProfile.isConfirmed ||
                eventsProvider.mUserController.currentUser.msisdn.isNotEmpty()
            ) {
                mRocket.click(
                    RocketUiFactory.primaryButton(
                        "cancel",
                        mStringResourceWrapper.getString(2131952126)
                    ),
                    changePincodePageImpression(),
                    RocketUiFactory.pincodeSection("remind_pin_code", mStringResourceWrapper.getString(2131952322))
                )
            } else {
                // Button text and section title use the same resources as the first branch; only
                // the section id differs.
                mRocket.click(
                    RocketUiFactory.primaryButton(
                        "cancel",
                        mStringResourceWrapper.getString(2131952126)
                    ),
                    changePincodePageImpression(),
                    RocketUiFactory.pincodeSection(
                        "send_email_and_pin_code",
                        mStringResourceWrapper.getString(2131952322)
                    )
                )
            }
        }
    }
}
