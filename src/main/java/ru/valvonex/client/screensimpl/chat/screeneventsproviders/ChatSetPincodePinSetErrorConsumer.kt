/*
 * Consumer run on each item emitted by a PIN_SET_ERROR_EVENT request. It reports an error section
 * impression through mRocket: set_pin_code_error with the set-pin page impression when the pin is
 * new, and change_pin_code_error with the change-pin page impression otherwise. It then resets the
 * pin data in chatContextData.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodePinSetErrorConsumer(
    private val chatContextData: ChatContextData,
    private val provider: ChatSetPincodeEventsProvider,
) : Consumer<Any> {

    override fun accept(t: Any) {
        if (chatContextData.isNewPin) {
            with(provider.mRocketPincodeInteractor) {
                mRocket.sectionImpression(
                    RocketUiFactory.pincodeSection(
                        "set_pin_code_error",
                        mStringResourceWrapper.getString(2131953900)
                    ),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf(
                        setPincodePageImpression()
                    )
                )
            }
        } else {
            with(provider.mRocketPincodeInteractor) {
                mRocket.sectionImpression(
                    RocketUiFactory.pincodeSection(
                        "change_pin_code_error",
                        mStringResourceWrapper.getString(2131953900)
                    ),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf(
                        changePincodePageImpression()
                    )
                )
            }
        }
        // The reset runs after the report, because isNewPin chooses the section above. It clears
        // the remembered code, marks the next pin as new, zeroes the entry count and drops the
        // last attempt time, the same reset the success consumer performs.
        chatContextData.apply {
            storedPincode = ""
            isNewPin = true
            storedEnterPinCount = 0
            storedPinLastAttemptTime = null
        }
    }
}
