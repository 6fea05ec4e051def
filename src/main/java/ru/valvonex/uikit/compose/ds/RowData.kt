package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsNavbarRow

/**
 * Defaults to Kaidu horizontal and Tin vertical navbar row spacing. [horizontalContentPadding]
 * insets the row's content on both sides (a tablet centres a narrower column with it).
 */
@Immutable
data class RowData(
    val rowSpaceX: DsNavbarRow.XSpace.BaseXSpace = DsNavbarRow.XSpace.Kaidu,
    val rowSpaceY: DsNavbarRow.YSpace.BaseYSpace = DsNavbarRow.YSpace.Tin,
    val horizontalContentPadding: Dp = 0.dp,
)

/**
 * Row spacing under the names most callers give it (xSpace, ySpace). The nullable parameters keep
 * calls that pass both values positionally on the constructor.
 */
fun RowData(
    xSpace: DsNavbarRow.XSpace.BaseXSpace?,
    ySpace: DsNavbarRow.YSpace.BaseYSpace? = null,
    horizontalContentPadding: Dp = 0.dp,
): RowData = RowData(
    rowSpaceX = xSpace ?: DsNavbarRow.XSpace.Kaidu,
    rowSpaceY = ySpace ?: DsNavbarRow.YSpace.Tin,
    horizontalContentPadding = horizontalContentPadding,
)
