/*
 * Builds CardState objects, either from raw field values or by mapping a payment system account.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.screen.state.CardState
import ru.valvonex.utils.DateUtils

class CardStateFactory {
    companion object {
        @JvmStatic
        fun create(id: Long, bank: String?, cardNumber: String?, expiryDate: String?, expiring: Boolean, expired: Boolean, cardSystem: String?): CardState {
            val state = CardState()
            state.id = id
            state.bank = bank
            state.cardNumber = cardNumber
            state.expiryDate = expiryDate
            state.expiring = expiring
            state.expired = expired
            state.cardSystem = cardSystem
            return state
        }

        /**
         * Maps bank_key to bank and title to cardNumber. The card is marked expired when its
         * expires value is strictly below the server time: expires 1000 with serverTime 1500 gives
         * true, and equal values give false. A missing ps_type leaves cardSystem null.
         */
        fun createFromPsAccount(account: PaymentSystemAccount, provider: ServerTimeProvider): CardState {
            return create(
                account.id,
                account.bank_key,
                account.title,
                DateUtils.formatCardDate(account.expires),
                account.isExpiring,
                account.expires < provider.serverTime,
                account.ps_type?.token
            )
        }
    }
}
