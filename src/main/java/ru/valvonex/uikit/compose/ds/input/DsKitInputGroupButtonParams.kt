package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Visibility has no default and must be supplied as State, so callers can toggle it without a new
 * params object.
 */
@Immutable
data class DsKitInputGroupButtonParams(
    val isButtonVisible: State<Boolean>,
    val soleaItem: SoleaItem? = null,
    val title: String = "",
    val onClick: () -> Unit = {},
)
