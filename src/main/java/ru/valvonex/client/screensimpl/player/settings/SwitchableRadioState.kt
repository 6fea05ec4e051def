/*
 * Bundles a radio group's enabled flag and selected index as one immutable value.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.runtime.Immutable

@Immutable
data class SwitchableRadioState(
    val isEnabled: Boolean,
    val selectedIndex: Int,
)
