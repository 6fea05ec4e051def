/*
 * Holds the data for one tab item. Every field except isSelected is fixed, so changing selection
 * is the only way the tab changes after it is built.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.utils.SoleaItem

/**
 * isSelected is a Compose MutableState, and each instance gets its own new state by default.
 * Writing it recomposes readers, and tabs share selection only if one state is passed to several.
 */
@Stable
class TabsItemData(
    val index: Int,
    val isEnabled: Boolean = true,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
    val leftIconImage: SoleaItem? = null,
    val captionText: String? = null,
    val superscriptText: String? = null,
    val superscriptStyleIn: DsSuperscript.Style.BaseStyle? = null,
    val iconImage: SoleaItem? = null,
    val bulbStyle: DsBulb.Style.BaseStyle? = null,
    val extraText: String? = null,
    val textBadgeText: String? = null,
    val textBadgeStyle: DsTextBadge.Style.BaseStyle? = null
)
