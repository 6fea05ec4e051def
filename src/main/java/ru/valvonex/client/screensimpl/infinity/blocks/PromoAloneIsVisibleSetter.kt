/*
 * Adapts a Boolean callback into writes to a Compose MutableState, storing each received value
 * unchanged.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

private class PromoAloneIsVisibleSetter(
    private val isVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        isVisible.value = visible
    }
}
