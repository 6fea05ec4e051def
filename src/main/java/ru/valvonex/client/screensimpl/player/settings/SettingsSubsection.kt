/*
 * Names the open settings subsection: quality, or speed with its available state.
 */
package ru.valvonex.client.screensimpl.player.settings

internal sealed class SettingsSubsection {
    data object Quality : SettingsSubsection()
    data class Speed(val state: SpeedState.Available) : SettingsSubsection()
}
