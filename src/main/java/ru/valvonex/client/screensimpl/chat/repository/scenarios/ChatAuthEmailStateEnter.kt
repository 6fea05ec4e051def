/*
 * Enter callback for the email input step, registered by ChatAuthEmailStateSetup, that edits the
 * shared chatItems list according to the event. A fresh INPUT_EMAIL clears the chat and lays out a
 * greeting plus a focused contact form. CHANGE_INPUT_EMAIL_EXISTS rebuilds the success,
 * already-exists and form bubbles. An invalid email or phone on a transit only marks the form as
 * an error.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Настройка входа в состояние [ChatStateMachineRepository.State.INPUT_EMAIL]
 *
 * @property chatItems лист текущих ui-моделек чата, с этим будем работать
 * @property resourcesWrapper обертка на стринги
 * @property chatContextData контекстная дата чата, может отсутствовать
 * @property contextData контекстная дата с текущим сценарием
 */
internal class ChatAuthEmailStateEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatContextData: ChatContextData?,
    private val contextData: ChatContextData,
) : (Event, Any?, Boolean) -> Unit {
    override fun invoke(event: Event, arguments: Any?, shouldTransit: Boolean): Unit = with(chatItems) {

        // Because CHANGE_INPUT_EMAIL_EXISTS is matched by the first when branch, this flag only
        // takes effect for EMAIL_OR_PHONE_INVALID with shouldTransit true; without shouldTransit
        // that event changes nothing.
        val isHandledError =
            (event == Event.EMAIL_OR_PHONE_INVALID || event == Event.CHANGE_INPUT_EMAIL_EXISTS) && shouldTransit

        // Clearing runs before the when, so the greeting and form start in a new, empty list.
        if (event == Event.INPUT_EMAIL) {
            clear()
        }

        when {
            event == Event.CHANGE_INPUT_EMAIL_EXISTS -> {
                val userOperations: Array<ChatChangeAuthDataItemProvider.EnterContact> = arrayOf(
                    ChatChangeAuthDataItemProvider.EnterContact.MESSAGE_SUCCESS,
                    ChatChangeAuthDataItemProvider.EnterContact.MESSAGE_EXISTS,
                    ChatChangeAuthDataItemProvider.EnterContact.FORM,
                )

                // Earlier copies of the three bubbles are removed first, so repeating this event
                // does not pile up duplicates.
                removeBubbles(
                    *userOperations
                )

                // arguments must be a String or null, as it is cast to String? for the success
                // message.
                val items: List<ChatItemState> = listOf(
                    userOperations[0].create(
                        resourcesWrapper,
                        arguments as String?
                    ),
                    userOperations[1].create(
                        resourcesWrapper,
                        true
                    ),
                    userOperations[2].create(
                        resourcesWrapper,
                        true
                    ).apply {
                        isFocused = true
                    },
                )

                addAll(items)
            }
            isHandledError -> setErrorState(ChatChangeAuthDataItemProvider.EnterContact.FORM)
            event == Event.INPUT_EMAIL -> {
                // True only when the stored action type is REGISTER_WITH_EMAIL or
                // REGISTER_WITH_PHONE. A null chatContextData makes both checks false, so the
                // skip-login extra and the register question are used.
                val isLogin =
                    chatContextData?.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_EMAIL
                            ||
                            chatContextData?.storedActionType == ChatValidateEmailOrPhoneInteractor.ActionType.REGISTER_WITH_PHONE

                // The greeting takes its scenario from contextData, not from the nullable
                // chatContextData, and is added in full rather than compact form.
                ChatAuthScenario.addMessageGreeting(
                    chatItems = this,
                    scenarioType = contextData.currentScenario,
                    extra = when {
                        isLogin -> resourcesWrapper.getString(R.string.chat_auth_skip_registration)
                        else -> resourcesWrapper.getString(R.string.chat_auth_skip_login)
                    },
                    title = when {
                        isLogin -> resourcesWrapper.getString(R.string.chat_auth_login_question)
                        else -> resourcesWrapper.getString(R.string.chat_auth_resigter_question)
                    },
                    resourcesWrapper = resourcesWrapper,
                    isCompact = false
                )

                // The form goes after the greeting and takes focus.
                add(
                    ChatChangeAuthDataItemProvider.EnterContact.FORM.create(
                        resourcesWrapper,
                        true
                    ).apply {
                        isFocused = true
                    }
                )
            }
        }
    }
}
