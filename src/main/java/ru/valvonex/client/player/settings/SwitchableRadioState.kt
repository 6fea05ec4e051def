/*
 * Holds a radio group's enabled flag and its selected option index.
 */
package ru.valvonex.client.player.settings

import androidx.compose.runtime.Immutable

@Immutable
data class SwitchableRadioState(
    val isEnabled: Boolean,
    val selectedIndex: Int,
)
