/*
 * Describes one settings entry: an id of any type, a display name, an enabled flag that defaults
 * to true, and an optional superscript and footnote.
 */
package ru.valvonex.client.player.settings

import androidx.compose.runtime.Immutable

import ru.valvonex.uikit.compose.StringSource

@Immutable
data class PlayerSettingsOption internal constructor(
    val id: Any?,
    val name: String,
    val isEnabled: Boolean = true,
    val superscript: String? = null,
    val footnote: StringSource? = null,
)
