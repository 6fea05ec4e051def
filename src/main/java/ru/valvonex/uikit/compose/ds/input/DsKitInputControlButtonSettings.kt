/*
 * Bundles a control button's title, enabled state and click action.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Each default instance gets its own enabled state.
 */
@Immutable
data class DsKitInputControlButtonSettings(
    val title: String? = null,
    val isEnabled: State<Boolean> = mutableStateOf(true),
    val onClick: () -> Unit = {},
)
