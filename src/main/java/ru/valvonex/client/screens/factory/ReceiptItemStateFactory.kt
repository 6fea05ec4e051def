/*
 * Maps a purchase receipt to the texts of a receipt list item: a status chosen from the receipt
 * status, object type and ownership type, plus a formatted purchase date and price when the
 * receipt has them.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.receipts.BaseReceipt
import ru.valvonex.models.receipts.ReceiptStatus
import ru.valvonex.models.screen.state.ReceiptItemState
import ru.valvonex.tools.StringResourceWrapper

object ReceiptItemStateFactory {

    /**
     * Метод, преобразующий [BaseReceipt] в [ReceiptItemState].
     *
     * @param receipt чек
     * @param stringResourceWrapper обертка для получения строк
     */
    fun create(receipt: BaseReceipt, stringResourceWrapper: StringResourceWrapper): ReceiptItemState {
        val receiptItemState = ReceiptItemState()

        receiptItemState.title = receipt.title

        // Only an OK receipt can read as owned, rented or subscription. A refund reads refunded,
        // and any other status or object type reads unavailable. Eternal ownership means owned,
        // and every other ownership type means rented.
        val statusStringResourceId = when (receipt.status) {
            ReceiptStatus.OK -> {
                when (receipt.object_type) {
                    ObjectType.CONTENT,
                    ObjectType.SEASON,
                    ObjectType.COLLECTION,
                    ObjectType.BROADCAST -> {
                        when (receipt.ownership_type) {
                            OwnershipType.ETERNAL -> R.string.ownership_owned
                            else -> R.string.ownership_rented
                        }
                    }
                    ObjectType.SUBSCRIPTION -> R.string.ownership_subscription
                    else -> R.string.ownership_unavailable
                }
            }
            ReceiptStatus.REFUND -> R.string.ownership_refunded
            else -> R.string.ownership_unavailable
        }

        receiptItemState.status = stringResourceWrapper.getString(statusStringResourceId)

        if (receipt.purchase_time?.isNotEmpty() == true) {
            // Joda-Time parses the time string into the default zone, and it is printed as
            // two-digit day and month, the year, then the word в and the 24-hour time.
            val purchaseTime = DateTime(receipt.purchase_time)
            val formatter = DateTimeFormat.forPattern("dd.MM.Y в HH:mm")
            receiptItemState.date = formatter.print(purchaseTime)
        }

        // As with the date, a null or empty price leaves price as ReceiptItemState set it.
        if (receipt.price?.isNotEmpty() == true) {
            receiptItemState.price = CurrencyUtils.getPriceWithCurrency(receipt.price, receipt.currency)
        }

        return receiptItemState
    }
}
