/*
 * Compares two values cast to PurchaseOption by duration, ascending with compareValues; a null or
 * any other type passed in fails the cast.
 */
package ru.valvonex.client.screens.interactor.collisions

import java.util.Comparator

import ru.valvonex.models.billing.PurchaseOption

// Orders purchase options by their duration.
internal class PurchaseOptionDurationComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        val firstDuration = (o1 as PurchaseOption).duration
        val secondDuration = (o2 as PurchaseOption).duration
        return compareValues(firstDuration, secondDuration)
    }
}
