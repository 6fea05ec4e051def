/*
 * Supplies the chat result items shown after adding or changing a bank card, with one enum
 * constant per outcome. Each constant implements create by building a ChatResultState whose
 * ResultState carries the icon, title, success flag, buttons and result type, then tags it with
 * getUid. The arg parameter is read differently by each constant. The change-card cases cast it to
 * their own payload types and fail on anything else. ADD_CARD_SUCCESS_RESULT ignores it.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.client.R

import org.joda.time.DateTime

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.interactor.ChatChangeCardInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.models.Control
import ru.valvonex.models.screen.ChangeCardSuccessPayload
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.utils.DateUtils

/**
 * Declares no members of its own and only contains the enum.
 */
abstract class ChatCardManagementItemProvider {
    enum class CardManagement: ChatItemProvider {
        /**
         * Offers a single close button as the primary control and never reads arg.
         */
        ADD_CARD_SUCCESS_RESULT {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatResultState().apply {
                    resultState = ResultState()
                            .apply {
                                icon = R.drawable.ic_receipt_table_success
                                title = wrapper.getString(R.string.add_card_success_title)
                                isSuccess = true
                                primaryControl = Control(wrapper.getString(R.string.withdraw_success_close_button))
                                resultType = ResultState.ResultType.ADD_CARD_SUCCESS
                                primaryButtonType = ResultState.ButtonType.CLOSE
                            }
                    uniqueTag = getUid()
                }
            }
        },
        CHANGE_CARD_SUCCESS_RESULT {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                return ChatResultState().apply {
                    // Throws when arg is null or another type. After the cast, arg is smart-cast
                    // to ChangeCardSuccessPayload for the rest of the block.
                    arg as ChangeCardSuccessPayload
                    resultState = ResultState()
                            .apply {
                                icon = R.drawable.ic_receipt_table_success
                                // A true isTitleLink reuses the add-card title in place of the
                                // change-card one.
                                title = wrapper.getString(if (arg.isTitleLink) R.string.add_card_success_title else R.string.change_card_success_title)
                                isSuccess = true
                                // Close is placed as the secondary control here, and no primary
                                // control is set.
                                secondaryControl = Control(wrapper.getString(R.string.withdraw_success_close_button), "confirm")
                                // Shares the ADD_CARD_SUCCESS result type with the add case.
                                resultType = ResultState.ResultType.ADD_CARD_SUCCESS
                                secondaryButtonType = ResultState.ButtonType.CLOSE
                                titleTail = wrapper.getString(R.string.manage_card_success_tail)
                                // Card fields are copied only when a bank card is present;
                                // otherwise they keep the ResultState defaults.
                                arg.bankCard?.let { card ->
                                    cardNumber = card.cardNumber
                                    cardBank = card.bank
                                    psType = card.psType
                                    cardExpiryDate = card.expiryDate
                                }

                                // The extra text is built only when a purchase is present.
                                arg.purchase?.let { iviPurchase ->
                                    val nextBillingDate = iviPurchase.finish_time
                                    // The purchase finish time serves as the next billing date.
                                    // Both day and month are read from it, and the month name uses
                                    // the Russian locale.
                                    val day = DateTime(nextBillingDate).dayOfMonth
                                    val month = DateTime(nextBillingDate).monthOfYear().getAsText(DateUtils.RU_LOCALE)
                                    val subscriptionTitle = iviPurchase.subscriptionTitle
                                    // The renewal period in months both picks the plural form and
                                    // fills its placeholder, so 3 selects the form for three and
                                    // inserts 3.
                                    val periodsString = wrapper.getQuantityString(2131886110, iviPurchase.renewPeriodInMonth, iviPurchase.renewPeriodInMonth)
                                    // The currency symbol is null when payment info is missing.
                                    val priceWithCurrency = CurrencyUtils.getPriceWithCurrency(wrapper, iviPurchase.renewal_price, iviPurchase.payment_info?.currency_symbol)
                                    val paymentTitle = iviPurchase.payment_info?.title
                                    val shortTitle = BillingUtils.getHiddenCardNumber(paymentTitle, false)
                                    // The labelled this refers to the inner ResultState apply, so
                                    // extra is set on the ResultState. The format arguments come
                                    // in order: day, month, subscription title, period, short card
                                    // title, price.
                                    this@apply.extra = wrapper.getString(R.string.manage_card_success_extra, day, month, subscriptionTitle, periodsString, shortTitle, priceWithCurrency)
                                }
                            }
                    uniqueTag = getUid()
                }
            }
        },
        /**
         * Works the same for any arg type; the failure layout does not depend on what arg holds.
         */
        ADD_CARD_ERROR_RESULT {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                val isProcessingError = arg is PurchaseException
                val errorCode = 0
                return ChatResultState().apply {
                    resultState = ResultState()
                            .apply {
                                icon = R.drawable.ic_receipt_table_fail
                                title = wrapper.getString(R.string.add_card_fail_title)
                                titleTail = wrapper.getString(R.string.add_card_fail_subtitle)
                                extra = wrapper.getString(R.string.complain_button_title)
                                isSuccess = false
                                val retryAllow = errorCode != RequestRetrier.MapiError.SESSION_ERROR.ErrorCode
                                        && errorCode != RequestRetrier.MapiError.ARG_IS_INVALID.ErrorCode
                                        && errorCode != RequestRetrier.MapiError.ETERNAL_ERROR.ErrorCode
                                        && errorCode != RequestRetrier.MapiError.TRY_LATER.ErrorCode
                                // Retry is always offered here, unlike in the change-card error
                                // case.
                                primaryControl = Control(wrapper.getString(R.string.retry_button_title))
                                secondaryControl = Control(wrapper.getString(R.string.withdraw_success_close_button), "confirm")
                                resultType = ResultState.ResultType.ADD_CARD_ERROR
                                primaryButtonType = ResultState.ButtonType.RETRY
                                secondaryButtonType = ResultState.ButtonType.CLOSE
                            }
                    uniqueTag = getUid()
                }
            }
        },
        CHANGE_CARD_ERROR_RESULT {
            override fun create(wrapper: ResourcesWrapper, arg: Any?): ChatItemState {
                // Requires a ChangeCardErrorPayload and throws for null or any other type.
                arg as ChatChangeCardInteractor.ChangeCardErrorPayload
                return ChatResultState().apply {
                    resultState = ResultState()
                            .apply {
                                icon = R.drawable.ic_receipt_table_fail
                                title = wrapper.getString(R.string.add_card_fail_title)
                                titleTail = wrapper.getString(R.string.change_card_fail_subtitle)
                                extra = wrapper.getString(R.string.complain_button_title)
                                isSuccess = false
                                // Retry is offered only for session, invalid-argument, eternal and
                                // try-later errors, or code 0. Any other code, for example one
                                // outside these four, leaves the primary control null while close
                                // stays as the secondary control.
                                primaryControl = if (arg.errorCode == RequestRetrier.MapiError.SESSION_ERROR.ErrorCode
                                        || arg.errorCode == RequestRetrier.MapiError.ARG_IS_INVALID.ErrorCode
                                        || arg.errorCode == RequestRetrier.MapiError.ETERNAL_ERROR.ErrorCode
                                        || arg.errorCode == RequestRetrier.MapiError.TRY_LATER.ErrorCode
                                        || arg.errorCode == 0) {
                                    Control(wrapper.getString(R.string.retry_button_title))
                                } else null
                                secondaryControl = Control(wrapper.getString(R.string.withdraw_success_close_button), "confirm")
                                resultType = ResultState.ResultType.CHANGE_CARD_ERROR
                                primaryButtonType = ResultState.ButtonType.RETRY
                                secondaryButtonType = ResultState.ButtonType.CLOSE
                            }
                    // Each result item is tagged through getUid, the same as the other three
                    // cases.
                    uniqueTag = getUid()
                }
            }
        }
    }
}
