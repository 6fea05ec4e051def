/*
 * Produces chat entries for binding a payment method: each LinkPaymentMethod constant implements
 * ChatItemProvider.create, never reads data, and returns a new state tagged with getUid(). Two
 * constants build left-side messages from the same title resource, and the third returns a
 * bank-card agreements item.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.linkbankcard.ChatLinkBankCardAgreementsState

abstract class ChatLinkPaymentMethodItemProvider {
    enum class LinkPaymentMethod : ChatItemProvider {
        BIND_METHOD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952255),
                    extra = wrapper.getString(2131952254),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        /**
         * Same title and style as BIND_METHOD_MESSAGE, but the extra line is left out.
         */
        BIND_MESSAGE_COLLAPSED {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952255),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        BANK_CARD_INPUT_AGREEMENTS_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Needs no text, so wrapper goes unused and the state receives only its tag.
                return ChatLinkBankCardAgreementsState(getUid())
            }
        },
    }
}
