package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ADD_ANOTHER_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ENABLED_CONTINUE_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_CONFIRM
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_INVALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PERFORM_CLICK_REGISTRATION_FORM
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider.RegisterEmail
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.PasswordRules

/**
 * Handler for each event of the email registration state: it builds the message, form, continue
 * button and optional switch item, or updates them for form events.
 */
internal class ChatAuthScenarioSetup5_1(
    private val chatContextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val passwordRules: PasswordRules,
) : (Event, Any?, Boolean) -> Unit {

    override fun invoke(event: Event, action: Any?, isOnEnter: Boolean) {
        // Safe cast: a non-Pair action gives null, so both password fields below become empty.
        // Element types are erased, so only Pair itself is checked.
        @Suppress("UNCHECKED_CAST")
        val passwords = action as? Pair<String, String>

        val storedEmailMetadata = chatContextData?.storedEmailMetadata
        // The form is built once; later events only update the existing items
        if (!isOnEnter) {
            chatItems.add(
                RegisterEmail.MESSAGE.create(
                    resourcesWrapper,
                    storedEmailMetadata?.title to storedEmailMetadata?.message,
                )
            )
            chatItems.add(
                RegisterEmail.FORM.create(
                    resourcesWrapper,
                    passwordRules to storedEmailMetadata?.text,
                ).apply {
                    // The new form takes focus as soon as it is added.
                    isFocused = true
                },
            )
            chatItems.add(
                RegisterEmail.CONTINUE_BUTTON.create(
                    resourcesWrapper,
                    null,
                ),
            )
            // A null storedEmailMetadata makes show_next_time compare unequal to 0, so the switch
            // item is skipped.
            if (storedEmailMetadata?.show_next_time == 0 && !chatContextData?.storedAdditionalEmailMetadata?.name.isNullOrEmpty()) {
                chatItems.add(
                    RegisterEmail.SWITCH_TO_NEXT_METHOD.create(
                        resourcesWrapper,
                        chatContextData?.storedAdditionalEmailMetadata?.next_button,
                    ),
                )
            }
        } else when (event) {
            PASSWORD_INVALID  -> {
                // Error state is set first, then the form is refilled with the submitted password
                // (first) and its confirmation (second).
                chatItems.setErrorState(RegisterEmail.FORM)
                chatItems.updateChatItem(RegisterEmail.FORM, ChatAuthPasswordFieldsRefresh(passwords))
            }
            // Refills the passwords and turns the continue button into a disabled register button.
            PASSWORD_CONFIRM  -> {
                chatItems.updateChatItem(RegisterEmail.FORM, ChatAuthPasswordFieldsUpdate(passwords))
                chatItems.updateChatItem(RegisterEmail.CONTINUE_BUTTON, ChatAuthRegisterButtonDisabled)
            }
            PERFORM_CLICK_REGISTRATION_FORM -> {
                chatItems.updateChatItem(RegisterEmail.CONTINUE_BUTTON, ChatAuthRegisterButtonClick)
            }
            // The action must be a non-null Boolean here, or the update's cast throws.
            ENABLED_CONTINUE_BUTTON         -> {
                chatItems.updateChatItem(RegisterEmail.CONTINUE_BUTTON, ChatAuthButtonEnabledUpdate(action!!))
            }
            ADD_ANOTHER_METHOD              -> {
                // Adds the switch item only when a name is present and no RegisterEmail switch
                // item is in the list yet.
                if (!chatContextData?.storedAdditionalEmailMetadata?.name.isNullOrEmpty()) {
                    if (!chatItems.containsElement(RegisterEmail.SWITCH_TO_NEXT_METHOD)) {
                        chatItems.add(
                            RegisterEmail.SWITCH_TO_NEXT_METHOD.create(
                                resourcesWrapper,
                                chatContextData?.storedAdditionalEmailMetadata?.next_button,
                            ),
                        )
                    }
                }
            }
            else                            -> Unit
        }
    }
}
