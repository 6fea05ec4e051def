/*
 * Builds the chat items shown on entering the state set up by ChatAuthScenarioSetup11. It adds
 * either a single phone-call item or a confirmation message followed by a register message,
 * deciding from contextData and the event data.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.phone.DeliveryMethod

internal class ChatAuthScenarioSetup11OnEnter(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, eventData: Any?, fromSelf: Boolean) {
        // When the call-to-action flag is set, the list is cleared first, so the PHONE_CALL item
        // is its only entry afterwards. eventData is passed to create unchanged.
        if (contextData.isNeedShowRegisterCallToAction) {
            chatItems.clear()
            val message = ChatAuthItemProvider.RegisterSuccessful.PHONE_CALL.create(resourcesWrapper, eventData)
            chatItems.add(message)
        } else {
            // The cast runs before the branch, so eventData must be an AuthResultModel on both
            // paths. A null or any other type throws here, even though only the input-code branch
            // reads the result.
            val registerResult = eventData as ChatRegisterEmailInteractor.AuthResultModel
            val isMobile = contextData.registerPhoneResult.name == DeliveryMethod.MOBILE_ID

            if (isMobile) {
                val message = ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_SUCCESSFUL_CONFIRMATION.create(resourcesWrapper, null)
                chatItems.add(message)
            } else {
                val message = ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_WITH_INPUT_CODE.create(resourcesWrapper, registerResult.code)
                chatItems.add(message)
            }

            val message2 = ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_SUCCESSFUL_REGISTER.create(resourcesWrapper, null)
            // Example: a non-mobile delivery appends two items after whatever the list already
            // held: first the input-code message, then this snapped register message.
            message2.isSnapped = true
            chatItems.add(message2)
        }
    }
}
