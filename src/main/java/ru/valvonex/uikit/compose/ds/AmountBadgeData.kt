/*
 * Holds badge text, size and status; all three are nullable, so consumers must handle absence.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsAmountBadge

@Immutable
data class AmountBadgeData(
    val value: String?,
    val size: DsAmountBadge.Size.BaseSize?,
    val status: DsAmountBadge.Status.BaseStatus?,
)
