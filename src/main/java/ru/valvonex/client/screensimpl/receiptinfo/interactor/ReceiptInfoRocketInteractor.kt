/*
 * Holds a Rocket instance and a static helper that picks a receipt popup element based on whether
 * the status has an fns_link.
 */
package ru.valvonex.client.screensimpl.receiptinfo.interactor

import javax.inject.Inject

import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ReceiptInfoRocketInteractor @Inject constructor(
        @JvmField val mRocket: Rocket
) {
    companion object {
        @JvmStatic
        fun section(status: FnsStatus): RocketUIElement {
            val link = status.fns_link

            // A null or empty fns_link gives the "receipt_not_ready" popup, and any other value
            // gives "receipt_ready".
            return if (link.isNullOrEmpty())
                RocketUiFactory.receiptPopup("receipt_not_ready")
            else
                RocketUiFactory.receiptPopup("receipt_ready")
        }
    }
}
