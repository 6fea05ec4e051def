/*
 * Holds one control block preview: style, composition, and optional buttons and info block.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock

/**
 * Only style and composition are required; other fields default to null or false.
 */
@Immutable
data class NavbarControlBlockPreviewItem(
    val styleIn: DsNavbarControlBlock.Style.BaseStyle,
    val compositionIn: DsNavbarControlBlock.Composition.BaseComposition,

    val hasBackButton: Boolean = false,
    val backButtonSettings: NavBarControlBlockButtonSettings? = null,
    val extraButtonSettings: NavBarControlBlockButtonSettings? = null,
    val infoBlock: NavBarControlBlockInfoBlock? = null,
)
