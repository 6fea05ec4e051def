/*
 * Holds observable Compose state for a dropdown: a position offset that starts at zero and a
 * visibility flag that starts false.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

@Stable
class DropdownAnchor {
    val _position: MutableState<Offset> = mutableStateOf(Offset.Zero)
    /**
     * The same state object as _position, exposed as read-only.
     */
    val position: State<Offset> = _position

    val isVisible: MutableState<Boolean> = mutableStateOf(false)
}
