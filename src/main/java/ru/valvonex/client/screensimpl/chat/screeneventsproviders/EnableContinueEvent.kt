/*
 * Handles continue on the PIN-enabling step: reports the click through mRocketPincodeInteractor,
 * then fires one observable on the presenter under the ChatEvents.EnableContinue tag, its source
 * chosen by whether the current user has a PIN.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal fun ChatSetPincodeEventsProvider.handleEnableContinue(
    chatPresenter: ChatPresenter,
    chatContextData: ChatContextData,
    event: ChatEvents.EnableContinue
) {
    // True when the current user's pin is null or empty, meaning no PIN exists yet; the same flag
    // goes to the click report and picks the branch below.
    val isPinOpen =
        mUserController
            .currentUser
            .pin
            .isNullOrEmpty()
    mRocketPincodeInteractor.pinSubmitButtonClicked(isPinOpen)
    // With a PIN already set the settings are saved at once, otherwise a new PIN is asked for first
    chatPresenter.fire(
        if (!isPinOpen) {
            // Saves the stored pincode with the per-profile PIN flags; ProfileCreateMapper then
            // turns the result into the next step or closes the chat.
            mSetPincodeInteractor.doBusinessLogic(
                ChatSetPincodeInteractor.Parameters(
                    chatContextData.storedPincode,
                    chatContextData.storedUidsToSetPinRequired
                )
            )
                .flatMap(
                    ProfileCreateMapper(this)
                )
        } else {
            mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SET_PINCODE_EVENT,
                    ChatStateMachineRepository.State.SET_PINCODE
                )
            )
                .doOnNext(
                    PincodeImpressionConsumer1(
                        this
                    )
                )
        },
        ChatEvents.EnableContinue::class.java,
        null
    )
}
