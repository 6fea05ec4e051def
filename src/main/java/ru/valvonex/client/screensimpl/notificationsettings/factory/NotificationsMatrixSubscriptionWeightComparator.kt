/*
 * Orders matrix subscriptions by descending weight, using the same swapped-argument rule as the
 * category comparator.
 */
package ru.valvonex.client.screensimpl.notificationsettings.factory

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

internal class NotificationsMatrixSubscriptionWeightComparator : Comparator<NotificationsMatrixSubscription> {

    /**
     * compareValues(second, first) is negative when the first weight is larger, so heavier
     * subscriptions come earlier.
     */
    override fun compare(subscription1: NotificationsMatrixSubscription, subscription2: NotificationsMatrixSubscription): Int =
        compareValues(subscription2.weight, subscription1.weight)
}
