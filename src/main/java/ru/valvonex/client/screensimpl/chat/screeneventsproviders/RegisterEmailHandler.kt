/*
 * Handles a Register click on the email registration form. It reads both entered passwords from
 * the form item in the current screen state and runs the email registration logic with the email
 * or phone stored in the chat context. Nothing happens when there is no screen state or no item
 * has the form's uid.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState

internal class RegisterEmailHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatChangeAuthDataScreenEventsProvider,
    private val chatContextData: ChatContextData
) {
    suspend operator fun invoke(event: ChatEvents.Register) {
        val clickAdapterPos = event.adapterPos
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val uid = ChatChangeAuthDataItemProvider.RegisterEmail.FORM.getUid()
            val emailRegisterState = chatScreenState.items.find { it.provideUniqueTag() == uid } as ChatEmailRegisterState?
            emailRegisterState?.let { emailRegisterState ->
                with (provider) {
                    // The state passed with the result marks two items as loading: the form, whose
                    // index is looked up by uid, and the item at the clicked adapter position. For
                    // example, with the form at index 2 and the click at 4, both 2 and 4 are
                    // marked.
                    chatPresenter.fire(
                        mChatChangeAuthDataInteractor.doRegisterEmailBusinessLogic(
                            chatContextData.storedEmailOrPhone,
                            emailRegisterState.password,
                            emailRegisterState.passwordRepeated
                        ),
                        ChatEvents.Register::class.java,
                        chatScreenState
                            .setItemLoadingState(chatPresenter.findItemIndexByUid(uid))
                            .setItemLoadingState(clickAdapterPos),
                    )
                }
            }
        }
    }
}
