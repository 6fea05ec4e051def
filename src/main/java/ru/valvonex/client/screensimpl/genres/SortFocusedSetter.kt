/*
 * Copies each focus change into the shared sortFocused state. SortButtonBinder and
 * SortConfirmClick read and write that same flag.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState

internal class SortFocusedSetter(
    private val sortFocused: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        sortFocused.value = hasFocus
    }
}
