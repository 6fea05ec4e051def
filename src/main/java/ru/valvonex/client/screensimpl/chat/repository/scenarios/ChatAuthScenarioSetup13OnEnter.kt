/*
 * Fills the chat list on entry to the state configured by ChatAuthScenarioSetup13. The fromSelf
 * flag decides between a full rebuild and appending only the button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * При входе извне пересоздаёт приветствие и сообщение с контактом, затем добавляет кнопку продолжения
 */
internal class ChatAuthScenarioSetup13OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, eventData: Any?, fromSelf: Boolean) {
        // When fromSelf is true, the greeting and contact items already in the list are kept, and
        // only a new continue button is appended below them.
        if (!fromSelf) {
            val toRemove = arrayOf(
                ChatAuthItemProvider.Auth.MESSAGE_GREETING_NEW,
                ChatAuthItemProvider.Auth.MESSAGE_CONTACT,
                ChatAuthItemProvider.Auth.CONTINUE_BUTTON
            )
            // The three item kinds are passed to removeBubbles before the greeting and contact are
            // built again.
            chatItems.removeBubbles(*toRemove)
            // The greeting gets a string resource looked up by numeric id, plus the interactor's
            // result computed from the current contextData.
            ChatAuthScenario.addMessageGreeting(
                chatItems,
                contextData.currentScenario,
                resourcesWrapper.getString(2131952112),
                chatAuthContextMessageInteractor.doBusinessLogic(contextData),
                resourcesWrapper,
                true
            )

            // The safe cast turns non-String event data into null instead of throwing.
            val previousItem = ChatAuthItemProvider.Auth.MESSAGE_CONTACT.create(resourcesWrapper, eventData as? String)
            previousItem.isCompact = true
            chatItems.add(previousItem)
        }

        val actionButton = ChatAuthItemProvider.Auth.CONTINUE_BUTTON.create(resourcesWrapper, null)
        chatItems.add(actionButton)
    }
}
