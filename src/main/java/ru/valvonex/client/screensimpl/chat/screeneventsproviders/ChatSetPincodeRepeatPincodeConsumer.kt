/*
 * Consumer attached to the retype request in ChatSetPincodeCodeTypedAction that reports the
 * repeat_pin_code section impression for each emitted item. The section title and page impression
 * depend on the presenter's state: SET_PINCODE gives the set-pin variant, and any other state,
 * SET_NEW_PINCODE included, gives the change-pin variant.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodeRepeatPincodeConsumer(
    private val provider: ChatSetPincodeEventsProvider,
    private val chatPresenter: ChatPresenter,
) : Consumer<Any> {

    override fun accept(t: Any) = with(provider.mRocketPincodeInteractor) {
        // The state is read when the item is emitted, not when the code was typed.
        val isSetPincodeRepeat = chatPresenter.currentState == State.SET_PINCODE

        mRocket.sectionImpression(
            RocketUiFactory.pincodeSection(
                "repeat_pin_code",
                if (isSetPincodeRepeat) mStringResourceWrapper.getString(2131952332) else mStringResourceWrapper.getString(2131952325)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(
                if (isSetPincodeRepeat) {
                    setPincodePageImpression()
                } else {
                    changePincodePageImpression()
                }
            )
        )
    }
}
