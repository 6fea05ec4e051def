package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsNavbarRow

/**
 * Defaults to Kaidu horizontal and Tin vertical navbar row spacing.
 */
@Immutable
data class RowData(
    val rowSpaceX: DsNavbarRow.XSpace.BaseXSpace = DsNavbarRow.XSpace.Kaidu,
    val rowSpaceY: DsNavbarRow.YSpace.BaseYSpace = DsNavbarRow.YSpace.Tin,
)

/**
 * Row spacing under the names most callers give it (xSpace, ySpace). The nullable parameters keep
 * calls that pass both values positionally on the constructor.
 */
fun RowData(
    xSpace: DsNavbarRow.XSpace.BaseXSpace?,
    ySpace: DsNavbarRow.YSpace.BaseYSpace? = null,
): RowData = RowData(
    rowSpaceX = xSpace ?: DsNavbarRow.XSpace.Kaidu,
    rowSpaceY = ySpace ?: DsNavbarRow.YSpace.Tin,
)
