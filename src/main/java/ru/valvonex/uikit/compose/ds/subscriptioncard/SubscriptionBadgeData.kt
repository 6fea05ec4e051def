/*
 * Pairs a subscription badge style with a brand; both are limited to the base variants of
 * DsSubscriptionBadge.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Stable
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge

@Stable
class SubscriptionBadgeData(
    val style: DsSubscriptionBadge.Style.BaseStyle,
    val brand: DsSubscriptionBadge.Brand.BaseBrand,
)
