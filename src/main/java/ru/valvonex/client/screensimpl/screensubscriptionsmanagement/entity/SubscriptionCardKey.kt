/*
 * Identifies a subscription card by category, position, title and availability; two keys are equal
 * only when all four match.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.entity

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.io.Serializable

@Immutable
@Stable
data class SubscriptionCardKey(
    val categoryIndex: Int,
    val subscriptionIndex: Int,
    val title: String?,
    val available: Boolean,
): Serializable
