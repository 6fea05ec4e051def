/*
 * Flips a shared Compose boolean state on each call, so readers of it recompose.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState

class ToggleBlockVisibility(
    val isBlockVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isBlockVisible.value = !isBlockVisible.value
    }
}
