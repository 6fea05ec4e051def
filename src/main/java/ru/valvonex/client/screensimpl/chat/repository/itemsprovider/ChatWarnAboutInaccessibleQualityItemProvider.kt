/*
 * Builds the chat items that warn the user when the quality they picked is not available. The
 * first item is a left-side message explaining the limit, the second offers a purchase button, and
 * the third is a right-side reply confirming that the user accepted. Only the first item reads
 * dynamicData, and it must be a ChatQualityWarningInteractor.InaccessiblePayload.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.interactor.quality.ChatQualityWarningInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState

/**
 * Has no members of its own and only groups the nested provider enum.
 */
internal sealed class ChatWarnAboutInaccessibleQualityItemProvider {

    internal enum class WarnAboutInaccessibleQuality : ChatItemProvider {

        BUY_INACCESSIBLE_QUALITY_MESSAGE {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // Any other payload type makes the hard cast throw. A null content, or a null
                // result from BillingUtils, leaves the title empty while the purchase subtitle is
                // still shown.
                val payload = dynamicData as ChatQualityWarningInteractor.InaccessiblePayload
                val content = payload.content

                val text = if (content == null) {
                    ""
                } else {
                    BillingUtils.getInaccessibleMessage(resources, payload.quality, content) ?: ""
                }

                return ChatLeftMessageState(
                    title = text,
                    uniqueTag = uid,
                    subtitle = resources.getString(R.string.txt_buy_inaccessible_quality),
                    style = R.style.ChatLeftMessage
                )
            }
        },

        BUY_INACCESSIBLE_QUALITY_BUTTON {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // Ignores dynamicData and always carries the BUY_INACCESSIBLE_QUALITY action.
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.BUY_INACCESSIBLE_QUALITY,
                    uniqueTag = uid
                )
            }
        },

        BUY_INACCESSIBLE_QUALITY_ACCEPTED_MESSAGE {
            override fun create(resources: ResourcesWrapper, dynamicData: Any?): ChatItemState {
                // Rendered on the right side with ChatRightMessage, as the user's own reply after
                // accepting the purchase.
                return ChatRightMessageState(
                    title = resources.getString(R.string.chat_buy_inaccessible_quality_accepted),
                    style = R.style.ChatRightMessage,
                    uniqueTag = uid
                )
            }
        }
    }
}
