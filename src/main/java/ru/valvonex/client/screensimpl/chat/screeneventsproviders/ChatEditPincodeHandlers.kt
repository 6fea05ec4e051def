package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.rocket.RocketUiFactory

/**
 * The current pin typed on the edit-pincode step: it is encoded as the pincode screen encodes it
 * and compared with the encoded pin the chat was opened with. A match moves on to the new pin,
 * a mismatch marks the input wrong (the same Rocket error as the set-pincode step).
 */
internal fun ChatPresenter.onEditPincodeCodeTyped(
    provider: ChatSetPincodeEventsProvider,
    chatContextData: ChatContextData,
): suspend (ChatEvents.CodeTyped) -> Unit = { action ->
    val pinEncoded = (chatContextData.currentScenario as? ChatContextData.ScenarioType.EditPincode)?.pinEncoded
    if (pinEncoded == UserUtils.encodePin(provider.mUserController.masterProfileId, action.code)) {
        provider.mInformerController.removeInformer(ChatPresenter.DEFAULT_INFORMER_TAG)
        fire(provider.mRepository.request(Parameters(Event.PIN_IS_RIGHT)), ChatEvents.CodeTyped::class.java)
    } else {
        val request = provider.mRepository
            .request(Parameters(Event.PIN_IS_WRONG, payload = action.code))
            .doOnNext { provider.mRocketPincodeInteractor.errorWrongPincode("wrong pin", false) }
        fire(request, ChatEvents.CodeTyped::class.java)
    }
}

/**
 * Typing in a pincode input again takes away the error informer of the last wrong pin.
 */
internal fun ChatPresenter.onTextLengthChanged(
    provider: ChatSetPincodeEventsProvider,
): suspend (ChatEvents.TextLengthChanged) -> Unit = {
    provider.mInformerController.removeInformer(ChatPresenter.DEFAULT_INFORMER_TAG)
}

/**
 * "I forgot the pin" moves to the pin reminder, which names where the pin will be sent (the
 * postfix of the stored recovery method, as after sending it).
 */
internal fun ChatPresenter.onForgetPincode(
    provider: ChatSetPincodeEventsProvider,
    chatContextData: ChatContextData,
): suspend (ChatEvents.ForgetPincode) -> Unit = {
    val postfix = provider.getPostfix(chatContextData.storedPinRecoveryMethod)
    fire(provider.mRepository.request(Parameters(Event.PIN_FORGOT, payload = postfix)), ChatEvents.ForgetPincode::class.java)
}

/**
 * Reports the click on "I forgot the pin" on the change-pincode page, as the send and cancel
 * buttons of the reminder report theirs.
 */
internal fun ChatPresenter.onForgetPincodeSideEffect(
    provider: ChatSetPincodeEventsProvider,
): suspend (ChatEvents.ForgetPincode) -> Unit = {
    with(provider.mRocketPincodeInteractor) {
        mRocket.click(
            RocketUiFactory.otherButton("forgot_pin_code", mStringResourceWrapper.getString(R.string.send_pincode_description)),
            changePincodePageImpression(),
            RocketUiFactory.pincodeSection("enter_pin_code", mStringResourceWrapper.getString(2131952322)),
        )
    }
}
