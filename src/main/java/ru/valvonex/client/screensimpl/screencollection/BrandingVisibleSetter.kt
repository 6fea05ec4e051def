package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.MutableState

/** Stores the reported branding visibility in the given state. */
internal class BrandingVisibleSetter(
    private val isBrandingVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Writing the state recomposes readers of isBrandingVisible.
        isBrandingVisible.value = it
    }
}
