/*
 * Orders category subscriptions by weight, highest first, by swapping the arguments passed to
 * compareValues.
 */
package ru.valvonex.client.screensimpl.notificationsettings.factory

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription

internal class NotificationsCategorySubscriptionWeightComparator : Comparator<NotificationsCategorySubscription> {

    /**
     * For weights 5 and 2 this returns compareValues(2, 5), which is below zero, so weight 5 sorts
     * first; equal weights give 0.
     */
    override fun compare(subscription1: NotificationsCategorySubscription, subscription2: NotificationsCategorySubscription): Int =
        compareValues(subscription2.weight, subscription1.weight)
}
