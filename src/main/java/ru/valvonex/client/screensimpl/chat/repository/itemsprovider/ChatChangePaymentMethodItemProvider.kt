/*
 * Builds the chat items for changing the bound payment method: a question with option texts, a
 * collapsed form of that question, a card description and three bind buttons. All constants sit in
 * the nested enum and implement create from ChatItemProvider, and the outer class has no members
 * of its own. Only the two entries that mention an existing card read data, and they treat it
 * differently: one passes it untyped as a format argument, the other uses it only when it is a
 * String. The three button entries differ only in their ButtonAction.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.billing.ChatBindBankCardDescriptionState

class ChatChangePaymentMethodItemProvider {
    enum class ChangePaymentMethod : ChatItemProvider {
        CHOOSE_METHOD_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // data goes straight into the existing-card string as its format argument with no
                // cast, so whatever the caller passes is formatted; the two texts become extras
                // under the title.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.chat_what_you_want_to_do),
                    extras = arrayOf<CharSequence>(
                        resourcesWrapper.getString(R.string.chat_complicated_enter_desc_existing_card, data),
                        resourcesWrapper.getString(R.string.chat_complicated_enter_desc_existing_card_delete)
                    ),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        CHOOSE_METHOD_MESSAGE_COLLAPSED {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // Same title with no extras, which gives a variant without the option texts.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(R.string.chat_what_you_want_to_do),
                    uniqueTag = getUid(),
                    style = R.style.chat_message_left
                )
            }
        },
        BANK_CARD_INPUT_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                val title = resourcesWrapper.getString(R.string.chat_complicated_enter_title)

                // A null or non-String payload gives an empty description; a String fills three
                // paragraphs separated by blank lines: the existing-card text with that value, the
                // delete text and the new-card text.
                val maskedPan = data as? String
                val description = when (maskedPan) {
                    null -> ""
                    else -> {
                        val maskedPanDescription = resourcesWrapper.getString(
                            R.string.chat_complicated_enter_desc_existing_card,
                            maskedPan
                        )
                        val deleteAccountDescription = resourcesWrapper.getString(R.string.chat_complicated_enter_desc_existing_card_delete)
                        val tryAgainDescription = resourcesWrapper.getString(R.string.chat_complicated_enter_desc_new_card)

                        "$maskedPanDescription\n\n$deleteAccountDescription\n\n$tryAgainDescription"
                    }
                }

                return ChatBindBankCardDescriptionState(
                    title = title,
                    extra = description,
                    uniqueTag = getUid()
                )
            }
        },
        BIND_CARD_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                // isEnabled is not passed, so each bind button takes the ChatButtonState default,
                // unlike the password continue button, which passes false.
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.BIND_EXISTING_CARD,
                    uniqueTag = getUid()
                )
            }
        },
        BIND_SBP_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.BIND_EXISTING_SBP,
                    uniqueTag = getUid()
                )
            }
        },
        BIND_SBERPAY_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                data: Any?,
            ): ChatItemState {
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.BIND_EXISTING_SBERPAY,
                    uniqueTag = getUid()
                )
            }
        },
    }
}
