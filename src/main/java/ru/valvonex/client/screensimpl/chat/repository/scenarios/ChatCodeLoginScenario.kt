/*
 * Registers the code-login states of the chat state machine on a given DSL, and edits one shared
 * list of chat items as states are entered and left. The unauthenticated state shows a login
 * prompt and leads to AUTH. The ask-password state builds a prompt and a focused code input in a
 * way that depends on the arriving event. It loops back to itself on invalid codes, moves to the
 * success state on a valid code, and to AUTH on that event. Items are created by the item
 * providers and found or removed by their unique tags.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCodeLoginItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCodeLoginItemProvider.CodeAuth
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCodeLoginItemProvider.CodeLoginSuccessful
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.statemachine.StateMachineDSL

object ChatCodeLoginScenario {

    @Suppress("LongMethod")
    @JvmStatic
    fun setup(
        dsl: ChatMachineDSL,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
    ) {
        // Entering only appends the login prompt and does not clear earlier items.
        dsl.state(ChatStateMachineRepository.State.CODE_LOGIN_UN_AUTH) {
            onEnter { _, _, _: Boolean ->
                val messageWithActionItem =
                    ChatCodeLoginItemProvider.UnAuth.LOGIN.create(resourcesWrapper, null)
                chatItems.add(messageWithActionItem)
            }

            to(ChatStateMachineRepository.Event.GO_TO_AUTH, ChatStateMachineRepository.State.AUTH)
        }

        dsl.state(ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD) {
            // The third lambda parameter is ignored. eventExtras reaches item creation only in the
            // changed-code-flow branch.
            onEnter { event, eventExtras, _: Boolean ->
                when (event) {
                    Event.ASK_CODE_LOGIN -> {
                        val message =
                            CodeAuth.MESSAGE.create(resourcesWrapper, null)
                        chatItems.add(message)

                        val messageWithActionItem =
                            CodeAuth.CODE_INPUT.create(resourcesWrapper, null)
                        messageWithActionItem.isFocused = true
                        chatItems.add(messageWithActionItem)
                    }

                    Event.RETYPE_CODE_LOGIN -> {
                        // Retyping starts from an empty chat, so the prompt and the input are the
                        // only items afterwards.
                        chatItems.clear()

                        val message =
                            CodeAuth.MESSAGE.create(resourcesWrapper, null)
                        chatItems.add(message)

                        val messageWithActionItem =
                            CodeAuth.CODE_INPUT.create(resourcesWrapper, null)
                        messageWithActionItem.isFocused = true
                        chatItems.add(messageWithActionItem)
                    }

                    Event.PASSWORD_INVALID -> {
                        // The input is found by comparing each item's unique tag with the uid of
                        // CODE_INPUT. If the input is already present, only its error state is
                        // set. If it is absent, the prompt and a focused input are added first, so
                        // setErrorState has an item to mark.
                        var messageWithActionItem =
                            chatItems.find { it.provideUniqueTag() == CodeAuth.CODE_INPUT.getUid() }
                        if (messageWithActionItem == null) {
                            val message =
                                CodeAuth.MESSAGE.create(resourcesWrapper, null)
                            chatItems.add(message)

                            messageWithActionItem =
                                CodeAuth.CODE_INPUT.create(resourcesWrapper, null)
                            messageWithActionItem.isFocused = true
                            chatItems.add(messageWithActionItem)
                        }

                        chatItems.setErrorState(CodeAuth.CODE_INPUT)
                    }

                    Event.PASSWORD_INVALID_CHANGED_CODE_FLOW -> {
                        // The earlier back-button message keeps its place but loses its button.
                        // The old prompt and input are then replaced by new ones, and the input is
                        // built with eventExtras before it is marked as an error.
                        chatItems.updateChatItem(CodeAuth.MESSAGE_WITH_BACK_BUTTON) { message: ChatRightMessageState ->
                            message.withBackBtn = false
                        }

                        chatItems.removeBubbles(
                            CodeAuth.MESSAGE,
                            CodeAuth.CODE_INPUT
                        )

                        val message =
                            CodeAuth.MESSAGE.create(resourcesWrapper, null)
                        chatItems.add(message)

                        val messageWithActionItem =
                            CodeAuth.CODE_INPUT.create(resourcesWrapper, eventExtras)
                        messageWithActionItem.isFocused = true
                        chatItems.add(messageWithActionItem)

                        chatItems.setErrorState(CodeAuth.CODE_INPUT)
                    }

                    else -> {}
                }
            }

            // Only the AUTH event changes the list on exit, and every other exit leaves the items
            // as they are. The prompt is re-added in compact form, and the input is replaced by a
            // snapped back-button message built from eventExtras.
            onExit { event, eventExtras ->
                if (event == Event.AUTH) {
                    chatItems.removeBubbles(CodeAuth.MESSAGE)

                    val messageItem =
                        CodeAuth.MESSAGE.create(resourcesWrapper, null)
                    messageItem.isCompact = true
                    chatItems.add(messageItem)

                    chatItems.removeBubbles(CodeAuth.CODE_INPUT)

                    val messageWithActionItem =
                        CodeAuth.MESSAGE_WITH_BACK_BUTTON.create(resourcesWrapper, eventExtras)
                    messageWithActionItem.isSnapped = true
                    chatItems.add(messageWithActionItem)
                }
            }

            to(Event.PASSWORD_VALID, ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL)
            // Both invalid-code events lead back to this same state, so the onEnter branches above
            // handle them.
            to(
                Event.PASSWORD_INVALID,
                ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
            )
            to(
                Event.PASSWORD_INVALID_CHANGED_CODE_FLOW,
                ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
            )
            to(Event.AUTH, ChatStateMachineRepository.State.AUTH)
        }

        dsl.state(ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL) {
            // All earlier chat items are dropped, which leaves only the success message created
            // from eventExtras.
            onEnter { _, eventExtras, _: Boolean ->
                chatItems.clear()

                val messageItem =
                    CodeLoginSuccessful.SUCCESS.create(resourcesWrapper, eventExtras)
                chatItems.add(messageItem)
            }
        }
    }
}
