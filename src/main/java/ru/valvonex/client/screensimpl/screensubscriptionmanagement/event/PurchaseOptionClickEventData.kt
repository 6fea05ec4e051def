/*
 * Carries the purchase option that was clicked in subscription management.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.event

import ru.valvonex.models.billing.PurchaseOption

class PurchaseOptionClickEventData(
    @JvmField val purchaseOption: PurchaseOption
)
