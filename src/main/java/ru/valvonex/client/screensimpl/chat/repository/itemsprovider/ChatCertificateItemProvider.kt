/*
 * Builds the chat items for the certificate activation flow. Each enum constant turns its data
 * into a rules message, the focused input field, the submitted entry, or a success or error
 * result. The input and echo constants fall back to defaults when the payload is missing. The
 * result constants require the matching ChatActivateCertificateInteractor payload and hand the
 * layout to ChatResultStateFactory, passing along the item's uid.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.factory.ChatResultStateFactory
import ru.valvonex.client.screensimpl.chat.interactor.ChatActivateCertificateInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatCertificateInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.uikit.R

sealed class ChatCertificateItemProvider {

    enum class Certificate : ChatItemProvider {
        START_MESSAGE {
            // The subtitle is taken from a string resource id passed as data, and a non-Int
            // payload falls back to 0. The agreements line, unlike the subscription help line,
            // holds an already resolved string.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resourcesWrapper.getString(ru.valvonex.screenchat.R.string.chat_certificate_title),
                    subtitle = resourcesWrapper.getString((data as? Int) ?: 0),
                    style = R.style.chatMessageStyleLight,
                    iconedTexts = arrayOf(IconedTextInitData(
                        R.drawable.ui_kit_agreement_16,
                        resourcesWrapper.getString(ru.valvonex.screenchat.R.string.chat_certificate_agreements))
                    ),
                    type = ChatLeftMessageState.Type.CERTIFICATE_RULES,
                    uniqueTag = uid
                )
        },
        INPUT {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // The payload is optional: without it the field starts empty and not hidden.
                // isFocused is set after construction, so every new input item is created focused.
                val editText = data as? ChatActivateCertificateInteractor.CertificateInputPayload
                return ChatCertificateInputState(
                    uniqueTag = uid,
                    certificate = editText?.certificate ?: "",
                    isHidden = editText?.isHidden ?: false,
                ).also { it.isFocused = true }
            }
        },
        MESSAGE_WITH_BACK_BUTTON {
            // Shows the submitted text with isSubmitted set, and its back button uses the
            // TO_CERTIFICATE back type. A non-String payload gives an empty title.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                ChatRightMessageState(
                    title = data as? String ?: "",
                    backType = ChatRightMessageState.BackType.TO_CERTIFICATE,
                    backIcon = R.drawable.ui_kit_change_16_white,
                    isSubmitted = true,
                    style = R.style.chatMessageStyleDark,
                    uniqueTag = uid
                )
        },
        SUCCESS_RESULT {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Destructures the payload into its three components in declaration order; null or
                // any other type makes the cast throw.
                val (certificate, contentState, from) = data as ChatActivateCertificateInteractor.CertificateSuccessPayload
                return ChatResultStateFactory.createChatSuccess(
                    certificate,
                    contentState,
                    from,
                    resourcesWrapper,
                    uid
                )
            }
        },
        ERROR_RESULT {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Works like the success case but takes the fail payload, whose second component
                // is the error passed to the factory.
                val (certificate, error, from) = data as ChatActivateCertificateInteractor.CertificateFailPayload
                return ChatResultStateFactory.createChatCertificateError(
                    certificate,
                    error,
                    from,
                    resourcesWrapper,
                    uid
                )
            }
        };
    }
}
