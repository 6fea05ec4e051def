/*
 * Settings for one meta badge: its text, a style that defaults to DsTextBadge.Style.Non, an
 * optional size and two optional icons.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
data class BroadPosterBlockMetaBadgeSettings(
    val text: String = "",
    val style: DsTextBadge.Style.BaseStyle = DsTextBadge.Style.Non,
    val size: DsTextBadge.Size.BaseSize? = null,
    val icon: SoleaItem? = null,
    val rightIcon: SoleaItem? = null
)
