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
