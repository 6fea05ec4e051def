/*
 * Copies each reported focus change into the shared `focused` state that the update step reads.
 */
package ru.valvonex.client.tv.ui.components.compose

import androidx.compose.runtime.MutableState

internal class CatalogTabsFocusChanged(private val focused: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        focused.value = isFocused
    }
}
