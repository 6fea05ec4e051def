/*
 * Builds the chat items for accepting a shared subscription invitation. Each enum constant
 * implements ChatItemProvider by overriding create(wrapper, arg), reads any fixed text through the
 * ResourcesWrapper and returns one ChatItemState tagged with a value from getUid(). The message
 * constants return left-side messages, some with extras or a badge. AGREEMENTS and
 * CHANGE_PAYMENT_METHOD_BUTTON return dedicated states built from the tag alone. The three WARNING
 * constants take their text from a SharingWarningData passed as arg,
 * DONOR_SHARES_SUBSCRIPTION_MESSAGE passes arg into its title lookup, and the other constants
 * ignore arg. The constants hold no fields, so no state is kept between calls.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationAgreementsState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodState
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.models.screen.state.billing.sharing.SharingWarningData
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.chatmessage.ChatMessageTextBadgeParams
import ru.valvonex.uikit.utils.SoleaItem

sealed class ChatAcceptSubscriptionInvitationItemProvider {

    /**
     * Callers pick a constant and call create on it. Each call constructs a new item and asks
     * getUid for its tag, so the same constant can add another copy of the item later.
     */
    enum class AcceptSubscriptionInvitation: ChatItemProvider {
        DONOR_SHARES_SUBSCRIPTION_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // arg is the only caller data used here and goes to getString together with the
                // title id. The message line below is a fixed string that ignores arg.
                val title = wrapper.getString(R.string.chat_accept_subscription_invitation_shared_title, arg)
                return ChatLeftMessageNewState(
                    style = DsChatMessage.Style.Light,
                    title = title,
                    extras =  ImmutableArray(
                        wrapper.getString(R.string.chat_accept_subscription_invitation_shared_message),
                    ),
                    uniqueTag = getUid(),
                )
            }
        },

        /**
         * This is the full form of the card prompt, with a title, one extra line and a badge.
         * LINK_BANK_CARD_MESSAGE_COLLAPSED reuses the same title id, so both forms show the same
         * heading.
         */
        LINK_BANK_CARD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    style = DsChatMessage.Style.Light,
                    title = wrapper.getString(R.string.chat_accept_subscription_invitation_link_bank_card_title),
                    extras = ImmutableArray(
                        wrapper.getString(R.string.chat_accept_subscription_invitation_link_bank_card_message),
                    ),
                    badgeParams = ChatMessageTextBadgeParams(
                        badgeText = wrapper.getString(R.string.chat_accept_subscription_invitation_link_bank_card_badge),
                    ),
                    uniqueTag = getUid()
                )
            }
        },

        AGREEMENTS {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // Uses neither wrapper nor arg, so only the tag is supplied to the state.
                return ChatAcceptSubscriptionInvitationAgreementsState(getUid())
            }
        },

        /**
         * This is the short form of LINK_BANK_CARD_MESSAGE. It keeps the same title but drops the
         * extra line and the badge.
         */
        LINK_BANK_CARD_MESSAGE_COLLAPSED {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    style = DsChatMessage.Style.Light,
                    title = wrapper.getString(R.string.chat_accept_subscription_invitation_link_bank_card_title),
                    uniqueTag = getUid()
                )
            }
        },

        CHANGE_PAYMENT_METHOD_BUTTON {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatAcceptSubscriptionInvitationChangePaymentMethodState(getUid())
            }
        },

        /**
         * This item expects the same SharingWarningData type as the two warning buttons, so one
         * object can feed the message and both buttons.
         */
        WARNING_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // This is a hard cast, so a null arg or any type other than SharingWarningData
                // throws here instead of producing a message. The title and subtitle come straight
                // from that data, not from resources.
                arg as SharingWarningData
                return ChatLeftMessageState(
                    title = arg.title,
                    subtitle = arg.subtitle,
                    style = R.style.Body1,
                    uniqueTag = getUid(),
                )
            }
        },

        WARNING_PRIMARY_BUTTON {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // primaryButtonSubtitle may be null and becomes an empty secondary text. The title
                // is used as is.
                arg as SharingWarningData
                return ChatActionButtonNewState(
                    primaryText = arg.primaryButtonTitle,
                    secondaryText = arg.primaryButtonSubtitle.orEmpty(),
                    styleKey = "kioshi",
                    sizeKey = "merce",
                    iconModeKey = "noicon",
                    textAlignKey = "center",
                    soleaItem = SoleaItem.NOTHING,
                    index = 0,
                    uniqueTag = getUid()
                )
            }
        },

        WARNING_OTHER_BUTTON {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // otherButtonTitle may be null, giving a button with empty text. This button
                // differs from the primary one in style, size and index (1 versus 0).
                arg as SharingWarningData
                return ChatActionButtonNewState(
                    primaryText = arg.otherButtonTitle.orEmpty(),
                    secondaryText = "",
                    styleKey = "makoto",
                    sizeKey = "sybre",
                    iconModeKey = "noicon",
                    textAlignKey = "center",
                    soleaItem = SoleaItem.NOTHING,
                    index = 1,
                    uniqueTag = getUid(),
                )
            }
        }
    }
}
