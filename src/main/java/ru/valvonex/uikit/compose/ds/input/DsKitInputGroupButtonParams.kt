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
    val isButtonVisible: State<Boolean>? = null,
    val soleaItem: SoleaItem? = null,
    val title: String = "",
    val onClick: () -> Unit = {},
    /** Given instead of a visibility, the button is shown and takes clicks only while ENABLE. */
    val state: State<DsInputControlButtonState>? = null,
    /** The button's icon under the name some screens give it. */
    val icon: SoleaItem? = null,
)
