/*
 * Builds the chat bubble that lists the payment choices for one purchase option, turning each
 * supported payment option into a ChatChoosePaymentItemState. The secondary constructor does all
 * the work once: it stores the tag and resources wrapper, then walks the options from BillingUtils
 * in their returned order and appends at most one row per option. provideUniqueTag exposes the
 * given tag, and copy carries the three fields onto the object made by the superclass copy.
 */
package ru.valvonex.client.screensimpl.chat.state.payment

import kotlin.jvm.JvmField
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.DateUtils

class ChatChoosePaymentState() : ChatItemState(ChatRecyclerViewType.CHOOSE_PAYMENT) {

    @Value
    @JvmField
    var uniqueTag = ""

    @Value
    @JvmField
    var itemStates: Array<ChatChoosePaymentItemState> = emptyArray()

    @Value
    @JvmField
    var resourceWrapper: ResourcesWrapper? = null

    /**
     * A null purchaseOption leaves itemStates empty. isCardAvailable and isSberInstalled are read
     * only for CARD and SBERPAY options that carry no saved payment system account.
     */
    constructor(
        uniqueTag: String,
        purchaseOption: PurchaseOption? = null,
        isCardAvailable: Boolean = false,
        isSberInstalled: Boolean = false,
        rw: ResourcesWrapper
    ) : this() {
        this.uniqueTag = uniqueTag
        this.resourceWrapper = rw

        purchaseOption?.let { purchaseOption ->

            val listState = mutableListOf<ChatChoosePaymentItemState>()

            // The iteration order here becomes the row order in the picker. Options whose method
            // has no branch below are dropped, so there can be fewer rows than options.
            val sortedList = BillingUtils.getSortedByPriorityPaymentOptions(purchaseOption)
            sortedList.forEach {
                when(it.ps_method) {
                    // The wallet row is added without any availability check and uses the
                    // text-plus-icon form. Its bank and card number stay empty, so its uniqId
                    // varies only with the localized text.
                    PsMethod.IVI -> {
                        listState.add(
                            ChatChoosePaymentItemState(
                                text = this.resourceWrapper?.getString(R.string.chat_message_choice_payment_wallet) ?: "",
                                soleaItem = SoleaItem(typedIconItem = SoleaTypedItem.avatar_20),
                                psMethod = PsMethod.IVI
                            )
                        )
                    }

                    PsMethod.CARD -> {
                        // A saved card becomes a row built from the account: bank key, payment
                        // system type, formatted expiry and title as the card number, with the
                        // account itself kept on the row. The text keeps the item's default single
                        // space.
                        if (null != it.payment_system_account) {
                            listState.add(
                                ChatChoosePaymentItemState(
                                    bank = it.payment_system_account.bank_key,
                                    psType = it.payment_system_account.ps_type,
                                    expiryDate = DateUtils.formatCardDate(millis = it.payment_system_account.expires),
                                    cardNumber = it.payment_system_account.title,
                                    paymentSystemAccount = it.payment_system_account,
                                    psMethod = PsMethod.CARD
                                )
                            )
                        } else {
                            // Without a saved account, a generic other-card row appears only when
                            // isCardAvailable is true. For example, a CARD option with no account
                            // and the flag false adds nothing.
                            if (isCardAvailable)
                                listState.add(
                                    ChatChoosePaymentItemState(
                                        text = this.resourceWrapper?.getString(R.string.chat_message_choice_payment_other_card) ?: "",
                                        soleaItem = SoleaItem(typedIconItem = SoleaTypedItem.card_20),
                                        psMethod = PsMethod.CARD
                                    )
                                )
                        }
                    }

                    PsMethod.SBERPAY -> {
                        // This follows the same split as CARD: a saved SberPay account yields a
                        // row filled from that account's own data.
                        if (null != it.payment_system_account) {
                            listState.add(
                                ChatChoosePaymentItemState(
                                    bank = it.payment_system_account.bank_key,
                                    psType = it.payment_system_account.ps_type,
                                    expiryDate = DateUtils.formatCardDate(millis = it.payment_system_account.expires),
                                    cardNumber = it.payment_system_account.title,
                                    paymentSystemAccount = it.payment_system_account,
                                    psMethod = PsMethod.SBERPAY
                                )
                            )
                        } else {
                            // The generic SberPay row requires isSberInstalled. Otherwise this
                            // option contributes no row.
                            if (isSberInstalled)
                                listState.add(
                                    ChatChoosePaymentItemState(
                                        text = this.resourceWrapper?.getString(R.string.chat_message_choice_payment_sber) ?: "",
                                        soleaItem = SoleaItem(typedIconItem = SoleaTypedItem.sberPay),
                                        psMethod = PsMethod.SBERPAY
                                    )
                                )
                        }
                    }

                    // The Google Play row is added unconditionally, like the wallet row.
                    PsMethod.ANDROID -> {
                        listState.add(
                            ChatChoosePaymentItemState(
                                text = this.resourceWrapper?.getString(R.string.chat_message_choice_payment_google) ?: "",
                                soleaItem = SoleaItem(typedIconItem = SoleaTypedItem.google_play),
                                psMethod = PsMethod.ANDROID
                            )
                        )
                    }
                    else -> {}
                }
            }

            // itemStates is assigned only after the loop, so it is replaced once with the complete
            // list.
            itemStates = listState.toTypedArray()
        }
    }

    /**
     * Returns the tag given to the secondary constructor, or the empty default when the
     * no-argument constructor was used.
     */
    override fun provideUniqueTag(): String = uniqueTag

    /**
     * The superclass copy is cast to this type, then the three fields are reassigned from the
     * source. itemStates is assigned by reference, so the copy and the source share the same array
     * instance.
     */
    override fun copy(): Any =  (super.copy() as ChatChoosePaymentState).apply {
            itemStates = this@ChatChoosePaymentState.itemStates
            this.resourceWrapper = this@ChatChoosePaymentState.resourceWrapper
            this.uniqueTag = this@ChatChoosePaymentState.uniqueTag
    }
}
