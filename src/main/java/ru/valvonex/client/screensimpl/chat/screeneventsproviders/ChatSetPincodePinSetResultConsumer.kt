/*
 * Consumer run on each item emitted by a PIN_SET_EVENT request. It unwraps the state-machine
 * answer, and only when the answer's state is PINCODE_SET or PINCODE_RESET does it touch the
 * user's pin and active profile. The success impression and the reset of chatContextData run for
 * every item, including when the answer is null or its state is neither of those two.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CodeTyped
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Если машина состояний подтвердила установку или сброс пин-кода — сохраняем новый пин-код пользователю
 * и переключаемся на сохранённый профиль, затем отправляем аналитику и сбрасываем введённые данные.
 * */
internal class ChatSetPincodePinSetResultConsumer(
    private val chatContextData: ChatContextData,
    private val provider: ChatSetPincodeEventsProvider,
    private val codeTypedAction: CodeTyped,
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The item must be a RequestResult whose value is a ChatStateMachineAnswer or null; any
        // other type makes the casts throw.
        val result = (t as RequestResult<*>).get() as ChatStateMachineAnswer?
        if (result != null) {
            val newPinCode = codeTypedAction.code
            val isUserPinCode = with(result) {
                currentState == State.PINCODE_SET || currentState == State.PINCODE_RESET
            }
            if (isUserPinCode) {
                val userController = provider.mUserController
                with(userController) {
                    // The pin is encoded with the master profile id and the code from the
                    // CodeTyped action, not with storedPincode. The encoded pin is set before the
                    // updated user settings are saved.
                    currentUser.pin = UserUtils.encodePin(userController.masterProfileId, newPinCode)
                    saveUpdatedUserSettings(currentUser)
                }

                // Profile data here is read through mChatContextDataInteractor, not through the
                // constructor's chatContextData.
                val chatInteractorData = provider.mChatContextDataInteractor.chatContextData
                val storedProfileData = chatInteractorData.storedProfileData
                with(provider.mUserSettings) {
                    // A stored profile with an id other than -1 takes priority. Otherwise
                    // storedProfileToSwitchTo is used unless it is -1. When both are missing,
                    // neither the active profile nor mIsPinNeeded changes. Example: a stored
                    // profile id of 5 switches to 5 even if storedProfileToSwitchTo is 7.
                    if (storedProfileData != null && storedProfileData.id != -1L) {
                        userController.setActiveProfileId(storedProfileData.id)
                        mIsPinNeeded = true
                    } else if (chatInteractorData.storedProfileToSwitchTo != -1L) {
                        userController.setActiveProfileId(chatInteractorData.storedProfileToSwitchTo)
                        mIsPinNeeded = true
                    }
                }
            }
        }
        // isNewPin picks the success section and page impression, so it must be read before the
        // reset below sets it back to true.
        if (chatContextData.isNewPin) {
            with(provider.mRocketPincodeInteractor) {
                mRocket.sectionImpression(
                    RocketUiFactory.pincodeSection(
                        "set_pin_code_success",
                        mStringResourceWrapper.getString(2131952344)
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
                        "change_pin_code_success",
                        mStringResourceWrapper.getString(2131952336)
                    ),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf(
                        changePincodePageImpression()
                    )
                )
            }
        }
        chatContextData.apply {
            storedPincode = ""
            isNewPin = true
            storedEnterPinCount = 0
            storedPinLastAttemptTime = null
        }
    }
}
