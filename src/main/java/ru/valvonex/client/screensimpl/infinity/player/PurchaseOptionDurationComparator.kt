/*
 * Orders purchase options by duration, shortest first, using the standard compareValues.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.models.billing.PurchaseOption

internal class PurchaseOptionDurationComparator : Comparator<PurchaseOption> {

    override fun compare(a: PurchaseOption, b: PurchaseOption): Int {
        return compareValues(a.duration, b.duration)
    }
}
