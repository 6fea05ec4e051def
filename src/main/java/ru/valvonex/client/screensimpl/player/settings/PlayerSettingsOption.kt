/*
 * Describes one selectable row in a player settings list: its identifier, label, enabled flag and
 * optional extra texts.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.StringSource

@Immutable
data class PlayerSettingsOption(
    val id: Any?,
    val name: String,
    val isEnabled: Boolean = true,
    val superscript: String? = null,
    val footnote: StringSource? = null,
)
