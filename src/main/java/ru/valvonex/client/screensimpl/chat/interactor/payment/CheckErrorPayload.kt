/*
 * Bundles a purchase option, an installed-app flag and an optional payment system account for an
 * error check.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PurchaseOption

class CheckErrorPayload(
    val purchaseOption: PurchaseOption,
    val isSberInstalled: Boolean,
    val psAccount: PaymentSystemAccount? = null
)
