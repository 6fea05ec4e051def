/*
 * Builds the chat items for the subscription purchase flow. Each constant of the nested enum
 * implements ChatItemProvider.create: it takes a ResourcesWrapper and an untyped payload, casts
 * the payload to the shape it expects, and returns a left message, a right message, a button or an
 * options list. The caller picks the constant and must supply the matching payload. Some constants
 * fall back to empty text when the payload is missing, while others throw on the cast. Texts come
 * either from the payload or from string resources formatted with payload values.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import kotlin.Pair
import kotlin.Triple

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.subscription.ChatSubscriptionOptionsState
import ru.valvonex.models.screen.state.ProductOptionsState
import ru.valvonex.models.screen.state.SubscriptionOptionState
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitDiscountSpan
import ru.valvonex.utils.Assert

/**
 * The sealed class only serves as a namespace: it has no members of its own, and every item
 * builder lives in the nested enum.
 */
sealed class ChatBuySubscriptionItemProvider {

    /**
     * Each constant overrides create, so the item kind is chosen by constant. The constants differ
     * in how strictly they check the payload they are given.
     */
    enum class BuySubscription : ChatItemProvider {
        MESSAGE_GREETING {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // The safe cast gives null for anything that is not a Triple, and the assert and
                // the !! below then reject it. Only the first two components are read, each cast
                // to String.
                val triple = data as? Triple<*, *, *>
                Assert.assertNotNull(triple)
                return ChatLeftMessageState(
                    title = triple!!.first as String,
                    subtitle = triple.second as String,
                    style = R.style.chatMessageStyleLight,
                    uniqueTag = uid
                )
            }
        },
        SELECT_SUBSCRIPTION_OPTION_MESSAGE {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // The payload is lenient here: null, a non-Pair or a null component gives an empty
                // title or subtitle instead of failing, though a non-String component still makes
                // its cast throw.
                val pair = data as? Pair<*, *>
                // The help icon line receives the string resource id as is, not a resolved string
                // as in the certificate start message.
                return ChatLeftMessageState(
                        title = pair?.first as String? ?: "",
                        subtitle = pair?.second as String? ?: "",
                    style = R.style.chatMessageStyleLight,
                    iconedTexts = arrayOf(
                        IconedTextInitData(
                            R.drawable.ui_kit_help_16,
                            ru.valvonex.screenchat.R.string.chat_buy_subscription_about_subscription
                        )
                    ),
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION,
                    uniqueTag = uid
                )
            }
        },
        TRIAL_NOT_AVAILABLE_MESSAGE {
            // The data argument is ignored, because both texts are fixed resources. The error
            // style sets this message apart from the light informational ones.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                ChatLeftMessageState(
                    title = resourcesWrapper.getString(ru.valvonex.screenchat.R.string.chat_trial_not_available_title),
                    subtitle = resourcesWrapper.getString(ru.valvonex.screenchat.R.string.chat_trial_not_available_subtitle),
                    style = R.style.chatMessageStyleError,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION,
                    uniqueTag = uid
                )
        },
        SUBSCRIPTION_UPSALE_OFFER_MESSAGE {
            // Any payload that is not a Pair makes the cast throw. The first component fills the
            // format argument of the title and the second fills that of the subtitle.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                (data as Pair<String, String>).let { pair ->
                    ChatLeftMessageState(
                        title = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_already_have_title,
                            pair.first
                        ),
                        subtitle = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_upsale_offer_subtitle,
                            pair.second
                        ),
                        style = R.style.chatMessageStyleError,
                        type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION,
                        uniqueTag = uid
                    )
                }
        },
        SUBSCRIPTION_SEPARATED_OFFER_MESSAGE {
            // The payload shape and checks match the upsale message, but the values go into the
            // unavailable and separated-offer strings; for example, Pair(a, b) puts a into the
            // title and b into the subtitle.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                (data as Pair<String, String>).let { pair ->
                    ChatLeftMessageState(
                        title = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_unavailable_title,
                            pair.first
                        ),
                        subtitle = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_separated_offer_title,
                            pair.second
                        ),
                        style = R.style.chatMessageStyleError,
                        type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION,
                        uniqueTag = uid
                    )
                }
        },
        NOT_INTERESTED_BUTTON {
            // The data argument is ignored, and only the action, tag and style are set.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.NOT_INTERESTED,
                    uniqueTag = uid,
                    style = R.style.ran_shinnok
                )
        },
        SELECT_SUBSCRIPTION_OPTION_OPTIONS {
            // The option list, the upsale flag and the current subscription title are copied from
            // the payload as is; a payload of another type makes the cast throw.
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                (data as ProductOptionsState).let {
                    ChatSubscriptionOptionsState(
                        subscriptionOptions = it.subscriptionOptions,
                        uniqueTag = uid,
                        isUpsale = it.isUpsale,
                        currentSubscriptionTitle = it.currentSubscriptionTitle
                    )
                }
        },
        SELECTED_OPTION {
            override fun create(resourcesWrapper: ResourcesWrapper, data: Any?): ChatItemState =
                (data as SubscriptionOptionState).let { subscriptionOption ->
                    val spannableText: SpannableString
                    // There are two price formats. With a discount, the text shows the old price,
                    // marked by a discount span, next to the current price; without one, it shows
                    // only the current price.
                    if (subscriptionOption.hasDiscount) {
                        // This drops the last two characters of strikeOut; for example, a
                        // 7-character value keeps its first 5. A value shorter than 2 characters
                        // makes substring throw.
                        val withoutCurrency =
                            subscriptionOption.strikeOut.substring(0, subscriptionOption.strikeOut.length - 2)
                        val text = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_option_price_with_discount,
                            withoutCurrency,
                            subscriptionOption.price
                        )
                        spannableText = SpannableString(text)
                        // Takes the first occurrence of the trimmed old price in the formatted
                        // text, so the span covers exactly those characters wherever the resource
                        // template places them.
                        val strikeOutStart = TextUtils.indexOf(spannableText, withoutCurrency)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is
                        // inserted at its edges. Both colour arguments are the same axum colour.
                        spannableText.setSpan(
                            UiKitDiscountSpan(
                                resourcesWrapper.getColor(R.color.axum),
                                resourcesWrapper.getColor(R.color.axum),
                                1,
                                resourcesWrapper.getDisplayMetrics()
                            ),
                            strikeOutStart,
                            strikeOutStart + withoutCurrency.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Without a discount, the text holds only the current price and carries no
                        // span.
                        val text = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_option_price_without_discount,
                            subscriptionOption.price
                        )
                        spannableText = SpannableString(text)
                    }


                    // The message carries the duration, and the spannable extra carries the price.
                    // The back button with the TO_CHOOSE_SUBSCRIPTION back type lets the user go
                    // back and pick another option.
                    ChatRightMessageState(
                        title = resourcesWrapper.getString(
                            ru.valvonex.screenchat.R.string.chat_subscription_option_month,
                            subscriptionOption.duration,
                            subscriptionOption.durationUnit
                        ),
                        extra = spannableText,
                        withBackBtn = true,
                        backType = ChatRightMessageState.BackType.TO_CHOOSE_SUBSCRIPTION,
                        backIcon = R.drawable.ui_kit_change_16_white,
                        style = R.style.chatMessageStyleDark,
                        uniqueTag = uid
                    )
                }
        };
    }
}
