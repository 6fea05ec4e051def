/*
 * Chooses a settings subsection: quality, or speed carrying an available speed state.
 */
package ru.valvonex.client.player.settings

sealed class SettingsSubsection {
    data object Quality : SettingsSubsection()
    data class Speed(val state: SpeedState.Available) : SettingsSubsection()
}
