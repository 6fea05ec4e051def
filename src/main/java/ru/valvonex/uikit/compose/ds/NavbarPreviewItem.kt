/*
 * Describes one navbar preview: control block data, style, a modifier, two content arrays and an
 * inner content lambda.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Content arrays default to empty; innerContent receives PaddingValues and does nothing by
 * default.
 */
@Immutable
data class NavbarPreviewItem(
    val controlData: ControlBlockData,
    val styleIn: DsNavbar.Style.BaseStyle,

    val modifier: Modifier = Modifier,
    val collapsableContent: ImmutableArray<NavbarContent> = ImmutableArray(emptyArray<NavbarContent>()),
    val alwaysExpandedContent: ImmutableArray<NavbarContent> = ImmutableArray(emptyArray<NavbarContent>()),
    val innerContent: (paddingValues: PaddingValues) -> Unit = {}
)
