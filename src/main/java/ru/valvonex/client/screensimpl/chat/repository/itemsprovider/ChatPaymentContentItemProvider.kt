/*
 * Builds the chat messages and the button around a content purchase: the PaymentContent constants
 * implement ChatItemProvider.create and, apart from the Google Play button, read a
 * ChatSetupPaymentContentInteractor.PaymentPayload from data. The two BUY_FROM_*_MESSAGE items
 * require that payload and derive their extra text from its purchase option and content through
 * BillingUtils. CHOOSE_METHOD_MESSAGE accepts a missing payload. Every item gets its uniqueTag
 * from getUid().
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import android.text.SpannableString
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState

abstract class ChatPaymentContentItemProvider {
    enum class PaymentContent : ChatItemProvider {
        BUY_FROM_ACCOUNT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Unchecked cast: create throws unless data is a PaymentPayload, and null is not
                // accepted either.
                val payload = data as ChatSetupPaymentContentInteractor.PaymentPayload
                return ChatRightMessageState(
                    title = wrapper.getString(2131952271),
                    extra = if (payload.withChangePaymentMethod) null else {
                        // Missing content counts as not a cartoon, and the flag is passed on as
                        // isSeries.
                        val isCartoon = payload.content?.isCartoon ?: false
                        BillingUtils.getExtraForChooseMethodContent(
                            resourcesWrapper = wrapper,
                            purchaseOption = payload.purchaseOption,
                            isSeries = isCartoon,
                        )
                    },
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        BUY_FROM_GOOGLE_PLAY_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Same payload handling as BUY_FROM_ACCOUNT_MESSAGE, but shown as a left message
                // with a different title.
                val payload = data as ChatSetupPaymentContentInteractor.PaymentPayload
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952275),
                    extra = if (payload.withChangePaymentMethod) null else {
                        val isCartoon = payload.content?.isCartoon ?: false
                        BillingUtils.getExtraForChooseMethodContent(
                            resourcesWrapper = wrapper,
                            purchaseOption = payload.purchaseOption,
                            isSeries = isCartoon,
                        )
                    },
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        BUY_FROM_GOOGLE_PLAY_BUTTON {
            // Ignores both wrapper and data; only its ButtonAction sets it apart.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.BUY_CONTENT_FROM_GOOGLE_PLAY,
                    uniqueTag = getUid(),
                )
            }
        },
        CHOOSE_METHOD_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Safe cast: without a payload the message still appears, just with a null extra.
                val paymentPayload = data as? ChatSetupPaymentContentInteractor.PaymentPayload
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952281),
                    extra = paymentPayload?.let {
                        // Unlike the BUY_FROM_* messages, the BillingUtils text here is wrapped in
                        // a SpannableString before it becomes the extra.
                        SpannableString(
                            BillingUtils.getChooseMethodExtraContent(
                                resourcesWrapper = wrapper,
                                purchaseOption = it.purchaseOption,
                                iContent = it.content,
                            ),
                        )
                    },
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
    }
}
