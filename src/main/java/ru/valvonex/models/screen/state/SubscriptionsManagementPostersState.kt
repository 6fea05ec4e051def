/*
 * Holds the poster groups for a subscriptions-management screen, one entry per subscription group,
 * null until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Stable
class SubscriptionsManagementPostersState: ScreenState() {

    @JvmField
    @Value
    var postersBySubscriptions: Array<SubscriptionsManagementSubscriptionPostersState>? = null
}
