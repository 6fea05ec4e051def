/*
 * Supplies the chat items of the bank-card linking flow, where each LinkBankCard constant builds
 * one chat item state when create is called. All the constants follow the ChatItemProvider
 * contract, so a caller can hold any of them and ask it for its item. Each item takes its tag from
 * getUid of its own constant.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.linkbankcard.ChatLinkBankCardAgreementsState

abstract class ChatLinkBankCardItemProvider {

    @Suppress("EnumEntryName")
    enum class LinkBankCard : ChatItemProvider {
        INIT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extraData: Any?): ChatItemState {
                return ChatLeftMessageState(
                    uniqueTag = getUid(this),
                    title = wrapper.getString(R.string.link_bank_card_agent_message_title),
                    subtitle = wrapper.getString(R.string.link_bank_card_agent_message_text),
                    style = R.style.ChatLeftMessage,
                )
            }
        },
        /**
         * Uses the same title as INIT_MESSAGE but has no subtitle.
         */
        INIT_MESSAGE_COLLAPSED {
            override fun create(wrapper: ResourcesWrapper, extraData: Any?): ChatItemState {
                return ChatLeftMessageState(
                    uniqueTag = getUid(this),
                    title = wrapper.getString(R.string.link_bank_card_agent_message_title),
                    style = R.style.ChatLeftMessage,
                )
            }
        },
        /**
         * Uses no resources, only the tag of the constant.
         */
        INPUT_AGREEMENTS_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, extraData: Any?): ChatItemState {
                return ChatLinkBankCardAgreementsState(getUid(this))
            }
        },
        ;

        /**
         * Abstract, so every constant must supply its own create; none of the three uses
         * extraData.
         */
        abstract override fun create(wrapper: ResourcesWrapper, extraData: Any?): ChatItemState
    }

}
