/*
 * Holds one player settings option row; id and name may be null, isCurrent defaults to false,
 * isEnabled to true.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.StringSource

@Immutable
data class VerticalPlayerSettingsOption(
    val id: Int?,
    val name: String?,
    val isCurrent: Boolean? = false,
    val isEnabled: Boolean = true,
    val superscript: String? = null,
    val footnote: StringSource? = null,
)
