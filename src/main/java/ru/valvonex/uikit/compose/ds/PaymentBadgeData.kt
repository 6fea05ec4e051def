/*
 * Groups the style, brand and optional size chosen for a subscription badge; size stays null
 * unless given.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge

@Immutable
data class PaymentBadgeData(
    val style: DsSubscriptionBadge.Style.BaseStyle,
    val brand: DsSubscriptionBadge.Brand.BaseBrand,
    val size: DsSubscriptionBadge.Size.BaseSize? = null,
)
