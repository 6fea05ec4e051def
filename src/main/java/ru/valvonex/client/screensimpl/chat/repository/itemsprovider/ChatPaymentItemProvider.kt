/*
 * Turns a payment step into one chat item: each Payment constant implements
 * ChatItemProvider.create(wrapper, data), reads display text through the ResourcesWrapper,
 * interprets the untyped data in its own way and returns a new state tagged by getUid(). Constants
 * that need data cast it, so a caller must pass what each expects. That means an optional String
 * for the error and card-input messages, a BankCardTemplate, a Pair for the existing-method
 * messages, or PaymentMethodsInteractor.PaymentMethods for the choice lists. The rest ignore data
 * and build fixed buttons, messages, agreements or a divider.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.state.ChatAskCvvState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState.ButtonAction
import ru.valvonex.client.screensimpl.chat.state.ChatHackyDividerState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.billing.ChatBindBankCardDescriptionState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentAgreementsState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentAmountExceedErrorState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentProcessingState
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.utils.DateUtils

abstract class ChatPaymentItemProvider {
    enum class Payment : ChatItemProvider {
        /**
         * The four BUY_FROM_* buttons differ only in their ButtonAction, and none of them reads
         * wrapper or data.
         */
        BUY_FROM_ACCOUNT_BUTTON {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ButtonAction.BUY_FROM_ACCOUNT,
                    uniqueTag = getUid(),
                )
            }
        },
        CHANGE_PAYMENT_BUTTON {
            // Unlike the BUY_FROM_* buttons, this one also sets an explicit style and left icon,
            // both given as raw integer values.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState =
                ChatButtonState(
                    buttonAction = ButtonAction.CHOOSE_PAYMENT,
                    uniqueTag = getUid(),
                    style = 2132019942,
                    leftIcon = 2131232135,
                )
        },
        BUY_FROM_CARD_CVV_SENDED_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952273),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        BANK_CARD_INPUT_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                val text = wrapper.getString(2131952250)
                // Safe cast: null or a non-String data just yields no prefix instead of throwing.
                val exceptionText = data as? String
                // Example: data "Card rejected" gives an extra of "Card rejected", then two line
                // breaks, then the second resource string. With no string, the extra is that
                // resource string alone.
                val secondText = (exceptionText?.plus("\n\n") ?: "") + wrapper.getString(2131952269)
                return ChatBindBankCardDescriptionState(
                    title = text,
                    extra = secondText,
                    uniqueTag = getUid(),
                )
            }
        },
        AMOUNT_EXCEED_ERROR_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Safe cast again. A null message is handed as is to
                // BillingUtils.getAmountExceedErrorMessageTitle, which produces the title.
                val errorMessage = data as? String
                return ChatPaymentAmountExceedErrorState(
                    title = BillingUtils.getAmountExceedErrorMessageTitle(errorMessage, wrapper),
                    extra = wrapper.getString(2131952266),
                    uniqueTag = getUid(),
                )
            }
        },
        PAYMENT_ERROR_MESSAGE {
            // The error messages use ChatLeftMessageWarning instead of ChatLeftMessage. This one
            // ignores data, while DEFAULT_ERROR_MESSAGE below puts passed text into its title.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952306),
                    extra = wrapper.getString(2131952305),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = getUid(),
                )
            }
        },
        DEFAULT_ERROR_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // A missing or non-String message is replaced by an empty string as the format
                // argument, so the title resource is still formatted.
                val errorMessage = data as? String
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952304, errorMessage ?: ""),
                    extra = wrapper.getString(2131952303),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = getUid(),
                )
            }
        },
        BUY_FROM_CARD_BUTTON {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ButtonAction.BUY_FROM_EXISTING_CARD,
                    uniqueTag = getUid(),
                )
            }
        },
        BUY_FROM_SBP_BUTTON {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ButtonAction.BUY_FROM_EXISTING_SBP,
                    uniqueTag = getUid(),
                )
            }
        },
        BUY_FROM_SBERPAY_BUTTON {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ButtonAction.BUY_FROM_EXISTING_SBERPAY,
                    uniqueTag = getUid(),
                )
            }
        },
        BANK_CARD_WEB_VIEW {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // data is cast unchecked to BankCardTemplate, so null or any other value makes
                // create throw.
                return ChatAskCvvState(
                    template = data as BankCardTemplate,
                    uniqueTag = getUid(),
                )
            }
        },
        EXISTING_CARD {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Expects a Pair of a PaymentSystemAccount and a Boolean, and the Boolean becomes
                // isFullWidth. Any other shape, including a null second element, makes these casts
                // throw.
                val pair = data as Pair<*, *>
                val bankMethod = pair.first as PaymentSystemAccount
                // Fills bank, payment-system type, formatted expiry date and the account title (as
                // cardNumber) from the account. backType is set to TO_CHOOSE_PAYMENT.
                return ChatRightMessageState(
                    title = wrapper.getString(2131952272),
                    isFullWidth = pair.second as Boolean,
                    backType = ChatRightMessageState.BackType.TO_CHOOSE_PAYMENT,
                    backIcon = 2131232173,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(),
                    bank = bankMethod.bank_key,
                    psType = bankMethod.ps_type,
                    expiryDate = DateUtils.formatCardDate(bankMethod.expires),
                    cardNumber = bankMethod.title,
                )
            }
        },
        EXISTING_SBP {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Same Pair contract as EXISTING_CARD, but only the account title is used, as
                // secondText with a fixed hackySecondText value. No bank, expiry or card fields
                // are set.
                val pair = data as Pair<*, *>
                val sbpMethod = pair.first as PaymentSystemAccount
                return ChatRightMessageState(
                    title = wrapper.getString(2131952280),
                    secondText = sbpMethod.title,
                    hackySecondText = 2131232010,
                    isFullWidth = pair.second as Boolean,
                    backType = ChatRightMessageState.BackType.TO_CHOOSE_PAYMENT,
                    backIcon = 2131232173,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        /**
         * The new SBP chosen as the payment method: EXISTING_SBP's message without an account
         * line. data is not read.
         */
        NEW_SBP {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatRightMessageState(
                    title = wrapper.getString(2131952280),
                    backType = ChatRightMessageState.BackType.TO_CHOOSE_PAYMENT,
                    backIcon = 2131232173,
                    style = R.style.ChatRightMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        CHOOSE_METHOD_MESSAGE_COLLAPSED {
            // Shares its title resource with PaymentContent.CHOOSE_METHOD_MESSAGE, but never has
            // an extra line and ignores data.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952281),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid()
                )
            }
        },
        PAYMENT_METHODS_CHOICE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                // Unchecked cast: data must be a PaymentMethods instance. Its existing and link
                // method lists and its withSbpSubitems flag pass through unchanged, with byError
                // fixed to false.
                val paymentMethods = data as PaymentMethodsInteractor.PaymentMethods
                return ChatChoosePaymentMethodState(
                    uniqueTag = getUid(),
                    existingMethods = paymentMethods.existingMethods,
                    linkMethods = paymentMethods.linkMethods,
                    byError = false,
                    withSbpSubitems = paymentMethods.withSbpSubitems,
                )
            }
        },
        PAYMENT_ERROR_METHODS_CHOICE {
            // Identical to PAYMENT_METHODS_CHOICE except that byError is set to true.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                val paymentMethods = data as PaymentMethodsInteractor.PaymentMethods
                return ChatChoosePaymentMethodState(
                    uniqueTag = getUid(),
                    existingMethods = paymentMethods.existingMethods,
                    linkMethods = paymentMethods.linkMethods,
                    byError = true,
                    withSbpSubitems = paymentMethods.withSbpSubitems,
                )
            }
        },
        PAYMENT_PROCESSING_MESSAGE {
            // The processing and loader items ignore data; they differ in state class and resource
            // strings, and the processing state has no style argument.
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatPaymentProcessingState(
                    title = wrapper.getString(2131952309),
                    extra = wrapper.getString(2131952308),
                    uniqueTag = getUid(),
                )
            }
        },
        PAYMENT_LOADER_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatLeftMessageState(
                    title = wrapper.getString(2131952307),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = getUid(),
                )
            }
        },
        PAYMENT_AGREEMENTS_MESSAGE {
            // The agreements and divider items carry nothing but a tag from getUid().
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatPaymentAgreementsState(getUid())
            }
        },
        PAYMENT_HACKY_EMPTY_MESSAGE {
            override fun create(wrapper: ResourcesWrapper, data: Any?): ChatItemState {
                return ChatHackyDividerState(uniqueTag = getUid())
            }
        },
    }
}
