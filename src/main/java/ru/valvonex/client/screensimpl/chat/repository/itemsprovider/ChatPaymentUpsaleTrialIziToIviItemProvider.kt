/*
 * Builds the chat items for an upsale flow that moves a trial subscriber to a paid one, with each
 * enum entry producing one kind of message or button. A caller picks an entry and calls create
 * with a ResourcesWrapper and an untyped extras value. Each entry decides for itself how to read
 * extras: some ignore it, some accept a wrong or missing value with a soft cast, and
 * SUCCESS_RESULT_MESSAGE requires a specific payload type. Message entries return
 * ChatLeftMessageNewState with a DsChatMessage style, and button entries return ChatButtonNewState
 * keyed by a ButtonNewAction. Every item gets its uniqueTag from getUid().
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import org.joda.time.DateTime
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.utils.DateUtils

/**
 * Only holds the UpsaleTrialIziToIvi enum; it has no members of its own.
 */
abstract class ChatPaymentUpsaleTrialIziToIviItemProvider {

    /**
     * Each constant implements ChatItemProvider.create, so the set of chat items is fixed and each
     * one is addressed by its constant.
     */
    enum class UpsaleTrialIziToIvi : ChatItemProvider {

        UPSALE_TRIAL_IZI_TO_IVI_PAYMENT_SUCCESS_MESSAGE {
            // Ignores extras and shows a fixed success text in the Success style.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    title = resourcesWrapper.getString(R.string.upsale_trial_izi_to_ivi_action_buy_success),
                    style = DsChatMessage.Style.Success,
                    uniqueTag = getUid(),
                    testTag = "UpsaleTrialIziToIvi-TrialSuccessMessage",
                )
            }
        },
        UPSALE_TRIAL_IZI_TO_IVI_LANDING_MAIN_MESSAGE {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Extras are read as a Pair of (title, body text). If extras is anything other
                // than a Pair, the title is null and the body is an empty string. A non-null first
                // or second component that is not a String makes the cast throw.
                val extraInfo = extras as? Pair<*, *>
                return ChatLeftMessageNewState(
                    title = extraInfo?.first as String?,
                    style = DsChatMessage.Style.Light,
                    extras = ImmutableArray(arrayOf(extraInfo?.second as String? ?: "")),
                    uniqueTag = getUid(),
                    testTag = "UpsaleTrialIziToIvi-MainMessage",
                )
            }
        },
        UPSALE_TRIAL_IZI_TO_IVI_LANDING_DESCRIPTION_MESSAGE {
            // Extras is the body text itself. A null value or a non-String value becomes an empty
            // body, and no title is set.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    style = DsChatMessage.Style.Light,
                    extras = ImmutableArray(arrayOf(extras as? String? ?: "")),
                    uniqueTag = getUid(),
                    testTag = "UpsaleTrialIziToIvi-DescriptionMessage",
                )
            }
        },
        UPSALE_TRIAL_IZI_TO_IVI_LANDING_PRIMARY_BUTTON {
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                // Extras are a Pair of (button title, purchase option id); the button state keeps
                // only the title. A missing Pair gives an empty title.
                return ChatButtonNewState(
                    buttonAction = ChatButtonNewState.ButtonNewAction.UPSALE_SUBSCRIPTION_FROM_TRIAL_PRIMARY_BUTTON.apply {
                        titleText = (extras as? Pair<*, *>)?.first as String? ?: ""
                    },
                    uniqueTag = getUid(),
                    styleKey = "kioshi",
                    sizeKey = "motaro",
                )
            }
        },
        UPSALE_TRIAL_IZI_TO_IVI_LANDING_OTHER_BUTTON {
            // Extras is the plain title String here, unlike the primary button, which takes a
            // Pair. A non-String value gives an empty title.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatButtonNewState(
                    buttonAction = ChatButtonNewState.ButtonNewAction.UPSALE_SUBSCRIPTION_FROM_TRIAL_OTHER_BUTTON.apply {
                        titleText = extras as? String? ?: ""
                    },
                    uniqueTag = getUid(),
                    sizeKey = "kabal",
                )
            }
        },
        SUCCESS_RESULT_MESSAGE {
            // Builds the final success message from a payment result payload. Unlike the other
            // entries, extras is hard cast, so a null value or any other type throws.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                val extraInfo = extras as ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload
                // A fresh ResultState with nothing set is what remains when the payload has no
                // purchase. In that case the title stays at its default and the body falls back to
                // an empty string below.
                val resultState = ResultState()
                val purchase: IviPurchase? = extraInfo.purchase
                if (purchase != null) {
                    // The day of the month comes from Joda DateTime built from finish_time, while
                    // the month text comes from DateUtils. Both describe the date the purchase
                    // ends.
                    val dayOfMonth = DateTime(purchase.finish_time).dayOfMonth
                    val monthOfYear = DateUtils.getMonthOfYear(purchase.finish_time)
                    // The renewal price and the currency symbol are joined into one display
                    // string, and that string fills the third format argument below.
                    val priceWithCurrency = CurrencyUtils.getPriceWithCurrency(purchase.renewal_price, purchase.currencySymbol)
                    resultState.title = ResultStateFactory.getTitle(resourcesWrapper, extraInfo.purchaseOption, purchase)
                    // The format arguments go in the order day, month, price, and this must match
                    // the placeholders in the string resource.
                    resultState.extra = resourcesWrapper.getString(
                        R.string.upsale_trial_izi_to_ivi_success_result_extra,
                        dayOfMonth,
                        monthOfYear,
                        priceWithCurrency,
                    )
                }

                return ChatLeftMessageNewState(
                    title = resultState.title,
                    style = DsChatMessage.Style.Success,
                    extras = ImmutableArray(arrayOf(resultState.extra ?: "")),
                    uniqueTag = getUid(),
                    testTag = "UpsaleTrialIziToIvi-SuccessResultMessage",
                )
            }
        },
        ERROR_RESULT_MESSAGE {
            // Ignores extras and always shows the same generic error title and retry-later text.
            // It sets no testTag.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    title = resourcesWrapper.getString(R.string.settings_feedback_issue_oops),
                    style = DsChatMessage.Style.Error,
                    extras = ImmutableArray(arrayOf(resourcesWrapper.getString(R.string.request_error_after))),
                    uniqueTag = getUid(),
                )
            }
        },
        ENABLE_NOTIFICATIONS_MESSAGE {
            // Asks the user to turn on notifications using fixed resource texts, and ignores
            // extras.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatLeftMessageNewState(
                    title = resourcesWrapper.getString(R.string.chat_pay_ask_notification_title),
                    extras = ImmutableArray(arrayOf(resourcesWrapper.getString(R.string.chat_pay_ask_notification_message))),
                    style = DsChatMessage.Style.Light,
                    uniqueTag = getUid(),
                    testTag = "UpsaleTrialIziToIvi-EnableNotificationMessage",
                )
            }
        },
        ENABLE_NOTIFICATIONS_BUTTON {
            // Ignores extras and sets no title. The button only carries the action that opens the
            // notification settings.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatButtonNewState(
                    buttonAction = ChatButtonNewState.ButtonNewAction.GO_TO_NOTIFICATIONS_SETTINGS,
                    uniqueTag = getUid(),
                    styleKey = "kioshi",
                    sizeKey = "kabal",
                )
            }
        },
        NOT_NOW_BUTTON {
            // Ignores extras and sets no title. The button only carries the NOT_NOW action, with
            // no styleKey given.
            override fun create(resourcesWrapper: ResourcesWrapper, extras: Any?): ChatItemState {
                return ChatButtonNewState(
                    buttonAction = ChatButtonNewState.ButtonNewAction.NOT_NOW,
                    uniqueTag = getUid(),
                    sizeKey = "kabal",
                )
            }
        },
    }
}
