/*
 * Copies each focus change into the shared filtersFocused state, so any composition reading it
 * updates when filter focus moves.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState

internal class FiltersFocusedSetter(
    private val filtersFocused: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        filtersFocused.value = hasFocus
    }
}
