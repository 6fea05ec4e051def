package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock

/**
 * Only style and composition are required. Nullable fields default to null, and rowData defaults
 * to a fresh RowData().
 */
@Immutable
data class ControlBlockData(
    val style: DsNavbarControlBlock.Style.BaseStyle,
    val composition: DsNavbarControlBlock.Composition.BaseComposition,
    val hasBackButton: Boolean = false,
    val backButtonSettings: NavBarControlBlockButtonSettings? = null,
    /** Параметры опциональной кнопки */
    val extraButtonSettings: NavBarControlBlockButtonSettings? = null,
    val infoBlock: NavBarControlBlockInfoBlock? = null,
    val infoBlockAlpha: Float? = null,
    val rowData: RowData = RowData()
)
