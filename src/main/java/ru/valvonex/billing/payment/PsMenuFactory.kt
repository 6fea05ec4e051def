/*
 * Builds the list of payment-system choices for a purchase option in a fixed order: my accounts,
 * new SberPay, new SBP, new bank card, then Google Play. Each entry appears only when the purchase
 * option offers that method. Every entry holds just a type and a localized caption.
 */
package ru.valvonex.billing.payment

import ru.valvonex.client.R
import ru.valvonex.client.SberPayController
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.payment.PsMenuItemState
import ru.valvonex.models.screen.state.payment.PsMenuItemState.Type
import ru.valvonex.tools.StringResourceWrapper

object PsMenuFactory {

    /**
     * When no method is offered, the returned array is empty.
     */
    @JvmStatic
    fun create(
        wrapper: StringResourceWrapper,
        sberPayController: SberPayController?,
        purchaseOption: PurchaseOption,
    ): Array<PsMenuItemState> {
        val aggregatorPs = purchaseOption.getPaymentOption(PsMethod.IVI)
        val existingPsMethods = purchaseOption.existingPaymentOptions
        val isThereAnyExistingPsMethod = !existingPsMethods.isNullOrEmpty()
        // SberPay, SBP and card are looked up as new payment options, while the aggregator and
        // Android options use getPaymentOption.
        val sberPayPs = purchaseOption.getNewPaymentOption(PsMethod.SBERPAY)
        val sbpPs = purchaseOption.getNewPaymentOption(PsMethod.SBP)
        val ioBillingPs = purchaseOption.getNewPaymentOption(PsMethod.CARD)
        val nativePs = purchaseOption.getPaymentOption(PsMethod.ANDROID)

        val result = ArrayList<PsMenuItemState>()

        // My accounts is shown when either the aggregator option exists or at least one saved
        // method exists; one of the two is enough.
        if (aggregatorPs != null || isThereAnyExistingPsMethod) {
            val myAccountsItem = PsMenuItemState().apply {
                type = Type.MY_ACCOUNTS
                caption = wrapper.getString(R.string.my_accounts)
            }
            result.add(myAccountsItem)
        }
        if (sberPayPs != null) {
            // the result is not used for the menu item
            sberPayController?.isSberInstalled
            val sberPayItem = PsMenuItemState().apply {
                type = Type.NEW_SBERPAY
                caption = wrapper.getString(R.string.bank_sber)
            }
            result.add(sberPayItem)
        }
        if (sbpPs != null) {
            val sbpItem = PsMenuItemState().apply {
                type = Type.NEW_SBP
                caption = wrapper.getString(R.string.payment_system_sbp)
            }
            result.add(sbpItem)
        }
        if (ioBillingPs != null) {
            val ioBillingItem = PsMenuItemState().apply {
                type = Type.NEW_BANK_CARD
                caption = wrapper.getString(R.string.payment_system_iobilling)
            }
            result.add(ioBillingItem)
        }
        // The Android payment option is presented to the user as Google Play.
        if (nativePs != null) {
            val googlePlayItem = PsMenuItemState().apply {
                type = Type.GOOGLE_PLAY
                caption = wrapper.getString(R.string.menu_option_google_play)
            }
            result.add(googlePlayItem)
        }

        return result.toTypedArray()
    }
}
