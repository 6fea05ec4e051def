/*
 * Turns a PurchaseOption into the payment choices shown in the chat, one
 * ChatChoosePaymentItemState per usable payment option, in the order of payment_options. IVI and
 * ANDROID options give a row with a caption and icon looked up through the ResourcesWrapper. A
 * CARD option gives a saved-card row or, when allowed, a new-card row. Any other method adds
 * nothing.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.holders.ChatChoosePaymentHolder
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.processor.Value
import ru.valvonex.screen.R
import ru.valvonex.screenchat.R as ScreenChatR
import ru.valvonex.uikit.R as UiKitR
import ru.valvonex.uikit.UiKitBankCardSystem
import ru.valvonex.utils.DateUtils

class ChatChoosePaymentState : ChatItemState {

    @Value @JvmField var uniqueTag: String = ""
    @Value @JvmField var itemStates: Array<ChatChoosePaymentItemState> = emptyArray()
    @Value @JvmField var resourceWrapper: ResourcesWrapper? = null

    constructor() : super(ChatChoosePaymentHolder.viewType)

    override fun provideUniqueTag() = uniqueTag

    /**
     * If purchaseOption is null, itemStates stays empty. rw is stored before the loop because
     * every caption and icon lookup below reads resourceWrapper.
     */
    constructor(uniqueTag: String, purchaseOption: PurchaseOption? = null, isCardAvailable: Boolean = false, rw: ResourcesWrapper) : this() {
        this.uniqueTag = uniqueTag
        resourceWrapper = rw
        purchaseOption?.let {
            val certificateStates = ArrayList<ChatChoosePaymentItemState>()
            for (option in it.payment_options) {
                when (option.ps_method) {
                    PsMethod.IVI -> {
                        // The caption falls back to an empty string only when the lookup gives
                        // null. The icon may stay null.
                        val text = resourceWrapper?.getString(R.string.chat_payment_by_account) ?: ""
                        val drawable = resourceWrapper?.getDrawable(UiKitR.drawable.ui_kit_iviworld_20_white)
                        val state = ChatChoosePaymentItemState(text = text, icon = drawable, psMethod = PsMethod.IVI)
                        certificateStates.add(state)
                    }
                    PsMethod.ANDROID -> {
                        val text = resourceWrapper?.getString(R.string.chat_payment_by_google_play) ?: ""
                        val drawable = resourceWrapper?.getDrawable(UiKitR.drawable.ui_kit_google_play_bypass)
                        val state = ChatChoosePaymentItemState(text = text, icon = drawable, psMethod = PsMethod.ANDROID)
                        certificateStates.add(state)
                    }
                    PsMethod.CARD -> {
                        // a saved card, otherwise an offer to pay with a new one
                        val paymentSystemAccount = option.payment_system_account
                        // A saved-card row has no caption, so its text stays the default single
                        // space. Its item id then comes from the card title and bank key.
                        // expiryDate is whatever DateUtils.formatCardDate returns for expires.
                        paymentSystemAccount?.let {
                            val bank = it.bank_key
                            val system = UiKitBankCardSystem.fromPsType(it.ps_type?.token)
                            val expiring = it.isExpiring
                            val expiryDate = DateUtils.formatCardDate(it.expires)
                            val cardNumber = it.title
                            val state = ChatChoosePaymentItemState(bank = bank, expiring = expiring,
                                    system = system, expiryDate = expiryDate, cardNumber = cardNumber,
                                    paymentSystemAccount = paymentSystemAccount,
                                    psMethod = PsMethod.CARD)
                            certificateStates.add(state)
                        } ?: run {
                            // For example, a CARD option with no account and isCardAvailable false
                            // adds no row.
                            if (isCardAvailable) {
                                val text = resourceWrapper?.getString(ScreenChatR.string.chat_payment_by_new_card_choose) ?: ""
                                val drawable = resourceWrapper?.getDrawable(UiKitR.drawable.ui_kit_card_20_red)
                                val state = ChatChoosePaymentItemState(text = text, icon = drawable, psMethod = PsMethod.CARD)
                                certificateStates.add(state)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // This is the only place itemStates is replaced. If every option was skipped, the
            // result is an empty array.
            itemStates = certificateStates.toTypedArray()
        }
    }
}
