/*
 * Holds an id string together with its enabled flag.
 */
package ru.valvonex.uikit.compose

public data class FocusIdEnabledState(
    val id: String,
    val enabled: Boolean,
)
