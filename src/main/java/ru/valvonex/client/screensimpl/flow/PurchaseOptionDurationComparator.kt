/*
 * Orders purchase options by ascending duration; compareValues places a null duration before any
 * value.
 */
package ru.valvonex.client.screensimpl.flow

import java.util.Comparator

import ru.valvonex.models.billing.PurchaseOption

class PurchaseOptionDurationComparator : Comparator<PurchaseOption> {
    override fun compare(first: PurchaseOption, second: PurchaseOption): Int {
        return compareValues(first.duration, second.duration)
    }
}
