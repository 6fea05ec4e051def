/*
 * Pairs a display title with one of three subscription states: active, expiring or expired.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Stable

@Stable
class SubscriptionStatus(
    val status: Status,
    val title: String,
) {
    enum class Status { ACTIVE, EXPIRING, EXPIRED }
}
