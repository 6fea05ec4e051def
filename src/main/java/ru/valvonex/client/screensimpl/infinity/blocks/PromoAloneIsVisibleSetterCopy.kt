/*
 * Stores each Boolean it receives in the wrapped MutableState, so anything reading that state sees
 * the latest value passed.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

private class PromoAloneIsVisibleSetterCopy(
    private val isVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        isVisible.value = visible
    }
}
