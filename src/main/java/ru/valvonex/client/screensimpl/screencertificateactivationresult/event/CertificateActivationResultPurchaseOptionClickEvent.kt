/*
 * A ScreenEvent subclass whose only payload is the PurchaseOption it is built with.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.billing.PurchaseOption

class CertificateActivationResultPurchaseOptionClickEvent(
    val purchaseOption: PurchaseOption
) : ScreenEvent()
