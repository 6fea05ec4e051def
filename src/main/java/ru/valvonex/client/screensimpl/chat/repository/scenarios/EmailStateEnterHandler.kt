/*
 * Appends or flags chat items for the email-password step whenever the handler is invoked with an
 * event, extra data and a switchState flag. Parameters are untyped: s is cast to Event? and
 * switchState to Boolean, so other types throw. The event and flag pick among four branches: first
 * entry, a password error, a retyped password, or adding another method.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider.LoginEmail
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.PasswordRules

internal class EmailStateEnterHandler(private val chatItems: ArrayList<ChatItemState>,
                                      private val resourcesWrapper: ResourcesWrapper,
                                      private val chatContextData: ChatContextData?,
                                      private val passwordRules: PasswordRules): (Any?, Any?, Any) -> Unit {
    override fun invoke(s: Any?, ex: Any?, switchState: Any) {
        val event = s as Event?
        val resend = event == Event.PASSWORD_INVALID
        // True only for a PASSWORD_INVALID event with switchState set.
        val isError = (switchState as Boolean) && resend
        // On first entry, RETYPE_PASSWORD is excluded so it falls through to its own branch.
        if (!switchState && event != Event.RETYPE_PASSWORD) {
            chatItems.add(LoginEmail.MESSAGE.create(resourcesWrapper, Pair(
                    chatContextData?.storedEmailMetadata?.title,
                    chatContextData?.storedEmailMetadata?.message)
            ))
            chatItems.add(LoginEmail.INPUT.create(resourcesWrapper, Pair(passwordRules, chatContextData?.storedEmailMetadata?.text)).apply { isFocused = true })
            chatContextData?.let { data ->
                if (data.storedEmailMetadata?.show_next_time == 0 && !data.storedAdditionalEmailMetadata?.name.isNullOrEmpty()) {
                    chatItems.add(LoginEmail.SWITCH_TO_NEXT_METHOD.create(resourcesWrapper, data.storedAdditionalEmailMetadata?.next_button))
                }
            }
        } else if (isError) {
            // An error only marks the existing input and adds nothing.
            chatItems.setErrorState(LoginEmail.INPUT)
        } else if (event == Event.RETYPE_PASSWORD) {
            // Appends a fresh prompt and a focused input after the earlier ones.
            chatItems.addAll(listOf(
                    LoginEmail.ENTER_YOUR_PASSWORD_MESSAGE.create(resourcesWrapper, null),
                    LoginEmail.INPUT.create(resourcesWrapper, Pair(passwordRules, chatContextData?.storedEmailMetadata?.text)).apply { isFocused = true },
            ))
        } else if (event == Event.ADD_ANOTHER_METHOD) {
            // Guards against adding the switch button twice.
            if (!chatContextData?.storedAdditionalEmailMetadata?.name.isNullOrEmpty() && !chatItems.containsElement(LoginEmail.SWITCH_TO_NEXT_METHOD)) {
                chatItems.add(LoginEmail.SWITCH_TO_NEXT_METHOD.create(resourcesWrapper, chatContextData?.storedAdditionalEmailMetadata?.next_button))
            }
        }
    }
}
