/*
 * Creates the chat items for a dialog that invites a member to a subscription by entering a
 * contact, plus a follow-up question about deleting the account. Each SendSubscriptionInvitation
 * constant implements ChatItemProvider.create, taking a ResourcesWrapper and an untyped extras
 * value, and returns one chat item state. Only INPUT_MESSAGE reads extras; the other constants
 * build fixed content from string resources. Every item gets its uniqueTag from getUid() and a
 * testTag prefixed "SendSubscriptionInvitation-", except the delete-account buttons, which take
 * two separate button test tags.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatDeleteAccountButtonsState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatDeleteAccountClickableTextState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Only holds the SendSubscriptionInvitation enum and has no state of its own.
 */
class ChatSendSubscriptionInvitationItemProvider {

    enum class SendSubscriptionInvitation : ChatItemProvider {

        INIT_MESSAGE {
            // Opens the dialog with a two-part welcome text. The second part goes into extras
            // rather than title, and the passed extras is ignored.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    title = resourcesWrapper.getString(R.string.chat_add_member_welcome_message),
                    extras = ImmutableArray(arrayOf(resourcesWrapper.getString(R.string.chat_add_member_welcome_message_second_part))),
                    uniqueTag = getUid(),
                    style = DsChatMessage.Style.Light,
                    testTag = "SendSubscriptionInvitation-InitMessage",
                )
            }
        },
        INPUT_MESSAGE {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // A hard cast: extras must be a Pair, or this throws. Its first component is the
                // contact typed before and its second is the phone mask flag.
                val extraInfo = extras as Pair<*, *>
                // Null Pair components fall back to an empty input without a phone mask.
                // Components of the wrong type throw.
                return ChatInputState(
                    uniqueTag = getUid(),
                    placeholder = resourcesWrapper.getString(R.string.chat_add_member_mail_input_placeholder_text),
                    buttonCaption = resourcesWrapper.getString(R.string.chat_add_member_mail_input_action_text),
                    usePhoneMask = extraInfo.second as Boolean? ?: false,
                    input = extraInfo.first as String? ?: "",
                    inputTestTag = "SendSubscriptionInvitation-Input",
                    buttonTestTag = "SendSubscriptionInvitation-InputButton",
                )
            }
        },
        DELETE_ACCOUNT_CLICKABLE_TEXT {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // The state receives two texts, the plain one and the clickable one, each from its
                // own string resource.
                return ChatDeleteAccountClickableTextState(
                    uniqueTag = getUid(),
                    text = resourcesWrapper.getString(R.string.chat_add_member_delete_account_question_text_clickable_text),
                    clickableText = resourcesWrapper.getString(R.string.chat_add_member_delete_account_question_text_clickable_text_to_deep_screen),
                    testTag = "SendSubscriptionInvitation-ClickableText",
                )
            }
        },
        DELETE_ACCOUNT_MESSAGE {
            // Asks the delete-account question, split into a title and a second part in the same
            // way as INIT_MESSAGE, and ignores extras.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    title = resourcesWrapper.getString(R.string.chat_add_member_delete_account_question_text),
                    extras = ImmutableArray(arrayOf(resourcesWrapper.getString(R.string.chat_add_member_delete_account_question_text_second_part))),
                    uniqueTag = getUid(),
                    style = DsChatMessage.Style.Light,
                    testTag = "SendSubscriptionInvitation-DeleteAccountMessage",
                )
            }
        },
        DELETE_ACCOUNT_BUTTONS {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Places CANCEL as the first action and DELETE as the second. Each button gets its
                // own test tag, so a test can tell them apart even if the button texts change.
                return ChatDeleteAccountButtonsState(
                    uniqueTag = getUid(),
                    firstAction = ChatButtonNewState.ButtonNewAction.CANCEL,
                    secondAction = ChatButtonNewState.ButtonNewAction.DELETE,
                    firstButtonTestTag = "SendSubscriptionInvitation-DeleteAccountFirstButton",
                    secondButtonTestTag = "SendSubscriptionInvitation-DeleteAccountSecondButton",
                )
            }
        },
    }

}
