/*
 * Builds the menu of payment systems already saved for a purchase option. When the aggregator
 * payment option exists, its entry comes first. Then there is one entry per saved card, SBP or
 * SberPay account, in the order the option lists them. Each entry carries the account id and type
 * token needed to pay with it, plus a display title.
 */
package ru.valvonex.billing.payment

import ru.valvonex.client.R
import ru.valvonex.billing.utils.BankCardUtils
import ru.valvonex.constants.bankcard.Bank
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState
import ru.valvonex.models.screen.state.payment.ExistingPsMenuItemState.Type
import ru.valvonex.tools.StringResourceWrapper

/**
 * Фабрика сохранённых ПС. Показываются только те сохранённые ПС, для которых известен тип ПС,
 * неизвестные типы ПС отфильтровываются.
 */
object ExistingPsMenuFactory {

    @JvmStatic
    fun create(
        wrapper: StringResourceWrapper,
        purchaseOption: PurchaseOption,
    ): Array<ExistingPsMenuItemState> {
        val aggregatorPs = purchaseOption.getPaymentOption(PsMethod.IVI)
        val existingPsMethods = purchaseOption.existingPaymentOptions
        val result = ArrayList<ExistingPsMenuItemState>()

        // The aggregator entry gets only a type and a title, with no account id or type token.
        if (aggregatorPs != null) {
            val myAccountsItem = ExistingPsMenuItemState().apply {
                type = Type.IVI_ACCOUNT
                title = wrapper.getString(R.string.payments)
            }
            result.add(myAccountsItem)
        }
        // A null list of existing options adds no account entries, so the array may be empty or
        // hold only the aggregator entry.
        existingPsMethods?.forEach { paymentSystemAccount ->
            when (paymentSystemAccount.ps_method) {
                PsMethod.CARD -> {
                    val item = ExistingPsMenuItemState().apply {
                        type = Type.EXISTING_BANK_CARD
                        // ps_type may be null, which leaves psTypeKey null for that entry.
                        psTypeKey = paymentSystemAccount.payment_system_account.ps_type?.token
                        psMethod = PsMethod.CARD
                        psAccountId = paymentSystemAccount.payment_system_account.id
                        bankKey = paymentSystemAccount.payment_system_account.bank_key
                        // The title is the bank name looked up from bank_key, and extra is the
                        // masked card number built from the account title in the DEFAULT variant.
                        title = BankCardUtils.getBankName(paymentSystemAccount.payment_system_account.bank_key, wrapper)
                        extra = BankCardUtils.getHiddenCardNumber(paymentSystemAccount.payment_system_account.title, BankCardUtils.HiddenCardVariant.DEFAULT)
                    }
                    result.add(item)
                }

                PsMethod.SBP -> {
                    val item = ExistingPsMenuItemState().apply {
                        type = Type.EXISTING_SBP
                        psTypeKey = paymentSystemAccount.payment_system_account.ps_type?.token
                        psMethod = PsMethod.SBP
                        psAccountId = paymentSystemAccount.payment_system_account.id
                        // SBP entries show the account title as it is, with no bank key and no
                        // extra text.
                        title = paymentSystemAccount.payment_system_account.title
                    }
                    result.add(item)
                }

                PsMethod.SBERPAY -> {
                    val item = ExistingPsMenuItemState().apply {
                        type = Type.EXISTING_SBERPAY
                        psTypeKey = paymentSystemAccount.payment_system_account.ps_type?.token
                        psMethod = PsMethod.SBERPAY
                        psAccountId = paymentSystemAccount.payment_system_account.id
                        // SberPay entries use a fixed bank key and the SBERPAY bank name instead
                        // of the account's own bank_key. The bank_other string is passed in a
                        // lambda to getBankName.
                        bankKey = "sberpay"
                        title = Bank.SBERPAY.getBankName { wrapper.getString(R.string.bank_other) }
                        extra = BankCardUtils.getHiddenCardNumber(paymentSystemAccount.payment_system_account.title, BankCardUtils.HiddenCardVariant.DEFAULT)
                    }
                    result.add(item)
                }

                else -> Unit
            }
        }

        // A new array is built on every call, with entries in the order they were added.
        return result.toTypedArray()
    }
}
