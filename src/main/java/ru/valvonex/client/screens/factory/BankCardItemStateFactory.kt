/*
 * Builds BankCardItemState objects from either a payment system account or screen init data. Both
 * entry points first produce a CardState through CardStateFactory. They then pass it, with the
 * subscription and activate flags, to the shared private create, so the two paths yield state of
 * the same shape.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.screen.initdata.BankCardInitData
import ru.valvonex.models.screen.state.BankCardItemState
import ru.valvonex.models.screen.state.CardState

class BankCardItemStateFactory {
    companion object {
        /**
         * JvmStatic lets Java call these without going through Companion.
         */
        @JvmStatic
        fun createFromPsAccount(account: PaymentSystemAccount, isUsedForSubscription: Boolean, showActivate: Boolean, provider: ServerTimeProvider): BankCardItemState {
            return create(CardStateFactory.createFromPsAccount(account, provider), isUsedForSubscription, showActivate)
        }

        @JvmStatic
        fun createFromInitData(data: BankCardInitData): BankCardItemState {
            // showActivate is derived here rather than passed in: it is true only when the init
            // data carries a non-null activatePaymentOption.
            return create(
                CardStateFactory.create(
                    data.id,
                    data.bank,
                    data.cardNumber,
                    data.expiryDate,
                    data.expiring,
                    data.expired,
                    data.cardSystem
                ),
                data.isUsedForSubscription,
                data.activatePaymentOption != null
            )
        }

        private fun create(cardState: CardState, isUsedForSubscription: Boolean, showActivate: Boolean): BankCardItemState {
            val state = BankCardItemState()
            state.cardState = cardState
            state.isUsedForSubscription = isUsedForSubscription
            state.showActivate = showActivate
            return state
        }
    }
}
