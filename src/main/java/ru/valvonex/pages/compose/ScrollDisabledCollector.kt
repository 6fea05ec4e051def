package ru.valvonex.pages.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Disables scrolling while the screen is stopped or auto-scroll is turned off.

internal class ScrollDisabledCollector(
    private val scrollDisabledState: MutableState<Boolean>,
    private val isAutoScrollDisabled: Boolean,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // With auto-scroll disabled this always writes true. Otherwise it mirrors the stopped
        // flag.
        scrollDisabledState.value = value || isAutoScrollDisabled
    }
}
