/*
 * Private composable that hands the plank parameters, size, badge style, badge text and modifier
 * to Badge unchanged, adding no behaviour of its own.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsTextBadge

/**
 * Замкнутый блок для текстового бейджа.
 */
@Composable
private fun BadgeBlock(
    common: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    badgeStyle: DsTextBadge.Style.BaseStyle,
    badgeText: String,
    modifier: Modifier,
) {
    Badge(common, size, badgeStyle, badgeText, modifier)
}
