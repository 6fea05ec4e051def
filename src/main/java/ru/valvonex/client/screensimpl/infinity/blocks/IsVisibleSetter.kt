/*
 * Copies each reported visibility into the shared MutableState, so composables reading it
 * recompose.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

internal class IsVisibleSetter(val isVisible: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        isVisible.value = visible
    }
}
