/*
 * Holds one group of poster strings tagged with the category and subscription indices it belongs
 * to; both indices start at -1 and posters at null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@Stable
class SubscriptionsManagementSubscriptionPostersState(): ScreenState() {

    @JvmField
    @Value
    var posters: Array<String>? = null

    @JvmField
    @Value
    var categoryIndex: Int = -1

    @JvmField
    @Value
    var subscriptionIndex: Int = -1

}
