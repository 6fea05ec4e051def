/*
 * Maps a collapse status and a variation to a size key string. cazael gets "16" and every other
 * variation gets "16x6", with the same answer for collapsed and expanded. The key matches the size
 * suffix of the graphic that VarArrowButton.arrowIcon.iconRef picks for the same pair. It also
 * matches arrowIcon's 16dp width with its 6dp or 16dp height.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.generated.components.VarArrowButton.CollapseStatus
import ru.valvonex.uikit.generated.components.VarArrowButton.Variation

internal object ArrowIconSizekey : (CollapseStatus, Variation) -> String? {
    override fun invoke(c: CollapseStatus, v: Variation): String? =
        when {
            // The branches never overlap, so their order does not change any result. The return
            // type allows null, but no branch returns it. A Variation constant not listed here
            // falls to the else branch and gets "16".
            c == CollapseStatus.collapsed && v == Variation.elthos -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.tisael -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.vasal -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.orual -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.andel -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.somil -> "16x6"
            c == CollapseStatus.collapsed && v == Variation.cazael -> "16"
            c == CollapseStatus.expanded && v == Variation.elthos -> "16x6"
            c == CollapseStatus.expanded && v == Variation.tisael -> "16x6"
            c == CollapseStatus.expanded && v == Variation.vasal -> "16x6"
            c == CollapseStatus.expanded && v == Variation.orual -> "16x6"
            c == CollapseStatus.expanded && v == Variation.andel -> "16x6"
            c == CollapseStatus.expanded && v == Variation.somil -> "16x6"
            c == CollapseStatus.expanded && v == Variation.cazael -> "16"
            else -> "16"
        }
}
