/*
 * Immutable value pairing a subscription badge brand with its style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable

@Immutable
data class SubscriptionBadgeDreamData(
    val brand: VarSubscriptionBadge.Brand,
    val style: VarSubscriptionBadge.Style,
)
