/*
 * Builds the chat items for code-based login: the code prompt, its input field, the user's echoed
 * entry with a back button, a sign-in prompt and a success result. Each group is a nested enum
 * implementing ChatItemProvider, and the sealed outer class only namespaces them. Payloads are
 * read only through safe casts to String, so a missing or wrong payload gives an empty string
 * rather than an exception.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState

sealed class ChatCodeLoginItemProvider {
    enum class CodeLoginSuccessful : ChatItemProvider {
        SUCCESS {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // The String payload is substituted into the number-associated text with
                // String.format, which uses the default locale; without a String, the placeholder
                // gets an empty string. The primary button returns to the profile.
                return ChatSimpleResultState(
                    showcaseTitle = String.format(
                        resourcesWrapper.getString(R.string.chat_code_login_number_associated),
                        data as? String ?: ""
                    ),
                    showcaseSubtitle = resourcesWrapper.getString(R.string.chat_code_authorization_success_desc),
                    uniqueTag = getUid(),
                    showcaseIcon = R.drawable.ic_check_ok,
                    buttonActionPrimary = ChatButtonState.ButtonAction.BACK_TO_THE_PROFILE
                )
            }
        },
    }

    enum class UnAuth : ChatItemProvider {
        LOGIN {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Ignores data and offers only the GO_TO_AUTH action.
                return ChatSimpleResultState(
                    showcaseTitle = resourcesWrapper.getString(R.string.chat_code_login_unauth_title),
                    showcaseSubtitle = resourcesWrapper.getString(R.string.chat_login_to_service_to_get_code),
                    uniqueTag = getUid(),
                    showcaseIcon = R.drawable.ic_tv_info,
                    buttonActionPrimary = ChatButtonState.ButtonAction.GO_TO_AUTH
                )
            }
        },
    }

    enum class CodeAuth : ChatItemProvider {
        MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.chat_code_authorization_title),
                    subtitle = resourcesWrapper.getString(R.string.chat_code_authorization_description),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        CODE_INPUT {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Pre-fills the code field with a String payload and otherwise leaves it empty, in
                // the same way as EnterCode.CODE_INPUT in the change-auth provider.
                return ChatCodeInputState(
                    uniqueTag = getUid(),
                    inputText = data as? String ?: "",
                )
            }
        },
        MESSAGE_WITH_BACK_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Echoes the payload as the user's right-side bubble, and withBackBtn, the back
                // arrow icon and backType TO_CODE_LOGIN are set together; a missing payload gives
                // an empty title.
                return ChatRightMessageState(
                    title = data as? String ?: "",
                    backIcon = R.drawable.ic_back_arrow,
                    uniqueTag = getUid(),
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_CODE_LOGIN,
                    style = R.style.chat_message_right
                )
            }
        },
    }
}
